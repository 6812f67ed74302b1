package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.SampleCastingPlayerActivity;
import com.garleria.android.utilites.Constants;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Playback test helpers: the prefs sign-in leaves for seeded user u1, the profile's history, the player. */
final class Playback {
    private Playback() {}

    /** Signed in as u1 on profile "me", with tokens the backend stand-in accepts. */
    static void signIn(boolean subscriber) throws JSONException {
        JSONObject st = backend().state();
        synchronized (st) {
            st.getJSONObject("tokens").put("at_i5", new JSONObject().put("user", "u1"));
            st.getJSONObject("tokens").put("pt_i5", new JSONObject().put("user", "u1").put("profile", "me"));
        }
        prefs().edit().clear().putString("id", "u1").putString("access_token", "Bearer at_i5")
                .putString("profile_access_token", "pt_i5").putString("default_profile", "me")
                .putBoolean(Constants.activeSubscription, subscriber).commit();
    }

    private static JSONObject me() throws JSONException {
        return backend().state().getJSONObject("users").getJSONObject("u1").getJSONObject("profiles").getJSONObject("me");
    }

    static JSONArray history() throws JSONException {
        JSONObject st = backend().state();
        synchronized (st) {
            return new JSONArray(me().getJSONArray("watchHistory").toString());
        }
    }

    static void setHistory(JSONArray items) throws JSONException {
        JSONObject st = backend().state();
        synchronized (st) {
            me().put("watchHistory", items);
        }
    }

    static JSONObject watched(String id, int time, int progress) throws JSONException {
        return new JSONObject().put("id", id).put("type", "movie").put("time", time).put("progress", progress);
    }

    /** Opens a details screen as a rail card does; a movie's waits until its details have loaded. */
    static <T extends Activity> ActivityController<T> details(Class<T> type, String id) {
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra(Constants.urlId, id)).setup();
        if (type == MovieDetailsActivity.class) {
            String title = backend().state().optJSONObject("movies").optJSONObject(id).optString("title");
            TextView shown = c.get().findViewById(R.id.movie_titel);
            waitFor("movie details", () -> title.contentEquals(shown.getText()));
        }
        return c;
    }

    /**
     * Opens the player with the intent the app sent. androidx's MediaRouter, which the cast stand-in adds its
     * TV to, outlives Robolectric's reset of the framework router it wraps, so each test starts a new one.
     */
    static ActivityController<SampleCastingPlayerActivity> open(Intent intent) {
        ReflectionHelpers.setStaticField(MediaRouter.class, "sGlobal", null);
        return Robolectric.buildActivity(SampleCastingPlayerActivity.class, intent).setup();
    }

    /** Opens the player and waits until ExoPlayer has the stream ready. */
    static ActivityController<SampleCastingPlayerActivity> play(Intent intent) {
        ActivityController<SampleCastingPlayerActivity> c = open(intent);
        Player p = player(c.get());
        waitFor("player ready", () -> p.getPlaybackState() == Player.STATE_READY);
        return c;
    }

    /**
     * What the manifest's androidx.startup provider does on a device (WorkManagerInitializer), which
     * Robolectric doesn't run; bound to this test's application. Robolectric leaves the application's
     * processName unset, so the default process is named here.
     */
    static void startWorkManager() {
        Context app = RuntimeEnvironment.getApplication();
        Configuration conf = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, conf, new WorkManagerTaskExecutor(conf.getTaskExecutor())));
    }

    static void stopWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    /** Around each test: signed in as u1 (no subscription), an empty history, WorkManager running. */
    static ExternalResource signedInWithWorkManager() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                backend();
                signIn(false);
                setHistory(new JSONArray());
                startWorkManager();
            }

            @Override
            protected void after() {
                stopWorkManager();
            }
        };
    }

    static Player player(Activity activity) {
        return ((PlayerView) activity.findViewById(R.id.local_player_view)).getPlayer();
    }
}
