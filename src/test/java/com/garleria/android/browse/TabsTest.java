/*
 * Robolectric tests of three bottom-navigation tabs, run against the backend that setUp prepares.
 * The movie and series tests share genreTab. It signs in and opens the tab on a home screen, then
 * checks the promo pager and the rails. It then uses pick to choose a genre from the spinner
 * dialog, and later uses it again to return to All Genres. The songs test taps top songs as a
 * signed-in user and then as a guest, and checks which screen each tap starts.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Movies, TV series and Songs tabs of the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Before
    public void setUp() {
        // Every test in the class relies on this call; none of them calls backend() itself.
        backend();
    }

    /** Promos and rails of a tab, its genre picker through the genres call, and "All Genres" back. */
    private void genreTab(int tabId, String promo, int rails, String genre, String... titles) throws Exception {
        signIn();
        View tab = tab(home(), tabId);
        RecyclerView list = tab.findViewById(R.id.rcy_home_list);
        ViewPager promos = tab.findViewById(R.id.viewPager);
        TextView title = tab.findViewById(R.id.title_of_list);
        // Both adapters may still be null until the tab's data arrives, so every assertion below
        // has to come after this wait.
        waitFor("tab", () -> list.getAdapter() != null && promos.getAdapter() != null);
        // The pager must hold exactly two promos. Page 0 is instantiated directly so its view can
        // be clicked without scrolling, and its click must start a screen whose urlId is the promo
        // argument, e.g. m2 for movies.
        assertEquals(2, promos.getAdapter().getCount());
        click((View) promos.getAdapter().instantiateItem(promos, 0));
        assertEquals(promo, nextStarted().getStringExtra("urlId"));
        assertEquals(rails, list.getAdapter().getItemCount());
        assertEquals("All Genres", title.getText().toString());

        // Choosing a genre replaces all rails with one filtered rail, so the wait is for a count
        // of exactly 1, not for any change.
        pick(tab, genre);
        waitFor("filter", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(genre, title.getText().toString());
        // The single rail's nested list must hold one item per expected title, e.g. three for
        // Drama (m1, m3, m5), and its first item must open titles[0].
        RecyclerView items = row(list, 0).findViewById(R.id.rcy_home_sub_list);
        assertEquals(titles.length, items.getAdapter().getItemCount());
        click(row(items, 0));
        assertEquals(titles[0], nextStarted().getStringExtra("urlId"));

        pick(tab, "All Genres");
        // Picking All Genres again must restore the original rail count, e.g. 3 for movies, as
        // well as the heading.
        waitFor("reset", () -> list.getAdapter().getItemCount() == rails);
        assertEquals("All Genres", title.getText().toString());
    }

    /**
     * Opens the genre spinner, then scans the dialog's rows from position 0 upward and clicks the
     * first one whose texts include the genre. The loop has no bound of its own; it ends only
     * through that click and return.
     */
    private void pick(View tab, String genre) {
        click(tab.findViewById(R.id.rr_tv_spinner));
        // The latest dialog is the one the spinner click just opened, so no other dialog may
        // appear between the click and this lookup.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rcy_spinner_list);
        for (int i = 0; ; i++) {
            View row = row(choices, i);
            if (texts(row).contains(genre)) { click(row); return; }
        }
    }

    @Test
    public void moviesTabFiltersByGenre() throws Exception {
        genreTab(R.id.navigation_dashboard, "m2", 3, "Drama", "m1", "m3", "m5");
    }

    @Test
    public void seriesTabFiltersByGenre() throws Exception {
        // Series: promo s2, two rails, and Thriller leaves a single title, s2, which is also the
        // one opened.
        genreTab(R.id.navigation_tv_series, "s2", 2, "Thriller", "s2");
    }

    /** A free song plays, a subscription song sends an unsubscribed user to the plans, a guest to login. */
    @Test
    public void songsTabPlaysOrAsksForPlanOrLogin() throws Exception {
        signIn();
        HomeActivity home = home();
        View tab = tab(home, R.id.navigation_songs);
        RecyclerView list = tab.findViewById(R.id.rcy_home_list);
        waitFor("songs", () -> list.getAdapter() != null);
        RecyclerView top = row(list, 0).findViewById(R.id.rcy_home_sub_list);
        // The first rail must be Top Songs with four songs before any tap is made.
        assertTrue(texts(row(list, 0)).contains("Top Songs"));
        assertEquals(4, top.getAdapter().getItemCount());
        click(row(top, 0));
        Intent play = nextStarted();
        // The short class name keeps its leading dot because the activity is in the app's package;
        // started() below is compared against the same form.
        assertEquals(".activity.SampleCastingPlayerActivity", play.getComponent().getShortClassName());
        assertEquals("sg1", play.getStringExtra("itemId"));
        // Only the end of the stream URL is checked, so the host the backend serves from does not
        // matter.
        assertTrue(play.getStringExtra("Url").endsWith("/media/sg1.mpd"));
        click(row(top, 1));
        assertEquals(".activity.SubcriptionPlanActivity", started());

        // Writing the guest id straight into prefs makes the next tap treat the user as a guest
        // without a logout; commit() stores it before the click reads it.
        prefs().edit().putString("id", "Guest_User").commit();
        click(row(top, 0));
        assertEquals(".activity.LoginActivity", started());
    }
}
