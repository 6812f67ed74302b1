/*
 * Robolectric tests that toggle wish list, like and dislike on a details screen. After each tap
 * they check both the user record the backend holds and the button icon. setUp prepares the
 * backend and signs in before each test. toggles runs one fixed sequence, which relies on a
 * dislike clearing an existing like and on a second tap undoing the first. The last test keeps the
 * backend in maintenance only while the series screen loads, then checks that a wish is still
 * saved.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garleria.android.R;
import com.garleria.android.activity.TVSeriesDetailsActivity;
import com.garleria.android.utilites.Constants;

import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Wish list, like and dislike from the movie and the series details screens. */
@RunWith(RobolectricTestRunner.class)
public class WishLikeTest {
    @Before
    public void setUp() throws Exception {
        backend();
        signIn();
    }

    private static String list(String name) {
        // Reduces the named array of the user record from me() to its _id values as JSON text, so
        // an empty list reads as [] and a single entry reads as ["m1"].
        return ids(me().optJSONArray(name), "_id").toString();
    }

    /**
     * Clicks the button and waits for the condition, normally its new icon, so the assertion that
     * follows runs only after the screen has reacted.
     */
    private static void tap(Activity a, int button, String what, java.util.function.BooleanSupplier done) {
        click(a.findViewById(button));
        waitFor(what, done);
    }

    private static int icon(Activity a, int id) {
        return drawableId((ImageView) a.findViewById(id));
    }

    /** Wish, like, dislike and undo on one details screen; the profile on the stand-in and the icons follow. */
    private void toggles(Activity a, String id) {
        // The screen's data must be loaded first so that the taps act on a filled screen.
        loaded(a);
        tap(a, R.id.add_wish, "wish", () -> icon(a, R.id.add_wish) == R.drawable.ic_baseline_check_24);
        assertEquals("[\"" + id + "\"]", list("wishList"));
        tap(a, R.id.like_bt, "like", () -> icon(a, R.id.like_bt) == R.drawable.ic_baseline_thumb_up_24);
        assertEquals("[\"" + id + "\"]", list("likes"));
        // A dislike while the title is liked must move the id from likes to dislikes and put the
        // like icon back to its outline.
        tap(a, R.id.dislinke_bt, "dislike", () -> icon(a, R.id.dislinke_bt) == R.drawable.ic_baseline_thumb_down_24);
        assertEquals("[\"" + id + "\"]", list("dislikes"));
        assertEquals("[]", list("likes"));
        assertEquals(R.drawable.ic_outline_thumb_up_24, icon(a, R.id.like_bt));
        // Tapping dislike again undoes it, and the unwish that follows leaves all three lists
        // empty.
        tap(a, R.id.dislinke_bt, "undo dislike", () -> icon(a, R.id.dislinke_bt) == R.drawable.ic_outline_thumb_down_24);
        assertEquals("[]", list("dislikes"));
        tap(a, R.id.add_wish, "unwish", () -> icon(a, R.id.add_wish) == R.drawable.ic_baseline_add_24);
        assertEquals("[]", list("wishList"));
    }

    @Test
    public void movieDetailsWishLikeDislike() throws Exception {
        // Position 0 on home opens movie m1 and position 1 opens series s1, as the expected ids
        // show.
        toggles(openFromHome(0), "m1");
    }

    @Test
    public void seriesDetailsWishLikeDislike() throws Exception {
        toggles(openFromHome(1), "s1");
    }

    @Test
    public void wishAfterTheSeriesFailedToLoadIsSaved() throws Exception {
        JSONObject st = backend().state();
        Activity a;
        // The flag is set under the state object's lock and removed in finally, so a failed wait
        // cannot leave later requests in maintenance.
        synchronized (st) { st.put("maintenance", true); }
        try {
            a = Robolectric.buildActivity(TVSeriesDetailsActivity.class, new Intent().putExtra(Constants.urlId, "s1")).setup().get();
            // A visible main detail layout marks the end of the failed load.
            waitFor("failed load", () -> a.findViewById(R.id.ll_mainDetail).getVisibility() == View.VISIBLE);
        } finally {
            synchronized (st) { st.remove("maintenance"); }
        }
        // The wish is tapped after the flag is cleared, so it must be saved even though the series
        // never loaded.
        tap(a, R.id.add_wish, "wish", () -> icon(a, R.id.add_wish) == R.drawable.ic_baseline_check_24);
        assertEquals("[\"s1\"]", list("wishList"));
    }
}
