/*
 * Shows one series' detail screen. The id from the launch extras drives a series request whose
 * response fills in the title, credits, season list, episode list, rental state and a muted DRM
 * trailer that takes the banner's place. A profile request caches the user's wish list, likes,
 * dislikes and watch history in SharedPreferences, and those cached arrays decide whether each
 * toggle button sends an add or a remove. The chosen episode is held in fields such as
 * getplaybackUrl, edPosition, sePosition and the skip markers; the play button hands them to
 * SampleCastingPlayerActivity, whose result moves the selection on. Trailer playback is saved,
 * stopped and restarted across the lifecycle callbacks.
 */
package com.garleria.android.activity;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garleria.android.R;
import com.garleria.android.adapter.EpisodsAdapter;
import com.garleria.android.adapter.RootRecyclerAdapter;
import com.garleria.android.adapter.RootRecyclerCastCrewAdapter;
import com.garleria.android.adapter.SpinnerSeasonsAdapter;
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia;
import com.garleria.android.models.EpisodsModel;
import com.garleria.android.models.RootRecyclerCastCrewModel;
import com.garleria.android.models.RootRecyclerModel;
import com.garleria.android.models.SpinnerModel;
import com.garleria.android.models.SubItem;
import com.garleria.android.models.SubItemCastCrew;
import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;
import com.garleria.android.utilites.ShowToast;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each network call runs in an AsyncTask, and its string result carries a three-character status
 * code at the front. A stored user id equal to "Guest_User" marks a guest, and the profile-bound
 * actions on this screen send guests to LoginActivity instead of calling the server.
 */
public class TVSeriesDetailsActivity extends BaseActivity {
    /**
     * Holds the playable episodes in response order. Only entries that have a playback URL are
     * added, so an index here need not match the same index in episodesJsonArray.
     */
    List<EpisodsModel> itemList = new ArrayList<>();
    LinearLayout llMainDetail;
    PlayerView playerView;
    RecyclerView rcyCastCrewList;
    RecyclerView rcySpinnerList;
    TextView titleOfList;
    TextView seEpisode;
    TextView downloadTextview;
    RecyclerView rcEpisodesList;
    ImageView backBt;
    TextView castMore;
    AlertDialog dialog;
    RelativeLayout rrTvSpinner;
    TextView castNames;
    TextView directerNames;
    TextView producerNames;
    RecyclerView rcyHomeList;
    private SimpleExoPlayer player;
    ImageView exoAudio;
    ImageView fullScreen;
    TextView exoPositionCutom;
    public LinearLayout rentMovieLl;
    TextView rentDuration;
    TextView rentMovieTv;
    /**
     * Raw episode array from the series response. It is passed as text to the player and to the
     * episode adapter so they can work out neighbouring episodes themselves.
     */
    JSONArray episodesJsonArray;
    private EpisodsAdapter episodsAdapter;
    FirebaseAnalyticsGarleRia firebaseAnalyticsGarleRia;
    ImageView dislikeBt;
    private RootRecyclerCastCrewAdapter rootRecyclerCastCrewAdapter;
    TextView titleSeries;
    TextView descrption;
    /**
     * Both stay "" unless the series response has the matching keys. They are forwarded to the
     * rent screen, the player and the wish-list request body.
     */
    String stCardImage = "", trailerImage = "";
    TextView timeDuretion;
    ImageView banerImage;
    ImageView addWish, likeBt, shareBt;
    public SharedPreferences.Editor mEditorObj;
    private LinearLayout tvLl1, watchTrailerBt, playMovieBt;
    private SharedPreferences sharedPreferences;
    ShimmerFrameLayout shimmerLayoutBanner;
    String stBannerImage = "";
    public String slugUrl = "";
    String shareLinkUrl = "";
    /**
     * A value of -1 means the episode has no such marker. These fields always describe the
     * currently selected episode, and callToPlayer sends them on.
     */
    int skipIntroEnd = -1, skipIntroStart = -1, creditsStart = -1;
    TextView tvBuyTicket, expairesin;
    /**
     * Set on the main thread just before callToUpdateWishList starts. It is the single key of that
     * request's body, and parseData switches on it afterwards to pick the wish-list icon.
     */
    String addOrRemove = "";
    String stTitle = "";
    int durationSce = 0;
    /**
     * The selected episode and season numbers. An edPosition of 0 means nothing is chosen yet, and
     * the series parser then selects the first episode in the array.
     */
    int edPosition = 0, sePosition = 0;
    int edPotionFormBe = 0, sePotionFormBe = 0;
    String gettingId = "", modelFrom = "";
    /**
     * Read from "price" only when the model is a ticket. A value of 0 combined with an active
     * subscription unlocks play without renting.
     */
    private int subscriberPrice = 0;
    String streamPeriod = "";
    /**
     * Starts true. It turns false when a ticket for this series is found, or when a ticket series
     * with price 0 meets an active subscription. The series parser sets up the rent row only while
     * it is still true.
     */
    public Boolean ppvIsOutDated = true;
    String currency = "INR";
    String currencySymbol = "";
    String getplaybackUrl = "";
    private BroadcastReceiver mNetworkReceiver;
    JSONObject subtitlesUrl = new JSONObject();
    String trailerURL = "";
    /**
     * Resume position for the selected episode. It comes from the launch extras, from the
     * profile's watch history or from the player's result, and 0 means start from the beginning.
     */
    long currentTime = 0;
    List<RootRecyclerCastCrewModel> recyclerCastCrewModels = new ArrayList<>();
    /**
     * Row index of the season last picked. The season dialog receives it so it can mark that row.
     */
    int localSpinnerPotion = 0;
    List<SpinnerModel> spinnerModelList;
    JSONArray stgenreNames = new JSONArray(), stlanguageNames = new JSONArray();
    /**
     * Season number of every episode, with duplicates kept. The season list is built by
     * deduplicating this list in first-seen order.
     */
    List<Integer> numbers = new ArrayList<>();
    /**
     * Trailer position in milliseconds, saved when the screen pauses or stops. initializePlayer
     * seeks back to it.
     */
    long passedPosition = 0;
    Handler handler;
    Runnable update;
    /**
     * Whether the trailer should start on its own once prepared. Opening the cast dialog or
     * destroying the screen sets it to false.
     */
    Boolean isplay = true;
    /**
     * The trailer player's volume read before the series parser mutes it. Unmuting restores this
     * value.
     */
    float currentVolume = 0;
    /**
     * True only after the series response carried a trailer and the player was built. The
     * lifecycle callbacks use it to decide whether to touch the player.
     */
    Boolean isTrailerAvailable = false;
    /**
     * Remaining trailer time in milliseconds, shown by the update runnable.
     */
    long myNewPosition = 0;
    ImageView cancelDialog;
    /**
     * Drives the once-a-second countdown refresh. It is cancelled and replaced on every
     * initializePlayer call and cancelled in onPause and onDestroy.
     */
    Timer swipeTimer;
    /**
     * Reused buffer and Formatter passed to Util.getStringForTime, so each countdown tick does not
     * allocate a new formatter.
     */
    StringBuilder formatBuilder;
    Formatter formatter;
    public String stProducersResult, stLanguageResult;
    NestedScrollView scrollView;
    LinearLayout llepsiodes;

    /**
     * Registers mNetworkReceiver for the platform connectivity-change broadcast.
     * unregisterNetworkChanges is the matching teardown.
     */
    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvseries_details);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is kept for the whole screen. Every write below ends with commit, so the
        // value is on disk before the next line runs.
        mEditorObj = sharedPreferences.edit();
        shimmerLayoutBanner = findViewById(R.id.shimmerLayoutBanner);
        llMainDetail = findViewById(R.id.ll_mainDetail);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        rcEpisodesList = findViewById(R.id.rc_episodes_list);
        scrollView = findViewById(R.id.scrollView);
        watchTrailerBt = findViewById(R.id.watch_trailer_bt);
        downloadTextview = findViewById(R.id.download_textview);
        llepsiodes = findViewById(R.id.llepisods);
        rrTvSpinner = findViewById(R.id.rr_tv_spinner);
        titleOfList = findViewById(R.id.title_of_list);
        rentMovieTv = findViewById(R.id.rent_movie_tv);
        rentDuration = findViewById(R.id.rent_duretion);
        playMovieBt = findViewById(R.id.play_movie_bt);
        rentMovieLl = findViewById(R.id.rent_movie_ll);
        tvLl1 = findViewById(R.id.tv_ll1);
        titleSeries = findViewById(R.id.title_series);
        castMore = findViewById(R.id.cast_more);
        timeDuretion = findViewById(R.id.time_duretion);
        descrption = findViewById(R.id.decrption);
        castNames = findViewById(R.id.cast_names);
        directerNames = findViewById(R.id.directer_names);
        producerNames = findViewById(R.id.producer_names);
        tvBuyTicket = findViewById(R.id.tv_buy_ticket);
        expairesin = findViewById(R.id.expairesIn);
        seEpisode = findViewById(R.id.se_episode);
        addWish = findViewById(R.id.add_wish);
        likeBt = findViewById(R.id.like_bt);
        dislikeBt = findViewById(R.id.dislinke_bt);
        shareBt = findViewById(R.id.share_bt);
        banerImage = findViewById(R.id.baner_image);
        backBt = findViewById(R.id.back_bt);
        rcyHomeList = findViewById(R.id.rcy_home_list);
        playerView = findViewById(R.id.video_view);
        exoAudio = playerView.findViewById(R.id.exo_audio_track);
        fullScreen = playerView.findViewById(R.id.fullscreen);
        exoPositionCutom = playerView.findViewById(R.id.exo_position_cutom);
        // The launch extras carry the series id under Constants.urlId. The resume extras are
        // optional.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gettingId = bundle.getString(Constants.urlId);
            // The episode and season numbers are read only when "currentTime" is present. They
            // then preselect that episode in the series parser, and the button reads, for example,
            // "Resume S2:E5" for seNumber 2 and epNumber 5.
            if (bundle.containsKey("currentTime")) {
                currentTime = bundle.getInt("currentTime");
                edPosition = bundle.getInt("epNumber");
                sePosition = bundle.getInt("seNumber");
            }
        }
        firebaseAnalyticsGarleRia = new FirebaseAnalyticsGarleRia();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 16:9 banner/player sized to the screen width
        int depth = ((displayMetrics.widthPixels) / 16);
        // For a width of 1080, depth is 1080/16 = 67 with integer division. Both views then get a
        // height of 67*9 = 603, not the exact 607.5.
        int width = displayMetrics.widthPixels;
        banerImage.getLayoutParams().width = width;
        playerView.getLayoutParams().width = width;
        banerImage.getLayoutParams().height = (depth * 9);
        playerView.getLayoutParams().height = (depth * 9);
        // Pauses the trailer and clears isplay before showing the dialog. Any later
        // initializePlayer call then prepares the trailer paused instead of restarting it.
        castMore.setOnClickListener(view -> {
            if (player != null && player.getPlayWhenReady()) {
                isplay = false;
                player.setPlayWhenReady(false);
            }
            callltoDialogCastCrew();
        });
        // The full-screen icon inside the player simply reuses the trailer button's handler, which
        // opens the full player at the trailer's current second.
        fullScreen.setOnClickListener(view -> watchTrailerBt.performClick());
        // Mute state lives in the player's volume, where 0 means muted. Unmuting restores
        // currentVolume, the level the player had before the series parser muted it. Each toggle
        // stores the new level under "playerVolume" so initializePlayer can reapply it after a
        // pause. This needs the trailer player to exist; the icon is hidden when there is no
        // trailer.
        exoAudio.setOnClickListener(view -> {
            if (player.getVolume() == 0) {
                player.setVolume(currentVolume);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(getResources().getDrawable(R.drawable.ic_vol_unmute));
            } else {
                player.setVolume(0f);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(getResources().getDrawable(R.drawable.ic_vol_mute));
            }
        });
        // Guests go to login. Other users open PPVplusSubscription with the price, the rent label
        // text, the stream period and the currency symbol. "lastPageFrom" is set to "series_" plus
        // the title first. The result comes back to someActivityResultLauncher2, which rebuilds
        // the screen on RESULT_OK so the rental state is fetched again.
        rentMovieLl.setOnClickListener(view -> {
            if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                startActivity(new Intent(TVSeriesDetailsActivity.this, LoginActivity.class));
            } else {
                Intent intent = new Intent(TVSeriesDetailsActivity.this, PPVplusSubscription.class);
                mEditorObj.putString("lastPageFrom", "series_" + stTitle).commit();
                intent.putExtra("subscriberPrice", subscriberPrice);
                intent.putExtra("itemId", gettingId);
                intent.putExtra("type", "series");
                intent.putExtra("title", stTitle);
                intent.putExtra("cardImage", stCardImage);
                intent.putExtra("rentPrice", rentMovieTv.getText().toString());
                intent.putExtra("watchIn", streamPeriod);
                intent.putExtra("currency", currencySymbol);
                someActivityResultLauncher2.launch(intent);
            }
        });
        backBt.setOnClickListener(view -> onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcEpisodesList.setLayoutManager(layoutManager);
        // With no id in the extras nothing is requested, and the screen keeps its layout defaults.
        // Offline, the helper's refresh prompt is shown instead.
        if (!gettingId.equals("")) {
            if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                if (!sharedPreferences.getString("id", "").equals("Guest_User")) {
                    new LoginApiCall2().execute(sharedPreferences.getString("id", ""));
                }
                // onCreate already runs on the main thread, so runOnUiThread runs this at once.
                // AsyncTask.execute uses one serial executor by default, so the series request
                // starts its background work only after the profile request queued above has
                // finished its own.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new callToSeriesApi().execute(gettingId);
                    }
                });
            } else {
                CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
            }
        }
        // Opens the full player for the trailer with both skip markers forced to -1. The start
        // time is the embedded trailer's position in whole seconds, so 83500 ms becomes 83.
        // Because it reads player directly, this handler needs the trailer player to have been
        // built.
        watchTrailerBt.setOnClickListener(view -> {
            Intent intent = new Intent(TVSeriesDetailsActivity.this, SampleCastingPlayerActivity.class);
            intent.putExtra("Url", trailerURL);
            intent.putExtra("urlFrom", Constants.trailer);
            intent.putExtra(Constants.skipIntroEnd, -1);
            intent.putExtra(Constants.skipIntroStart, -1);
            intent.putExtra("itemType", Constants.series);
            intent.putExtra("itemId", gettingId);
            intent.putExtra(Constants.title, stTitle);
            intent.putExtra(Constants.model, modelFrom);
            intent.putExtra(Constants.currentTime, (player.getCurrentPosition() / 1000));
            intent.putExtra(Constants.cardImage, stCardImage);
            intent.putExtra(Constants.slugUrl, slugUrl);
            intent.putExtra("producers", stProducersResult);
            intent.putExtra("language", stLanguageResult);
            startActivity(intent);
        });
        // The checks run in this order. An empty playback URL shows the coming-soon toast. The
        // free and ticket models play directly, since whether a ticket series shows this button at
        // all is decided by the rental checks. Any other model needs the stored activeSubscription
        // flag; without it, guests go to login and members go to SubcriptionPlanActivity, whose
        // RESULT_OK rebuilds this screen.
        playMovieBt.setOnClickListener(view -> {
            if (!getplaybackUrl.equals("")) {
                if (modelFrom.equals("free")) {
                    callToPlayer();
                } else if (modelFrom.equals(Constants.ticket)) {
                    callToPlayer();
                } else if (!sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                    if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                        startActivity(new Intent(TVSeriesDetailsActivity.this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(TVSeriesDetailsActivity.this, SubcriptionPlanActivity.class);
                        mEditorObj.putString("lastPageFrom", "series_" + stTitle).commit();
                        someActivityResultLauncher2.launch(intent);
                    }
                } else {
                    callToPlayer();
                }
            } else {
                ShowToast.toastMessage(TVSeriesDetailsActivity.this, Constants.comingSoon);
            }
        });
        // Sends the share link as plain text through a chooser. The analytics share event fires
        // only if the chooser reports RESULT_OK, in resultLauncherShareIntent.
        shareBt.setOnClickListener(view -> {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + shareLinkUrl);
            sharingIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sharingIntent, "StreamShare");
            resultLauncherShareIntent.launch(shareIntent);
        });
        addWish.setOnClickListener(view -> {
            if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                startActivity(new Intent(TVSeriesDetailsActivity.this, LoginActivity.class));
            } else {
                // The wish list is cached as text by parseData2. Text that is "" or not valid JSON
                // throws JSONException, which leaves alreadyInList false, so the tap then sends an add.
                String wishListJsonArray = sharedPreferences.getString(Constants.wishListJsonArray, "");
                boolean alreadyInList = false;
                try {
                    JSONArray jsonArray = new JSONArray(wishListJsonArray);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).optString("_id").equals(gettingId)) {
                                alreadyInList = true;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
                // An id already in the cached list sends the remove key, and any other case sends
                // the add key. The icon does not change here; parseData switches it once the
                // server answers 200.
                if (alreadyInList) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        addOrRemove = "removeWishToWatch";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "undo_wishlist", gettingId, stTitle, Constants.series, stgenreNames.toString(), modelFrom, stlanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        addOrRemove = "wishToWatch";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "wishlist", gettingId, stTitle, Constants.series, stgenreNames.toString(), modelFrom, stlanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
                    }
                }
            }
        });
        // Makes the same add-or-remove decision as the wish list, but against the cached dislikes.
        // Neither this handler nor parseData redraws the thumb icons. parseData fetches the
        // profile again, and parseData2 then redraws them from the server's lists.
        dislikeBt.setOnClickListener(view -> {
            if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                startActivity(new Intent(TVSeriesDetailsActivity.this, LoginActivity.class));
            } else {
                String dislikesJsonArray = sharedPreferences.getString(Constants.dislikesJsonArray, "");
                boolean alreadyInList = false;
                try {
                    JSONArray jsonArray = new JSONArray(dislikesJsonArray);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).optString("_id").equals(gettingId)) {
                                alreadyInList = true;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
                if (alreadyInList) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        addOrRemove = "removeDisliked";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "undo_dislike", gettingId, stTitle, Constants.series, stgenreNames.toString(), modelFrom, stlanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        addOrRemove = Constants.dislikes;
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "dislike", gettingId, stTitle, Constants.series, stgenreNames.toString(), modelFrom, stlanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
                    }
                }
            }
        });
        // Mirrors the dislike toggle using the cached likes array and sends either removeLiked or
        // Constants.likes. The final icon state comes from the profile refresh that follows a
        // successful update.
        likeBt.setOnClickListener(view -> {
            if (sharedPreferences.getString("id", "").equals("Guest_User")) {
                startActivity(new Intent(TVSeriesDetailsActivity.this, LoginActivity.class));
            } else {
                String likesJsonArray = sharedPreferences.getString(Constants.likesJsonArray, "");
                boolean alreadyInList = false;
                try {
                    JSONArray jsonArray = new JSONArray(likesJsonArray);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).optString("_id").equals(gettingId)) {
                                alreadyInList = true;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
                if (alreadyInList) {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        addOrRemove = "removeLiked";
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "undo_like", gettingId, stTitle, Constants.series, stgenreNames.toString(), modelFrom, stlanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
                    }
                } else {
                    if (CheckNetworkConnection.isNetWorkConnectionAvailable(this)) {
                        addOrRemove = Constants.likes;
                        new callToUpdateWishList().execute(gettingId);
                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsActionEvent(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "like", gettingId, stTitle, Constants.series, stgenreNames.toString(), modelFrom, stlanguageNames.toString());
                    } else {
                        CheckNetworkConnection.onCheckNetworkRefresh(TVSeriesDetailsActivity.this);
                    }
                }
            }
        });
        // Shows the resume label straight from the launch extras. The series parser later replaces
        // it with the label of the episode it actually selects.
        if (currentTime != 0) {
            tvBuyTicket.setText("Resume S" + sePosition + ":E" + edPosition);
        }
        // Opens the season picker. Choosing a season filters the episode list through
        // updateFilter.
        rrTvSpinner.setOnClickListener(view -> callltoDialogSpinner());
        downloadTextview.setOnClickListener(view -> ShowToast.toastMessage(TVSeriesDetailsActivity.this, Constants.comingSoon));
        // shows the remaining trailer time
        update = () -> {
            // The update runnable is posted to the main thread once a second. While the duration
            // is not yet known (not positive), the previous remaining value is shown again. With a
            // 90000 ms duration at 30000 ms, it shows 1:00.
            if (player != null) {
                if (player.getDuration() > 0) {
                    myNewPosition = player.getDuration() - player.getCurrentPosition();
                }
                exoPositionCutom.setText(Util.getStringForTime(formatBuilder, formatter, myNewPosition));
            }
        };
    }

    /**
     * Builds a new dialog on each tap around rootRecyclerCastCrewAdapter, which the series parser
     * creates. Before that response arrives, the adapter is null and the list shows nothing. The
     * dialog is stored in the shared dialog field, the same field updateFilter dismisses.
     */
    private void callltoDialogCastCrew() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog2);
        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        @SuppressLint("InflateParams") View view1 = inflater.inflate(R.layout.layout_cast_crew_dialog, null);
        rcyCastCrewList = view1.findViewById(R.id.rcy_cast_crew_list);
        ImageView cancleDialog = view1.findViewById(R.id.cancleDialog);
        TextView titleId = view1.findViewById(R.id.title_id);
        titleId.setText(stTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TVSeriesDetailsActivity.this);
        rcyCastCrewList.setLayoutManager(layoutManager);
        rcyCastCrewList.setAdapter(rootRecyclerCastCrewAdapter);
        builder.setView(view1);
        dialog = builder.create();
        dialog.show();
        cancleDialog.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Passes spinnerModelList and localSpinnerPotion to SpinnerSeasonsAdapter so the current
     * season is marked. The newly created dialog then replaces the dialog field, which is the one
     * updateFilter dismisses.
     */
    private void callltoDialogSpinner() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        @SuppressLint("InflateParams") View view1 = inflater.inflate(R.layout.layout_custom_dialog, null);
        rcySpinnerList = view1.findViewById(R.id.rcy_spinner_list);
        cancelDialog = view1.findViewById(R.id.cancleDialog);
        SpinnerSeasonsAdapter spinnerSeasonsAdapter = new SpinnerSeasonsAdapter(TVSeriesDetailsActivity.this, spinnerModelList, dialog, localSpinnerPotion);
        rcySpinnerList.setAdapter(spinnerSeasonsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcySpinnerList.setLayoutManager(layoutManager);
        builder.setView(view1);
        dialog = builder.create();
        dialog.show();
        cancelDialog.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Expects text such as "Season 3". The second space-separated word, "3", is the season the
     * episode adapter filters on, and potion is stored so the picker reopens on the same row. Text
     * without a space throws ArrayIndexOutOfBoundsException. Both branches set the title, filter
     * and dismiss the dialog in the same way.
     */
    public void updateFilter(int potion, String text) {
        String[] titleList = text.split(" ");
        if (potion == 0) {
            localSpinnerPotion = 0;
            episodsAdapter.filter(titleList[1].trim());
            titleOfList.setText(text);
            dialog.dismiss();
        } else {
            localSpinnerPotion = potion;
            titleOfList.setText(text);
            episodsAdapter.filter(titleList[1].trim());
            dialog.dismiss();
        }
    }

    // responses start with a three-digit status code, the body follows after one separator character
    private void parseData(String response) {
        // Handles the answer to a toggle update. On 200 only the wish-list icon is switched here,
        // and the profile is fetched again so parseData2 refreshes the cached arrays and the like
        // and dislike icons. A null answer shows the slow-connection toast and leaves the screen.
        if (response != null) {
            // A response shorter than four characters makes substring(4) throw. The calling task
            // catches that and only logs it.
            String errorCode = response.substring(0, 3);
            String stError = response.substring(4);
            if (errorCode.equals("200")) {
                switch (addOrRemove) {
                    case "removeWishToWatch":
                        addWish.setImageDrawable(getDrawable(R.drawable.ic_baseline_add_24));
                        break;
                    case "wishToWatch":
                        addWish.setImageDrawable(getDrawable(R.drawable.ic_baseline_check_24));
                        break;
                }
                new LoginApiCall2().execute(sharedPreferences.getString("id", ""));
            } else {
                callToErrorHandel(errorCode, stError);
            }
        } else {
            ShowToast.toastMessage(TVSeriesDetailsActivity.this, "You have low internet connection! Try again with high internet connection");
            onBackPressed();
        }
    }

    /**
     * For each of wishList, likes, dislikes and watchHistory, stores the array's JSON text in
     * SharedPreferences, or "" when the key is missing or the array is empty, so the toggle
     * handlers see the server's state. A JSONException anywhere stops the remaining steps and is
     * only logged. A non-200 code goes to the shared error handler.
     */
    private void parseData2(String response) {
        try {
            if (response != null) {
                String errorCode = response.substring(0, 3);
                String stError = response.substring(4);
                if (errorCode.equals("200")) {
                    JSONObject jsonObject = new JSONObject(stError);
                    jsonObject = jsonObject.getJSONObject("profile");
                    if (jsonObject.has("wishList")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("wishList");
                        // The check icon is set only when this id is found. An id missing from a
                        // non-empty list does not reset the icon in this method.
                        if (jsonArray.length() > 0) {
                            mEditorObj.putString(Constants.wishListJsonArray, jsonArray.toString()).commit();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i).optString("_id").equals(gettingId))
                                    addWish.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_baseline_check_24));
                            }
                        } else {
                            mEditorObj.putString(Constants.wishListJsonArray, "").commit();
                        }
                    } else {
                        mEditorObj.putString(Constants.wishListJsonArray, "").commit();
                    }
                    if (jsonObject.has(Constants.likes)) {
                        JSONArray jsonArrayLikes = jsonObject.getJSONArray(Constants.likes);
                        if (jsonArrayLikes.length() > 0) {
                            mEditorObj.putString(Constants.likesJsonArray, jsonArrayLikes.toString()).commit();
                            // Each non-matching entry before a match redraws the outline thumb. A
                            // match draws the filled thumb, resets the dislike icon and stops the
                            // loop. With likes [A, B] and this series B, the icon is outline after
                            // A and filled after B.
                            for (int i = 0; i < jsonArrayLikes.length(); i++) {
                                if (jsonArrayLikes.getJSONObject(i).optString("_id").equals(gettingId)) {
                                    likeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_baseline_thumb_up_24));
                                    dislikeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_down_24));
                                    break;
                                } else {
                                    likeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_up_24));
                                }
                            }
                        } else {
                            likeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_up_24));
                            mEditorObj.putString(Constants.likesJsonArray, "").commit();
                        }
                    } else {
                        likeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_up_24));
                        mEditorObj.putString(Constants.likesJsonArray, "").commit();
                    }
                    // Dislikes are applied after likes. An id present in both lists therefore ends
                    // with the filled dislike icon and the outline like icon.
                    if (jsonObject.has(Constants.dislikes)) {
                        JSONArray jsonArrayDissLikes = jsonObject.getJSONArray(Constants.dislikes);
                        if (jsonArrayDissLikes.length() > 0) {
                            mEditorObj.putString(Constants.dislikesJsonArray, jsonArrayDissLikes.toString()).commit();
                            for (int i = 0; i < jsonArrayDissLikes.length(); i++) {
                                if (jsonArrayDissLikes.getJSONObject(i).optString("_id").equals(gettingId)) {
                                    likeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_up_24));
                                    dislikeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_baseline_thumb_down_24));
                                    break;
                                } else {
                                    dislikeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_down_24));
                                }
                            }
                        } else {
                            dislikeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_down_24));
                            mEditorObj.putString(Constants.dislikesJsonArray, "").commit();
                        }
                    } else {
                        dislikeBt.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_outline_thumb_down_24));
                        mEditorObj.putString(Constants.dislikesJsonArray, "").commit();
                    }
                    // Watch-history entries use the key "id", not "_id". The loop does not stop at
                    // a match, so if several entries match this series, the last one's time,
                    // episode and season win. They overwrite any values that came from the launch
                    // extras.
                    if (jsonObject.has(Constants.watchHistory)) {
                        JSONArray jsonWatchHistoryArray = jsonObject.getJSONArray(Constants.watchHistory);
                        if (jsonWatchHistoryArray.length() > 0) {
                            mEditorObj.putString(Constants.watchHistoryJsonArray, jsonWatchHistoryArray.toString()).commit();
                            for (int i = 0; i < jsonWatchHistoryArray.length(); i++) {
                                JSONObject jsonObject1 = jsonWatchHistoryArray.getJSONObject(i);
                                if (jsonObject1.optString("id").equals(gettingId)) {
                                    currentTime = jsonObject1.getLong("time");
                                    edPosition = jsonObject1.getInt("episode");
                                    sePosition = jsonObject1.getInt("season");
                                }
                            }
                        } else {
                            mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                        }
                    } else {
                        mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                    }
                } else {
                    callToErrorHandel(errorCode, stError);
                }
            } else {
                ShowToast.toastMessage(TVSeriesDetailsActivity.this, "You have low internet connection! Try again with high internet connection");
                onBackPressed();
            }
        } catch (JSONException e) {
            Log.e(Constants.stCatch, e.toString());
        }
    }

    // Back from the player: without a saved position the episode finished, so the next one is selected and played
    public ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Example with itemList [S1E1, S1E2, S1E3]. A return for S1E2 without a time gives
            // potion 2, so S1E3 is selected and played at once. A return for S1E2 with a time
            // gives potion 1, the label "Resume S1:E2" and no autoplay. A return for S1E3 without
            // a time gives potion 3, which equals the size, so the selection resets to S1E1.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                int potion = 0;
                boolean goToNext = false;
                // A return from the player shows the play button and hides the rent row before the
                // episode is matched.
                playMovieBt.setVisibility(View.VISIBLE);
                rentMovieLl.setVisibility(View.GONE);
                if (intent.hasExtra(Constants.currentTime)) {
                    currentTime = intent.getLongExtra(Constants.currentTime, 0);
                    goToNext = true;
                } else {
                    currentTime = 0;
                    goToNext = false;
                }
                for (int i = 0; i < itemList.size(); i++) {
                    // Missing season or episode extras default to 1, and the loop ends at the
                    // first match. If nothing matches, only the visibility change above takes
                    // effect.
                    if (itemList.get(i).getSesonnumber() == intent.getIntExtra("season", 1) && itemList.get(i).getEpsodnumber() == intent.getIntExtra("episode", 1)) {
                        if (!goToNext) {
                            potion = i + 1;
                        } else {
                            potion = i;
                        }
                        // A "stop" extra, or a finished last itemList entry, resets the
                        // selection to the first episode, labels it "Watch" and does not start
                        // playback.
                        boolean stop = intent.hasExtra("stop") || potion == itemList.size();
                        if (stop) {
                            potion = 0;
                            tvBuyTicket.setText("Watch  S" + itemList.get(0).getSesonnumber() + ":E" + itemList.get(0).getEpsodnumber());
                        } else {
                            tvBuyTicket.setText("Resume  S" + itemList.get(potion).getSesonnumber() + ":E" + itemList.get(potion).getEpsodnumber());
                        }
                        skipIntroEnd = itemList.get(potion).getSkipIntroEnd();
                        skipIntroStart = itemList.get(potion).getSkipIntroStart();
                        creditsStart = itemList.get(potion).getCreditsStart();
                        getplaybackUrl = itemList.get(potion).getPlaybackurl();
                        // Subtitles text that is not a JSON object keeps the previous subtitlesUrl
                        // while the rest of the selection moves on.
                        try {
                            subtitlesUrl = new JSONObject(itemList.get(potion).getSubTitleUrl());
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                        edPosition = itemList.get(potion).getEpsodnumber();
                        sePosition = itemList.get(potion).getSesonnumber();
                        seEpisode.setText("S" + itemList.get(potion).getSesonnumber() + ":E" + itemList.get(potion).getEpsodnumber() + " - " + itemList.get(potion).getTitle_name());
                        if (!stop) {
                            if (!goToNext) {
                                callToPlayer();
                            }
                        }
                        break;
                    }
                }
            }
        }
    });

    /**
     * Only a RESULT_OK from the share chooser is logged as a share event, with the series' genres,
     * languages and last-read episode duration.
     */
    ActivityResultLauncher<Intent> resultLauncherShareIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if (result.getResultCode() == Activity.RESULT_OK) {
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsShare(TVSeriesDetailsActivity.this, gettingId, stTitle, Constants.series, stgenreNames, stlanguageNames, durationSce, 0, 0, "", sharedPreferences.getString("id", ""));
            }
        }
    });

    /**
     * recreate() builds a fresh instance of this screen. All of its requests run again, so a
     * completed rental or subscription shows up without a manual refresh.
     */
    public ActivityResultLauncher<Intent> someActivityResultLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            recreate();
        }
    });

    /**
     * Guests go to login. Everyone else opens SampleCastingPlayerActivity with the selected
     * episode's URL, subtitles, skip markers, season, episode, resume time and the whole episode
     * array. The episode label is built as the title, a space, then the seEpisode text, such as
     * "S1:E2 - name". The player's result comes back to someActivityResultLauncher.
     */
    private void callToPlayer() {
        if (sharedPreferences.getString("id", "").equals("Guest_User")) {
            startActivity(new Intent(TVSeriesDetailsActivity.this, LoginActivity.class));
        } else {
            Intent intent = new Intent(TVSeriesDetailsActivity.this, SampleCastingPlayerActivity.class);
            intent.putExtra("Url", getplaybackUrl);
            intent.putExtra("SubTitelUrl", subtitlesUrl.toString());
            intent.putExtra(Constants.skipIntroEnd, skipIntroEnd);
            intent.putExtra(Constants.skipIntroStart, skipIntroStart);
            intent.putExtra("edPotion", edPosition);
            intent.putExtra("sePotion", sePosition);
            intent.putExtra("itemType", Constants.series);
            intent.putExtra("itemId", gettingId);
            intent.putExtra(Constants.title, stTitle);
            intent.putExtra(Constants.model, modelFrom);
            intent.putExtra(Constants.epSeTitle, stTitle + " " + seEpisode.getText().toString());
            intent.putExtra(Constants.currentTime, currentTime);
            intent.putExtra("episodesJsonArray", episodesJsonArray + "");
            intent.putExtra("modelFrom", modelFrom);
            intent.putExtra(Constants.cardImage, stCardImage);
            intent.putExtra(Constants.trailerImage, trailerImage);
            intent.putExtra("creditsStart", creditsStart);
            intent.putExtra(Constants.slugUrl, slugUrl);
            intent.putExtra("producers", stProducersResult);
            intent.putExtra("language", stLanguageResult);
            someActivityResultLauncher.launch(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isTrailerAvailable becomes true only after the series response built the player, so
        // before then this does nothing. After that, the trailer is prepared again from
        // passedPosition, the position the last pause or stop saved.
        if (isTrailerAvailable) {
            initializePlayer(passedPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isTrailerAvailable) {
            initializePlayer(passedPosition);
        }
    }

    /**
     * Does nothing if the trailer player was never built. Otherwise it first reapplies the stored
     * mute state: a non-zero "playerVolume" restores currentVolume, 0 keeps the player silent, and
     * the level is written back. It then seeks window 0 to pastPosition in milliseconds, prepares,
     * and restarts the countdown.
     */
    private void initializePlayer(long pastPosition) {
        if (player != null) {
            if (sharedPreferences.getFloat("playerVolume", 0) != 0) {
                player.setVolume(currentVolume);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_vol_unmute));
            } else {
                player.setVolume(0f);
                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                exoAudio.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_vol_mute));
            }
            // Whether preparation leads straight into playback follows isplay, which stays false
            // after the cast dialog paused the trailer.
            player.setPlayWhenReady(isplay);
            player.seekTo(0, pastPosition);
            player.prepare();
            // The previous timer is cancelled first. Otherwise repeated calls from onStart and
            // onResume would leave several timers posting the countdown.
            if (swipeTimer != null) {
                swipeTimer.cancel();
            }
            swipeTimer = new Timer();
            // Timer runs its task on a background thread. Posting update through a Handler created
            // here on the main thread keeps the TextView change on the UI thread. The first tick
            // comes after 1 s, then one every 1 s.
            handler = new Handler();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, 1000, 1000);
        }
    }

    @Override
    protected void onPause() {
        // Stops the player and saves its position in passedPosition, so onStart or onResume
        // resumes the trailer where it was. The countdown timer is cancelled even when there is no
        // trailer.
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
        super.onPause();
    }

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

    @Override
    protected void onDestroy() {
        // Releases the player and sets the reference to null, so the other handlers' player !=
        // null checks fail after destruction.
        if (isTrailerAvailable) {
            if (player != null) {
                isplay = false;
                player.setPlayWhenReady(false);
                player.release();
                player = null;
            }
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the series by id and builds the whole detail screen from it. The shimmer covers the
     * content from onPreExecute until onPostExecute ends, on both the normal path and the
     * exception path.
     */
    public class callToSeriesApi extends AsyncTask<String, String, String> {
        String response = null;

        @Override
        protected void onPreExecute() {
            shimmerLayoutBanner.startShimmer();
            llMainDetail.setVisibility(View.GONE);
        }

        /**
         * Uses the stored profile_access_token with request method code 1. An IOException leaves
         * response null, which onPostExecute treats as a slow connection.
         */
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String token = sharedPreferences.getString("profile_access_token", "");
            String url = Constants.baseUrl + Constants.urlSeries + strings[0];
            try {
                response = serviceHandler.callToServer(url, 1, jsonObject, token);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        protected void onPostExecute(String result) {
            try {
                tvLl1.setVisibility(View.VISIBLE);
                if (result != null) {
                    String errorCode = result.substring(0, 3);
                    String stError = result.substring(4);
                    if (errorCode.equals("200")) {
                        try {
                            JSONObject jsonObject = new JSONObject(stError);
                            // The cast-and-crew sections are rebuilt from nothing each time, so
                            // the dialog adapter created below reflects only this response.
                            recyclerCastCrewModels = new ArrayList<>();
                            List<SubItemCastCrew> subItemCastCrewCast = new ArrayList<>();
                            stTitle = jsonObject.optString(Constants.title);
                            FirebaseAnalyticsGarleRia firebaseAnalyticsGarleRia = new FirebaseAnalyticsGarleRia();
                            FirebaseAnalyticsGarleRia.FirebaseAnalyticsScreenView(TVSeriesDetailsActivity.this, sharedPreferences.getString("id", ""), "SERIES_DETAIL", gettingId, stTitle);
                            String stDescription = jsonObject.optString("description");
                            JSONArray castArray = jsonObject.getJSONArray("actors");
                            JSONArray directerArray = jsonObject.getJSONArray("directors");
                            JSONArray producersArray = jsonObject.getJSONArray("producers");
                            stProducersResult = Constants.JsonArryToString(producersArray);
                            stgenreNames = jsonObject.getJSONArray("genre");
                            String stReleseDate = "";
                            if (jsonObject.has("year")) {
                                stReleseDate = jsonObject.optString("year");
                            }
                            String stMtaurityRating = "";
                            if (jsonObject.has("maturity")) {
                                stMtaurityRating = jsonObject.optString("maturity");
                            }
                            // Price and streamPeriod are read only for the ticket model. Free and
                            // subscription series leave subscriberPrice at 0 and streamPeriod at
                            // "".
                            if (jsonObject.has(Constants.model)) {
                                modelFrom = jsonObject.optString(Constants.model);
                                if (modelFrom.equals(Constants.ticket)) {
                                    if (jsonObject.has("price")) {
                                        subscriberPrice = jsonObject.getInt("price");
                                    }
                                    if (jsonObject.has("streamPeriod")) {
                                        streamPeriod = jsonObject.optString("streamPeriod");
                                    }
                                }
                                // The rent row is configured only while no ticket has been found
                                // yet. TicketsApiCall2 runs later and can still switch the row to
                                // play.
                                if (modelFrom.equals(Constants.ticket)) {
                                    if (ppvIsOutDated) {
                                        firebaseAnalyticsGarleRia.FirebaseAnalyticsViewItem(TVSeriesDetailsActivity.this, gettingId, stTitle, sharedPreferences.getString("IsRenewal", "subscription"), subscriberPrice, jsonObject.optString(Constants.currency), Constants.series);
                                        currencySymbol = jsonObject.optString(Constants.currency);
                                        currency = jsonObject.optString(Constants.currency);
                                        // The symbol starts as the currency code and is replaced
                                        // by the currencySymbol value unless that value is missing
                                        // or the text "null". For example, "INR" with the symbol
                                        // absent gives "Rent for INR 199".
                                        if (jsonObject.has(Constants.currencySymbol) && !jsonObject.optString(Constants.currencySymbol).equalsIgnoreCase("null")) {
                                            currencySymbol = jsonObject.optString(Constants.currencySymbol);
                                        }
                                        rentMovieTv.setText("Rent for " + currencySymbol + " " + subscriberPrice);

                                        // An active subscription with a price of 0 counts as
                                        // already unlocked. Otherwise the rent row and the rental
                                        // terms text are shown and the play button is hidden.
                                        if (sharedPreferences.getBoolean(Constants.activeSubscription, false) && subscriberPrice == 0) {
                                            ppvIsOutDated = false;
                                            playMovieBt.setVisibility(View.VISIBLE);
                                            rentMovieLl.setVisibility(View.GONE);
                                        } else {
                                            expairesin.setVisibility(View.VISIBLE);
                                            if (streamPeriod.equals("1")) {
                                                expairesin.setText("Rentals include 30 days to start watching this video and 72 hours to finish once started.");
                                            } else {
                                                expairesin.setText("Rentals include 30 days to start watching this video and 72 hours to finish once started.");
                                            }
                                            playMovieBt.setVisibility(View.GONE);
                                            rentMovieLl.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            stlanguageNames = jsonObject.getJSONArray("language");
                            stLanguageResult = Constants.JsonArryToString(stlanguageNames);
                            // optString on an array returns its JSON text. Stripping quotes and
                            // brackets turns ["Hindi","Tamil"] into Hindi,Tamil, with no space
                            // after the comma.
                            String languageText = jsonObject.optString("language").replace("\"", "").replace("[", "").replace("]", "");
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
                            // With a trailer, the embedded player replaces the banner image and
                            // starts muted. currentVolume is read before muting so the mute toggle
                            // can restore the original level.
                            if (jsonObject.has(Constants.trailer)) {
                                DefaultTrackSelector trackSelector = new DefaultTrackSelector(TVSeriesDetailsActivity.this);
                                // Limits track selection to a maximum video bitrate of 240 for the
                                // embedded trailer.
                                trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(TVSeriesDetailsActivity.this).setMaxVideoBitrate(240));
                                player = new SimpleExoPlayer.Builder(TVSeriesDetailsActivity.this).setTrackSelector(trackSelector).build();
                                playerView.setPlayer(player);
                                currentVolume = player.getVolume();
                                player.setVolume(0f);
                                mEditorObj.putFloat("playerVolume", player.getVolume()).commit();
                                exoAudio.setImageDrawable(AppCompatResources.getDrawable(TVSeriesDetailsActivity.this, R.drawable.ic_vol_mute));
                                // initializePlayer runs here before isTrailerAvailable is set and
                                // before the media item is attached. onStart and onResume only
                                // call it once that flag is true.
                                initializePlayer(passedPosition);
                                isTrailerAvailable = true;
                                banerImage.setVisibility(View.GONE);
                                watchTrailerBt.setVisibility(View.GONE);
                                trailerURL = jsonObject.optString(Constants.trailer);
                                Uri uri = Uri.parse(trailerURL);
                                // Drops the "Bearer " prefix from the stored access token, so
                                // "Bearer abc" becomes "abc". It is then appended to drmBaseUrl
                                // together with the series id and type=series to form the licence
                                // request URL.
                                String token1 = sharedPreferences.getString(Constants.accessToken, "").replace("Bearer ", "");
                                String drmUrl = Constants.drmBaseUrl + "&token=" + token1 + "&id=" + gettingId + "&type=series";
                                // The trailer is loaded as DASH (APPLICATION_MPD), and its
                                // Widevine licence is fetched from the URL built above.
                                MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_MPD).setDrmLicenseUri(drmUrl).setDrmUuid(C.WIDEVINE_UUID).build();
                                player.setMediaItem(mediaItem);
                            } else {
                                isTrailerAvailable = false;
                                exoAudio.setVisibility(View.GONE);
                                watchTrailerBt.setVisibility(View.GONE);
                                banerImage.setVisibility(View.VISIBLE);
                                // Without a trailer, the banner loads the detail image with
                                // "/desktopDetail" appended, showing a gray placeholder until it
                                // arrives.
                                String imageUrl = stBannerImage + "/desktopDetail";
                                Glide.with(TVSeriesDetailsActivity.this).load(imageUrl).placeholder(R.drawable.gray_512_288).into(banerImage);
                            }
                            // The download entry appears only when the series allows downloads and
                            // the stored activeSubscription flag is true. Its tap shows only the
                            // coming-soon toast.
                            if (jsonObject.has("download") && jsonObject.getBoolean("download") && sharedPreferences.getBoolean(Constants.activeSubscription, false)) {
                                downloadTextview.setVisibility(View.VISIBLE);
                            }
                            // A missing or null episodes key turns the screen into a coming-soon
                            // state: the season picker and episode list are hidden and the play
                            // button is disabled.
                            if (!jsonObject.has("episodes") || jsonObject.isNull("episodes")) {
                                rrTvSpinner.setVisibility(View.GONE);
                                tvBuyTicket.setText(Constants.comingSoon);
                                tvBuyTicket.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                playMovieBt.setEnabled(false);
                                llepsiodes.setVisibility(View.GONE);
                            } else {
                                episodesJsonArray = jsonObject.getJSONArray("episodes");
                                if (episodesJsonArray.length() > 0) {
                                    itemList = new ArrayList<>();
                                    for (int ee = 0; ee < episodesJsonArray.length(); ee++) {
                                        spinnerModelList = new ArrayList<>();
                                        JSONObject jsonObject1 = episodesJsonArray.getJSONObject(ee);
                                        int skipsIntroEnd, skipsIntroStart, creditsStart1;
                                        String durations = "";
                                        if (jsonObject1.has(Constants.skipIntroEnd)) {
                                            skipsIntroEnd = jsonObject1.getInt(Constants.skipIntroEnd);
                                        } else {
                                            skipsIntroEnd = -1;
                                        }
                                        if (jsonObject1.has(Constants.skipIntroStart)) {
                                            skipsIntroStart = jsonObject1.getInt(Constants.skipIntroStart);
                                        } else {
                                            skipsIntroStart = -1;
                                        }
                                        if (jsonObject1.has("creditsStart")) {
                                            creditsStart1 = jsonObject1.getInt("creditsStart");
                                        } else {
                                            creditsStart1 = -1;
                                        }
                                        // Duration is in seconds and is shown in whole minutes, so
                                        // 2700 becomes "45m" and 59 becomes "0m". durationSce
                                        // keeps the value of the last episode that had one.
                                        if (jsonObject1.has(Constants.duration)) {
                                            durationSce = jsonObject1.getInt(Constants.duration);
                                            int time = jsonObject1.getInt(Constants.duration);
                                            time = time / 60;
                                            durations = time + "m";
                                        }
                                        // Only episodes with a playback URL become list items. A
                                        // missing subtitles object is stored as "{}".
                                        if (jsonObject1.has(Constants.playbackUrl)) {
                                            JSONObject jsonObject2 = new JSONObject();
                                            if (jsonObject1.has("subtitles")) {
                                                jsonObject2 = jsonObject1.getJSONObject("subtitles");
                                            }
                                            EpisodsModel episodsModel = new EpisodsModel(jsonObject1.optString("name"), jsonObject1.optString(Constants.cardImage), durations, jsonObject1.optString("description"), jsonObject1.getInt("season"), jsonObject1.getInt("number"), jsonObject1.optString(Constants.playbackUrl), skipsIntroStart, skipsIntroEnd, jsonObject2.toString(), creditsStart1);
                                            itemList.add(episodsModel);
                                        }
                                        // Runs only for the first array entry and only while no
                                        // episode is chosen (edPosition is 0). It selects that
                                        // episode with a label such as "Watch S1:E1". Afterwards
                                        // edPosition is non-zero, so the resume check below also
                                        // sees this entry, but it changes nothing unless
                                        // currentTime is non-zero.
                                        if (edPosition == 0 && ee == 0) {
                                            if (jsonObject1.has(Constants.skipIntroEnd)) {
                                                skipIntroEnd = jsonObject1.getInt(Constants.skipIntroEnd);
                                            } else {
                                                skipIntroEnd = -1;
                                            }
                                            if (jsonObject1.has(Constants.skipIntroStart)) {
                                                skipIntroStart = jsonObject1.getInt(Constants.skipIntroStart);
                                            } else {
                                                skipIntroStart = -1;
                                            }
                                            if (jsonObject1.has("creditsStart")) {
                                                creditsStart = jsonObject1.getInt("creditsStart");
                                            } else {
                                                creditsStart = -1;
                                            }
                                            if (jsonObject1.has(Constants.playbackUrl)) {
                                                tvBuyTicket.setText("Watch  S" + jsonObject1.getInt("season") + ":E" + jsonObject1.getInt("number"));
                                                getplaybackUrl = jsonObject1.optString(Constants.playbackUrl);
                                                new httpCall().execute(getplaybackUrl);
                                            } else {
                                                tvBuyTicket.setText(Constants.comingSoon);
                                                tvBuyTicket.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                playMovieBt.setEnabled(false);
                                            }
                                            if (jsonObject1.has("subtitles")) {
                                                subtitlesUrl = jsonObject1.getJSONObject("subtitles");
                                            }
                                            edPosition = jsonObject1.getInt("number");
                                            edPotionFormBe = jsonObject1.getInt("number");
                                            sePosition = jsonObject1.getInt("season");
                                            sePotionFormBe = jsonObject1.getInt("season");
                                            seEpisode.setText("S" + jsonObject1.getInt("season") + ":E" + jsonObject1.getInt("number") + " - " + jsonObject1.optString("name"));
                                        }
                                        // Selects the episode named by the launch extras or by the
                                        // watch history, but only when a resume time exists. The
                                        // button then reads, for example, "Resume S2:E5", and the
                                        // stored time is what callToPlayer passes on.
                                        if (edPosition != 0 && sePosition == jsonObject1.getInt("season") && edPosition == jsonObject1.getInt("number")) {
                                            if (currentTime != 0) {
                                                if (jsonObject1.has(Constants.skipIntroEnd)) {
                                                    skipIntroEnd = jsonObject1.getInt(Constants.skipIntroEnd);
                                                } else {
                                                    skipIntroEnd = -1;
                                                }
                                                if (jsonObject1.has(Constants.skipIntroStart)) {
                                                    skipIntroStart = jsonObject1.getInt(Constants.skipIntroStart);
                                                } else {
                                                    skipIntroStart = -1;
                                                }
                                                if (jsonObject1.has("creditsStart")) {
                                                    creditsStart = jsonObject1.getInt("creditsStart");
                                                } else {
                                                    creditsStart = -1;
                                                }
                                                if (jsonObject1.has(Constants.playbackUrl)) {
                                                    tvBuyTicket.setText("Resume  S" + jsonObject1.getInt("season") + ":E" + jsonObject1.getInt("number"));
                                                    getplaybackUrl = jsonObject1.optString(Constants.playbackUrl);
                                                    new httpCall().execute(getplaybackUrl);
                                                } else {
                                                    tvBuyTicket.setText(Constants.comingSoon);
                                                    tvBuyTicket.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                                    playMovieBt.setEnabled(false);
                                                }
                                                if (jsonObject1.has("subtitles")) {
                                                    subtitlesUrl = jsonObject1.getJSONObject("subtitles");
                                                }
                                                edPosition = jsonObject1.getInt("number");
                                                sePosition = jsonObject1.getInt("season");
                                                seEpisode.setText("S" + jsonObject1.getInt("season") + ":E" + jsonObject1.getInt("number") + " - " + jsonObject1.optString("name"));
                                            }
                                        }
                                        numbers.add(jsonObject1.getInt("season"));
                                    }
                                    // A LinkedHashSet drops repeated seasons and keeps their
                                    // first-seen order. Seasons [1, 1, 2, 2, 3] give the picker
                                    // rows "Season 1", "Season 2" and "Season 3", and the first
                                    // row becomes the list title.
                                    LinkedHashSet<Integer> setMy = new LinkedHashSet(numbers);
                                    ArrayList arrayList = new ArrayList(setMy);
                                    for (int i1 = 0; i1 < arrayList.size(); i1++) {
                                        spinnerModelList.add(new SpinnerModel("Season " + arrayList.get(i1)));
                                        if (i1 == 0) {
                                            titleOfList.setText("Season " + arrayList.get(i1));
                                        }
                                    }
                                    // The episode list starts filtered to season "1". updateFilter
                                    // later changes it to whichever season the picker returns.
                                    episodsAdapter = new EpisodsAdapter(TVSeriesDetailsActivity.this, itemList, modelFrom, gettingId, episodesJsonArray + "", "tvseries", stTitle, stCardImage, trailerImage);
                                    rcEpisodesList.setAdapter(episodsAdapter);
                                    if (episodsAdapter.getItemCount() > 0) {
                                        episodsAdapter.filter("1");
                                    }
                                    llepsiodes.setVisibility(View.VISIBLE);
                                    rrTvSpinner.setVisibility(View.VISIBLE);
                                    llepsiodes.setVisibility(View.VISIBLE);
                                } else {
                                    rrTvSpinner.setVisibility(View.GONE);
                                }
                            }

                            // The first name gets a leading space and later names are joined with
                            // ", ", so ["A", "B"] shows " A, B". Directors and producers follow
                            // the same pattern; genres get no leading space.
                            StringBuilder castNamesBuilder = new StringBuilder();
                            for (int c = 0; c < castArray.length(); c++) {
                                subItemCastCrewCast.add(new SubItemCastCrew(castArray.get(c).toString()));
                                if (c == 0) {
                                    castNamesBuilder = new StringBuilder(" " + castArray.get(c).toString());
                                } else {
                                    castNamesBuilder.append(", ").append(castArray.get(c).toString());
                                }
                            }
                            // The dialog sections are always added in this order: Cast, Genre,
                            // Director, Producer, then Maturity Rating only when the response had
                            // one.
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Cast", subItemCastCrewCast));
                            StringBuilder genersNamesBuilder = new StringBuilder();
                            List<SubItemCastCrew> subItemCastCrewgeners = new ArrayList<>();
                            for (int g = 0; g < stgenreNames.length(); g++) {
                                subItemCastCrewgeners.add(new SubItemCastCrew(stgenreNames.get(g).toString()));
                                if (g == 0) {
                                    genersNamesBuilder = new StringBuilder(stgenreNames.get(g).toString());
                                } else {
                                    genersNamesBuilder.append(", ").append(stgenreNames.get(g).toString());
                                }
                            }
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Genre", subItemCastCrewgeners));
                            StringBuilder directerNamesBuilder = new StringBuilder();
                            List<SubItemCastCrew> subItemCastCrewDirecters = new ArrayList<>();
                            for (int d = 0; d < directerArray.length(); d++) {
                                subItemCastCrewDirecters.add(new SubItemCastCrew(directerArray.get(d).toString()));
                                if (d == 0) {
                                    directerNamesBuilder = new StringBuilder(" " + directerArray.get(d).toString());
                                } else {
                                    directerNamesBuilder.append(", ").append(directerArray.get(d).toString());
                                }
                            }
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Director", subItemCastCrewDirecters));
                            StringBuilder producersNamesBuilder = new StringBuilder();
                            List<SubItemCastCrew> subItemCastCrewProducers = new ArrayList<>();
                            for (int p = 0; p < producersArray.length(); p++) {
                                subItemCastCrewProducers.add(new SubItemCastCrew(producersArray.get(p).toString()));
                                if (p == 0) {
                                    producersNamesBuilder = new StringBuilder(" " + producersArray.get(p).toString());
                                } else {
                                    producersNamesBuilder.append(", ").append(producersArray.get(p).toString());
                                }
                            }
                            recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Producer", subItemCastCrewProducers));
                            if (!stMtaurityRating.equals("")) {
                                List<SubItemCastCrew> subItemCast = new ArrayList<>();
                                subItemCast.add(new SubItemCastCrew(stMtaurityRating));
                                recyclerCastCrewModels.add(new RootRecyclerCastCrewModel("Maturity Rating", subItemCast));
                            }
                            rootRecyclerCastCrewAdapter = new RootRecyclerCastCrewAdapter(TVSeriesDetailsActivity.this, recyclerCastCrewModels, "");
                            titleSeries.setText(stTitle.trim());
                            descrption.setText(stDescription);
                            castNames.setText(castNamesBuilder.toString());
                            directerNames.setText(directerNamesBuilder.toString());
                            producerNames.setText(producersNamesBuilder.toString());
                            // Non-empty parts are joined with " - ", for example "2021 - Drama,
                            // Comedy - 13+ - Hindi,Tamil". An empty list leaves the line blank.
                            List<String> releseDetailsArray = new ArrayList<>();
                            if (!stReleseDate.equals("")) {
                                releseDetailsArray.add(stReleseDate);
                            }
                            if (!genersNamesBuilder.toString().equals("")) {
                                releseDetailsArray.add(genersNamesBuilder.toString());
                            }
                            if (!stMtaurityRating.equals("")) {
                                releseDetailsArray.add(stMtaurityRating);
                            }
                            if (!languageText.equals("")) {
                                releseDetailsArray.add(languageText);
                            }
                            StringBuilder joyn = new StringBuilder();
                            for (int i = 0; i < releseDetailsArray.size(); i++) {
                                if (i == 0) {
                                    joyn = new StringBuilder(releseDetailsArray.get(i));
                                } else {
                                    joyn.append(" - ").append(releseDetailsArray.get(i));
                                }
                            }
                            timeDuretion.setText(joyn.toString());

                            List<RootRecyclerModel> items = new ArrayList<>();
                            // This series is left out of its own similar list, and a fractional
                            // progress value is truncated to an int. The row appears only if at
                            // least one other series remains.
                            if (jsonObject.has(Constants.similarSeries)) {
                                JSONArray similarSeries1 = jsonObject.getJSONArray(Constants.similarSeries);
                                List<SubItem> subItemsSimilar = new ArrayList<>();
                                for (int s = 0; s < similarSeries1.length(); s++) {
                                    if (!gettingId.equals(similarSeries1.getJSONObject(s).optString("_id"))) {
                                        int time;
                                        if (similarSeries1.getJSONObject(s).has("progress")) {
                                            time = (int) similarSeries1.getJSONObject(s).getDouble("progress");
                                        } else {
                                            time = 0;
                                        }
                                        subItemsSimilar.add(new SubItem(similarSeries1.getJSONObject(s).optString("_id"), similarSeries1.getJSONObject(s).optString(Constants.cardImage), "", Constants.series, time, similarSeries1.getJSONObject(s).optString(Constants.model), ""));
                                    }
                                }
                                if (subItemsSimilar.size() > 0) {
                                    items.add(new RootRecyclerModel("Similar Series", subItemsSimilar, similarSeries1.toString()));
                                }
                                RootRecyclerAdapter rootRecyclerAdapter = new RootRecyclerAdapter(TVSeriesDetailsActivity.this, items, Constants.similarSeries);
                                rcyHomeList.setAdapter(rootRecyclerAdapter);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(TVSeriesDetailsActivity.this);
                                rcyHomeList.setLayoutManager(layoutManager);
                            }

                            // Ticket ownership is checked last and only for signed-in users. Its
                            // handler can then switch the rent row to play.
                            if (!sharedPreferences.getString("id", "").equals("Guest_User")) {
                                new TicketsApiCall2().execute();
                            }
                        } catch (JSONException e) {
                            Log.e(Constants.stCatch, e.toString());
                        }
                    } else {
                        // A 404 closes the screen. Other codes go to the shared error handler.
                        if (errorCode.equals("404")) {
                            onBackPressed();
                        } else {
                            callToErrorHandel(errorCode, stError);
                        }
                    }
                } else {
                    ShowToast.toastMessage(TVSeriesDetailsActivity.this, "You have low internet connection! Try again with high internet connection");
                    onBackPressed();
                }
                // Runs after every non-exception branch, including the ones that call
                // onBackPressed, so the content is revealed in each case.
                shimmerLayoutBanner.stopShimmer();
                shimmerLayoutBanner.setVisibility(View.GONE);
                llMainDetail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                shimmerLayoutBanner.stopShimmer();
                shimmerLayoutBanner.setVisibility(View.GONE);
                llMainDetail.setVisibility(View.VISIBLE);
                Log.e(Constants.stCatch, e.toString());
                ShowToast.toastMessage(TVSeriesDetailsActivity.this, "Error " + e);
            }
        }
    }

    /**
     * Loads the signed-in profile. The URL is urlLogin2, then the user id, then profiles, then the
     * stored default profile ("me" if none). The request uses method code 1 and the access token,
     * and the result goes to parseData2.
     */
    private class LoginApiCall2 extends AsyncTask<String, String, String> {
        String response = null;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            String url = Constants.baseUrl + Constants.urlLogin2 + strings[0] + Constants.profiles + sharedPreferences.getString("default_profile", "me");
            try {
                response = serviceHandler.callToServer(url, 1, jsonObject, accessToken);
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
    }

    /**
     * Sends one profile update whose body is {addOrRemove: {_id, type "series", cardImage,
     * detailImage, title, slugUrl}}, using method code 5 on the same profile URL as LoginApiCall2.
     * addOrRemove is read on the background thread, so it must be set before execute is called.
     */
    private class callToUpdateWishList extends AsyncTask<String, String, String> {
        String response = null;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject(), jsonObject2 = new JSONObject();
            try {
                jsonObject2.put("_id", strings[0]);
                jsonObject2.put("type", "series");
                jsonObject2.put(Constants.cardImage, stCardImage);
                jsonObject2.put("detailImage", stBannerImage);
                jsonObject2.put(Constants.title, stTitle);
                jsonObject2.put(Constants.slugUrl, slugUrl);
                jsonObject.put(addOrRemove, jsonObject2);
            } catch (JSONException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            ServiceHandler serviceHandler = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            String url = Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "") + Constants.profiles + sharedPreferences.getString("default_profile", "me");
            try {
                response = serviceHandler.callToServer(url, 5, jsonObject, accessToken);
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    parseData(result);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }
    }

    /**
     * Requests the given URL with method code 1 and an empty token.
     */
    private class httpCall extends AsyncTask<String, String, String> {
        String response = null;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String url = strings[0];
            try {
                response = serviceHandler.callToServer(url, 1, jsonObject, "");
            } catch (IOException e) {
                Log.e(Constants.stCatch, e.toString());
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    result.substring(0, 3);
                } catch (Exception e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }
    }

    /**
     * Fetches the user's ticket list from urlLogin2, the user id and urlTickets, using the access
     * token. The result goes to parseDataTickets.
     */
    private class TicketsApiCall2 extends AsyncTask<String, String, String> {
        String response = null;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            JSONObject jsonObject = new JSONObject();
            ServiceHandler serviceHandler = new ServiceHandler();
            String accessToken = sharedPreferences.getString(Constants.accessToken, "");
            String url = Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "") + Constants.urlTickets;
            try {
                response = serviceHandler.callToServer(url, 1, jsonObject, accessToken);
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
                    Log.e(Constants.stCatch, e.toString());
                }
            }
        }
    }

    /**
     * When a ticket with this series' id exists, the rental counts as valid: play is shown, the
     * rent row is hidden and the expiry is displayed. No matching ticket leaves what the series
     * parser set up unchanged.
     */
    private void parseDataTickets(String response) {
        if (response != null) {
            String errorCode = response.substring(0, 3);
            String stError = response.substring(4);
            if (errorCode.equals("200")) {
                try {
                    JSONObject jsonObject = new JSONObject(stError);
                    if (jsonObject.has(Constants.tickets)) {
                        JSONArray jsonArray = jsonObject.getJSONArray(Constants.tickets);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                if (jsonObject1.optString("_id").equals(gettingId)) {
                                    ppvIsOutDated = false;
                                    playMovieBt.setVisibility(View.VISIBLE);
                                    tvBuyTicket.setVisibility(View.VISIBLE);
                                    expairesin.setVisibility(View.VISIBLE);
                                    rentMovieLl.setVisibility(View.GONE);
                                    // Whole days are used from 24 hours up, so 50 hours shows
                                    // "Expires in 2 Days". Between 1 and 23 hours the hours are
                                    // shown, so 20 shows "Expires in 20 Hours". Below 1 hour the
                                    // expiresShortly text is shown.
                                    int days = jsonObject1.getInt(Constants.expiresInHrs) / 24;
                                    if (days >= 1) {
                                        expairesin.setText("Expires in " + days + " Days");
                                    } else {
                                        if (jsonObject1.getInt(Constants.expiresInHrs) < 1) {
                                            expairesin.setText(Constants.expiresShortly);
                                        } else {
                                            expairesin.setText("Expires in " + jsonObject1.getInt(Constants.expiresInHrs) + " Hours");
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // A deep-link arrival whose rental is still needed opens the rent flow
                    // automatically. The flags are cleared before the click, so this happens only
                    // once.
                    if (sharedPreferences.getBoolean("isFromDeepLink", false)) {
                        if (rentMovieLl.getVisibility() == View.VISIBLE) {
                            mEditorObj.putBoolean("isFromDeepLink", false).commit();
                            mEditorObj.putString("fromDeeplink", "").commit();
                            rentMovieLl.performClick();
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Constants.stCatch, e.toString());
                }
            } else {
                callToErrorHandel(errorCode, stError);
            }
        }
    }

    /**
     * Hands the status code and body to Constants.errorCase together with the stored access token,
     * uniqueID and user id.
     */
    private void callToErrorHandel(String errorCode, String stError) {
        Constants.errorCase(this, errorCode, stError, sharedPreferences.getString(Constants.accessToken, ""), sharedPreferences.getString("uniqueID", ""), sharedPreferences.getString("id", ""));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. A deep-link arrival then clears its flags and opens
        // HomeActivity before finishing, so leaving lands on the home screen rather than closing
        // the app.
        super.onBackPressed();
        if (sharedPreferences.getBoolean("isFromDeepLink", false)) {
            mEditorObj.putBoolean("isFromDeepLink", false).commit();
            mEditorObj.putString("fromDeeplink", "").commit();
            startActivity(new Intent(TVSeriesDetailsActivity.this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
