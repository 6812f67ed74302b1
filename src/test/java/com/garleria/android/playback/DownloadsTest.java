/*
 * Robolectric tests of the My downloads screen and of the details screen's download control,
 * signed in as a subscriber. The populated case adds a download straight to the application's
 * DownloadManager and waits for its index to record it. It then opens the screen and asks the
 * screen to delete the download. The MyDownload service that the deletion starts is then run by
 * hand, since Robolectric only records started services.
 */
package com.garleria.android.playback;

import static com.garleria.android.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.DownloadScreenActivity;
import com.garleria.android.activity.MovieDetailsActivity;
import com.garleria.android.activity.MyApplication;
import com.garleria.android.offline.MyDownload;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** My downloads lists what the app's DownloadManager holds; MyDownload carries out its removals. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The intent is built once per test instance, and each launch in that test reuses it.
     */
    private final Intent myDownloads = new Intent(RuntimeEnvironment.getApplication(), DownloadScreenActivity.class);

    @Before
    public void setUp() throws Exception {
        backend();
        // true makes the user a subscriber; the details test needs this for the download control
        // to appear.
        Playback.signIn(true);
    }

    @Test
    public void withoutDownloadsTheScreenSaysSo() throws Exception {
        DownloadScreenActivity screen = launch(myDownloads);
        // rl_ll2 is the empty-state panel; it shows with its message while the list holds no
        // items.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_ll2).getVisibility());
        assertTrue(texts(screen.findViewById(R.id.rl_ll2)).contains("No data available"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void listsTheManagersDownloadsAndMyDownloadRemovesThem() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        DownloadManager manager = app.appContainer.getDownloadManager();
        String uri = backend().baseUrl() + "/media/m6.mpd";
        manager.addDownload(new DownloadRequest.Builder("m6", Uri.parse(uri)).build());
        // addDownload works asynchronously, so the index is polled until the download appears.
        waitFor("download held", () -> held(manager.getDownloadIndex(), "m6"));

        DownloadScreenActivity screen = launch(myDownloads);
        // With one held download, the empty-state panel is gone and the list has exactly one row.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_ll2).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // the removal runs through MyDownload, which shows its notification while it works
        screen.deleteitem("m6");
        Intent remove = shadowOf(app).getNextStartedService();
        assertEquals(MyDownload.class.getName(), remove.getComponent().getClassName());
        // Robolectric only recorded the start, so the service is created and given a start command
        // (flags 0, startId 1) to carry out the removal.
        MyDownload service = Robolectric.buildService(MyDownload.class, remove).create().startCommand(0, 1).get();
        waitFor("download removed", () -> !held(manager.getDownloadIndex(), "m6"));
        // The foreground notification may be posted after the removal, so it is polled for
        // separately.
        waitFor("notification", () -> shadowOf(service).getLastForegroundNotification() != null);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_describe), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void detailsDownloadButtonIsComingSoon() throws Exception {
        MovieDetailsActivity details = Playback.details(MovieDetailsActivity.class, "m6").get();
        TextView download = details.findViewById(R.id.download_textview);
        // The control only becomes visible once details load for a subscriber; tapping it just
        // shows a toast.
        waitFor("download offered to a subscriber", () -> download.getVisibility() == View.VISIBLE);
        download.performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    private static boolean held(DownloadIndex index, String id) {
        try {
            // A checked IOException from the index read is rethrown as an AssertionError, so a
            // failed read fails the test instead of each caller declaring it.
            return index.getDownload(id) != null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
