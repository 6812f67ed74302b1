/*
 * Checks that leaving the player records watch progress and that Home and the details screen read
 * it back. playM6From opens m6's details, starts playback and seeks to a given millisecond
 * position. Each test then pauses and stops the player controller and waits on the saved history.
 * It reads that history both through entry and as the raw string in the prefs. One test resumes
 * from the saved entry through Home's continue-watching row and the details' Resume label. The
 * other seeks near the end and expects m6 removed.
 */
package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.utilites.Constants;
import com.google.android.exoplayer2.Player;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Leaving the player saves the position through AaoActivityWorker; Home and the details follow it. */
@RunWith(RobolectricTestRunner.class)
public class WatchProgressTest {
    @Rule
    public final ExternalResource signedIn = Playback.signedInWithWorkManager();

    @Test
    public void pausingThePlayerSavesTheProgressForContinueWatching() throws Exception {
        // The saved time is in seconds, so seeking to 1,200,000 ms is expected to store 1200.
        ActivityController<SampleCastingPlayerActivity> pc = playM6From(1_200_000);
        pc.pause().stop();
        // Both sources must show m6: the parsed history, and the raw JSON string under
        // Constants.watchHistoryJsonArray in the prefs.
        waitFor("history saved", () -> entry("m6") != null && prefs().getString(Constants.watchHistoryJsonArray, "").contains("m6"));
        JSONObject saved = entry("m6");
        assertEquals(1200, saved.getInt("time"));
        assertEquals(25, saved.getInt("progress"));
        assertEquals("movie", saved.getString("type"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView row = home.findViewById(R.id.rcy_watch_list);
        // Exactly one card is expected, the m6 entry just saved.
        waitFor("continue watching", () -> row.getAdapter() != null && row.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row.getVisibility());
        MovieDetailsActivity details = Playback.details(MovieDetailsActivity.class, "m6").get();
        TextView label = details.findViewById(R.id.tv_play);
        waitFor("resume", () -> "Resume".contentEquals(label.getText()));
        details.findViewById(R.id.play_movie_bt).performClick();
        // The play intent carries the saved 1200 s as its current-time extra; the default of -1
        // makes a missing extra fail.
        assertEquals(1200L, nextStarted().getLongExtra(Constants.currentTime, -1));
    }

    @Test
    public void stoppingNearTheEndTakesTheTitleOutOfHistory() throws Exception {
        // Seeds an existing m6 entry, so the test shows that stopping near the end removes an
        // entry rather than merely failing to add one.
        Playback.setHistory(new JSONArray().put(Playback.watched("m6", 300, 6)));
        ActivityController<SampleCastingPlayerActivity> pc = playM6From(4_795_000);
        pc.pause().stop();
        // The default "x" makes an absent key fail, so the prefs value must exist and be empty,
        // not just be missing.
        waitFor("history cleared", () -> entry("m6") == null && prefs().getString(Constants.watchHistoryJsonArray, "x").isEmpty());
    }

    /**
     * Waits for a real play label (non-empty and not Coming Soon) and a loaded title, then starts
     * playback and seeks. It returns the controller so the caller decides when to pause and stop.
     */
    private static ActivityController<SampleCastingPlayerActivity> playM6From(long ms) {
        MovieDetailsActivity details = Playback.details(MovieDetailsActivity.class, "m6").get();
        TextView label = details.findViewById(R.id.tv_play);
        waitFor("details", () -> label.getText().length() > 0 && !"Coming Soon".contentEquals(label.getText())
                && details.findViewById(R.id.movie_titel) != null && ((TextView) details.findViewById(R.id.movie_titel)).length() > 0);
        details.findViewById(R.id.play_movie_bt).performClick();
        ActivityController<SampleCastingPlayerActivity> pc = Playback.play(nextStarted());
        Player p = Playback.player(pc.get());
        p.seekTo(ms);
        // Requiring STATE_READY as well as the position makes sure the seek has completed before
        // the caller leaves the player.
        waitFor("seeked", () -> p.getPlaybackState() == Player.STATE_READY && p.getCurrentPosition() >= ms);
        return pc;
    }

    /**
     * Returns the history entry with the given id, or null. JSON errors become assertion failures,
     * so the lambdas given to waitFor need no checked exceptions.
     */
    private static JSONObject entry(String id) {
        try {
            JSONArray h = Playback.history();
            for (int i = 0; i < h.length(); i++) if (h.getJSONObject(i).getString("id").equals(id)) return h.getJSONObject(i);
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
