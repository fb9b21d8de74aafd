package com.ixronex.app.view.accountmodule;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.membermodule.TicketRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real-name viewers on IdCardsActivity (list, delete; choosing one is run by the seat screen's
 * test) and adding one on AddIdCardActivity, with their checks.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardJobsTest {

    private JsonElement saved;

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.login();
        saved = TicketRun.seed().get("idcards").deepCopy();
    }

    @After
    public void tearDown() {
        TicketRun.seed().add("idcards", saved);
    }

    /** The viewer list as the seat screen's first tap opens it, with the member's viewers shown. */
    private Activity viewers() {
        Activity activity = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), IdCardsActivity.class));
        AppRun.waitUntil(() -> TicketRun.find(activity.getWindow().getDecorView(), "测试用户") != null, 5000);
        return activity;
    }

    private boolean stored(String realname) {
        for (JsonElement card : TicketRun.seed().getAsJsonArray("idcards")) {
            if (card.getAsJsonObject().get("realname").getAsString().equals(realname)) {
                return true;
            }
        }
        return false;
    }

    /** The first of two viewers is deleted after the confirm dialog and leaves the list. */
    @Test
    public void deleteViewer() {
        Activity activity = viewers();
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("确定要删除该观影人吗？", TicketRun.dialogMessage());
        TicketRun.clickDialog(R.id.button_right);
        AppRun.waitUntil(() -> TicketRun.find(activity.getWindow().getDecorView(), "测试用户") == null, 5000);
        assertTrue(TicketRun.find(activity.getWindow().getDecorView(), "王观影") != null);
        assertTrue(!stored("测试用户"));
    }

    /** The only viewer, ticked and then deleted: the list shows none and nothing is left to agree to. */
    @Test
    public void deletingTheTickedOnlyViewer() {
        TicketRun.seed().getAsJsonArray("idcards").remove(1);
        Activity activity = viewers();
        TicketRun.clickText(activity, "测试用户");
        assertTrue(activity.findViewById(R.id.tv_agree).isEnabled());
        activity.findViewById(R.id.tv_delete).performClick();
        TicketRun.clickDialog(R.id.button_right);
        AppRun.waitUntil(() -> TicketRun.find(activity.getWindow().getDecorView(), "测试用户") == null, 5000);
        assertFalse(activity.findViewById(R.id.tv_agree).isEnabled());
    }

    /** The add screen as the list's add button opens it, with a name and an ID number typed. */
    private Activity addScreen(Activity list, String name, String idcard) {
        list.findViewById(R.id.tv_add_card).performClick();
        Activity add = AppRun.next(list, 5000);
        ((EditText) add.findViewById(R.id.textview_name)).setText(name);
        ((EditText) add.findViewById(R.id.textview_idcard)).setText(idcard);
        TicketRun.clickText(add, "保存");
        return add;
    }

    /** A new viewer is saved and the list shows it. */
    @Test
    public void addViewer() {
        Activity list = viewers();
        Activity add = addScreen(list, "李观影", "31010119900101002X");
        AppRun.waitUntil(add::isFinishing, 5000);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        AppRun.waitUntil(() -> TicketRun.find(list.getWindow().getDecorView(), "李观影") != null, 5000);
        assertTrue(stored("李观影"));
    }

    /** An empty name. */
    @Test
    public void emptyName() {
        Activity add = addScreen(viewers(), "", "31010119900101002X");
        assertEquals("真实姓名不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    /** An empty ID number. */
    @Test
    public void emptyIdNumber() {
        Activity add = addScreen(viewers(), "李观影", "");
        assertEquals("身份证号不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }
}
