/*
 * Robolectric test of one movie's full trip through the player. It covers resuming from watch
 * history, the player's media item and subtitles, skip intro, the speed, quality and subtitle
 * dialogs, and back handing the position to the details screen. choose() is package-visible and
 * picks a row in whichever single-choice dialog opened last, asserting that the pick closes it.
 */
package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.utilites.Constants;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A movie from its details screen's Play, with resume, skip intro, the settings dialogs and back. */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {
    @Before
    public void setUp() throws Exception {
        backend();
        Playback.signIn(false);
    }

    @Test
    public void playsAMovieFromWhereHistoryLeftItAndHandsThePositionBack() throws Exception {
        // A history entry for m1 at time 600 (seconds) with progress 11 makes the details label
        // read Resume.
        Playback.setHistory(new JSONArray().put(Playback.watched("m1", 600, 11)));
        MovieDetailsActivity details = Playback.details(MovieDetailsActivity.class, "m1").get();
        TextView label = details.findViewById(R.id.tv_play);
        waitFor("resume from history", () -> "Resume".contentEquals(label.getText()));
        details.findViewById(R.id.play_movie_bt).performClick();
        Intent play = nextStarted();
        SampleCastingPlayerActivity screen = Playback.play(play).get();
        Player p = Playback.player(screen);

        MediaItem.LocalConfiguration media = p.getCurrentMediaItem().localConfiguration;
        assertEquals(backend().baseUrl() + "/media/m1.mpd", media.uri.toString());
        // Two subtitle configurations are expected, and the English SRT comes first.
        assertEquals(2, media.subtitleConfigurations.size());
        assertEquals(backend().baseUrl() + "/subs/m1-en.srt", media.subtitleConfigurations.get(0).uri.toString());
        // 600 s from history gives a start of at least 600000 ms, and the check allows up to 10 s
        // beyond that.
        assertTrue(p.getCurrentPosition() >= 600_000 && p.getCurrentPosition() < 610_000);

        // skip intro shows between the markers (10 s .. 45 s) and jumps past the end
        p.seekTo(20_000);
        View skip = screen.findViewById(R.id.skipintro);
        waitFor("skip intro", () -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        assertEquals(View.GONE, skip.getVisibility());
        assertTrue(p.getCurrentPosition() >= 45_000);

        // speed, quality and subtitles
        screen.findViewById(R.id.ll_playback_speed).performClick();
        choose(4);
        // Row 4 of the speed dialog is 1.5x; the player's speed and the label both reflect it.
        assertEquals(1.5f, p.getPlaybackParameters().speed, 0f);
        assertEquals("Speed (1.5x)", ((TextView) screen.findViewById(R.id.playback_speed)).getText().toString());
        screen.findViewById(R.id.track_selection_view).performClick();
        choose(3);
        // Row 3 of the quality dialog caps video width at 1280 and saves the index 3 as
        // PosResolution.
        assertEquals(1280, screen.getTrackSelector().getParameters().maxVideoWidth);
        assertEquals(3, prefs().getInt("PosResolution", 0));
        // The subtitle dialog is opened only after three subtitle entries are listed.
        waitFor("subtitle tracks", () -> screen.getListItems().size() == 3);
        screen.findViewById(R.id.exo_audio_track_local).performClick();
        choose(1);
        // Row 1's entry is saved under PosSubTitel, and renderer 2 stays enabled, so subtitles are
        // on.
        assertEquals(screen.getListItems().get(1), prefs().getString(Constants.PosSubTitel, ""));
        assertFalse(screen.getTrackSelector().getParameters().getRendererDisabled(2));

        // back hands the position to the details screen, which offers to resume from it
        long at = p.getCurrentPosition() / 1000;
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default of -1 makes a missing currentTime extra fail the check.
        assertEquals(at, result.getLongExtra(Constants.currentTime, -1));
        shadowOf(details).receiveResult(play, Activity.RESULT_OK, result);
        assertEquals("Resume", label.getText().toString());
        details.findViewById(R.id.play_movie_bt).performClick();
        // The next Play carries the same whole-second position the player handed back.
        assertEquals(at, nextStarted().getLongExtra(Constants.currentTime, -1));
    }

    /** Picks a row of the open single-choice dialog, as a tap would. */
    static void choose(int row) {
        // The cast throws if the latest dialog is not an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // row is passed as both the position and the id of the click.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertFalse(dialog.isShowing());
    }
}
