/*
 * Tests the plan screen and Google Play purchase through TestStore, whose purchases stay unpaid
 * unless setPaid(true) is called. plans opens Home, taps Subscribe, launches the plan screen and
 * waits for its three plans. The purchase tests continue to MainActivityForGooglePlay and check
 * u1's subscriptions, the orders and the activeSubscription pref. Other tests cover a guest being
 * sent to login, applying and removing a promo code, and Home posting a purchase the store already
 * owns as a renewal.
 */
package com.garleria.android.purchase;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestStore;
import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.MainActivityForGooglePlay;
import com.garleria.android.activity.SubcriptionPlanActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plans and Google Play subscription, promo code on a plan, and the renewal sync inherited by Home. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    /**
     * Resets purchases, store, checkout and prefs around each test, so a test that never calls
     * signIn runs as a guest.
     */
    @Rule
    public final ExternalResource shop = Shop.resetAround();

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    /** Home's Subscribe -> the plan screen with the backend's plans priced by the store. */
    private static SubcriptionPlanActivity plans() throws Exception {
        home().findViewById(R.id.subcribe).performClick();
        Intent next = nextStarted();
        assertEquals(SubcriptionPlanActivity.class.getName(), next.getComponent().getClassName());
        SubcriptionPlanActivity plans = launch(next);
        RecyclerView list = plans.findViewById(R.id.rcy_plans_list);
        // The three rows match the three plans reset lists in the store; the layout pass then
        // binds them so their texts can be read.
        waitFor("plans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return plans;
    }

    @Test
    public void unpaidSubscriptionIsCancelledAndNothingChanges() throws Exception {
        Shop.signIn();
        SubcriptionPlanActivity plans = plans();
        // The screen text in order: each plan's store description with its billing period from
        // reset, its name, and its backend price over its days. It ends with Continue to Gold, the
        // plan selected at first.
        assertEquals(java.util.List.of("Subscribe now", "Gold plan, billed 899 INR every 1Y", "Gold", "\u20B9 899.00 / 365 days",
                "Premium plan, billed 499 INR every 6M", "Premium", "\u20B9 499.00 / 180 days", "Basic plan, billed 99 INR every 1M", "Basic",
                "\u20B9 99.00 / 30 days", "Have a promo code?", "Continue to Gold", "Skip"), texts(plans.getWindow().getDecorView()));
        // proceed is a field of the plan screen, read directly.
        plans.proceed.performClick();
        Intent buy = nextStarted();
        assertEquals(MainActivityForGooglePlay.class.getName(), buy.getComponent().getClassName());
        assertEquals("Gold", buy.getStringExtra("seletedPlan"));
        MainActivityForGooglePlay play = launch(buy);
        // With the store unpaid, the purchase screen finishes with a cancel toast: no
        // subscription, no order, and the pref stays false.
        waitFor("cancel", play::isFinishing);
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Shop.u1().getJSONArray("subscriptions").length());
        assertEquals(0, Shop.orders().length());
        assertFalse(prefs().getBoolean("activeSubscription", false));
    }

    @Test
    public void guestIsSentToLogin() throws Exception {
        // No signIn here, so the guest prefs left by reset send proceed to login instead of to the
        // purchase screen.
        plans().proceed.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void paidSubscriptionIsPostedAndHomeDropsSubscribe() throws Exception {
        Shop.signIn();
        TestStore.setPaid(true);
        plans().proceed.performClick();
        MainActivityForGooglePlay play = launch(nextStarted());
        waitFor("purchase posted", play::isFinishing);
        JSONObject sub = Shop.u1().getJSONArray("subscriptions").getJSONObject(0);
        assertEquals("Gold", sub.getString("name"));
        // The order is found under the subscription's order_id and records google as its provider
        // and purchase as its type.
        JSONObject order = Shop.orders().getJSONObject(sub.getString("order_id"));
        assertEquals("google", order.getString("provider"));
        assertEquals("purchase", order.getString("purchaseType"));
        assertTrue(prefs().getBoolean("activeSubscription", false));
        // After posting, the purchase screen starts Home, where Subscribe is hidden now that a
        // subscription is active.
        Intent back = nextStarted();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        HomeActivity home = launch(back);
        assertEquals(View.GONE, home.findViewById(R.id.subcribe).getVisibility());
    }

    @Test
    public void promoCodeOnAPlan() throws Exception {
        Shop.signIn();
        SubcriptionPlanActivity plans = plans();
        // Ticking the promo checkbox reveals the code entry.
        plans.findViewById(R.id.checkboxHavepromo).performClick();
        assertEquals(View.VISIBLE, plans.findViewById(R.id.discountPromoll).getVisibility());
        EditText code = plans.findViewById(R.id.promocode_ed);
        code.setText("NOSUCHCODE");
        plans.findViewById(R.id.apply).performClick();
        waitFor("bad code", () -> "Invalid Promo code!".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the selected-plan summary hidden.
        assertEquals(View.GONE, plans.findViewById(R.id.ll_seleted_item).getVisibility());

        code.setText("WELCOME10");
        plans.findViewById(R.id.apply).performClick();
        waitFor("code applied", () -> "Promo code applied".equals(ShadowToast.getTextOfLatestToast()));
        // WELCOME10 takes 10% off Gold's 899, a discount shown as -89.9, for a total of 809.1.
        assertEquals(java.util.List.of("Gold", "\u20B9 -89.9", "\u20B9 809.1"), texts(plans.findViewById(R.id.ll_seleted_item)));

        // Remove hides the summary, shows Apply again and clears the code field.
        plans.findViewById(R.id.remove).performClick();
        assertEquals(View.GONE, plans.findViewById(R.id.ll_seleted_item).getVisibility());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.apply).getVisibility());
        assertEquals("", code.getText().toString());
    }

    @Test
    public void homeWithNoOwnedPurchaseOpensNormally() throws Exception {
        Shop.signIn();
        HomeActivity home = home();
        RecyclerView rails = home.findViewById(R.id.rcy_home_list);
        waitFor("home rails", () -> rails.getAdapter() != null && rails.getAdapter().getItemCount() > 0);
        assertFalse(home.isFinishing());
        // Signed in with nothing owned in the store, Home stays open, Subscribe stays shown, and
        // no order is posted.
        assertEquals(View.VISIBLE, home.findViewById(R.id.subcribe).getVisibility());
        assertEquals(0, Shop.orders().length());
    }

    @Test
    public void homePostsAnOwnedPurchaseAsARenewal() throws Exception {
        Shop.signIn();
        // The store already holds premium_pre for u1 when Home opens; Home posts it as a renewal
        // and then finishes.
        TestStore.own("premium_pre", "u1");
        HomeActivity home = home();
        waitFor("renewal posted", home::isFinishing);
        JSONObject sub = Shop.u1().getJSONArray("subscriptions").getJSONObject(0);
        assertEquals("Premium", sub.getString("name"));
        assertEquals("renewal", Shop.orders().getJSONObject(sub.getString("order_id")).getString("purchaseType"));
        // Afterwards TestStore reports nothing owned, and the pref marks the subscription active.
        assertEquals(0, TestStore.owned());
        assertTrue(prefs().getBoolean("activeSubscription", false));
    }
}
