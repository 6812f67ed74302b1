/*
 * Tests the account menu's subscription and tickets screens against purchases seeded into the
 * backend's u1 record with Shop.give. The Shop rule resets purchases around each test. fromMenu
 * signs in, opens MyAccountActivity, taps a row, checks which screen the started intent targets
 * and launches it. Assertions cover the visibility of the loaded and empty layouts and dates shown
 * in day-month-year form. They also read the text of list rows and of the transactions dialog
 * after a manual layout pass.
 */
package com.garleria.android.purchase;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.MyAccountActivity;
import com.garleria.android.activity.SubcriptionDetails;
import com.garleria.android.activity.SubcriptionPlanActivity;
import com.garleria.android.activity.TicketsLsitActivty;
import com.garleria.android.utilites.Constants;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** My subscription, and my tickets and transactions, each from the account menu. */
@RunWith(RobolectricTestRunner.class)
public class MyPurchasesTest {
    /**
     * The day-month-year form the screens use for dates; the expected strings are built with it.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * Resets u1's purchases, the store, checkout and the prefs before and after each test, so
     * seeded subscriptions and tickets never carry over.
     */
    @Rule
    public final ExternalResource shop = Shop.resetAround();

    /** Signs in, opens the account menu and taps one of its rows; returns the screen that row starts. */
    private static <T> T fromMenu(int row, Class<T> screen) throws Exception {
        Shop.signIn();
        MyAccountActivity menu = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)).setup().get();
        menu.findViewById(row).performClick();
        Intent next = nextStarted();
        // Checking the component first gives a clear failure when the row starts the wrong screen,
        // before the cast below.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // launch returns a generic type, so the result is cast through the expected class.
        return screen.cast(launch(next));
    }

    /**
     * Builds a subscription record as the backend holds it: ISO start and end dates, an integer
     * amount, an order id, and INR with its rupee symbol.
     */
    private static JSONObject sub(String name, LocalDate start, LocalDate end, int amount, String order) throws Exception {
        return new JSONObject().put("name", name).put("startDate", start.toString()).put("endDate", end.toString()).put("amount", amount)
                .put("order_id", order).put("currency", "INR").put("currencySymbol", "\u20B9");
    }

    /**
     * Takes the first ten characters of the Instant's ISO text, which is its UTC yyyy-MM-dd day,
     * and reformats that day as dd-MM-yyyy.
     */
    private static String day(Instant t) {
        return LocalDate.parse(t.toString().substring(0, 10)).format(SHOWN);
    }

    @Test
    public void mySubscriptionShowsTheActivePlanDatesAndHistory() throws Exception {
        LocalDate today = LocalDate.now();
        // An ended Basic plan and a Gold plan starting today: only Gold should show as active,
        // while both should appear in the history list.
        Shop.give("subscriptions", sub("Basic", LocalDate.of(2025, 1, 1), LocalDate.of(2025, 1, 31), 99, "GPA.1"));
        Shop.give("subscriptions", sub("Gold", today, today.plusDays(365), 899, "GPA.2"));
        SubcriptionDetails s = fromMenu(R.id.layout_subcription, SubcriptionDetails.class);
        // full_layout turning visible marks the screen's subscription load as finished.
        waitFor("loaded", () -> s.findViewById(R.id.full_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, s.findViewById(R.id.activeSubLL).getVisibility());
        // sub_ll1, the subscribe row, is hidden while a plan is active; the next test shows it
        // when there is none.
        assertEquals(View.GONE, s.findViewById(R.id.sub_ll1).getVisibility());
        assertEquals("Gold", ((TextView) s.findViewById(R.id.packname_sub)).getText().toString());
        assertEquals(today.format(SHOWN), ((TextView) s.findViewById(R.id.statin_from)).getText().toString());
        TextView next = s.findViewById(R.id.next_billing);
        // isShown also requires every ancestor to be visible, so the next-billing date must really
        // be on screen.
        assertTrue(next.isShown());
        assertEquals(today.plusDays(365).format(SHOWN), next.getText().toString());
        RecyclerView history = s.findViewById(R.id.rcy_plans_list);
        // Zero measure specs plus a fixed layout box let the RecyclerView bind its rows, so texts
        // can read them.
        history.measure(0, 0);
        history.layout(0, 0, 1080, 2000);
        // containsAll ignores order and extra text. Rows for both plans, the rupee-prefixed amount
        // and the Gold order id each need only appear somewhere.
        assertTrue(texts(history).containsAll(java.util.Arrays.asList("Basic", "01-01-2025 to 31-01-2025", "\u20B9 99", "Gold", "GPA.2")));
    }

    @Test
    public void withoutASubscriptionTheSubscribeRowOpensThePlans() throws Exception {
        // No give call here, so u1 has no subscriptions after the reset.
        SubcriptionDetails s = fromMenu(R.id.layout_subcription, SubcriptionDetails.class);
        waitFor("loaded", () -> s.findViewById(R.id.full_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.activeSubLL).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.sub_ll1).getVisibility());
        s.findViewById(R.id.sub_ll1).performClick();
        assertEquals(SubcriptionPlanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTicketsOpenTheirTitlesAndListTheTransactions() throws Exception {
        Instant now = Instant.now();
        // One movie ticket for m3 lasting 72 hours from now. The same instants are reused below to
        // build the expected period text.
        Shop.give("tickets", new JSONObject().put("_id", "m3").put("type", "movie").put("name", "City of Lights").put("amount", 49)
                .put("order_id", "order_1").put("currency", "INR").put("currencySymbol", "\u20B9")
                .put("start", now.toString()).put("end", now.plusSeconds(72 * 3600).toString()));
        TicketsLsitActivty t = fromMenu(R.id.layout_tickets, TicketsLsitActivty.class);
        RecyclerView list = t.findViewById(R.id.recyclerview);
        // Exactly one row is expected, the seeded ticket.
        waitFor("tickets", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, t.findViewById(R.id.rl_ll1).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted();
        assertEquals(MovieDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details intent carries the ticket's _id as its url id extra.
        assertEquals("m3", open.getStringExtra(Constants.urlId));

        TextView transactions = t.findViewById(R.id.select);
        assertTrue(transactions.isShown());
        assertEquals("Transaction", transactions.getText().toString());
        // Tapping Transaction shows an alert dialog, whose list is reached through
        // ShadowAlertDialog.
        transactions.performClick();
        RecyclerView rows = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rcy_plans_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 800);
        // The expected period is the UTC day of each instant, joined by " to ", in the same form
        // the subscription history uses.
        String period = day(now) + " to " + day(now.plusSeconds(72 * 3600));
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("City of Lights", "order_1", "\u20B9 49", period)));
    }

    @Test
    public void withoutTicketsTheEmptyStateShows() throws Exception {
        TicketsLsitActivty t = fromMenu(R.id.layout_tickets, TicketsLsitActivty.class);
        // rl_ll2 is the empty layout and rl_ll1 the list layout, so each is checked against the
        // other.
        waitFor("empty", () -> t.findViewById(R.id.rl_ll2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, t.findViewById(R.id.rl_ll1).getVisibility());
        TextView none = t.findViewById(R.id.nodata);
        assertTrue(none.isShown());
        assertEquals("No active tickets on GarleRia", none.getText().toString());
    }
}
