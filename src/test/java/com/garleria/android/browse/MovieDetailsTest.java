/*
 * Exercises the movie details screen. Most tests reach a movie by its position in the home page's
 * first rail (0 is m1, 2 is m3, 4 is m2); two build the activity directly with a urlId extra. The
 * first test covers a movie that has watch history: its info, cast dialog, inline trailer, play,
 * share and similar rail. The others cover the rent then ticket flow, the plan and login gate for
 * unsubscribed and guest users, an unknown id and the retry dialog shown without a network. Each
 * test signs in again, so tickets and lists do not carry over from one test to the next.
 */
package com.garleria.android.browse;

import static com.garleria.android.TestApp.*;
import static com.garleria.android.browse.Browse.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.activity.MovieDetailsActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The movie details screen, reached from the home page's "Trending Now" rail. */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {
    @Before
    public void setUp() throws Exception {
        backend();
        signIn();
    }

    private static String text(MovieDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsInfoCastTrailerSimilarAndResumesFromHistory() throws Exception {
        // m1 gets a history entry with time 600 and progress 11. That is why the play label reads
        // Resume and why the play intent below carries currentTime 600.
        addWatched("m1", "movie", 600, 11, 0, 0);
        MovieDetailsActivity a = openFromHome(0);
        // loaded waits for the similar titles list, which is filled last, so the title and the
        // other fields asserted next are already in place.
        loaded(a);
        assertEquals("The Silent River", text(a, R.id.movie_titel));
        assertTrue(text(a, R.id.decrption).startsWith("A boatman's daughter"));
        assertEquals("Resume", text(a, R.id.tv_play));
        assertEquals("2021 - Drama - U/A 13+ - Hindi - 90m", text(a, R.id.time_duretion));
        // The joined cast names begin with a space, so the expected value keeps that space.
        assertEquals(" Asha Rao, Vikram Sen", text(a, R.id.cast_names));

        click(a.findViewById(R.id.cast_crew));
        Dialog cast = ShadowDialog.getLatestDialog();
        assertEquals("The Silent River", ((TextView) cast.findViewById(R.id.title_id)).getText().toString());
        RecyclerView crew = cast.findViewById(R.id.rcy_cast_crew_list);
        // The credits dialog lists five rows, and row 0 holds the Cast heading.
        assertEquals(5, crew.getAdapter().getItemCount());
        assertTrue(texts(row(crew, 0)).contains("Cast"));

        // Inline trailer, muted until the speaker is tapped; full screen opens the trailer player.
        Player trailer = ((PlayerView) a.findViewById(R.id.video_view)).getPlayer();
        assertTrue(trailer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/m1-trailer.mpd"));
        // A volume of 0 means the inline trailer starts muted. Tapping exo_audio_track raises it
        // to 1.
        assertEquals(0f, trailer.getVolume(), 0f);
        click(a.findViewById(R.id.exo_audio_track));
        assertEquals(1f, trailer.getVolume(), 0f);
        click(a.findViewById(R.id.fullscreen));
        Intent t = nextStarted();
        assertEquals("Trailer", t.getStringExtra("urlFrom"));
        assertTrue(t.getStringExtra("Url").endsWith("/media/m1-trailer.mpd"));

        click(a.findViewById(R.id.play_movie_bt));
        Intent play = nextStarted();
        assertEquals(".activity.SampleCastingPlayerActivity", play.getComponent().getShortClassName());
        assertTrue(play.getStringExtra("Url").endsWith("/media/m1.mpd"));
        // currentTime is read as a long, and it equals the 600 stored in the history entry.
        assertEquals(600L, play.getLongExtra("currentTime", 0));
        assertEquals("Harbour Films", play.getStringExtra("producers"));

        click(a.findViewById(R.id.share_bt));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text intent is wrapped in a chooser, so the shared link is read from the
        // EXTRA_INTENT parcelable inside it.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/movie/the-silent-river-m1"));

        RecyclerView similar = a.findViewById(R.id.rcy_home_list);
        View rail = row(similar, 0);
        assertTrue(texts(rail).contains("Similar Movies"));
        RecyclerView items = rail.findViewById(R.id.rcy_home_sub_list);
        assertEquals(2, items.getAdapter().getItemCount());
        // Tapping the first of the two similar titles opens m3's details and finishes this screen
        // rather than stacking a second details screen on top.
        click(row(items, 0));
        assertEquals("m3", nextStarted().getStringExtra("urlId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void ticketTitleRentsThenPlaysOnceTheTicketIsHeld() throws Exception {
        // Item 2 of Trending Now is m3. With no ticket held, the screen shows the rent price and
        // hides Play.
        MovieDetailsActivity a = openFromHome(2);
        waitFor("rent", () -> text(a, R.id.rent_movie_tv).startsWith("Rent for"));
        assertEquals("Rent for \u20b9 49", text(a, R.id.rent_movie_tv));
        assertEquals(View.GONE, a.findViewById(R.id.play_movie_bt).getVisibility());
        click(a.findViewById(R.id.rent_movie_ll));
        Intent rent = nextStarted();
        assertEquals(".activity.PPVplusSubscription", rent.getComponent().getShortClassName());
        assertEquals("m3", rent.getStringExtra("itemId"));

        // After an 80 hour ticket is added, the screen is opened again. 80 hours is 3 days and 8
        // hours, and the label reads 3 Days, so the leftover part of a day is not rounded up.
        addTicket("m3", "movie", 80);
        MovieDetailsActivity b = openFromHome(2);
        waitFor("ticket", () -> text(b, R.id.expairesIn).startsWith("Expires in "));
        assertEquals("Expires in 3 Days", text(b, R.id.expairesIn));
        assertEquals(View.GONE, b.findViewById(R.id.rent_movie_ll).getVisibility());
        click(b.findViewById(R.id.play_movie_bt));
        assertEquals(".activity.SampleCastingPlayerActivity", started());
    }

    @Test
    public void subscriptionTitleSendsUnsubscribedToPlansAndGuestToLogin() throws Exception {
        // Item 4 of the rail is m2, Mountain Echo. signIn stores activeSubscription as false, so
        // Play sends this user to the plans.
        MovieDetailsActivity a = openFromHome(4);
        loaded(a);
        assertEquals("Mountain Echo", text(a, R.id.movie_titel));
        click(a.findViewById(R.id.play_movie_bt));
        assertEquals(".activity.SubcriptionPlanActivity", started());
        // Changing only the stored id to Guest_User sends the same Play button to login without
        // reopening the screen, so the check reads the prefs at the moment of the tap.
        prefs().edit().putString("id", "Guest_User").commit();
        click(a.findViewById(R.id.play_movie_bt));
        assertEquals(".activity.LoginActivity", started());
    }

    @Test
    public void unknownMovieGoesBack() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("urlId", "m404");
        // The screen is built directly, with no home page behind it. For the id m404 it is
        // expected to finish by itself.
        MovieDetailsActivity a = Robolectric.buildActivity(MovieDetailsActivity.class, i).setup().get();
        waitFor("back", a::isFinishing);
    }

    @Test
    public void withoutNetworkTheScreenOffersRetry() {
        // The active network is cleared before the screen is built, so the dialog already shows
        // once setup ends. The network is switched back on before the positive button is tapped,
        // so the retry succeeds.
        network(false);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("urlId", "m1");
        MovieDetailsActivity a = Robolectric.buildActivity(MovieDetailsActivity.class, i).setup().get();
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        network(true);
        click(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Retry starts a fresh details screen for the same id and finishes this one.
        assertEquals("m1", nextStarted().getStringExtra("urlId"));
        assertTrue(a.isFinishing());
    }
}
