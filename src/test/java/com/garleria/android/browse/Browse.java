package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** Helpers of the browse tests: sign-in as the app leaves it, home screen, rows and the stand-in's profile. */
final class Browse {
    static final String MOBILE = "+919876543210";

    private Browse() {}

    /** Empties the lists and tickets that the tests fill (the stand-in lives for the whole run), then signs seeded user u1 in through the app's ServiceHandler and stores the prefs that sign-in and the profile choice leave. */
    static void signIn() throws Exception {
        synchronized (backend().state()) {
            for (String list : new String[]{"wishList", "watchHistory", "likes", "dislikes"}) me().put(list, new JSONArray());
            backend().state().optJSONObject("users").optJSONObject("u1").put("tickets", new JSONArray());
        }
        ServiceHandler sh = new ServiceHandler();
        String b = backend().baseUrl();
        sh.callToServer(b + Constants.urlSendOtpMessage + URLEncoder.encode(MOBILE, "UTF-8"), 2,
                new JSONObject().put("token", "captcha").put("site_key", Constants.siteKey), "");
        JSONObject at = new JSONObject(sh.callToServer(b + Constants.urlValidateOtp, 2,
                new JSONObject().put("mobile", MOBILE).put("otp", backend().lastOtp(MOBILE)), "").substring(4));
        String bearer = "Bearer " + at.getString("access_token");
        JSONObject pt = new JSONObject(sh.callToServer(b + Constants.urlLogin2 + "u1" + Constants.profiles + "me" + Constants.urlValidation + "0000",
                2, new JSONObject(), bearer).substring(4));
        prefs().edit().putString("id", "u1").putString(Constants.accessToken, bearer).putString("uniqueID", "device-1")
                .putString("profile_access_token", pt.getString("access_token")).putString("default_profile", "me")
                .putString("first_default_profile", "me").putBoolean(Constants.activeSubscription, false).commit();
    }

    /** The home screen as the profile choice opens it. */
    static HomeActivity home() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** Opens an item of the home page's first rail ("Trending Now": m1, s1, m3, sg1, m2) as a user taps it. */
    static <T extends android.app.Activity> T openFromHome(int item) throws Exception {
        return openFromHome(0, item);
    }

    /** Opens an item of a home rail ("New Releases": m4, s2, m5, s3; "Free to Watch": m6, m1, s3, sg3). */
    static <T extends android.app.Activity> T openFromHome(int rail, int item) throws Exception {
        HomeActivity home = home();
        RecyclerView rails = home.findViewById(R.id.rcy_home_list);
        waitFor("rails", () -> rails.getAdapter() != null);
        RecyclerView trending = row(rails, rail).findViewById(R.id.rcy_home_sub_list);
        while (nextStarted() != null) { }
        click(row(trending, item));
        return launch(nextStarted());
    }

    /** Waits until a details screen has shown its title (its similar titles list is filled last). */
    static void loaded(android.app.Activity a) {
        waitFor("details", () -> ((RecyclerView) a.findViewById(R.id.rcy_home_list)).getAdapter() != null);
    }

    static void addTicket(String id, String type, int hours) throws Exception {
        JSONObject t = new JSONObject().put("_id", id).put("type", type).put("name", id).put("start", java.time.Instant.now().toString())
                .put("end", java.time.Instant.now().plusSeconds(hours * 3600L).toString());
        synchronized (backend().state()) { backend().state().optJSONObject("users").optJSONObject("u1").getJSONArray("tickets").put(t); }
    }

    static void network(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) : null);
    }

    static int drawableId(android.widget.ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Taps a bottom navigation tab and hands back the view of the fragment it shows. */
    static View tab(HomeActivity home, int id) {
        click(home.findViewById(id));
        androidx.fragment.app.Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    /** Profile "me" of u1 on the backend stand-in. */
    static JSONObject me() {
        return backend().state().optJSONObject("users").optJSONObject("u1").optJSONObject("profiles").optJSONObject("me");
    }

    static void addWatched(String id, String type, int time, int progress, int season, int episode) throws Exception {
        JSONObject w = new JSONObject().put("id", id).put("type", type).put("time", time).put("progress", progress)
                .put("cardImage", backend().baseUrl() + "/images/" + id + "-card").put("title", id);
        if (season > 0) w.put("season", season).put("episode", episode);
        synchronized (backend().state()) { me().getJSONArray("watchHistory").put(w); }
    }

    static JSONArray ids(JSONArray list, String key) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) out.put(list.optJSONObject(i).optString(key));
        return out;
    }

    /** Lays a view out on a phone-sized screen so that lists bind their rows. */
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1920));
    }

    /** The row view at a position of a list, after laying it out. */
    static View row(RecyclerView rv, int pos) {
        lay(rv);
        rv.scrollToPosition(pos);
        lay(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) throw new AssertionError("no row " + pos + " of " + rv.getAdapter().getItemCount());
        return h.itemView;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String started() {
        Intent i = nextStarted();
        return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getShortClassName();
    }
}
