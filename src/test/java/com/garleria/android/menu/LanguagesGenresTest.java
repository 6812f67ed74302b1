/*
 * Robolectric tests that go from home's language or genre button to the list screen, pick one
 * entry and check the screen of titles it opens. browse chains the steps: next finds each started
 * screen, which is then launched, and loaded waits until its list holds the expected count. browse
 * returns the titles screen for a final tap. The language test prepares the backend itself, while
 * the genre test signs in instead.
 */
package com.garleria.android.menu;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Home's language and genre buttons, the list from the backend, the chosen one's titles, a tap opens details. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesGenresTest {

    private static Intent next(String screen) {
        Intent i;
        // Skips started intents until it finds one whose class name ends with a dot plus the given
        // name. The dot keeps a longer name that merely ends the same way from matching. The
        // assert fails if the queue runs out first.
        do i = nextStarted(); while (i != null && !i.getComponent().getClassName().endsWith("." + screen));
        assertNotNull(screen + " not started", i);
        return i;
    }

    private static RecyclerView loaded(Activity a, int count) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The list is measured and laid out by hand, 1080 wide and 6000 tall, so that
        // findViewHolderForAdapterPosition can return holders for the rows the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Home button -> list of {@code count} entries -> the entry titled {@code pick} -> its titles. */
    private static Activity browse(int button, String from, int count, String pick, int titles) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent i = next("LanguagesListActivity");
        // The from extra tells the list screen what to load: languages or genres.
        assertEquals(from, i.getStringExtra("from"));
        Activity list = launch(i);
        RecyclerView rows = loaded(list, count);
        // Every row is checked rather than stopping at the first match, and the click goes to the
        // row's ll1 child rather than the row view.
        for (int p = 0; p < count; p++) {
            View row = rows.findViewHolderForAdapterPosition(p).itemView;
            if (texts(row).contains(pick)) row.findViewById(R.id.ll1).performClick();
        }
        Intent chosen = next("SelectedLanguagesActivity");
        // The chosen entry is passed as the selected_lang extra for both languages and genres.
        assertEquals(pick, chosen.getStringExtra("selected_lang"));
        Activity selected = launch(chosen);
        loaded(selected, titles);
        return selected;
    }

    @Test
    public void aLanguageListsItsTitlesAndATapOpensTheMovie() throws Exception {
        backend();
        Activity english = browse(R.id.languageChange, "languages", 4, "English", 4);
        // The whole window of the English screen must show only the word English.
        assertEquals(List.of("English"), texts(english.getWindow().getDecorView()));
        RecyclerView titles = english.findViewById(R.id.recyclerview);
        titles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = next("MovieDetailsActivity");
        assertEquals("m2", details.getStringExtra("urlId"));
    }

    @Test
    public void aGenreListsItsTitlesAndATapOpensTheSeries() throws Exception {
        SignedIn.u1();
        Activity thriller = browse(R.id.genersChange, "genres", 6, "Thriller", 3);
        RecyclerView titles = thriller.findViewById(R.id.recyclerview);
        // The third Thriller title, at position 2, must open series s2.
        titles.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = next("TVSeriesDetailsActivity");
        assertEquals("s2", details.getStringExtra("urlId"));
    }
}
