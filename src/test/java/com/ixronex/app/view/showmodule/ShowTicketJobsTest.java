package com.ixronex.app.view.showmodule;

import android.app.Activity;

import com.ixronex.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * From a show's buy button, a session, a price tier and a quantity within what the server offers,
 * on to the order screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTicketJobsTest {

    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** 雷雨's first session, its VIP tier (2 left), two tickets, then the order screen. */
    @Test
    public void pickSessionTierAndQuantity() {
        Activity tickets = screens.tickets("雷雨");
        assertEquals("本节目最多购买4张", ShowScreens.text(tickets, R.id.tv_buy_max));
        assertEquals("80", ShowScreens.text(tickets, R.id.tv_total_price));

        ShowScreens.row(tickets, "180票面VIP").performClick();
        assertEquals("本节目最多购买2张", ShowScreens.text(tickets, R.id.tv_buy_max));
        tickets.findViewById(R.id.iv_plus).performClick();
        assertEquals("2", ShowScreens.text(tickets, R.id.tv_count));
        assertEquals("320", ShowScreens.text(tickets, R.id.tv_total_price));
        assertEquals("160/张", ShowScreens.text(tickets, R.id.tv_deal_price));

        Activity order = screens.tap(tickets, tickets.findViewById(R.id.tv_next));
        assertEquals(ShowOrderConfrimActivity.class, order.getClass());
        assertEquals("32002", order.getIntent().getStringExtra("ticketsid"));
        assertEquals("31001", order.getIntent().getStringExtra("dpiid"));
        assertEquals("2", order.getIntent().getStringExtra("count"));
        ShowScreens.waitForText(order, "320");
        assertEquals("x2", ShowScreens.text(order, R.id.tv_ticket_cnt));
        assertEquals("180元票面", ShowScreens.text(order, R.id.tv_faceprice));
    }

    /** The quantity steps only up to the last of the server's quantities. */
    @Test
    public void quantityStopsAtTheLimit() {
        Activity tickets = screens.tickets("雷雨");
        for (int i = 0; i < 6; i++) {
            tickets.findViewById(R.id.iv_plus).performClick();
        }
        assertEquals("4", ShowScreens.text(tickets, R.id.tv_count));
        assertEquals("320", ShowScreens.text(tickets, R.id.tv_total_price));
        assertEquals("本节目最多购买4张", ShowScreens.text(tickets, R.id.tv_buy_max));
    }
}
