/*
 * Checks the series details screen reached from the home rails. s1 is item 1 of Trending Now, a
 * subscription series with two seasons; s3 is item 2 of Free to Watch, a free series. The tests
 * cover the header and resume label taken from watch history, switching seasons through the
 * spinner dialog and the similar rail. They also cover the plan and login gates on Play and on an
 * episode, and which episode media a free series plays.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.TVSeriesDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The TV series details screen, reached from the home page's rails. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsTest {
    @Before
    public void setUp() throws Exception {
        backend();
        signIn();
    }

    private static String text(TVSeriesDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSeasonsEpisodesSimilarAndResumeFromHistory() throws Exception {
        // The history entry is season 2, episode 1, with time 300. So the resume label and the
        // episode line name S2:E1, while the episode list still opens on Season 1.
        addWatched("s1", "series", 300, 20, 2, 1);
        TVSeriesDetailsActivity a = openFromHome(1);
        RecyclerView episodes = a.findViewById(R.id.rc_episodes_list);
        waitFor("series", () -> episodes.getAdapter() != null);
        assertEquals("Harbour Tales", text(a, R.id.title_series));
        assertEquals("2022 - Drama - U/A 13+ - Hindi", text(a, R.id.time_duretion));
        assertEquals("Resume  S2:E1", text(a, R.id.tv_buy_ticket));
        assertEquals("S2:E1 - Harbour Tales S2 Episode 1", text(a, R.id.se_episode));

        assertEquals("Season 1", text(a, R.id.title_of_list));
        assertEquals(3, episodes.getAdapter().getItemCount());
        // The spinner opens a dialog listing two seasons. Picking row 1 switches both the heading
        // and the episode list to Season 2, which has two episodes.
        click(a.findViewById(R.id.rr_tv_spinner));
        RecyclerView seasons = ShadowDialog.getLatestDialog().findViewById(R.id.rcy_spinner_list);
        assertEquals(2, seasons.getAdapter().getItemCount());
        click(row(seasons, 1));
        assertEquals("Season 2", text(a, R.id.title_of_list));
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertTrue(texts(row(episodes, 0)).contains("1. Harbour Tales S2 Episode 1"));

        // The similar rail is row 0 of rcy_home_list and holds two items.
        RecyclerView similar = row(a.findViewById(R.id.rcy_home_list), 0).findViewById(R.id.rcy_home_sub_list);
        assertEquals(2, similar.getAdapter().getItemCount());

        // A subscription series: an unsubscribed user is sent to the plans, from Play and from an episode; a guest to login.
        click(a.findViewById(R.id.play_movie_bt));
        assertEquals(".activity.SubcriptionPlanActivity", started());
        // Tapping an episode in Season 2 goes through the same plan check as Play.
        click(row(episodes, 1));
        assertEquals(".activity.SubcriptionPlanActivity", started());
        prefs().edit().putString("id", "Guest_User").commit();
        click(a.findViewById(R.id.play_movie_bt));
        assertEquals(".activity.LoginActivity", started());
    }

    @Test
    public void freeSeriesPlaysTheFirstEpisodeOrTheOneTapped() throws Exception {
        // Rail 2 is Free to Watch and item 2 is s3. With no history, the label offers S1:E1.
        TVSeriesDetailsActivity a = openFromHome(2, 2);
        RecyclerView episodes = a.findViewById(R.id.rc_episodes_list);
        waitFor("series", () -> episodes.getAdapter() != null);
        assertEquals("Garden Street", text(a, R.id.title_series));
        assertEquals("Watch  S1:E1", text(a, R.id.tv_buy_ticket));
        click(a.findViewById(R.id.play_movie_bt));
        Intent play = nextStarted();
        assertEquals(".activity.SampleCastingPlayerActivity", play.getComponent().getShortClassName());
        assertTrue(play.getStringExtra("Url").endsWith("/media/s3-s1e1.mpd"));
        // Tapping row 1 plays the second episode's media and passes edPotion 2, one more than the
        // row index.
        click(row(episodes, 1));
        play = nextStarted();
        assertTrue(play.getStringExtra("Url").endsWith("/media/s3-s1e2.mpd"));
        assertEquals(2, play.getIntExtra("edPotion", 0));
    }
}
