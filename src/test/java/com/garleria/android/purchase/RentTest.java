/*
 * Tests renting a movie and buying a bundle, with checkout through TestCheckout, which stays
 * unpaid unless a test calls setPaid(true). Each test starts from the reset Shop state with u1
 * signed in. details opens a movie and waits for its rent control, rent follows that control to
 * PPVplusSubscription, and bundle follows Home's third promo to BundleSubscription. Unpaid runs
 * expect the sorry dialog, a created order and nothing owned. Paid runs expect a paid order,
 * tickets or bundle ids on u1, and the screen that follows.
 */
package com.garleria.android.purchase;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.garleria.android.activity.BundleSubscription;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.PPVplusSubscription;
import com.garleria.android.activity.TicketsLsitActivty;
import com.garleria.android.utilites.Constants;
import com.razorpay.TestCheckout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Rent a movie (PPV ticket through Razorpay) and buy a bundle from Home's promo. */
@RunWith(RobolectricTestRunner.class)
public class RentTest {
    /**
     * The message the unpaid tests wait for in the latest alert dialog. It contains a typographic
     * apostrophe (U+2019), so text with a plain apostrophe would not match.
     */
    private static final String SORRY = "Sorry ! It seems we weren\u2019t able to give you TICKET. Please try again after sometime.";

    @Rule
    public final ExternalResource shop = Shop.resetAround();

    /**
     * The rule's before() runs ahead of this method and clears the prefs, so signing in here
     * leaves the sign-in prefs in place for the test.
     */
    @Before
    public void setUp() throws Exception {
        Shop.signIn();
    }

    private static ActivityController<MovieDetailsActivity> details(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra(Constants.urlId, id);
        ActivityController<MovieDetailsActivity> c = Robolectric.buildActivity(MovieDetailsActivity.class, i).setup();
        MovieDetailsActivity d = c.get();
        // The rent control turning visible marks the details as loaded with the title not yet
        // owned; the paid test later expects it hidden.
        waitFor("details", () -> d.findViewById(R.id.rent_movie_ll).getVisibility() == View.VISIBLE);
        // Returns the controller rather than the activity, so a caller can later deliver an
        // activity result to it.
        return c;
    }

    /** Details' Rent button -> the rent screen, with its discount message loaded. */
    private static PPVplusSubscription rent(MovieDetailsActivity d) throws Exception {
        d.findViewById(R.id.rent_movie_ll).performClick();
        Intent next = nextStarted();
        assertEquals(PPVplusSubscription.class.getName(), next.getComponent().getClassName());
        PPVplusSubscription ppv = launch(next);
        TextView message = ppv.findViewById(R.id.promo_message);
        // Once the message starts with "Use code", the discount lookup has finished, and only then
        // does the test type a code.
        waitFor("discount message", () -> message.getText().toString().startsWith("Use code"));
        return ppv;
    }

    /**
     * Returns the latest alert dialog's message, or null before any dialog exists, so waitFor can
     * poll it from the start.
     */
    private static String dialogMessage() {
        AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        return a == null ? null : String.valueOf(shadowOf(a).getMessage());
    }

    @Test
    public void unpaidRentShowsSorryAndNoTicket() throws Exception {
        PPVplusSubscription ppv = rent(details("m3").get());
        TextView price = ppv.findViewById(R.id.rent_price);
        // Before any code is applied, the button shows the full 49 rupee price.
        assertEquals("Rent for \u20B9 49", price.getText().toString());
        TextView watchIn = ppv.findViewById(R.id.watchIn);
        assertEquals("Rentals include 30 Days to start watching this video and 72 hours to finish once started.", watchIn.getText().toString());
        java.util.List<String> shown = texts(ppv.getWindow().getDecorView());
        // The long watch-period text is removed so the list compares only the remaining four
        // texts, in screen order.
        shown.remove(watchIn.getText().toString());
        assertEquals(java.util.List.of("Use code RENT20 to get 20% off", "Apply Code", "Rent for \u20B9 49", "City of Lights"), shown);
        EditText code = ppv.findViewById(R.id.promo_code);
        // An unknown code must raise the invalid toast and leave the price unchanged.
        code.setText("NOPE");
        ppv.findViewById(R.id.apply_button).performClick();
        waitFor("bad code", () -> "Invalid Promo code".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("RENT20");
        ppv.findViewById(R.id.apply_button).performClick();
        // RENT20 takes 20% off 49: 49 × 0.8 = 39.2, and the label changes from Rent to Ticket.
        waitFor("code applied", () -> price.getText().toString().equals("Ticket for \u20B9 39.2"));

        // Clicking the price starts checkout; with TestCheckout unpaid, it ends in the sorry
        // dialog.
        price.performClick();
        waitFor("checkout cancelled", () -> SORRY.equals(dialogMessage()));
        // Exactly one order exists, still created, at the discounted 39.2 and with the code. No
        // ticket is added and the rent screen stays open.
        JSONObject orders = Shop.orders();
        assertEquals(1, orders.length());
        // orders is keyed by order id, so with one order its only key reaches it.
        JSONObject order = orders.getJSONObject(orders.keys().next());
        assertEquals("created", order.getString("status"));
        assertEquals(39.2, order.getDouble("amount"), 0.001);
        assertEquals("RENT20", order.getString("discountCode"));
        assertEquals(0, Shop.u1().getJSONArray("tickets").length());
        assertFalse(ppv.isFinishing());
    }

    @Test
    public void paidRentAddsTheTicketAndDetailsShowPlay() throws Exception {
        // Set before anything opens, so the checkout started by the click reports a payment.
        TestCheckout.setPaid(true);
        ActivityController<MovieDetailsActivity> d = details("m3");
        PPVplusSubscription ppv = rent(d.get());
        ppv.findViewById(R.id.rent_price).performClick();
        // The rent screen finishing marks the capture as done.
        waitFor("ticket captured", ppv::isFinishing);
        assertEquals("paid", Shop.orders().getJSONObject(Shop.orders().keys().next()).getString("status"));
        assertEquals("m3", Shop.u1().getJSONArray("tickets").getJSONObject(0).getString("_id"));
        assertEquals(Activity.RESULT_OK, shadowOf(ppv).getResultCode());

        // Hands the rent screen's result back to the details controller as Android would on
        // return, then idles the main looper so the details refresh.
        shadowOf(d.get()).receiveResult(ppv.getIntent(), shadowOf(ppv).getResultCode(), shadowOf(ppv).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MovieDetailsActivity again = d.get();
        TextView expires = again.findViewById(R.id.expairesIn);
        waitFor("ticket", () -> expires.getText().toString().startsWith("Expires in"));
        // 72 hours, less the moments since the capture, in whole days.
        assertTrue(expires.getText().toString().matches("Expires in [23] Days"));
        // With a ticket owned, play shows and rent hides.
        assertEquals(View.VISIBLE, again.findViewById(R.id.play_movie_bt).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.rent_movie_ll).getVisibility());
    }

    /** Home's bundle promo -> the bundle screen. */
    private static BundleSubscription bundle() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ViewPager promos = home.findViewById(R.id.viewPager);
        // More than two pages are needed so that index 2 exists.
        waitFor("promos", () -> promos.getAdapter() != null && promos.getAdapter().getCount() > 2);
        // Selecting page 2 and taking its view from instantiateItem reaches the bundle promo; its
        // click should start the bundle screen for b1.
        promos.setCurrentItem(2);
        ((View) promos.getAdapter().instantiateItem(promos, 2)).performClick();
        Intent next = nextStarted();
        assertEquals(BundleSubscription.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("itemId"));
        return launch(next);
    }

    @Test
    public void unpaidBundleShowsSorryAndNothingIsOwned() throws Exception {
        BundleSubscription b = bundle();
        TextView price = b.findViewById(R.id.rent_price);
        // Here there is no space between the rupee sign and 199, unlike the rent screen's label.
        waitFor("bundle", () -> price.getText().toString().equals("Rent for \u20B9199"));
        assertEquals(java.util.List.of("Rent for \u20B9199", "Weekend Binge Pack",
                "Bundle include 30 Days to start watching this video and 72 hours to finish once started."), texts(b.getWindow().getDecorView()));
        price.performClick();
        waitFor("checkout cancelled", () -> SORRY.equals(dialogMessage()));
        // The order records its kind as bundle, while u1 gains neither bundle ids nor tickets.
        assertEquals("bundle", Shop.orders().getJSONObject(Shop.orders().keys().next()).getString("kind"));
        assertEquals(0, Shop.u1().getJSONArray("bundle_ids").length());
        assertEquals(0, Shop.u1().getJSONArray("tickets").length());
    }

    @Test
    public void paidBundleIsOwnedAndThenOffersItsTickets() throws Exception {
        TestCheckout.setPaid(true);
        BundleSubscription b = bundle();
        TextView price = b.findViewById(R.id.rent_price);
        waitFor("bundle", () -> price.getText().toString().startsWith("Rent for"));
        price.performClick();
        waitFor("bundle captured", b::isFinishing);
        // Bundle b1 is recorded and gives u1 three tickets; the bundle screen then starts the
        // tickets list.
        assertEquals("b1", Shop.u1().getJSONArray("bundle_ids").getJSONObject(0).getString("id"));
        assertEquals(3, Shop.u1().getJSONArray("tickets").length());
        assertEquals(TicketsLsitActivty.class.getName(), nextStarted().getComponent().getClassName());

        // Opening the bundle again once it is owned turns the price button into a link to the
        // purchased tickets.
        BundleSubscription owned = bundle();
        assertEquals("View your purchased tickets", ((TextView) owned.findViewById(R.id.rent_price)).getText().toString());
    }
}
