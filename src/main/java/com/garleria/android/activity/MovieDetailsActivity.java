/*
 * Shows one movie's detail screen and decides how the user can watch it. It fetches the movie by
 * the id in the launch extras and fills in the title, the metadata line, the cast groups, similar
 * titles, and either a muted DRM trailer preview or a banner image. The play button depends on the
 * movie's model, the user's subscription and any rental ticket. API calls run in AsyncTasks
 * through ServiceHandler, and each returns a string whose first three characters are the HTTP
 * status and whose body starts at the fifth character. For signed-in users a profile request
 * caches the wishlist, likes, dislikes and watch history in shared preferences; the wishlist, like
 * and dislike buttons read those caches to pick an add or remove action, send it, then fetch the
 * profile again. The details response starts the ticket lookup, which can turn the rent offer into
 * a play button, and the lifecycle methods save the trailer position on pause and re-prepare the
 * player from it on return.
 */
package com.garleria.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.RootRecyclerAdapter;
import com.garleria.android.adapter.RootRecyclerCastCrewAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.RootRecyclerCastCrewModel;
import com.garleria.android.models.RootRecyclerModel;
import com.garleria.android.models.SubItem;
import com.garleria.android.models.SubItemCastCrew;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps its state in plain fields that the click listeners, the AsyncTask callbacks
 * and the lifecycle methods all share. Values such as the title, images, model and playback URL
 * are filled only after the details response arrives, so a listener that runs earlier sees their
 * empty defaults.
 */
public class MovieDetailsActivity extends BaseActivity {

    TextView movieTitel, timeDuration, description, castNames, directerNames, producerNames, rentMovieTv, rentDuration, expiresIn, tvPlay, tvPlayFromBeginning, exoPositionCustom,  downloadTextview;
    RecyclerView rcyHomeList, rcyCastCrewList;
    ScrollView scrollView;
    Handler handler;
    Timer swipeTimer;
    StringBuilder formatBuilder;
    Formatter formatter;
    Runnable update;
    private SharedPreferences.Editor mEditorObj;
    ImageView backBt, likeBt, disLikeBt, addWish, shareBt;
    LinearLayout rentMovieLl, playMovieBt, watchTrailerBt, playFromLl, castCrew, movieLl1,llMainDetail;
    ImageView bannerImage,fullScreen;
    /**
     * Holds the action key for the next profile update. A click handler sets it just before
     * starting callToUpdateWishList, whose background step uses it as the only key of the request
     * body and whose completion step switches on it to choose the wishlist icon. It must be set
     * before execute, and the next tap overwrites it.
     */
    String addOrRemove = "";
    /**
     * Stays true until the user is known to be entitled to this rental. parseDataTickets clears it
     * when a ticket matches, and the details parser clears it for a subscriber when the price is
     * 0. The details parser builds the rent offer only while it is still true.
     */
    Boolean ppvIsOutDated = true;
    private RootRecyclerCastCrewAdapter rootRecyclerCastCrewAdapter;
    PlayerView playerView;
    ImageView exoAudio;
    /**
     * Runtime in seconds, exactly as the details response gives it. It is kept unrounded for the
     * share analytics event, while the screen shows this value divided by 60.
     */
    int durationSce = 0;
    String gettingId = "", getPlayBackUrl = "", trailerURL = "";
    /**
     * Subtitle object from the details response, passed to the player screen as JSON text. It
     * stays an empty object, sent as "{}", when the response has no subtitles.
     */
    JSONObject subTitelUrl = new JSONObject();
    String stCardImage = "", trailerImage = "", slugUrl = "", shareLinkUrl = "", stBannerImage = "";
    /**
     * Intro start and end marks from the details response, passed to the player for the main
     * video. A value of -1 means the mark is absent, and the trailer launch always sends -1 for
     * both.
     */
    int skipIntroEnd = -1, skipIntroStart = -1;
    String modelFrom = "";
    AlertDialog dialog;
    int subscriberPrice = 0;
    String streamPeriod = "";
    String stTitle = "";
    /**
     * Resume position for the main video. It starts from the launch extras and is later
     * overwritten by the matching watch-history entry and by the position the player screen
     * returns. Any non-zero value switches the play label to resume.
     */
    long currentTime = 0;
    FirebaseAnalyticsGarleRia firebaseAnalyticsGarleRia;
    List<RootRecyclerCastCrewModel> recyclerCastCrewModels = new ArrayList<>();
    /**
     * Trailer position in milliseconds, saved in onPause and onStop and used in onStart and
     * onResume to seek the re-prepared player.
     */
    long passedPosition = 0;
    private ExoPlayer player;
    /**
     * Tells initializePlayer whether to start the trailer on its own. Opening the cast dialog and
     * onDestroy set it to false, so a trailer paused for the dialog stays paused when the activity
     * resumes.
     */
    Boolean isPlay = true;
    JSONArray stGenreNames = new JSONArray(), stLanguageNames = new JSONArray();
    /**
     * The player's volume, captured right after the player is built and before it is muted.
     * Unmuting restores this level rather than a fixed value.
     */
    float currentVolume = 0;
    Boolean isTrailerAvailable = false;
    ShimmerFrameLayout shimmerLayoutBanner;
    /**
     * Remaining trailer time in milliseconds, shown by the update runnable. It keeps its last
     * value while the player does not yet know the duration.
     */
    long myNewPosition = 0;
    private SharedPreferences sharedPreferences;
    /**
     * Both fields start as the currency code and are overwritten from the details response for
     * rental movies. currencySymbol is the one shown in the rent label and passed to the purchase
     * screen.
     */
    String currency = "INR", currencySymbol = "INR";
    /**
     * Comma-joined producer and language names built by Constants.JsonArryToString. Both player
     * launches pass them as extras.
     */
    String stProducersResult,stLanguageResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        // The default preferences hold the signed-in user id ("Guest_User" when absent), the
        // access tokens, the subscription flag and the cached profile lists that the buttons below
        // read.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();

        shimmerLayoutBanner = findViewById(R.id.shimmerLayoutBanner);
        llMainDetail = findViewById(R.id.ll_mainDetail);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        scrollView = findViewById(R.id.scrollView);
        downloadTextview = findViewById(R.id.download_textview);
        movieTitel = findViewById(R.id.movie_titel);
        timeDuration = findViewById(R.id.time_duretion);
        description = findViewById(R.id.decrption);
        castNames = findViewById(R.id.cast_names);
        directerNames = findViewById(R.id.directer_names);
        producerNames = findViewById(R.id.producer_names);
        tvPlay = findViewById(R.id.tv_play);
        expiresIn = findViewById(R.id.expairesIn);
        tvPlayFromBeginning = findViewById(R.id.tv_play_from_beggining);

        rentMovieTv = findViewById(R.id.rent_movie_tv);
        rentDuration = findViewById(R.id.rent_duretion);
        rcyHomeList = findViewById(R.id.rcy_home_list);
        castCrew = findViewById(R.id.cast_crew);
        rentMovieLl = findViewById(R.id.rent_movie_ll);
        playMovieBt = findViewById(R.id.play_movie_bt);
        playFromLl = findViewById(R.id.play_from_ll);
        watchTrailerBt = findViewById(R.id.watch_trailer_bt);
        movieLl1 = findViewById(R.id.movie_ll1);
        backBt = findViewById(R.id.back_bt);

        likeBt = findViewById(R.id.like_bt);
        disLikeBt = findViewById(R.id.dislinke_bt);
        shareBt = findViewById(R.id.share_bt);

        bannerImage = findViewById(R.id.baner_image);
        addWish = findViewById(R.id.add_wish);
        rcyHomeList.setFocusable(false);
        playerView = findViewById(R.id.video_view);
        exoAudio = playerView.findViewById(R.id.exo_audio_track);

        exoPositionCustom = playerView.findViewById(R.id.exo_position_cutom);
        fullScreen = playerView.findViewById(R.id.fullscreen);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Every request below depends on this movie id. When the intent has no extras, the id
            // stays empty and no request is sent.
            gettingId = extras.getString(Constants.urlId);
            callToBundle(extras);
        }
        //This is used to dynamically adjust the widht and height of the video container (PlayerView) within the UI
        DisplayMetrics dd = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dd);
        // Sizes the banner and the trailer view to a 16:9 box across the full display width. On a
        // 1080-pixel-wide display, integer division gives 1080 / 16 = 67, so both views become
        // 1080 by 603 pixels, slightly shorter than the exact 607.5.
        int height1 = (dd.widthPixels / 16);
        int withh = dd.widthPixels;
        bannerImage.getLayoutParams().width = withh;
        playerView.getLayoutParams().width = withh;
        bannerImage.getLayoutParams().height = height1 * 9;
        playerView.getLayoutParams().height = height1 * 9;

        firebaseAnalyticsGarleRia = new FirebaseAnalyticsGarleRia();
        if (!gettingId.equals("")) {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                // The profile request runs only for signed-in users; it refreshes the cached lists
                // and icons and can set the resume position. It runs alongside the details
                // request, so either one may finish first.
                if (!sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                    new LoginApiCall2().execute(sharedPreferences.getString("id", "Guest_User"));
                }
                new callToMovieApi().execute(gettingId);
            } else {
                // With no connection neither request starts; the activity is handed to the
                // connection helper instead.
                CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
            }
        }
        // performClick runs the trailer button's listener even though the details parser hides
        // that button whenever a trailer exists. This is how the full-screen icon in the inline
        // player opens the full trailer.
        fullScreen.setOnClickListener(v -> {
            // Opens the trailer in the full player

            watchTrailerBt.performClick();

        });
        // Toggles between muted and the volume captured when the player was built, and stores the
        // new level in "playerVolume" so initializePlayer restores the same state after a pause.
        // For example, a player captured at 1.0 and currently at 0 goes back to 1.0, and 1.0 is
        // stored.
        exoAudio.setOnClickListener(v -> {
            if (player.getVolume() == 0) {
                player.setVolume(currentVolume);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_vol_unmute));
            } else {
                player.setVolume(0);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_vol_mute));
            }
        });
        // Pauses the inline trailer before the cast dialog opens and clears isPlay, so the pause
        // holds when onResume prepares the player again.
        castCrew.setOnClickListener(v -> {
            if (player != null) {
                if (player.getPlayWhenReady()) {
                    isPlay = false;
                    player.setPlayWhenReady(false);
                }
            }
            callToDialogCastCrew();
        });
        // Launches the full player for the trailer with nearly the same extras as callToPlayer.
        // The intro marks are forced to -1, and the start time is the inline trailer's current
        // position in whole seconds, so 45300 ms is sent as 45.
        watchTrailerBt.setOnClickListener(v -> {
            Intent i = new Intent(MovieDetailsActivity.this,SampleCastingPlayerActivity.class);
            i.putExtra("Url", trailerURL);
            i.putExtra("urlFrom",getString(R.string.trailer));
            i.putExtra("SubTitelUrl",subTitelUrl.toString());
            i.putExtra(Constants.skipIntroEnd, -1);
            i.putExtra(Constants.skipIntroStart, -1);
            i.putExtra("itemType", Constants.movie);
            i.putExtra("itemId", gettingId);
            i.putExtra(Constants.title, stTitle);
            i.putExtra(Constants.model, modelFrom);
            i.putExtra(Constants.currentTime,player.getCurrentPosition()/1000);
            i.putExtra(Constants.cardImage,stCardImage);
            i.putExtra(Constants.slugUrl,slugUrl);
            i.putExtra("producers", stProducersResult);
            i.putExtra("language", stLanguageResult);
            startActivity(i);
        });
        // Chooses how to start the main video. An empty playback URL means the response had none,
        // so a coming-soon toast appears. Free and ticket models go straight to callToPlayer,
        // which sends guests to login. Any other model needs an active subscription: guests go to
        // login and signed-in users go to the plan screen.
        playMovieBt.setOnClickListener(v -> {

            if (!getPlayBackUrl.equals("")) {
                if (modelFrom.equals("free")) {
                    callToPlayer();
                } else if (modelFrom.equals(Constants.ticket)) {
                    callToPlayer();
                } else {
                    if (!sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                        if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                            startActivity(new Intent(MovieDetailsActivity.this, LoginActivity.class));
                        } else {
                            Intent intent = new Intent(MovieDetailsActivity.this, SubcriptionPlanActivity.class);
                            // Records the last page as "movie_" followed by the title before
                            // opening the plan screen. A RESULT_OK from that screen recreates this
                            // activity so every request runs again with the new subscription.
                            mEditorObj.putString("lastPageFrom", "movie_" + stTitle).commit();
                            someActivityResultLauncher2.launch(intent);
                        }
                    } else {
                        callToPlayer();
                    }
                }
            } else {
                ShowToast.toastMessage(MovieDetailsActivity.this, Constants.comingSoon);
            }

        });
        // Opens the rental purchase screen with the price, stream period and currency set by the
        // details parser. The rentPrice extra is the label text itself, for example "Rent for INR
        // 149", not a bare number.
        rentMovieLl.setOnClickListener(v -> {

            if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                startActivity(new Intent(MovieDetailsActivity.this, LoginActivity.class));
            } else {
                Intent intent = new Intent(MovieDetailsActivity.this, PPVplusSubscription.class);
                mEditorObj.putString("lastPageFrom", "movie_" + stTitle).commit();
                intent.putExtra("subscriberPrice", subscriberPrice);
                intent.putExtra("itemId", gettingId);
                intent.putExtra("type", "movie");
                intent.putExtra("title", stTitle);
                intent.putExtra("cardImage", stCardImage);
                intent.putExtra("rentPrice", rentMovieTv.getText().toString());
                intent.putExtra("watchIn", streamPeriod);
                intent.putExtra("currency", currencySymbol);

                someActivityResultLauncher2.launch(intent);
            }

        });

        backBt.setOnClickListener(v -> {
            onBackPressed();
        });

        // Shares the share link as plain text through a chooser. The share analytics event is sent
        // only when the chooser returns RESULT_OK.
        shareBt.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "" + shareLinkUrl);
            intent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(intent, "GarleRia");
            resultLauncherShareIntent.launch(shareIntent);
        });

        // The wishlist, dislike and like handlers follow one pattern. Guests go to login;
        // otherwise the cached profile list in preferences is scanned for this movie's _id, the
        // matching remove or add action is sent, and an analytics event names that action. The
        // cache written by LoginApiCall2, not the icon, decides which way the toggle goes.
        addWish.setOnClickListener(v -> {
            if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                startActivity(new Intent(MovieDetailsActivity.this, LoginActivity.class));
            } else {
                // LoginApiCall2 stores an empty string for a missing or empty list, and this code
                // reads that as "not in the list".
                String wishListJsonArray = sharedPreferences.getString(Constants.wishListJsonArray, "");
                boolean isExit1 = false;
                try {
                    if (!wishListJsonArray.equals("")) {
                        JSONArray wishArray = new JSONArray(wishListJsonArray);
                        if (wishArray.length() > 0) {
                            for (int j = 0; j < wishArray.length(); j++) {
                                JSONObject jsonObject = wishArray.getJSONObject(j);
                                if (jsonObject.optString("_id").equals(gettingId)) {
                                    isExit1 = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed cache is logged and treated as "not in the list", so the tap
                    // sends an add action.
                    Log.e(Constants.stCatch, "" + e.toString());
                }
                // For example, while viewing m1 with a cache of [{"_id":"m1"}], the tap sends
                // "removeWishToWatch"; for any other movie id it sends "wishToWatch".
                if (isExit1) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(MovieDetailsActivity.this)) {
                        // The field is set before execute because callToUpdateWishList reads it as
                        // the key of its request body.
                        addOrRemove = "removeWishToWatch";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(MovieDetailsActivity.this,sharedPreferences.getString("id", "Guest_User"),
                                "undo_wishlist", gettingId, stTitle, Constants.movie, stGenreNames.toString(), modelFrom, stLanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(MovieDetailsActivity.this)) {
                        addOrRemove = "wishToWatch";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(MovieDetailsActivity.this,sharedPreferences.getString("id", "Guest_User"),
                                "wishlist", gettingId, stTitle, Constants.movie, stGenreNames.toString(), modelFrom, stLanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
                    }
                }
            }
        });
        // Works like the wishlist toggle but over the dislikes cache. The thumb icons are redrawn
        // only when LoginApiCall2 runs again after a successful update.
        disLikeBt.setOnClickListener(v -> {
            if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                startActivity(new Intent(MovieDetailsActivity.this, LoginActivity.class));
            } else {
                String dislikesJsonArray = sharedPreferences.getString(Constants.dislikesJsonArray, "");
                boolean isExit3 = false;
                try {
                    if (!dislikesJsonArray.equals("")) {
                        JSONArray dislikesArray = new JSONArray(dislikesJsonArray);
                        if (dislikesArray.length() > 0) {
                            for (int j = 0; j < dislikesArray.length(); j++) {
                                JSONObject jsonObject = dislikesArray.getJSONObject(j);
                                if (jsonObject.optString("_id").equals(gettingId)) {
                                    isExit3 = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, "" + e.toString());
                }
                // Undoing a dislike sends "removeDisliked"; adding one sends the
                // Constants.dislikes key, the same key parseData2 reads the dislikes list from.
                if (isExit3) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(MovieDetailsActivity.this)) {
                        addOrRemove = "removeDisliked";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(MovieDetailsActivity.this,sharedPreferences.getString("id", "Guest_User"),
                                "undo_dislike", gettingId, stTitle, Constants.movie, stGenreNames.toString(), modelFrom, stLanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(MovieDetailsActivity.this)) {
                        addOrRemove = Constants.dislikes;
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(MovieDetailsActivity.this,sharedPreferences.getString("id", "Guest_User"),
                                "dislike", gettingId, stTitle, Constants.movie, stGenreNames.toString(), modelFrom, stLanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
                    }
                }
            }
        });
        // Mirrors the dislike toggle: "removeLiked" undoes a like, and Constants.likes, also the
        // key of the profile's likes list, adds one.
        likeBt.setOnClickListener(v -> {
            if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
                startActivity(new Intent(MovieDetailsActivity.this, LoginActivity.class));
            } else {
                String likesJsonArray = sharedPreferences.getString(Constants.likesJsonArray, "");
                boolean isExit2 = false;
                try {
                    if (!likesJsonArray.equals("")) {
                        JSONArray likesArray = new JSONArray(likesJsonArray);
                        if (likesArray.length() > 0) {
                            for (int j = 0; j < likesArray.length(); j++) {
                                JSONObject jsonObject = likesArray.getJSONObject(j);
                                if (jsonObject.optString("_id").equals(gettingId)) {
                                    isExit2 = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, "" + e.toString());
                }
                if (isExit2) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(MovieDetailsActivity.this)) {
                        addOrRemove = "removeLiked";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(MovieDetailsActivity.this,sharedPreferences.getString("id", "Guest_User"),
                                "undo_like", gettingId, stTitle, Constants.movie, stGenreNames.toString(), modelFrom, stLanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(MovieDetailsActivity.this)) {
                        addOrRemove = Constants.likes;
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(MovieDetailsActivity.this,sharedPreferences.getString("id", "Guest_User"),
                                "like", gettingId, stTitle, Constants.movie, stGenreNames.toString(), modelFrom, stLanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(MovieDetailsActivity.this);
                    }
                }
            }
        });
        // At this point currentTime can only have come from the launch extras, because no request
        // has finished yet.
        if (currentTime != 0) {
            tvPlay.setText(R.string.resume);
        }
        playFromLl.setVisibility(View.GONE);
        // Computes the remaining trailer time. With a duration of 120000 ms and a position of
        // 45000 ms it shows 75000 ms, which Util.getStringForTime formats as "01:15". While the
        // duration is still unknown the player reports a value that is not positive, so the last
        // shown time stays, starting from "00:00".
        update = new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    if (player.getDuration() > 0) {
                        myNewPosition = player.getDuration() - player.getCurrentPosition();
                    }
                    exoPositionCustom.setText(Util.getStringForTime(formatBuilder, formatter, myNewPosition));
                }
            }
        };
        // Tapping download only shows a coming-soon toast. The details parser shows this button
        // only when the movie is downloadable, has a playback URL and the user has an active
        // subscription.
        downloadTextview.setOnClickListener(v -> {
            ShowToast.toastMessage(MovieDetailsActivity.this,Constants.comingSoon);
        });

    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. On RESULT_OK it logs a share event with the movie's id, title, genres,
     * languages and raw duration in seconds.
     */
    ActivityResultLauncher<Intent> resultLauncherShareIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsShare(MovieDetailsActivity.this,gettingId,stTitle,Constants.movie,stGenreNames,stLanguageNames,
                                durationSce,0, 0,"",sharedPreferences.getString("id", "Guest_User"));
                    }
                }
            });
    private BroadcastReceiver mNetworkReceiver;

    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregister mNetworkReceiver receiver
     */

    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it lets onPause and onDestroy call this method unconditionally.
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the main player's result. On RESULT_OK the play button replaces the rent button, and
     * the returned position becomes currentTime, so the label reads resume for a non-zero time and
     * watch for zero.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        playMovieBt.setVisibility(View.VISIBLE);
                        rentMovieLl.setVisibility(View.GONE);
                        Intent data = result.getData();
                        currentTime = data.getLongExtra(Constants.currentTime, 0);
                        if (currentTime != 0) {
                            tvPlay.setText(Constants.resume);
                        } else {
                            tvPlay.setText(Constants.watch);
                        }
                    }
                }
            });

    /**
     * Handles the subscription and rental screens' result. RESULT_OK recreates the activity from
     * the same intent, which resets the fields and reruns the details, profile and ticket requests
     * so the new entitlement shows.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher2 = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    recreate();
                }
            });

    /**
     * Copies the starting position from the launch extras when the "currentTime" key is present;
     * otherwise the field keeps its default of 0.
     */
    private void callToBundle(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("currentTime")) {
            this.currentTime = savedInstanceState.getInt("currentTime");
        }
    }

    /**
     * Builds a new dialog on each tap, with the movie title as its heading and the cast-and-crew
     * adapter built by the details parser as its list. The dialog is kept in a field so its close
     * icon can dismiss it.
     */
    private void callToDialogCastCrew() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MovieDetailsActivity.this, R.style.CustomDialog2);
        View view1 = LayoutInflater.from(builder.getContext()).inflate(R.layout.layout_cast_crew_dialog, null);
        rcyCastCrewList = view1.findViewById(R.id.rcy_cast_crew_list);
        ImageView cancleDialog = view1.findViewById(R.id.cancleDialog);
        TextView tv_title = view1.findViewById(R.id.title_id);
        tv_title.setText(stTitle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MovieDetailsActivity.this);
        rcyCastCrewList.setLayoutManager(layoutManager);
        rcyCastCrewList.setAdapter(rootRecyclerCastCrewAdapter);

        builder.setView(view1);
        dialog = builder.create();
        dialog.show();
        cancleDialog.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Loads the movie details and fills the whole screen from them. onPreExecute hides the content
     * behind the shimmer, and doInBackground fetches the movie by id with the profile access
     * token. onPostExecute builds the trailer player or banner, the play and rent controls, the
     * cast groups, the metadata line and the similar-movies row, then starts the ticket lookup for
     * signed-in users.
     */
    public class callToMovieApi extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            shimmerLayoutBanner.startShimmer();
            llMainDetail.setVisibility(View.GONE);

        }

        @Override
        protected String doInBackground(String... args) {
            JSONObject jsonParam;
            jsonParam = new JSONObject();
            ServiceHandler sh = new ServiceHandler();

            // This call uses the profile access token, while the profile, list-update and ticket
            // calls use Constants.accessToken.
            String newAccessToken = sharedPreferences.getString("profile_access_token", "");
            try {
                response = sh.callToServer(Constants.baseUrl + Constants.urlMovies + args[0], 1, jsonParam, newAccessToken);
            } catch (IOException e) {
                // An IOException leaves response null, and onPostExecute then reports a weak
                // connection and closes the screen.
                Log.e(Constants.stCatch, e.toString());
            }
            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                movieLl1.setVisibility(View.VISIBLE);
                if (result != null) {
                    // The first three characters are the status, the fourth is skipped and the
                    // rest is the JSON body. A result shorter than four characters throws here,
                    // and the outer catch restores the content and shows the error in a toast.
                    String webresult = result.substring(0, 3);
                    String data = result.substring(4);
                    if (webresult.equals("200")) {

                        try {
                            JSONObject jsonObject = new JSONObject(data);

                            recyclerCastCrewModels = new ArrayList<>();
                            List<SubItemCastCrew> subItemCastCrewList = new ArrayList<>();
                            stTitle = jsonObject.optString(Constants.title);
                            FirebaseAnalyticsGarleRia firebaseAnalyticsGarleRia=new FirebaseAnalyticsGarleRia();
                            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(MovieDetailsActivity.this, sharedPreferences.getString("id","Guest_User"),"MOVIE_DETAIL", gettingId, stTitle);
                            JSONArray actorsArray, directorArray, producerArray;
                            StringBuilder actorsResult, directorResult, producerResult;
                            String overViewStr = jsonObject.optString("description");
                            // The actors, directors, producers, genre and language arrays are read
                            // with getJSONArray, so a response missing any of them throws
                            // JSONException. The inner catch logs it and skips the rest of this
                            // block, and the content is still shown by the code after that catch.
                            actorsArray = jsonObject.getJSONArray("actors");
                            directorArray = jsonObject.getJSONArray("directors");
                            producerArray = jsonObject.getJSONArray("producers");
                            stProducersResult=Constants.JsonArryToString(producerArray);
                            stGenreNames = jsonObject.getJSONArray("genre");
                            String stYear = jsonObject.optString("year");

                            String stAgeRating = jsonObject.optString("maturity");

                            JSONArray stLanguage = jsonObject.getJSONArray("language");
                            stLanguageNames = stLanguage;
                            stLanguageResult= Constants.JsonArryToString(stLanguage);
                            // Reading the language array as a string gives its JSON text, for
                            // example ["Hindi","English"]. Removing the quotes and brackets leaves
                            // Hindi,English for the metadata line.
                            String stLanguageNames2 = jsonObject.optString("language");
                            stLanguageNames2 = stLanguageNames2.replace("\"", "");
                            stLanguageNames2 = stLanguageNames2.replace("[", "");
                            stLanguageNames2 = stLanguageNames2.replace("]", "");


                            stBannerImage = jsonObject.optString("detailImage");

                            if (jsonObject.has(Constants.cardImage)) {
                                stCardImage = jsonObject.optString(Constants.cardImage);
                            }
                            if (jsonObject.has(Constants.trailerImage)) {
                                trailerImage = jsonObject.optString(Constants.trailerImage);
                            }
                            if (jsonObject.has(Constants.slugUrl)) {
                                slugUrl = jsonObject.optString(Constants.slugUrl);
                            }
                            if (jsonObject.has("shareLink")) {
                                shareLinkUrl = jsonObject.optString("shareLink");
                            }

                            // A trailer key replaces the banner with an inline player. Without
                            // one, the banner is loaded, and the mute icon and trailer button are
                            // hidden.
                            if (jsonObject.has(Constants.trailer)) {
                                trailerURL = jsonObject.optString(Constants.trailer);

                                Uri uri = Uri.parse(trailerURL);

                                DefaultTrackSelector trackSelector = new DefaultTrackSelector(MovieDetailsActivity.this);
                                trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(MovieDetailsActivity.this)
                                        .setMaxVideoBitrate(240));
                                // The player is created here, so for movies without a trailer it
                                // stays null. The lifecycle methods check both isTrailerAvailable
                                // and null before they touch it.
                                player = new SimpleExoPlayer.Builder(MovieDetailsActivity.this).setTrackSelector(trackSelector).build();
                                playerView.setPlayer(player);
                                // The volume is captured before muting so the mute toggle can
                                // restore it. "playerVolume" is stored as 0 so initializePlayer
                                // keeps the preview muted until the user unmutes it.
                                currentVolume = player.getVolume();
                                player.setVolume(0);
                                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                                exoAudio.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_vol_mute));
                                // initializePlayer also restarts the remaining-time timer.
                                // isTrailerAvailable is set right after, which lets onStart and
                                // onResume prepare the player again later.
                                initializePlayer(passedPosition);
                                isTrailerAvailable = true;
                                bannerImage.setVisibility(View.GONE);
                                watchTrailerBt.setVisibility(View.GONE);
                                // The stored access token carries a "Bearer " prefix, which is
                                // removed before it goes into the licence URL query; "Bearer abc"
                                // becomes "abc".
                                String accessTokenStr = sharedPreferences.getString(Constants.accessToken, "").replace("Bearer ", "");
                                String videoId = gettingId;
                                String type = "movie";

                                // Widevine licence server for the trailer stream
                                String licenseServerUrl = Constants.drmBaseUrl + "&token=" + accessTokenStr + "&id=" + videoId + "&type=" + type;
                                // The trailer is a DASH manifest protected by Widevine, so the
                                // item carries the MPD mime type, the licence URL built above and
                                // the Widevine UUID, and the player fetches its licence from that
                                // URL.
                                MediaItem mediaItem = new MediaItem.Builder()
                                        .setUri(uri)
                                        .setMimeType(MimeTypes.APPLICATION_MPD)
                                        .setDrmLicenseUri(licenseServerUrl)
                                        .setDrmUuid(C.WIDEVINE_UUID)
                                        .build();

                                player.setMediaItem(mediaItem);
                            } else {
                                isTrailerAvailable = false;
                                exoAudio.setVisibility(View.GONE);
                                watchTrailerBt.setVisibility(View.GONE);
                                bannerImage.setVisibility(View.VISIBLE);
                                // The banner path gets the "/desktopDetail" suffix, so a
                                // detailImage of ".../img" is loaded as ".../img/desktopDetail",
                                // with a gray placeholder shown while Glide loads it.
                                String bannerImageStr = stBannerImage + "/desktopDetail";
                                Glide.with(MovieDetailsActivity.this).load(bannerImageStr).placeholder(R.drawable.gray_512_288).into(bannerImage);
                            }
                            // The download button appears only when all three conditions hold: the
                            // movie's download flag is true, a playback URL exists and the user
                            // has an active subscription.
                            if (jsonObject.has("download")) {
                                if (jsonObject.getBoolean("download")) {
                                    if (jsonObject.has(Constants.playbackUrl)) {
                                        if (sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                                            downloadTextview.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            if (jsonObject.has(Constants.skipIntroEnd)) {
                                skipIntroEnd = jsonObject.getInt(Constants.skipIntroEnd);
                            }
                            if (jsonObject.has(Constants.skipIntroStart)) {
                                skipIntroStart = jsonObject.getInt(Constants.skipIntroStart);
                            }
                            // A playback URL gives the watch or resume label. Without one, the
                            // label becomes coming soon, its icon is removed and the play button
                            // is disabled, which matches the coming-soon toast in its click
                            // handler.
                            if (jsonObject.has(Constants.playbackUrl)) {
                                if (currentTime != 0) {
                                    tvPlay.setText(Constants.resume);
                                } else {
                                    tvPlay.setText(Constants.watch);
                                }
                                getPlayBackUrl = jsonObject.optString(Constants.playbackUrl);
                                new httpCall().execute(getPlayBackUrl);
                            } else {
                                tvPlay.setText(Constants.comingSoon);
                                tvPlay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                playMovieBt.setEnabled(false);
                            }

                            if (jsonObject.has("subtitles")) {
                                subTitelUrl = jsonObject.getJSONObject("subtitles");
                            }
                            // The model decides the purchase path. For a ticket movie, the price
                            // and stream period are read before the rent offer is built.
                            if (jsonObject.has(Constants.model)) {
                                modelFrom = jsonObject.optString(Constants.model);

                                if (modelFrom.equals(Constants.ticket)){
                                    if (jsonObject.has("price")) {
                                        subscriberPrice = jsonObject.getInt("price");
                                    }
                                    if (jsonObject.has("streamPeriod")) {
                                        streamPeriod = jsonObject.optString("streamPeriod");
                                    }
                                }
                                // On this first load ppvIsOutDated is still true, because the
                                // ticket lookup that can clear it starts only at the end of this
                                // parser. So every ticket movie first builds its rent offer and
                                // logs a view-item event with the renewal flag, price and
                                // currency.
                                if (modelFrom.equals(Constants.ticket) && ppvIsOutDated) {
                                    firebaseAnalyticsGarleRia.FirebaseAnalyticsViewItem(MovieDetailsActivity.this, gettingId, stTitle, sharedPreferences.getString("IsRenewal", "subscription"), subscriberPrice, jsonObject.optString(Constants.currency), Constants.movies);
                                    // The symbol starts as the currency code and is replaced by
                                    // the response's currency symbol when present. optString
                                    // returns the text "null" for a JSON null, which is why that
                                    // string is rejected. With code INR, a null symbol and a price
                                    // of 149, the label reads "Rent for INR 149".
                                    currencySymbol = jsonObject.optString(Constants.currency);
                                    currency = jsonObject.optString(Constants.currency);
                                    if (jsonObject.has(Constants.currencySymbol)){
                                        if (!jsonObject.optString(Constants.currencySymbol).equalsIgnoreCase("null")){
                                            currencySymbol = jsonObject.optString(Constants.currencySymbol);
                                        }
                                    }
                                    rentMovieTv.setText("Rent for "+ currencySymbol+" "+subscriberPrice);
                                    expiresIn.setVisibility(View.VISIBLE);
                                    if (streamPeriod.equals("1")){
                                        expiresIn.setText("Rentals include 30 days to start watching this video and 72 hours to finish once started.");
                                    }else {
                                        expiresIn.setText("Rentals include 30 days to start watching this video and 72 hours to finish once started.");
                                    }
                                    // A subscriber with a rental price of zero may watch without
                                    // renting, so play replaces rent and the flag is cleared.
                                    // Everyone else sees the rent button until parseDataTickets
                                    // finds a ticket.
                                    if (sharedPreferences.getBoolean(Constants.activeSubscription, false) && subscriberPrice == 0) {
                                        ppvIsOutDated = false;
                                        playMovieBt.setVisibility(View.VISIBLE);
                                        rentMovieLl.setVisibility(View.GONE);
                                    } else {
                                        playMovieBt.setVisibility(View.GONE);
                                        rentMovieLl.setVisibility(View.VISIBLE);
                                    }
                                }
                            }


                            // Each name list feeds both a group for the cast dialog and a
                            // comma-joined label. The cast, director and producer labels start
                            // with a space and the genre label does not, so actors ["A","B"] give
                            // " A, B". An empty array leaves an empty label and an empty group.
                            actorsResult = new StringBuilder();
                            for (int i = 0; i < actorsArray.length(); i++) {
                                subItemCastCrewList.add(new SubItemCastCrew(actorsArray.get(i).toString()));
                                if (i == 0) {
                                    actorsResult = new StringBuilder(" " + actorsArray.get(i).toString());
                                } else {
                                    actorsResult.append(", ").append(actorsArray.get(i).toString());
                                }
                            }
                            // The dialog groups are added in a fixed order: Cast, Genre, Director,
                            // Producer, then Maturity Rating.
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Cast", subItemCastCrewList));

                            List<SubItemCastCrew> subItemCastCrewList1 = new ArrayList<>();
                            StringBuilder genceNameResult = new StringBuilder();
                            for (int i = 0; i < stGenreNames.length(); i++) {
                                subItemCastCrewList1.add(new SubItemCastCrew(stGenreNames.get(i).toString()));
                                if (i == 0) {
                                    genceNameResult = new StringBuilder("" + stGenreNames.get(i).toString());
                                } else {
                                    genceNameResult.append(", ").append(stGenreNames.get(i).toString());
                                }
                            }
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Genre", subItemCastCrewList1));

                            List<SubItemCastCrew> subItemCastCrewList2 = new ArrayList<>();
                            directorResult = new StringBuilder();
                            for (int i = 0; i < directorArray.length(); i++) {
                                subItemCastCrewList2.add(new SubItemCastCrew(directorArray.get(i).toString()));
                                if (i == 0) {
                                    directorResult = new StringBuilder(" " + directorArray.get(i).toString());
                                } else {
                                    directorResult.append(", ").append(directorArray.get(i).toString());
                                }
                            }
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Director", subItemCastCrewList2));


                            List<SubItemCastCrew> subItemCastCrewList3 = new ArrayList<>();
                            producerResult = new StringBuilder();
                            for (int i = 0; i < producerArray.length(); i++) {
                                subItemCastCrewList3.add(new SubItemCastCrew(producerArray.get(i).toString()));
                                if (i == 0) {
                                    producerResult = new StringBuilder(" " + producerArray.get(i).toString());
                                } else {
                                    producerResult.append(", ").append(producerArray.get(i).toString());
                                }
                            }
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Producer", subItemCastCrewList3));

                            List<SubItemCastCrew> subItemCastCrewList4 = new ArrayList<>();
                            // Maturity Rating always gets one entry, even when the rating string
                            // is empty.
                            subItemCastCrewList4.add(new SubItemCastCrew(stAgeRating));
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Maturity Rating", subItemCastCrewList4));

                            // This adapter replaces any earlier one, and callToDialogCastCrew
                            // reads the field each time the dialog opens.
                            rootRecyclerCastCrewAdapter = new RootRecyclerCastCrewAdapter(MovieDetailsActivity.this, recyclerCastCrewModels,"");

                            movieTitel.setText(stTitle);
                            description.setText(overViewStr);
                            castNames.setText(actorsResult.toString());
                            directerNames.setText(directorResult.toString());
                            producerNames.setText(producerResult.toString());

                            // Duration arrives in seconds and is shown in whole minutes: 7260
                            // seconds becomes 121, shown as "121m". Anything under 60 seconds
                            // becomes 0 and is left out of the line.
                            int timeDuration1 = 0;
                            if (jsonObject.has(Constants.duration)) {
                                timeDuration1 = jsonObject.getInt(Constants.duration);
                                timeDuration1 = timeDuration1 / 60;
                                durationSce = jsonObject.getInt(Constants.duration);
                            }
                            // Builds the metadata line from its non-empty parts joined by " - ".
                            // For year 2021, genre Drama, rating 13+, language Hindi and 121
                            // minutes it reads "2021 - Drama - 13+ - Hindi - 121m".
                            List<String> stingList = new ArrayList<>();
                            if (!stYear.equals(""))
                                stingList.add(stYear);
                            if (!genceNameResult.toString().equals("")) {
                                stingList.add(genceNameResult.toString());
                            }
                            if (!stAgeRating.equals("")) {
                                stingList.add(stAgeRating);
                            }
                            if (!stLanguageNames2.equals(""))
                                stingList.add(stLanguageNames2);

                            if (timeDuration1 != 0)
                                stingList.add(timeDuration1 + "m");

                            StringBuilder timeDurationStr = new StringBuilder();
                            for (int i = 0; i < stingList.size(); i++) {
                                if (i == 0) {
                                    timeDurationStr = new StringBuilder(stingList.get(i));
                                } else {
                                    timeDurationStr.append(" - ").append(stingList.get(i));
                                }
                            }

                            timeDuration.setText(timeDurationStr.toString());

                            List<RootRecyclerModel> rootRecyclerModels = new ArrayList<>();

                            // Similar movies leave out this movie's own id. Each card keeps the
                            // id, card image, genre array text and model, plus the watched
                            // progress truncated to an int, or 0 when progress is absent. The row
                            // is added only when at least one card remains, but the adapter is set
                            // either way. An entry without a genre array throws, which skips the
                            // adapter and the ticket lookup below.
                            if (jsonObject.has(Constants.similarMovies)) {
                                JSONArray similarArray = jsonObject.getJSONArray(Constants.similarMovies);
                                List<SubItem> rootRecyclerModelList = new ArrayList<>();
                                for (int i = 0; i < similarArray.length(); i++) {
                                    String id2 = similarArray.getJSONObject(i).optString("_id");
                                    if (!gettingId.equals(id2))
                                        rootRecyclerModelList.add(new SubItem(similarArray.getJSONObject(i).optString("_id"), similarArray.getJSONObject(i).optString(Constants.cardImage), similarArray.getJSONObject(i).getJSONArray("genre").toString(), Constants.movie, similarArray.getJSONObject(i).has("progress")?(int) similarArray.getJSONObject(i).getDouble("progress"):0, similarArray.getJSONObject(i).optString(Constants.model),""));
                                }
                                if (!rootRecyclerModelList.isEmpty())
                                    rootRecyclerModels.add(new RootRecyclerModel("Similar Movies", rootRecyclerModelList, similarArray.toString()));

                                RootRecyclerAdapter rootRecyclerAdapter = new RootRecyclerAdapter(MovieDetailsActivity.this, rootRecyclerModels, Constants.similarMovies);
                                rcyHomeList.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(MovieDetailsActivity.this);
                                rcyHomeList.setLayoutManager(layoutManager);
                            }
                            // The ticket lookup runs last so that the rent offer built above
                            // already exists when it decides whether to swap in the play button.
                            if(!sharedPreferences.getString("id", "Guest_User").equals("Guest_User")){
                                new TicketsApiCall2().execute();
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // A 404 closes the screen; any other non-200 status goes to the shared
                        // error handler together with the body.
                        if (webresult.equals("404")) {
                            onBackPressed();
                        } else {
                            callToErrorHandel(webresult, data);
                        }
                    }
                } else {
                    // A null result means the request threw or returned nothing, so a connection
                    // toast appears and the screen closes.
                    ShowToast.toastMessage(MovieDetailsActivity.this, "You have low internet connection! Try again with high internet connection");
                    onBackPressed();
                }
                // Runs after every branch of the try block, including the 404 and error branches
                // and a caught JSONException, so the shimmer stops and the content reappears.
                if (shimmerLayoutBanner.isShimmerStarted()) {
                    shimmerLayoutBanner.stopShimmer();
                    shimmerLayoutBanner.setVisibility(View.GONE);
                }
                llMainDetail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                if (shimmerLayoutBanner.isShimmerStarted()) {
                    shimmerLayoutBanner.stopShimmer();
                    shimmerLayoutBanner.setVisibility(View.GONE);
                }
                llMainDetail.setVisibility(View.VISIBLE);
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(MovieDetailsActivity.this, "Error " + e);
            }
        }
    }

    /**
     * Passes the status and body to Constants.errorCase, together with the access token, the
     * stored uniqueID and the user id, and that helper handles the status.
     */
    private void callToErrorHandel(String string, String data) {

        Constants.errorCase(MovieDetailsActivity.this, string, data, sharedPreferences.getString(Constants.accessToken, ""), sharedPreferences.getString("uniqueID", ""), sharedPreferences.getString("id", "Guest_User"));
    }

    /**
     * Guests go to login even for free movies. Signed-in users get the full player with the
     * playback URL, subtitles, intro marks, resume time and metadata, launched through
     * someActivityResultLauncher so the returned position updates the play label.
     */
    private void callToPlayer() {
        if (sharedPreferences.getString("id", "Guest_User").equals("Guest_User")) {
            startActivity(new Intent(MovieDetailsActivity.this, LoginActivity.class));
        } else {
            Intent i = new Intent(MovieDetailsActivity.this,SampleCastingPlayerActivity.class);
            i.putExtra("Url", getPlayBackUrl);
            i.putExtra("SubTitelUrl",subTitelUrl.toString());
            i.putExtra(Constants.skipIntroEnd, skipIntroEnd);
            i.putExtra(Constants.skipIntroStart, skipIntroStart);
            i.putExtra("itemType", Constants.movie);
            i.putExtra("itemId", gettingId);
            i.putExtra(Constants.title, stTitle);
            i.putExtra(Constants.model, modelFrom);
            i.putExtra(Constants.currentTime,currentTime);
            i.putExtra(Constants.cardImage,stCardImage);
            i.putExtra(Constants.trailerImage,trailerImage);
            i.putExtra(Constants.slugUrl,slugUrl);
            i.putExtra("producers", stProducersResult);
            i.putExtra("language", stLanguageResult);
            someActivityResultLauncher.launch(i);
        }
    }

    private class httpCall extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // before making http calls
        }

        @Override
        protected String doInBackground(String... args) {

            JSONObject jsonParam = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            try {
                // The playback URL is requested without an access token; an IOException leaves the
                // response null.
                response = sh.callToServer(args[0], 1, jsonParam, "");

            } catch (IOException e) {
                Log.e(Constants.stCatch, "" + e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    /**
     * Sends one profile list change, wishlist, like or dislike, chosen by addOrRemove. The body
     * nests the movie's id, type, images, title and slug under that key, for example
     * {"wishToWatch":{"_id":"m1","type":"movie",...}}. It goes to the user's default profile,
     * which is "me" when none is stored.
     */
    private class callToUpdateWishList extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // before making http calls
        }

        @Override
        protected String doInBackground(String... args) {

            JSONObject jsonParam2 = new JSONObject();
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("_id", args[0]);
                jsonParam.put("type", "movie");
                jsonParam.put(Constants.cardImage, stCardImage);
                jsonParam.put("detailImage", stBannerImage);
                jsonParam.put(Constants.title, stTitle);
                jsonParam.put(Constants.slugUrl, slugUrl);
                // The key is read from the field when the request is built, so the action sent is
                // whichever handler set addOrRemove last.
                jsonParam2.put(addOrRemove, jsonParam);

            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            ServiceHandler sh = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            try {
                response = sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "Guest_User") + Constants.profiles + sharedPreferences.getString("default_profile", "me"), 5, jsonParam2, accessToken);

            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result, left by an IOException, is dropped; only non-null results reach
            // parseData.
            if (result != null) {
                try {
                    parseData(result);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }

        private void parseData(String result) {
            if (result != null) {
                String webresult = result.substring(0, 3);
                String data = result.substring(4);
                // On 200 only the wishlist icon changes here. The like and dislike icons, and all
                // three caches, are redrawn by the profile fetch that follows, so the next tap
                // toggles in the right direction.
                if (webresult.equals("200")) {
                    switch (addOrRemove) {
                        case "removeWishToWatch":
                            addWish.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_baseline_add_24));
                            break;
                        case "wishToWatch":
                            addWish.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_baseline_check_24));
                            break;
                    }
                    new LoginApiCall2().execute(sharedPreferences.getString("id", "Guest_User"));

                } else {
                    callToErrorHandel(webresult, data);
                }
            } else {
                ShowToast.toastMessage(MovieDetailsActivity.this, getString(R.string.error_string));
                onBackPressed();
            }
        }
    }

    /**
     * Fetches the user's default profile and syncs it into preferences and onto the screen. The
     * wishlist, likes, dislikes and watch history are each cached as JSON text, or as "" when
     * missing or empty, and this movie's entry in each sets the matching icon or resume time.
     */
    public class LoginApiCall2 extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            JSONObject jsonParam;

            jsonParam = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            try {
                response = sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + args[0] + Constants.profiles + sharedPreferences.getString("default_profile", "me"), 1, jsonParam, accessToken);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    parseData2(result);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }

        private void parseData2(String result) {
            if (result != null) {
                String webresult = result.substring(0, 3);
                String data = result.substring(4);
                if (webresult.equals("200")) {
                    try {
                        JSONObject payload = new JSONObject(data);
                        // All the lists live in the "profile" object. A response without it throws
                        // JSONException, which is logged and leaves every cache and icon as it
                        // was.
                        JSONObject activeProfile = payload.getJSONObject("profile");
                        if (activeProfile.has(Constants.wishList)) {
                            JSONArray wishArray = activeProfile.getJSONArray(Constants.wishList);
                            // A non-empty wishlist is cached before it is scanned, so the
                            // add-to-list handler sees the fresh copy on its next tap.
                            if (wishArray.length() > 0) {
                                mEditorObj.putString(Constants.wishListJsonArray, wishArray.toString()).commit();
                                for (int i = 0; i < wishArray.length(); i++) {
                                    JSONObject jsonObject = wishArray.getJSONObject(i);
                                    String id = jsonObject.optString("_id");
                                    if (id.equals(gettingId)) {
                                        addWish.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_baseline_check_24));
                                    }
                                }
                            } else {
                                mEditorObj.putString(Constants.wishListJsonArray, "").commit();
                            }
                        } else {
                            mEditorObj.putString(Constants.wishListJsonArray, "").commit();
                        }
                        // For likes, a match sets the filled thumb-up and the outline thumb-down;
                        // no match sets the outline thumb-up.
                        if (activeProfile.has(Constants.likes)) {
                            JSONArray likesArray = activeProfile.getJSONArray(Constants.likes);
                            if (likesArray.length() > 0) {
                                mEditorObj.putString(Constants.likesJsonArray, likesArray.toString()).commit();
                                boolean likeExit = false;
                                for (int i = 0; i < likesArray.length(); i++) {
                                    JSONObject jsonObject = likesArray.getJSONObject(i);
                                    String id = jsonObject.optString("_id");
                                    if (id.equals(gettingId)) {
                                        likeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_baseline_thumb_up_24));
                                        disLikeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_down_24));
                                        likeExit = true;
                                        break;
                                    }
                                }
                                if (!likeExit) {
                                    likeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_up_24));
                                }
                            } else {
                                likeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_up_24));
                                mEditorObj.putString(Constants.likesJsonArray, "").commit();
                            }
                        } else {
                            likeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_up_24));
                            mEditorObj.putString(Constants.likesJsonArray, "").commit();
                        }
                        // Dislikes are checked after likes, so when a movie is in both lists the
                        // dislike state wins: a filled thumb-down and an outline thumb-up.
                        if (activeProfile.has(Constants.dislikes)) {
                            JSONArray disLiked = activeProfile.getJSONArray(Constants.dislikes);
                            if (disLiked.length() > 0) {
                                mEditorObj.putString(Constants.dislikesJsonArray, disLiked.toString()).commit();
                                boolean dislikesExit = false;
                                for (int i = 0; i < disLiked.length(); i++) {
                                    JSONObject jsonObject = disLiked.getJSONObject(i);
                                    String id = jsonObject.optString("_id");
                                    if (id.equals(gettingId)) {
                                        likeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_up_24));
                                        disLikeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_baseline_thumb_down_24));
                                        dislikesExit = true;
                                        break;
                                    }
                                }
                                if (!dislikesExit) {
                                    disLikeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_down_24));
                                }
                            } else {
                                disLikeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_down_24));
                                mEditorObj.putString(Constants.dislikesJsonArray, "").commit();
                            }
                        } else {
                            disLikeBt.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_outline_thumb_down_24));
                            mEditorObj.putString(Constants.dislikesJsonArray, "").commit();
                        }
                        // Watch-history entries use "id" rather than "_id". The first match sets
                        // currentTime from its "time" field, and a non-zero time switches the
                        // label to resume. This can finish after the details response and override
                        // the watch label that parser set.
                        if (activeProfile.has(Constants.watchHistory)) {
                            JSONArray watchHistoryArray = activeProfile.getJSONArray(Constants.watchHistory);
                            if (watchHistoryArray.length() > 0) {
                                mEditorObj.putString(Constants.watchHistoryJsonArray, watchHistoryArray.toString()).commit();
                                for (int i = 0; i < watchHistoryArray.length(); i++) {
                                    JSONObject jsonObject = watchHistoryArray.getJSONObject(i);
                                    String itemId = jsonObject.optString("id");
                                    if (itemId.equals(gettingId)) {
                                        currentTime = jsonObject.getLong("time");
                                        Log.e("time", "" + currentTime);
                                        if (currentTime != 0) {
                                            tvPlay.setText(Constants.resume);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                            }
                        } else {
                            mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                        }
                    } catch (JSONException e) {
                        Log.e(Constants.stCatch, e.toString());
                    }
                } else {
                    callToErrorHandel(webresult, data);
                }
            } else {
                ShowToast.toastMessage(MovieDetailsActivity.this, "You have low internet connection! Try again with high internet connection");
                onBackPressed();
            }
        }
    }

    /**
     * Checks the user's rental tickets for this movie. A ticket whose _id matches marks the movie
     * as rented: play replaces rent, and the expiry line shows days when 24 or more hours remain,
     * hours for 1 to 23, and Constants.expiresShortly below 1. For example, 50 hours gives
     * "Expires in 2 Days" and 5 hours gives "Expires in 5 Hours".
     */
    private void parseDataTickets(String result) {
        if (result != null) {
            String webresult = result.substring(0, 3);
            String data = result.substring(4);
            if (webresult.equals("200")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has(Constants.tickets)) {
                        JSONArray ticketsArray = jsonObject.getJSONArray(Constants.tickets);
                        if (ticketsArray.length() > 0) {
                            for (int i = 0; i < ticketsArray.length(); i++) {
                                JSONObject jsonObject1 = ticketsArray.getJSONObject(i);
                                String id = jsonObject1.optString("_id");
                                if (id.equals(gettingId)) {
                                    ppvIsOutDated = false;
                                    playMovieBt.setVisibility(View.VISIBLE);
                                    expiresIn.setVisibility(View.VISIBLE);
                                    rentMovieLl.setVisibility(View.GONE);
                                    // Integer division rounds down, so 47 hours still shows as 1
                                    // day.
                                    int day = jsonObject1.getInt(Constants.expiresInHrs) / 24;
                                    if (day>=1){
                                        expiresIn.setText("Expires in "+day+" Days");
                                    }else {
                                        if (jsonObject1.getInt(Constants.expiresInHrs) < 1) {
                                            expiresIn.setText(Constants.expiresShortly);
                                        } else {
                                            expiresIn.setText("Expires in "+jsonObject1.getInt(Constants.expiresInHrs)+" Hours");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // A deep link into the rental flow opens the purchase screen automatically
                    // when the movie is still not rented. The flags are cleared first so that a
                    // recreate after the purchase does not click again.
                    if (sharedPreferences.getBoolean("isFromDeepLink", false)){
                        if (rentMovieLl.getVisibility() == View.VISIBLE){
                            mEditorObj.putBoolean("isFromDeepLink", false).commit();
                            mEditorObj.putString("fromDeeplink", "").commit();
                            rentMovieLl.performClick();
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, "" + e.toString());
                }
            } else {
                callToErrorHandel(webresult, data);

            }
        }
    }

    /**
     * Fetches the user's tickets with the access token. A null result from an IOException is
     * ignored, and any parsing exception is logged.
     */
    private class TicketsApiCall2 extends AsyncTask<String, String, String> {

        String response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            JSONObject jsonParam;

            jsonParam = new JSONObject();
            ServiceHandler sh = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            try {
                response = sh.callToServer(Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "Guest_User") + Constants.urlTickets, 1, jsonParam, accessToken);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    parseDataTickets(result);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, ""+e.toString());
                }
            }
        }
    }
    /**
     * onStart and onResume both prepare the trailer again. initializePlayer cancels the previous
     * timer, so only one timer runs when both are called.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isTrailerAvailable)
            initializePlayer(passedPosition);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isTrailerAvailable)
            initializePlayer(passedPosition);
    }

    /**
     * Prepares the trailer at the given position in milliseconds and starts the remaining-time
     * timer. The stored "playerVolume" decides the volume: a non-zero value restores currentVolume
     * and zero keeps it muted, and the value is written back along with the matching icon. The
     * trailer starts on its own only while isPlay is true.
     */
    private void initializePlayer(long position) {
        if (player != null) {
            float mVolume = sharedPreferences.getFloat("playerVolume", 0);
            if (mVolume != 0) {
                player.setVolume(currentVolume);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_vol_unmute));
            } else {
                player.setVolume(0);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(AppCompatResources.getDrawable(MovieDetailsActivity.this, R.drawable.ic_vol_mute));
            }
            player.setPlayWhenReady(isPlay);
            // seekTo with window index 0 positions the single media item, and prepare loads it
            // again after onPause or onStop has stopped the player.
            player.seekTo(0, position);
            player.prepare();

            // Refreshes the remaining-time label every second
            if (swipeTimer != null) {
                swipeTimer.cancel();
            }
            // The timer first fires after 1 second and then every second on its own thread. Each
            // tick posts the update runnable through a Handler created here on the main thread,
            // where the label may be changed.
            swipeTimer = new Timer();
            handler = new Handler();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 1000, 1000);

        }
    }

    /**
     * The position is read before stop, and initializePlayer seeks back to it on return. The timer
     * is cancelled so no update runs while paused, and unregistering the receiver tolerates one
     * that is not registered.
     */
    @Override
    protected void onPause() {
        if (isTrailerAvailable) {
            if (player != null) {
                player.setPlayWhenReady(false);
                passedPosition = player.getCurrentPosition();
                player.stop();
            }
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        unregisterNetworkChanges();
        super.onPause();
    }

    /**
     * Repeats onPause's trailer handling, saving the position again just before the player is
     * stopped.
     */
    @Override
    protected void onStop() {
        if (isTrailerAvailable) {
            if (player != null) {
                player.setPlayWhenReady(false);
                passedPosition = player.getCurrentPosition();
                player.stop();
            }
        }
        super.onStop();
    }

    /**
     * isPlay is cleared, then the player is released and set to null, so later callbacks skip it.
     * The timer and receiver are cleaned up as in onPause.
     */
    @Override
    protected void onDestroy() {
        if (isTrailerAvailable) {
            if (player != null) {
                isPlay = false;
                player.setPlayWhenReady(false);
                player.release();
                player = null;
            }
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        unregisterNetworkChanges();
        super.onDestroy();
    }

    /**
     * Downloads the given URL into downloaded_file.mpd in the app's private storage.
     */
    private class DownloadTask extends AsyncTask<String, Void, Void> {
        /**
         * Copies the response body in 50 KB chunks of 51200 bytes. read returns how many bytes it
         * actually filled, so only that many are written, and -1 ends the loop. Any exception,
         * including an HTTP error from getInputStream, is printed, and the task returns null.
         */
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            try {
                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    FileOutputStream outputStream = openFileOutput("downloaded_file.mpd", MODE_PRIVATE);
                    byte[] buffer = new byte[50 * 1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.close();
                } finally {
                    // disconnect runs whether or not the copy succeeded.
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * on back press
     */
    @Override
    public void onBackPressed() {
        // When the screen was opened from a deep link, the deep-link flags are cleared and the
        // home screen is started before this activity finishes; otherwise it just finishes.
        super.onBackPressed();
        if (sharedPreferences.getBoolean("isFromDeepLink", false)){
            mEditorObj.putBoolean("isFromDeepLink", false).commit();
            mEditorObj.putString("fromDeeplink", "").commit();
            startActivity(new Intent(MovieDetailsActivity.this,HomeActivity.class));
            finish();
        }else {
            finish();
        }
    }
}
