/*
 * Robolectric tests of the player reached from m6's details screen. They cover handing playback to
 * a cast route and back with the position carried across, the analytics batches the backend
 * records, and a player error from a broken stream URL. setUp signs in without a subscription,
 * empties the profile's history and clears the backend's analytics array, so events() mostly sees
 * this test's posts. Each test reaches the player through playM6(), which taps Play on the details
 * screen and returns the intent that tap started.
 */
package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.utilites.Constants;
import com.google.android.exoplayer2.Player;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Casting to a TV and back; the playback analytics reaching the monitoring URL; a player error. */
@RunWith(RobolectricTestRunner.class)
public class CastAndAnalyticsTest {
    @Before
    public void setUp() throws Exception {
        backend();
        Playback.signIn(false);
        Playback.setHistory(new JSONArray());
        JSONObject st = backend().state();
        synchronized (st) {
            // The analytics array is reset under the same lock on state that events() holds while
            // reading it.
            st.put("analytics", new JSONArray());
        }
    }

    @Test
    public void castingHandsTheMediaItemToTheTvAndBack() throws Exception {
        SampleCastingPlayerActivity screen = Playback.play(playM6()).get();
        // Paper Boats has no intro markers and no next episode
        assertEquals(View.GONE, screen.findViewById(R.id.skipintro).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nexr_epsod).getVisibility());
        Player local = Playback.player(screen);
        // Seeking to 100 s gives a distinct position to look for on the TV after the handover.
        local.seekTo(100_000);
        waitFor("seeked", () -> local.getPlaybackState() == Player.STATE_READY && local.getCurrentPosition() >= 100_000);
        View routeButton = screen.findViewById(R.id.media_route_button);
        routeButton.performClick();
        // Opening the route button pauses local playback before any route is chosen.
        assertFalse(local.getPlayWhenReady());

        // the chooser lists the TV; picking it connects, and the title plays on the TV from the phone's position
        ListView routes = routeDialog(screen, "MediaRouteChooserDialogFragment").findViewById(androidx.mediarouter.R.id.mr_chooser_list);
        // Exactly one route is expected in the chooser, the TV; row 0 below is that route.
        waitFor("the TV listed", () -> routes.getCount() == 1);
        routes.performItemClick(routes.getAdapter().getView(0, null, routes), 0, 0);
        // castPlayer is read reflectively through field().
        Player tv = (Player) field(screen, "castPlayer");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_casting_layout).getVisibility());
        assertEquals(backend().baseUrl() + "/media/m6.mpd", tv.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(tv.isPlaying());
        // The TV must resume inside a one-second window: from 100000 ms to just under 101000 ms,
        // which allows for a little playback after the seek.
        assertTrue(tv.getCurrentPosition() >= 100_000 && tv.getCurrentPosition() < 101_000);
        // Once the TV takes over, the phone's player is idle.
        assertEquals(Player.STATE_IDLE, local.getPlaybackState());

        // "Stop casting" in the route dialog ends the session; the phone takes over at the TV's position
        tv.seekTo(200_000);
        routeButton.performClick();
        // In the controller dialog, button1 is the stop button; its label is checked before it is
        // clicked.
        TextView stop = routeDialog(screen, "MediaRouteControllerDialogFragment").findViewById(android.R.id.button1);
        assertEquals("Stop casting", stop.getText().toString());
        stop.performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_casting_layout).getVisibility());
        waitFor("local again", () -> local.getPlaybackState() == Player.STATE_READY);
        assertEquals(backend().baseUrl() + "/media/m6.mpd", local.getCurrentMediaItem().localConfiguration.uri.toString());
        // The phone picks up in the window 200000 to 200999 ms, mirroring the check made on the
        // TV.
        assertTrue(local.getCurrentPosition() >= 200_000 && local.getCurrentPosition() < 201_000);
    }

    @Test
    public void playbackEventsReachTheMonitoringUrl() throws Exception {
        ActivityController<SampleCastingPlayerActivity> pc = Playback.play(playM6());
        pc.get().onBackPressed();
        // Driving the activity through pause, stop and destroy lets the player send its viewend
        // event.
        pc.pause().stop().destroy();
        waitFor("view end", () -> events("m6").contains("viewend"));
        List<String> names = events("m6");
        assertTrue(names.toString(), names.containsAll(List.of("viewstart", "play", "playing", "viewend")));
        // an earlier test's player may still be posting: read the batch that starts this view
        JSONArray posts = backend().state().getJSONArray("analytics");
        JSONObject batch = null;
        for (int i = 0; batch == null && i < posts.length(); i++) {
            JSONObject body = posts.getJSONObject(i).getJSONObject("body");
            if ("m6".equals(body.getJSONArray("events").getJSONObject(0).optString("video_id"))) batch = body;
        }
        assertEquals(Constants.envKeyFpStaging, batch.getString("workspace_id"));
        assertEquals("Paper Boats", batch.getJSONArray("events").getJSONObject(0).getString("video_title"));
    }

    @Test
    public void aPlayerErrorIsReported() throws Exception {
        JSONObject m6 = backend().state().getJSONObject("movies").getJSONObject("m6");
        String url = m6.getString("playbackUrl");
        // The stream URL is swapped under the state lock and restored in finally, so later tests
        // on the same backend state see m6's real URL.
        synchronized (backend().state()) {
            m6.put("playbackUrl", backend().baseUrl() + "/media/gone");
        }
        try {
            // open() is used instead of play() because this stream never reaches STATE_READY, so
            // play() would wait for nothing.
            SampleCastingPlayerActivity screen = Playback.open(playM6()).get();
            Player p = Playback.player(screen);
            // Both the ExoPlayer error and the backend's "error" analytics event must arrive
            // before checking.
            waitFor("player error", () -> p.getPlayerError() != null && events("m6").contains("error"));
            assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", p.getPlayerError().getErrorCodeName());
            Bundle logged = null;
            // This keeps the last exo_player_error event logged. If none was logged, logged stays
            // null and the next line throws.
            for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(screen).getLoggedEvents()) if (e.first.equals("exo_player_error")) logged = e.second;
            assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", logged.getString("exception_type"));
        } finally {
            synchronized (backend().state()) {
                m6.put("playbackUrl", url);
            }
        }
    }

    private static Intent playM6() {
        MovieDetailsActivity details = Playback.details(MovieDetailsActivity.class, "m6").get();
        TextView title = details.findViewById(R.id.movie_titel);
        waitFor("details", () -> title.length() > 0);
        details.findViewById(R.id.play_movie_bt).performClick();
        // The returned intent is the one the Play tap started, i.e. the player intent the tests
        // then open.
        return nextStarted();
    }

    /** Names of the analytics events the backend received for a title, in order. */
    private static List<String> events(String videoId) {
        // Scans every post and every event in it and collects event_name where video_id matches.
        // Order is by post, then by event. Posts without an events array are skipped, and the
        // result is empty when nothing matches.
        List<String> out = new ArrayList<>();
        JSONObject st = backend().state();
        synchronized (st) {
            JSONArray posts = st.optJSONArray("analytics");
            for (int i = 0; i < posts.length(); i++) {
                JSONArray ev = posts.optJSONObject(i).optJSONObject("body").optJSONArray("events");
                for (int j = 0; ev != null && j < ev.length(); j++)
                    if (videoId.equals(ev.optJSONObject(j).optString("video_id"))) out.add(ev.optJSONObject(j).optString("event_name"));
            }
        }
        return out;
    }

    /** The MediaRouteButton's dialog, once its fragment shows it. */
    private static Dialog routeDialog(SampleCastingPlayerActivity screen, String fragment) {
        // MediaRouteButton adds its dialogs under this tag prefix; this waits for the fragment to
        // be added, then returns its dialog.
        String tag = "android.support.v7.mediarouter:" + fragment;
        waitFor(fragment, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static Object field(Object o, String name) throws Exception {
        // Only fields declared on the runtime class are found; an inherited field throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
