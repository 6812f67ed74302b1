/*
 * Checks the two saved lists of profile me. The watch history is reached from the home page's
 * account menu, and the wish list from the heart on the home page. Both tests seed the backend
 * list directly and open the screen through the app's own navigation. They tap a row to see which
 * details screen it opens, then remove entries through the screen. Finally they read the backend
 * list back with ids to confirm what was removed. Sign-in before each test empties these lists, so
 * every count starts from exactly the seeded entries.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;
import com.garleria.android.activity.MyAccountActivity;
import com.garleria.android.activity.WatchHistory;
import com.garleria.android.activity.WishListActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch history screen (account menu) and the wish list screen (home page heart). */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    @Before
    public void setUp() throws Exception {
        backend();
        signIn();
    }

    @Test
    public void watchHistoryListsOpensAndDeletesSelected() throws Exception {
        // The entries are added in the order m2, s1, m1, and the screen shows them newest first,
        // so m2 ends up at row 2.
        addWatched("m2", "movie", 600, 40, 0, 0);
        addWatched("s1", "series", 300, 20, 1, 2);
        addWatched("m1", "movie", 60, 5, 0, 0);
        HomeActivity home = home();
        click(home.findViewById(R.id.menu_account));
        MyAccountActivity account = launch(nextStarted());
        click(account.findViewById(R.id.layout_watch_history));
        WatchHistory a = launch(nextStarted());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("history", () -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.select).getVisibility());

        click(row(list, 2));
        assertEquals("m2", nextStarted().getStringExtra("urlId"));

        // Ticking row 1, which is s1, brings up the delete control. Deleting leaves m2 and then m1
        // in the stored order.
        click(row(list, 1).findViewById(R.id.checkbox));
        View delete = a.findViewById(R.id.deleteItem);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Both the stored list and the shown list must have shrunk to two entries before the next
        // steps run.
        waitFor("deleted", () -> me().optJSONArray("watchHistory").length() == 2 && list.getAdapter().getItemCount() == 2);
        assertEquals("[\"m2\",\"m1\"]", ids(me().optJSONArray("watchHistory"), "id").toString());

        lay(list); // the reloaded list's rows hand Select all its listener
        // Select all followed by delete empties the history and shows the rl_ll2 empty view with
        // its No data available text.
        click(a.findViewById(R.id.select));
        click(delete);
        waitFor("all deleted", () -> a.findViewById(R.id.rl_ll2).getVisibility() == View.VISIBLE);
        assertEquals(0, me().optJSONArray("watchHistory").length());
        assertTrue(texts(a.findViewById(R.id.rl_ll2)).contains("No data available"));
    }

    @Test
    public void wishListListsOpensAndRemovesUnchecked() throws Exception {
        // The entries are added under the state lock, as Browse's helpers do, m1 first and s1
        // second.
        synchronized (backend().state()) {
            me().getJSONArray("wishList").put(new JSONObject().put("_id", "m1").put("type", "movie").put("cardImage", "x"))
                    .put(new JSONObject().put("_id", "s1").put("type", "series").put("cardImage", "y"));
        }
        HomeActivity home = home();
        click(home.findViewById(R.id.fav));
        WishListActivity a = launch(nextStarted());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("wish list", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(java.util.List.of("Wishlist"), texts(a.getWindow().getDecorView()));

        // Row 0 is s1, the later of the two entries, so the wish list also shows the newest first.
        // Its series type routes the tap to the series details screen.
        click(row(list, 0));
        Intent open = nextStarted();
        assertEquals(".activity.TVSeriesDetailsActivity", open.getComponent().getShortClassName());
        assertEquals("s1", open.getStringExtra("urlId"));

        // Every row starts checked. Unchecking row 1, which is m1, removes it from the backend
        // list and from the adapter.
        CheckBox box = row(list, 1).findViewById(R.id.checkbox);
        assertTrue(box.isChecked());
        click(box);
        waitFor("removed", () -> me().optJSONArray("wishList").length() == 1);
        assertEquals("[\"s1\"]", ids(me().optJSONArray("wishList"), "_id").toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
