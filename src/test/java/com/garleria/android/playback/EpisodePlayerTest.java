/*
 * Robolectric tests of playing series s3's episodes from its details screen and of how that screen
 * handles the player's result. setUp opens the series details and waits until the watch label
 * reads S1:E1, which shows the episodes have loaded. Tests tap an episode row to get the player
 * intent and run the player. They then feed its result back to the details screen with
 * receiveResult and check which intent, if any, it starts next. As the assertions show, sePotion
 * and edPotion carry 1-based season and episode numbers.
 */
package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An episode from the series screen's list, the next-episode control, the end of the last episode. */
@RunWith(RobolectricTestRunner.class)
public class EpisodePlayerTest {
    private TVSeriesDetailsActivity details;
    private TextView label;

    @Before
    public void setUp() throws Exception {
        backend();
        Playback.signIn(false);
        details = Playback.details(TVSeriesDetailsActivity.class, "s3").get();
        label = details.findViewById(R.id.tv_buy_ticket);
        // The expected label has two spaces between Watch and the episode.
        waitFor("episodes", () -> label.getText().toString().equals("Watch  S1:E1"));
    }

    @Test
    public void nextEpisodeControlStartsTheFollowingEpisode() throws Exception {
        Intent play = tapEpisode(details.findViewById(R.id.rc_episodes_list), 0);
        // Row 0 of season 1 gives edPotion 1.
        assertEquals(1, play.getIntExtra("edPotion", 0));
        SampleCastingPlayerActivity screen = Playback.play(play).get();
        View next = screen.findViewById(R.id.tv_next_episode);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The next-episode control finishes the player with a result instead of playing on itself.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        // The result names the episode just played (season 1, episode 1), not the next one, and
        // carries no stop extra.
        assertEquals(1, result.getIntExtra("season", 0));
        assertEquals(1, result.getIntExtra("episode", 0));
        assertFalse(result.hasExtra("stop"));

        // From that result the details screen starts the player again for episode 2 of season 1,
        // with that episode's own stream URL.
        shadowOf(details).receiveResult(play, Activity.RESULT_OK, result);
        Intent second = nextStarted();
        assertEquals(SampleCastingPlayerActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(1, second.getIntExtra("sePotion", 0));
        assertEquals(2, second.getIntExtra("edPotion", 0));
        assertEquals(backend().baseUrl() + "/media/s3-s1e2.mpd", second.getStringExtra("Url"));
        Player p = Playback.player(Playback.play(second).get());
        assertEquals(backend().baseUrl() + "/media/s3-s1e2.mpd", p.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void theEndOfTheLastEpisodeGoesBackToTheFirst() throws Exception {
        // The spinner opens a dialog of seasons; tapping row 1 selects season 2.
        details.findViewById(R.id.rr_tv_spinner).performClick();
        RecyclerView seasons = ShadowDialog.getLatestDialog().findViewById(R.id.rcy_spinner_list);
        tap(seasons, 1);
        Intent play = tapEpisode(details.findViewById(R.id.rc_episodes_list), 2);
        assertEquals(2, play.getIntExtra("sePotion", 0));
        // Row 2 of season 2 gives sePotion 2 and edPotion 3.
        assertEquals(3, play.getIntExtra("edPotion", 0));
        SampleCastingPlayerActivity screen = Playback.play(play).get();
        // On this last playable episode the next control is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_next_episode).getVisibility());

        Player p = Playback.player(screen);
        // Seeking to 300 ms before the end lets playback finish almost at once, which closes the
        // screen.
        p.seekTo(p.getDuration() - 300);
        waitFor("end of playback", screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("episode", 0));
        // The default true means a missing stop extra would fail this check; it must be present
        // and false.
        assertFalse(result.getBooleanExtra("stop", true));
        shadowOf(details).receiveResult(play, Activity.RESULT_OK, result);
        // No new player is started; the label falls back to S1:E1.
        assertNull(nextStarted());
        assertEquals("Watch  S1:E1", label.getText().toString());
    }

    @Test
    public void nextAfterTheLastPlayableEpisodeGoesBackToTheFirst() throws Exception {
        details.findViewById(R.id.rr_tv_spinner).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rcy_spinner_list), 1);
        Intent play = tapEpisode(details.findViewById(R.id.rc_episodes_list), 2);
        // The player's next-episode result when the series lists a later entry without a playback URL.
        shadowOf(details).receiveResult(play, Activity.RESULT_OK, new Intent().putExtra("season", 2).putExtra("episode", 3));
        assertNull(nextStarted());
        assertEquals("Watch  S1:E1", label.getText().toString());
    }

    private static Intent tapEpisode(RecyclerView list, int row) {
        tap(list, row);
        return nextStarted();
    }

    private static void tap(RecyclerView list, int row) {
        // Measuring and laying out at 1080 px wide and up to 4000 px tall makes the RecyclerView
        // bind its rows. findViewHolderForAdapterPosition returns null for a row outside that
        // area, so the click below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }
}
