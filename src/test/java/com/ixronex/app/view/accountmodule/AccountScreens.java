package com.ixronex.app.view.accountmodule;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;

import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account-module tests do on screen: tap a text, type into a field, wait for a toast,
 * look at a fragment's list; and the store's data of the seeded member.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    static JsonObject data() {
        return Backend.data(AppRun.server());
    }

    /** The seeded member (id 1) the tests log in as. */
    static JsonObject member() {
        return data().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    static JsonObject find(String list, String field, String value) {
        for (int i = 0; i < data().getAsJsonArray(list).size(); i++) {
            JsonObject item = data().getAsJsonArray(list).get(i).getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** The seeded member's coupons (the list's entries without a kind are coupons) or cards. */
    static int count(String kind, boolean usableOnly) {
        int count = 0;
        for (int i = 0; i < data().getAsJsonArray("coupons").size(); i++) {
            JsonObject card = data().getAsJsonArray("coupons").get(i).getAsJsonObject();
            String cardKind = card.has("kind") ? card.get("kind").getAsString() : "coupon";
            count += cardKind.equals(kind) && card.get("memberid").getAsInt() == 1
                    && (!usableOnly || card.get("status").getAsString().equals("Y")) ? 1 : 0;
        }
        return count;
    }

    /** A new card of this kind (coupon or vipcard), free or bound to the seeded member. */
    static JsonObject addCard(String kind, String cardpass, String typedesc, boolean bound) {
        JsonObject card = find("coupons", "cardpass", kind.equals("coupon") ? "CP1001" : "VIP8888").deepCopy();
        card.addProperty("id", 90200 + data().getAsJsonArray("coupons").size());
        card.addProperty("cardpass", cardpass);
        card.addProperty("cardno", "N" + cardpass);
        card.addProperty("typedesc", typedesc);
        card.addProperty("memberid", bound ? 1 : 0);
        data().getAsJsonArray("coupons").add(card);
        return card;
    }

    /** The first view under root (visible or not) showing exactly this text. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        TextView view = text(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName()
                    + ": " + AppRun.visibleTexts(activity.getWindow().getDecorView()));
        }
        view.performClick();
        AppRun.waitUntil(() -> true, 0);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil(() -> true, 0);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the code into the screen's code field and confirms: the screen says so and closes. */
    static void confirmCode(Activity screen, String code) {
        type(screen, R.id.editText_activation_code, code);
        tap(screen, "确定");
        waitForToast("绑定成功！");
        org.junit.Assert.assertTrue(screen.isFinishing());
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        return AppRun.visibleTexts(view).contains(text);
    }

    static void waitForText(Activity activity, String text) {
        try {
            AppRun.waitUntil(() -> shows(activity, text), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": "
                    + AppRun.visibleTexts(activity.getWindow().getDecorView()));
        }
    }

    static void waitForToast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Waits for the activity to start the screen and answers its intent (not brought up). */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] intent = new Intent[1];
        AppRun.waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The list of the screen's fragment of this type. */
    static RecyclerView list(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The app's items in the list (its wrapper adds a refresh header and a load-more footer). */
    static int items(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** Waits for a row showing the text, scrolling down the list a row at a time (as a user looks). */
    static void waitForRow(RecyclerView list, String text) {
        int[] position = {0};
        try {
            AppRun.waitUntil(() -> {
                if (rows(list).contains(text)) {
                    return true;
                }
                position[0] = (position[0] + 1) % Math.max(list.getAdapter().getItemCount(), 1);
                list.scrollToPosition(position[0]);
                return false;
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + rows(list));
        }
    }

    /** The texts the list's rows show. */
    static java.util.List<String> rows(RecyclerView list) {
        return AppRun.visibleTexts(list);
    }
}
