/*
 * Drives the home screen of a signed-in profile from end to end. It seeds two watch history
 * entries, then waits until the rails list, the promo and ad pagers and the continue watching list
 * all have adapters. It then taps through each of them and checks which activity or dialog each
 * tap starts. Every tap is followed straight away by a read of the intent it started. The setup
 * signs in again before the test, which also empties the watch history that the test then fills.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.SelectedLanguagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home page of a signed-in profile. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Before
    public void setUp() throws Exception {
        // backend() is reached before signIn, whose first step locks and edits backend().state().
        // signIn then clears the lists and tickets that earlier tests left there.
        backend();
        signIn();
    }

    @Test
    public void homeShowsPromosAdsContinueWatchingAndRails() throws Exception {
        // Entries are appended m2 first, then s1. s1 is stored with time 300, and the resume
        // intent below carries that value as currentTime.
        addWatched("m2", "movie", 600, 40, 0, 0);
        addWatched("s1", "series", 300, 20, 1, 2);
        HomeActivity home = home();
        View root = home.findViewById(android.R.id.content);
        RecyclerView rails = root.findViewById(R.id.rcy_home_list), watched = root.findViewById(R.id.rcy_watch_list);
        ViewPager promos = root.findViewById(R.id.viewPager), ads = root.findViewById(R.id.adsViewPager);
        // The four adapters are set independently of each other, so the test waits for all of them
        // before it counts pages; any count taken earlier could meet a null adapter.
        waitFor("home", () -> rails.getAdapter() != null && promos.getAdapter() != null && ads.getAdapter() != null
                && watched.getAdapter() != null);
        assertEquals(4, promos.getAdapter().getCount());
        assertEquals(2, ads.getAdapter().getCount());
        assertEquals(View.VISIBLE, watched.getVisibility());

        // Promo pager: movie, series, bundle, song (the song fetches itself, then the player).
        String[] want = {".activity.MovieDetailsActivity", ".activity.TVSeriesDetailsActivity", ".activity.BundleSubscription"};
        // Only the first three promos start an activity straight away. The fourth is a song that
        // fetches its own data first, so it is handled separately below.
        for (int i = 0; i < 3; i++) {
            click((View) promos.getAdapter().instantiateItem(promos, i));
            assertEquals(want[i], started());
        }
        click((View) promos.getAdapter().instantiateItem(promos, 3));
        // The song promo starts its player only after that fetch, so the test polls for it.
        // Peeking leaves the intent in place for nextStarted to take next.
        waitFor("song promo", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent song = nextStarted();
        assertEquals(".activity.SampleCastingPlayerActivity", song.getComponent().getShortClassName());
        assertTrue(song.getStringExtra("Url").endsWith("/media/sg1.mpd"));

        // Ads strip: the first ad opens its link, the second its dialog.
        click((View) ads.getAdapter().instantiateItem(ads, 0));
        // The ad's link intent has no component, so started() returns its action followed by its
        // data, and the check matches the tail of the data.
        assertTrue(started().endsWith("/offers/monsoon"));
        click((View) ads.getAdapter().instantiateItem(ads, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Continue watching: newest first, with its resume position.
        lay(root);
        // Position 0 holds s1, the later of the two entries added, so continue watching lists the
        // newest first. Its stored time of 300 arrives as currentTime.
        click(row(watched, 0));
        Intent resume = nextStarted();
        assertEquals("s1", resume.getStringExtra("urlId"));
        assertEquals(300, resume.getIntExtra("currentTime", -1));

        // Rails and "see all" of a rail title.
        assertEquals(3, rails.getAdapter().getItemCount());
        // Row 0 of the rails list is the Trending Now rail. Tapping its title view opens the see
        // all screen for that rail.
        View rail = row(rails, 0);
        assertTrue(texts(rail).contains("Trending Now"));
        click(rail.findViewById(R.id.titile_name));
        SelectedLanguagesActivity all = launch(nextStarted());
        RecyclerView list = all.findViewById(R.id.recyclerview);
        waitFor("see all", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("Trending Now", ((TextView) all.findViewById(R.id.wishlist_titel)).getText().toString());
        // The five items are the Trending Now rail's m1, s1, m3, sg1 and m2, so row 0 opens m1.
        assertEquals(5, list.getAdapter().getItemCount());
        click(row(list, 0));
        Intent first = nextStarted();
        assertEquals("m1", first.getStringExtra("urlId"));
    }
}
