/*
 * Checks the Search tab. Before any query, the list shows 13 top searches under a Top searches
 * heading. A typed query replaces the list's adapter with its matches and retitles the heading. A
 * query with no matches leaves the list empty and shows the rl_ll2 empty view. Each search sets a
 * new adapter, so the test keeps the previous adapter and waits until the list's adapter differs
 * from it.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Search tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() throws Exception {
        backend();
        signIn();
    }

    @Test
    public void topSearchesThenTypedResultsThenEmptyStateAndOpen() throws Exception {
        View tab = tab(home(), R.id.navigation_notifications);
        RecyclerView list = tab.findViewById(R.id.rcy_home_search_list);
        TextView heading = tab.findViewById(R.id.search_results_tv);
        View empty = tab.findViewById(R.id.rl_ll2);
        SearchView box = tab.findViewById(R.id.search_view);
        waitFor("top searches", () -> list.getAdapter() != null);
        assertEquals("Top searches", heading.getText().toString());
        assertEquals(13, list.getAdapter().getItemCount());

        RecyclerView.Adapter<?> top = list.getAdapter();
        // With submit false, setQuery only changes the text, so the screen searches as the text
        // changes.
        box.setQuery("harbour", false);
        waitFor("results", () -> list.getAdapter() != top);
        assertEquals("Search : harbour", heading.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        // Row 0 of the two harbour matches is the series s1, which opens the series details
        // screen.
        click(row(list, 0));
        Intent open = nextStarted();
        assertEquals(".activity.TVSeriesDetailsActivity", open.getComponent().getShortClassName());
        assertEquals("s1", open.getStringExtra("urlId"));

        RecyclerView.Adapter<?> found = list.getAdapter();
        // A query of zzz matches nothing, which brings up the empty view.
        box.setQuery("zzz", false);
        waitFor("no results", () -> list.getAdapter() != found);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(texts(empty).contains("No data available"));
    }
}
