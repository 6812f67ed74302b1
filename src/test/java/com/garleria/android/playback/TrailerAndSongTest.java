/*
 * Drives two playback paths with a signed-in user and WorkManager. One starts the trailer from the
 * details screen's full-screen control, and the other starts a song from a Home rail card. Each
 * test captures the intent the first screen starts and opens the player screen from it through
 * Playback.play. It then checks the player's media URI against the test backend's base URL, along
 * with a few player views. The trailer test also seeks and stops the player, then shows that no
 * progress work or history entry results.
 */
package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.google.android.exoplayer2.Player;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A trailer from the details screen's full-screen control, a song from its card. */
@RunWith(RobolectricTestRunner.class)
public class TrailerAndSongTest {
    /**
     * Applies to every test, so each starts signed in with WorkManager available; the trailer test
     * queries WorkManager by tag.
     */
    @Rule
    public final ExternalResource signedIn = Playback.signedInWithWorkManager();

    @Test
    public void trailerPlaysFullScreenAndSavesNoProgress() throws Exception {
        MovieDetailsActivity details = Playback.details(MovieDetailsActivity.class, "m1").get();
        TextView title = details.findViewById(R.id.movie_titel);
        // A non-empty title marks the m1 details as loaded, which is the state the full-screen
        // click is meant to act on.
        waitFor("details", () -> title.length() > 0);
        details.findViewById(R.id.fullscreen).performClick();
        Intent play = nextStarted();
        // The urlFrom extra marks this start as a trailer; the checks below expect the trailer
        // manifest and no saved progress.
        assertEquals("Trailer", play.getStringExtra("urlFrom"));
        ActivityController<SampleCastingPlayerActivity> pc = Playback.play(play);
        SampleCastingPlayerActivity screen = pc.get();
        Player p = Playback.player(screen);
        assertEquals(backend().baseUrl() + "/media/m1-trailer.mpd", p.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.track_selection_view).getVisibility());

        // Seeking to 30 s gives a position a progress save would record, so the empty checks below
        // mean something rather than holding trivially at zero.
        p.seekTo(30_000);
        waitFor("seeked", () -> p.getCurrentPosition() >= 30_000);
        // Pausing then stopping runs the same lifecycle steps that save progress for a movie in
        // WatchProgressTest.
        pc.pause().stop();
        // No work tagged UpdateDuration and an empty history together show the trailer left no
        // progress behind.
        assertTrue(WorkManager.getInstance(screen).getWorkInfosByTag("UpdateDuration").get().isEmpty());
        assertEquals(0, Playback.history().length());
    }

    @Test
    public void songCardPlaysTheSong() throws Exception {
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rails = home.findViewById(R.id.rcy_home_list);
        waitFor("home rails", () -> rails.getAdapter() != null && rails.getAdapter().getItemCount() > 0);
        // RecyclerView creates view holders only during layout, so the rail is measured and laid
        // out by hand before findViewHolderForAdapterPosition can return one.
        layout(rails);
        RecyclerView trending = rails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcy_home_sub_list);
        // Position 3 may lie past the cards already laid out, so the inner rail is scrolled there
        // and laid out again before its holder is looked up.
        trending.scrollToPosition(3);
        layout(trending);
        trending.findViewHolderForAdapterPosition(3).itemView.performClick(); // "Trending Now": m1, s1, m3, sg1, ...
        Intent play = nextStarted();
        assertEquals("song", play.getStringExtra("itemType"));
        SampleCastingPlayerActivity screen = Playback.play(play).get();
        Player p = Playback.player(screen);
        assertEquals(backend().baseUrl() + "/media/sg1.mpd", p.getCurrentMediaItem().localConfiguration.uri.toString());
        // Dividing by 1000 compares whole seconds, so a position a few milliseconds past zero
        // still counts as starting from the beginning.
        assertEquals(0, p.getCurrentPosition() / 1000);
        assertEquals("Monsoon Song", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The next-episode control stays hidden for a song.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_next_episode).getVisibility());
    }

    /**
     * Lays a view out exactly 1080 pixels wide and at most 4000 tall, which is enough room for the
     * rails and their cards to bind.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 4000);
    }
}
