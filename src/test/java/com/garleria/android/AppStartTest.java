/*
 * Robolectric tests of the app's start. With a network, the splash screen hands off to the home
 * screen as a guest, and the home rails and promo pager fill from the test backend; the first test
 * also prints the texts the home screen shows. Without a network the splash screen stays and shows
 * a toast.
 */
package com.garleria.android;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start. Also the README's start command: it prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        // Starts the backend once per JVM and points Constants.baseUrl at it before every test.
        backend();
    }

    @Test
    public void newUserStartsAsGuestOnTheHomeScreen() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Advances the main looper three simulated seconds so the splash screen's delayed work
        // runs; before that, nextStarted finds no intent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A new user is stored under the "id" key as the guest id.
        assertEquals("Guest_User", prefs().getString("id", ""));

        HomeActivity home = launch(next);
        View root = home.findViewById(android.R.id.content);
        RecyclerView rails = root.findViewById(R.id.rcy_home_list);
        ViewPager promos = root.findViewById(R.id.viewPager);
        // The rails and promos arrive from background calls, so the looper is driven until both
        // adapters hold items.
        waitFor("home rails", () -> rails.getAdapter() != null && rails.getAdapter().getItemCount() > 0
                && promos.getAdapter() != null && promos.getAdapter().getCount() > 0);
        rails.measure(0, 0);
        // Without a measure and layout the RecyclerView creates no child views, and texts would
        // see no rail rows.
        rails.layout(0, 0, 1080, 4000);
        System.out.println("== " + home.getClass().getSimpleName() + " as " + prefs().getString("id", ""));
        System.out.println("promo pager: " + promos.getAdapter().getCount() + " promos");
        System.out.println("screen: " + texts(root));
        assertEquals(3, rails.getAdapter().getItemCount());
        assertFalse(home.isFinishing());
        // The texts are in depth-first order with hidden views skipped, so both the order and the
        // visibility of each label are checked.
        assertEquals(java.util.List.of("Subscribe", "Subscribe", "Trending Now", "New Releases", "Free to Watch", "Home", "Movies", "TV Series",
                "Songs", "Search"), texts(root));
    }

    @Test
    public void withoutNetworkTheSplashScreenStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the no-connection case.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Five seconds, more than the three the online start needs, so a delayed start would
        // already have shown up in nextStarted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        assertEquals("No internet connection. Please check your network and try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
