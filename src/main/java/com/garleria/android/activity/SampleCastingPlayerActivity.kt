/*
 * Plays a Widevine-protected DASH video full screen, either on a local ExoPlayer or on a Cast
 * receiver, and moves playback between the two as cast sessions start and end. onCreate reads the
 * intent extras, wires the custom controls and builds the per-second update task.
 * initializePlayers runs later from onStart or onResume, depending on API level, and creates the
 * track selector, the player, the cast player and two analytics monitors. playOnPlayer and
 * startPlayback then build the media item and start it on whichever player is current.
 * rememberState and the playbackPosition, currentWindow and playWhenReady fields carry the
 * position across player switches and re-creation, while brightness, resolution and subtitle
 * choices live in default SharedPreferences and are reapplied on each initialization. Leaving runs
 * callToWorkManeger to queue the progress report, and onBackPressed or the next-episode control
 * return season, episode and position to the calling activity.
 */
package com.garleria.android.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.garleria.android.R
import com.garleria.android.adapter.EpisodsAdapter
import com.garleria.android.firebaseevents.FirebaseAnalyticsGarleRia
import com.garleria.android.models.EpisodsModel
import com.garleria.android.utilites.Constants
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.common.collect.Lists
import com.mux.stats.sdk.core.model.CustomData
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.muxstats.MuxStatsExoPlayer

import io.dalritia.data.entity.CustomDataEntity
import io.dalritia.data.entity.CustomerDataEntity
import io.dalritia.data.entity.CustomerPlayerDataEntity
import io.dalritia.data.entity.CustomerVideoDataEntity
import io.dalritia.data.entity.CustomerViewDataEntity
import io.dalritia.data.exo.DalriTiaBaseExoPlayer
import io.dalritia.data.request.CustomOptions

import java.io.Serializable
import java.util.ArrayList
import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered as the CastPlayer's session availability listener in initializePlayers, so cast
 * sessions starting or ending arrive at onCastSessionAvailable and onCastSessionUnavailable, which
 * move playback between the two players.
 */
class SampleCastingPlayerActivity : BaseActivity(), SessionAvailabilityListener {
    /**
     * Local player. releaseLocalPlayer sets it to null when the screen is left, and a null value
     * makes onStart or onResume build a fresh one through initializePlayers.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Created once by initializePlayers and kept across stop and restart. Only onDestroy, through
     * releaseRemotePlayer, releases and clears it.
     */
    private var castPlayer: CastPlayer? = null
    lateinit var playerView: PlayerView
    private lateinit var mediaRouteButton: MediaRouteButton
    private lateinit var castContext: CastContext
    private lateinit var relativeL1: LinearLayout
    private lateinit var llCastingLayout: RelativeLayout
    private lateinit var tvNextEpisode: LinearLayout
    var cancel: ImageView? = null
    private lateinit var formatBuilder: StringBuilder
    private lateinit var formatter: Formatter
    private lateinit var playbackSpeed: TextView
    private lateinit var episodesIcon: LinearLayout
    /**
     * Refreshed from trackSelector in each onTracksChanged callback. It stays null until the
     * selector has mapped tracks for the current media.
     */
    var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    /**
     * Play/pause intent carried across player switches: rememberState copies it from the outgoing
     * player and startPlayback applies it to the local player.
     */
    private var playWhenReady = true
    private var subtitlesOnOff: ImageButton? = null
    private var ccSelect = 0
    private lateinit var trackSelectionView: ImageButton
    private var episodesAdapter: EpisodsAdapter? = null
    private var episodesJsonArray: JSONArray? = null
    private lateinit var relativeLayout: RelativeLayout
    private lateinit var dialogCancel: ImageView
    private lateinit var zoomTv: TextView
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var llPlaybackSpeed: LinearLayout
    private lateinit var llZoom: LinearLayout
    private lateinit var exoPositionCustom: TextView
    private lateinit var localExoFwd: ImageButton
    private lateinit var localExoRew: ImageButton
    private var rcyDialogList: RecyclerView? = null
    var screenWidth = 0f
    var oldBriteNessValue = 0
    var nextEpisode: TextView? = null
    private lateinit var watchCredits: TextView
    var textId: TextView? = null
    /**
     * Window index and position in milliseconds that startPlayback seeks to. They are seeded from
     * the currentTime extra and overwritten by rememberState whenever the active player is saved.
     */
    private var currentWindow = 0
    private var playbackPosition:Long = 0
    private var playbackCastPosition:Long = 0
    /**
     * Remaining time in milliseconds (duration minus content position). update recomputes it only
     * while the duration is known and shows it in exoPositionCustom.
     */
    private var myNewPosition:Long = 0
    /**
     * Season and episode numbers of the item playing, from the extras. They pick out the current
     * entry in the episode list, and the next-episode and back paths return them to the caller.
     */
    private var sePotion = 0
    private var edPotion = 0
    private lateinit var seekBarBriteNess: SeekBar
    var progressBar: ProgressBar? = null
    var title: TextView? = null
    private lateinit var exoAudioTrackLocal: LinearLayout
    var trackSelector: DefaultTrackSelector? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var mEditorObj: SharedPreferences.Editor
    /**
     * Selected indices in the resolution, subtitle and speed dialogs. Resolution and subtitle
     * choices are also persisted, but playbackSpeedIndex lives only in this field, so each new
     * activity instance starts again from its initial value.
     */
    private var playbackPosResolution = 0
    private var playbackPosSubtitle = 0
    private var playbackSpeedIndex = 2
    /**
     * The player every control acts on, either exoPlayer or castPlayer. Only playOnPlayer sets it,
     * onDestroy nulls it, and startPlayback compares it by identity to pick its set-up path.
     */
    private var currentPlayer: Player? = null
    /**
     * Drives update once per second. onResume replaces it each time because a java.util.Timer
     * cannot be scheduled again after cancel, which onPause, onStop and the next-episode control
     * all call.
     */
    private var swipeTimer: Timer = Timer()
    /**
     * Main-thread handler. The timer task runs on the Timer's own thread, so it only posts update
     * here, which keeps all view and player calls on the main looper.
     */
    var handler1: Handler = Handler(Looper.getMainLooper())
    private lateinit var skipIntro: TextView
    /**
     * Empty for normal playback. Any non-empty value switches the analytics player names and
     * titles to trailer labels, hides some controls, moves the Facebook milestone from AVOD to
     * TVOD, and suppresses the Firebase start and watched reports.
     */
    private var urlFrom: String = ""
    private var listOfEpisodes = false

    private lateinit var logger: AppEventsLogger
    private var lastSeenTrackGroupArray: TrackGroupArray? = null
    /**
     * Language-to-URL map from the SubTitelUrl extra. startPlayback reads each key as the subtitle
     * language and its string value as the file URL.
     */
    private var subTitles:JSONObject? = null
    /**
     * Held so the previous tracks listener can be removed before initializePlayers installs a new
     * one.
     */
    private var tracksListener: Player.Listener? = null


    /**
     * Only reads extras, binds views, installs handlers and builds update; no player exists yet,
     * because initializePlayers runs later from onStart or onResume. Handlers that dereference
     * currentPlayer with !! therefore depend on it being set by the time the user can tap them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE makes the system treat the window content as secure, so it is blocked from
        // screenshots and from non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        logger = AppEventsLogger.newLogger(this)
        castContext = CastContext.getSharedInstance(this)
        val display = this.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // A third of the display width in pixels (1080 gives 360) is handed to
        // SampleCastingGestureListener together with the seek buttons.
        val screenWidthH = size.x / 3

        setContentView(R.layout.activity_movie_player_new)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mEditorObj = sharedPreferences.edit()

        playerView = findViewById(R.id.local_player_view)
        mediaRouteButton = playerView.findViewById(R.id.media_route_button)
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton)

        formatBuilder = StringBuilder()
        formatter = Formatter(formatBuilder, Locale.getDefault())

        relativeL1 = playerView.findViewById(R.id.relaytiverl1)
        llCastingLayout = findViewById(R.id.ll_casting_layout)
        tvNextEpisode = playerView.findViewById(R.id.tv_next_episode)
        trackSelectionView = playerView.findViewById(R.id.track_selection_view)
        playbackSpeed = playerView.findViewById(R.id.playback_speed)
        zoomTv = playerView.findViewById(R.id.zoom_tv)
        llPlaybackSpeed = playerView.findViewById(R.id.ll_playback_speed)
        llZoom = playerView.findViewById(R.id.ll_zoom)
        episodesIcon = playerView.findViewById(R.id.episodes_icon)
        relativeLayout = findViewById(R.id.rlayoutrecy)
        rcyDialogList = findViewById(R.id.sample_list)

        title = playerView.findViewById(R.id.title)
        scaleGestureDetector = ScaleGestureDetector(this, CustomOnScaleGestureListener(playerView))


        // Most extras are read only when their key is present, so absent keys leave the field
        // defaults. getString(...).toString() turns a null value into the text "null", not an
        // empty string.
        val extras = intent.extras
        if (extras != null) {

            // Producer and language names go only into the DalriTia video data. Both fall back to
            // "N/A" when their own key is missing, but they are read only when producers itself is
            // present.
            if (extras.containsKey("producers")){
                 producersNames = extras.getString("producers", "N/A")
                 languageNames = extras.getString("language", "N/A")
            }

            if (extras.containsKey("urlFrom")) {
                urlFrom = extras.getString("urlFrom").toString()
            }
            // Bundle.getInt returns 0 for an absent key. An itemId extra without the skip-intro
            // keys therefore sets both bounds to 0, not to the -1 that update treats as no intro.
            if (extras.containsKey("itemId")) {
                itemId = extras.getString("itemId").toString()
                itemType = extras.getString("itemType").toString()
                skipIntroStart = extras.getInt(Constants.skipIntroStart)
                skipIntroEnd = extras.getInt(Constants.skipIntroEnd)
                title!!.text = extras.getString(Constants.title)

            }

            if (extras.containsKey(Constants.model)) {
                itemModel = extras.getString(Constants.model).toString()

            }
            if (extras.containsKey("creditsStart")) {
                creditsStart = extras.getInt("creditsStart")
            }
            if (extras.containsKey("edPotion")) {
                edPotion = extras.getInt("edPotion")

            }
            if (extras.containsKey(Constants.cardImage)) {

                stCardImage = extras.getString(Constants.cardImage).toString()

            }
            if (extras.containsKey(Constants.trailerImage)) {

                trailerImage = extras.getString(Constants.trailerImage).toString()
            }
            if (extras.containsKey("sePotion")) {
                sePotion = extras.getInt("sePotion")

            }
            // The extra is in seconds and positions here are milliseconds, so 90 becomes 90,000.
            // startPlaybackPosition keeps this starting value so callToWorkManeger can subtract it
            // when computing the time watched in this session.
            if (extras.containsKey(Constants.currentTime)) {
                playbackPosition =
                    (extras.getLong(Constants.currentTime) * 1000)
                startPlaybackPosition =
                    (extras.getLong(Constants.currentTime) * 1000)

            }
            // Manifest URL, read without a containsKey guard. startPlayback loads it as DASH, and
            // it is also reported as the DalriTia source URL.
            urlSting = extras.getString("Url").toString()

            if (extras.containsKey("SubTitelUrl")) {
                val SubTitelUrl = extras.getString("SubTitelUrl")

                // The extra must be JSON object text. This parse sits outside any try block, so
                // malformed text is not caught here.
                subTitles = JSONObject(SubTitelUrl!!)
            }


            if (extras.containsKey(Constants.slugUrl)) {
                slugUrl = extras.getString(Constants.slugUrl).toString()
            }
            // When present, the episode title replaces the title set from Constants.title.
            // Analytics and the adapter later read this final text.
            if (extras.containsKey(Constants.epSeTitle)) {
                title!!.text = extras.getString(Constants.epSeTitle).toString()

            }
            // Episode list. A parse failure at either level is only logged, which leaves the
            // adapter unset and the list empty.
            if (extras.containsKey("episodesJsonArray")) {
                try {
                    this.fromModel = extras.getString("modelFrom").toString()
                    this.episodesJsonArray = JSONArray(extras.getString("episodesJsonArray"))
                    // relativeL1 is shown only when there is more than one entry; a non-empty
                    // urlFrom later hides it again.
                    if (episodesJsonArray!!.length() > 1) {
                        relativeL1.visibility = View.VISIBLE

                    }
                    val myItemListlayoutManager = LinearLayoutManager(
                        this,
                        RecyclerView.HORIZONTAL, false
                    )
                    rcyDialogList?.layoutManager = myItemListlayoutManager

                    try {
                        val episosModels: ArrayList<EpisodsModel> = ArrayList()

                        for (i in 0 until episodesJsonArray!!.length()) {
                            val episodesObjOne = episodesJsonArray!!.getJSONObject(i)
                            // If the last entry is the one playing, there is no next episode and
                            // the next-episode control is made invisible. nextEpisode's click
                            // handler later checks this visibility to decide whether to add
                            // stop=false to the result.
                            if (episodesJsonArray!!.length() - 1 == i) {
                                if (sePotion == episodesObjOne.getInt("season") && edPotion == episodesObjOne.getInt(
                                        "number")) {
                                    tvNextEpisode.visibility = View.INVISIBLE
                                }
                            }

                            // Season and episode number are compared, so only the entry that is
                            // playing is left out of the list.
                            if (sePotion != episodesObjOne.getInt("season") || edPotion != episodesObjOne.getInt("number")) {
                                val skipIntro = if (episodesObjOne.has(Constants.skipIntroEnd)) episodesObjOne.getInt(Constants.skipIntroEnd) else -1
                                val skipIntrost = if (episodesObjOne.has(Constants.skipIntroStart)) episodesObjOne.getInt(Constants.skipIntroStart) else -1
                                val creditsStart = if (episodesObjOne.has("creditsStart")) episodesObjOne.getInt("creditsStart") else -1
                                // Duration is given in integer seconds and divided down to whole
                                // minutes: 2,730 gives "45m" and anything under 60 gives "0m". A
                                // missing value gives an empty label.
                                val duration = if (episodesObjOne.has(Constants.duration)) (episodesObjOne.getInt(Constants.duration) / 60).toString() + "m" else ""
                                val subTitles = if (episodesObjOne.has("subtitles")) episodesObjOne.getJSONObject("subtitles") else JSONObject()

                                // Entries without a playbackUrl are dropped from the list even
                                // when they are not the current one.
                                if (episodesObjOne.has(Constants.playbackUrl)) {
                                    episosModels.add(
                                        EpisodsModel(
                                            episodesObjOne.optString("name"),
                                            episodesObjOne.optString(Constants.cardImage),
                                            duration,
                                            episodesObjOne.optString("description"),
                                            episodesObjOne.getInt("season"),
                                            episodesObjOne.getInt("number"),
                                            episodesObjOne.optString(Constants.playbackUrl),
                                            skipIntrost,
                                            skipIntro,
                                            subTitles.toString(),
                                            creditsStart
                                        )

                                    )
                                }
                            }
                        }
                        // Besides the filtered models, the adapter gets the full raw array, the
                        // item ids, the current title and both images, with "player" as the origin
                        // label.
                        episodesAdapter = EpisodsAdapter(
                            this,
                            episosModels,
                            fromModel,
                            itemId,
                            episodesJsonArray.toString(),
                            "player",title!!.text.toString(),stCardImage,trailerImage
                        )
                        rcyDialogList?.adapter = episodesAdapter
                    } catch (e: JSONException) {
                        Log.e(Constants.stCatch, e.toString())
                    }
                } catch (e: JSONException) {
                    Log.e(Constants.stCatch, e.toString())
                }

            }

        }


        // Movies and songs never offer a next episode.
        if (itemType == Constants.movie || itemType == "song") {
            tvNextEpisode.visibility = View.INVISIBLE
        }
        // A non-empty urlFrom also hides relativeL1 and the resolution button.
        if (urlFrom != "") {
            relativeL1.visibility = View.GONE
            subtitlesOnOff?.visibility = View.INVISIBLE
            trackSelectionView.visibility = View.INVISIBLE

        }
        cancel = playerView.findViewById(R.id.cancle)
        val fwd: ImageButton = playerView.findViewById(R.id.exo_ffwd)
        val rew: ImageButton = playerView.findViewById(R.id.exo_rew)

        progressBar = findViewById(R.id.progress_bar)

        textId = findViewById(R.id.text_id)

        // Shows the stored user id, or Guest_User when none is saved. update hides it once the
        // position reaches a whole minute on one of its ten-second checks.
        textId!!.text = sharedPreferences.getString("id", "Guest_User")


        localExoFwd = findViewById(R.id.local_exo_ffwd)
        localExoRew = findViewById(R.id.local_exo_rew)
        exoPositionCustom = playerView.findViewById(R.id.exo_position_cutom)

        seekBarBriteNess = playerView.findViewById(R.id.seekBarBriteNess)
        exoAudioTrackLocal = playerView.findViewById(R.id.exo_audio_track_local)

        subtitlesOnOff = playerView.findViewById(R.id.exo_subtitle_ib)



        nextEpisode = findViewById(R.id.nexr_epsod)
        watchCredits = findViewById(R.id.watch_credits)
        skipIntro = findViewById(R.id.skipintro)
        dialogCancel = findViewById(R.id.dailogcancle)


        // Stops the tick timer first so update does not run between here and finish, then reuses
        // nextEpisode's handler for the actual hand-off.
        tvNextEpisode.setOnClickListener {
            swipeTimer.cancel()
            nextEpisode?.performClick()

        }

        cancel!!.setOnClickListener {
            onBackPressed()
        }


        llPlaybackSpeed.setOnClickListener {
            openDialog()

        }
        // Seeks 10,000 ms ahead on whichever player is current and slides the overlay 150 px
        // right. After 300 ms it moves the overlay back and hides it.
        fwd.setOnClickListener {
            localExoFwd.visibility = View.VISIBLE
            currentPlayer?.seekTo(currentPlayer!!.currentPosition + 10000)
            localExoFwd.animate().translationX(150f).start()
            Handler(Looper.getMainLooper()).postDelayed({
                localExoFwd.animate().translationX(0f).start()
                localExoFwd.visibility = View.GONE
            }, 300)
        }
        // Mirror of the forward button: seeks 10,000 ms back and slides the overlay 150 px left
        // for 300 ms.
        rew.setOnClickListener {
            localExoRew.visibility = View.VISIBLE
            currentPlayer?.seekTo(currentPlayer!!.currentPosition - 10000)
            localExoRew.animate().translationX(-150f).start()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    localExoRew.animate().translationX(0f).start()
                    localExoRew.visibility = View.GONE
                },
                300
            )
        }
        // Jumps to skipIntroEnd, which is given in seconds (85 becomes 85,000 ms). Setting
        // isSkipClick to 1 stops update from showing the button again until the position falls
        // back to 2,000 ms or less.
        skipIntro.setOnClickListener {
            skipIntro.visibility = View.GONE
            currentPlayer?.seekTo((skipIntroEnd * 1000).toLong())
            currentPlayer?.prepare()
            isSkipClick = 1

        }


        // While dragging, the progress is only stored. Once the finger lifts, the brightness is
        // applied and persisted under Brightness, the key initializePlayers reads back.
        seekBarBriteNess.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, brightNessValue: Int, fromUser: Boolean) {
                brightnessValue = brightNessValue
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                oldBriteNessValue = brightnessValue
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setScreenBrightness(levelToBrightness(brightnessValue))
                mEditorObj.putInt("Brightness", brightnessValue).commit()
            }
        })


        // toggles the subtitle renderer on and off
        subtitlesOnOff?.setOnClickListener {


            // Each click flips the current state of the text renderer; ccSelect 0 means it is on.
            if (!trackSelector!!.parameters.getRendererDisabled(2)) {
                trackSelector!!.setParameters(
                    trackSelector!!.buildUponParameters().setRendererDisabled(
                        2,
                        true
                    )
                )
                ccSelect = 1

            } else {
                trackSelector!!.setParameters(
                    trackSelector!!.buildUponParameters()
                        .setRendererDisabled(
                            2,
                            false
                        )
                )
                ccSelect = 0

            }
        }
        exoAudioTrackLocal.setOnClickListener {
            openDialogSubtitles()
        }

        trackSelectionView.setOnClickListener {
            openDialogVideo()
        }


        // Every touch on the player view feeds both the tap gesture detector and the pinch
        // detector, and the listener always returns true, so it consumes the event. screenWidth
        // holds the x of the latest touch.
        playerView.setOnTouchListener(object : View.OnTouchListener {
            var gestureDetector = GestureDetector(
                this@SampleCastingPlayerActivity, SampleCastingGestureListener(
                    screenWidthH,
                    this@SampleCastingPlayerActivity, fwd, rew
                )
            )

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                screenWidth = event.x
                gestureDetector.onTouchEvent(event)
                scaleGestureDetector.onTouchEvent(event)
                return true
            }
        })



        // Releases both analytics monitors, then returns the season and episode of the item just
        // played with RESULT_OK. stop=false is added only when the next-episode control is hidden,
        // which covers the last episode, movies and songs.
        nextEpisode!!.setOnClickListener{

            nextEpisode!!.visibility = View.GONE
            watchCredits.visibility = View.GONE
            muxStatsExoPlayer!!.release()
            muxStatsExoPlayer = null
            dalriTiaBaseExoPlayerStaging!!.release()
            dalriTiaBaseExoPlayerStaging = null


            val returnIntent = Intent()
            returnIntent.putExtra("season", sePotion)
            returnIntent.putExtra("episode", edPotion)
            if (tvNextEpisode.visibility == View.INVISIBLE) {
                returnIntent.putExtra("stop", false)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()


        }

        // runs every second: skip-intro button, analytics milestones and remaining-time label
        update = Runnable {
            if (currentPlayer == null || formatBuilder == null || formatter == null) {
                return@Runnable
            }
            // Duration is C.TIME_UNSET, a negative value, until the media is known. Skip-intro,
            // milestone tracking and the remaining-time value all wait for a positive duration,
            // while the label below keeps showing the last computed remaining time.
            if (currentPlayer!!.duration > 0) {
                // Returning to the first 2,000 ms re-arms the skip-intro button after an earlier
                // skip.
                if (currentPlayer!!.contentPosition <= 2000) {
                    isSkipClick = 0
                }
                if (isSkipClick == 0) {
                    if (skipIntroStart != -1) {
                        // The button appears from 500 ms before the intro starts: skipIntroStart
                        // 30 shows it at 29,500 ms. It hides once the position reaches
                        // skipIntroEnd.
                        if (skipIntroStart * 1000 <= currentPlayer!!.contentPosition + 500) {
                            skipIntro.visibility = View.VISIBLE
                        }

                        if ((skipIntroEnd * 1000).toLong() <= currentPlayer!!.contentPosition) {
                            skipIntro.visibility = View.GONE
                        }

                    }
                }

                // Whole-second integer percentage. For example, position 5,700,000 ms in a
                // 6,000,000 ms video gives 5,700 * 100 / 6,000 = 95.
                val durationPer = currentPlayer!!.contentPosition / 1000 * 100 / (currentPlayer!!.duration / 1000)
                Log.e("durationPer1", java.lang.String.valueOf(durationPer))
                // AVOD milestone for main content at 95% or more. The in-memory flag limits the
                // check to once per activity. The isAVODTracked preference is written even when no
                // event is sent, and it stops the Facebook event in every later session. The event
                // also needs a stored utm_source key.
                if (durationPer >= 95 && isAVODTracked && urlFrom == "") {
                    if (sharedPreferences.contains("utm_source")) {
                        if (!sharedPreferences.contains("isAVODTracked")) {
                            Log.e("utm_source", sharedPreferences.getString("utm_source", "").toString())
                        val params = Bundle()
                        // utm_source is added only when non-empty; medium and campaign are added
                        // whenever their keys exist.
                        if (sharedPreferences.contains(Constants.utmSource) && sharedPreferences.getString(Constants.utmSource, "") != "") {
                            params.putString(Constants.utmSource, sharedPreferences.getString(Constants.utmSource, ""))
                        }
                        if (sharedPreferences.contains(Constants.utmMedium)) {
                            params.putString(Constants.utmMedium, sharedPreferences.getString(Constants.utmMedium, ""))
                        }
                        if (sharedPreferences.contains(Constants.utmCampaign)) {
                            params.putString(Constants.utmCampaign, sharedPreferences.getString(Constants.utmCampaign, ""))
                        }
                        logger.logEvent("AVOD", params)

                        }
                    }
                    mEditorObj.putBoolean("isAVODTracked", true).commit()
                    isAVODTracked = false
                }
                // Same pattern for trailer playback, but the threshold is strictly above 75% and
                // the guard is isTVODTracked.
                if (durationPer > 75 && isTVODTracked && urlFrom != "") {
                    if (sharedPreferences.contains("utm_source")) {
                        if (!sharedPreferences.contains("isTVODTracked")) {
                            Log.e("utm_source", sharedPreferences.getString("utm_source", "").toString())
                            val params = Bundle()
                            if (sharedPreferences.contains(Constants.utmSource) && sharedPreferences.getString(Constants.utmSource, "") != "") {
                                params.putString(Constants.utmSource, sharedPreferences.getString(Constants.utmSource, ""))
                            }
                            if (sharedPreferences.contains(Constants.utmMedium)) {
                                params.putString(Constants.utmMedium, sharedPreferences.getString(Constants.utmMedium, ""))
                            }
                            if (sharedPreferences.contains(Constants.utmCampaign)) {
                                params.putString(Constants.utmCampaign, sharedPreferences.getString(Constants.utmCampaign, ""))
                            }
                            logger.logEvent("TVOD", params)
                        }
                    }

                    mEditorObj.putBoolean("isTVODTracked", true).commit()
                    isTVODTracked = false
                }
                myNewPosition = currentPlayer!!.duration - currentPlayer!!.contentPosition
            }
            // Util.getStringForTime renders milliseconds as mm:ss, or h:mm:ss from one hour up:
            // 3,725,000 ms remaining shows 1:02:05.
            exoPositionCustom.text = Util.getStringForTime(
                formatBuilder, formatter, myNewPosition
            )

            // Runs on ticks whose whole-second position is a multiple of 10 (20,400 ms gives 20).
            // Ticks are one second apart but not aligned to the position, so such a second can be
            // seen on no tick, on one tick, or on every tick while paused there.
            if (currentPlayer!!.contentPosition >= 1000) {
                if (mod((currentPlayer!!.contentPosition / 1000).toInt(), 10) == 0) {
                    if (mod((currentPlayer!!.contentPosition / 1000).toInt(), 600) == 0) {
                        textId!!.visibility = View.GONE
                    } else if (mod((currentPlayer!!.contentPosition / 1000).toInt(), 60) == 0) {
                        textId!!.visibility = View.GONE
                    }
                    try {
                        // Uses the live content position. Any failure in this block is logged
                        // and ignored.
                        val durationPer = currentPlayer!!.contentPosition * 100 / exoPlayer!!.duration
                        val videoID = if (edPotion == 0) {
                            itemId
                        } else {
                            itemId + "_" + sePotion + "_" + edPotion
                        }

                        // Reports watch frequency with the millisecond-based percentage, the whole
                        // seconds played and the local player's duration in seconds. For example,
                        // 30,000 ms of 600,000 ms gives 5%.
                        val firebaseAnalyticsGarleRia = FirebaseAnalyticsGarleRia()
                        firebaseAnalyticsGarleRia.FirebaseAnalyticsWatchFrequency(
                            this@SampleCastingPlayerActivity,
                            sharedPreferences.getString("id", "Guest_User"),
                            itemId, title?.text.toString(), itemModel, itemType, durationPer.toInt(), (currentPlayer!!.contentPosition / 1000).toInt(), exoPlayer?.duration!!.toInt() / 1000, edPotion, sePotion, 0
                        )
                    } catch (ignored: Exception) {
                        Log.e("Catch", "")
                    }
                }
            }
        }

        // Pauses playback and opens the system share chooser with a plain-text link built from
        // itemType and itemId.
        episodesIcon.setOnClickListener {
            if (currentPlayer != null) {
                currentPlayer!!.playWhenReady = false
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://videohub.example/" + itemType + "/" + itemId
            )
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "VideoHub"))
        }
        // Closes the episode overlay and resumes playback on the current player.
        dialogCancel.setOnClickListener {
            listOfEpisodes = false
            relativeLayout.visibility = View.GONE
            if (currentPlayer != null) {
                currentPlayer!!.playWhenReady = true
            }
        }

        // Records the current position in playbackCastPosition and pauses the current player when
        // the route button is tapped.
        mediaRouteButton.setOnClickListener {
            playbackCastPosition = currentPlayer!!.currentPosition

            currentPlayer!!.playWhenReady = false
        }
        // Applied at the end of onCreate so the player opens immersive. The dialog handlers and
        // the READY branch call it again after their UI changes.
        hideSystemUI()
    }

    /**
     * Floor-style modulo. For a = -3 and b = 10, -3 % 10 is -3 and the result is 7. b must not be
     * 0, which would throw ArithmeticException.
     */
    fun mod(a: Int, b: Int): Int {
        val x = a % b
        // keeps the result non-negative
        return if (x < 0) x + b else x
    }

    /**
     * Draws edge to edge and hides the status and navigation bars. A swipe from the edge shows
     * them only transiently, and they hide again on their own.
     */
    private fun hideSystemUI() {
        val decorView = window.decorView
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Touches that reach the activity itself also feed the pinch detector, and returning true
     * reports every event as handled.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        // Handle the scale gesture
        if (scaleGestureDetector != null) {

            scaleGestureDetector.onTouchEvent(ev)
        }

        return true
    }


    /**
     * From API 21 the players are set up here rather than in onResume. The null check also
     * rebuilds a local player that was released while stopped.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || exoPlayer == null) {
            initializePlayers()
        }
    }

    /**
     * Below API 21 the players are created here. On 21+ this runs only if the local player is
     * still null, and normally onStart has already built one.
     */
    override fun onResume() {
        super.onResume()

        if (Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP || exoPlayer == null) {
            initializePlayers()
        }

        // The first tick comes after one second, then one every second, each posting update to the
        // main thread.
        swipeTimer = Timer()
        swipeTimer.schedule(object : TimerTask() {
            override fun run() {
                handler1.post(update!!)
            }
        }, 1000, 1000)

    }

    override fun onPause() {
        super.onPause()
        // Stops the ticks; below API 21 the player is also released here.
        swipeTimer.cancel()

        if (Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            callToWorkManeger()
        }

    }

    /**
     * Saves the position, releases the local player, then reports watch progress and queues an
     * AaoActivityWorker job tagged UpdateDuration. It runs from onPause below API 21 and from
     * onStop on 21+, so it runs once per backgrounding. Any exception is logged
     * and swallowed, including a null currentPlayer reaching the !! below, and in that case
     * nothing is queued.
     */
    private fun callToWorkManeger() {
        try {
            if (currentPlayer != null) {
                // Position, window and play state are saved before the release so the next
                // initializePlayers resumes from here.
                rememberState(currentPlayer!!)
            }
            releaseLocalPlayer()
            val curpos = currentPlayer?.contentPosition
            val duration = currentPlayer?.contentDuration
            val newPos = currentPlayer!!.contentDuration - curpos!!
            // Reports only after more than one second of content, and never for trailers.
            if (curpos!! > 1000 && urlFrom == "") {
                // Whole-second percentage: 1,800,000 ms of 3,600,000 ms gives 1,800 * 100 / 3,600
                // = 50.
                val durationPer = curpos!! / 1000 * 100 / (duration!! / 1000)
                // Subtracts the start position: starting at 600 s and leaving at 1,800 s reports
                // 1,200, and seeking back before the start makes the value negative.
                val totalWatchedTime = curpos / 1000 - this.startPlaybackPosition / 1000
                FirebaseAnalyticsGarleRia.FirebaseAnalyticsPlayWatched(
                    this@SampleCastingPlayerActivity,
                    sharedPreferences.getString("id", "Guest_User"),
                    itemId, title?.text.toString(),
                    itemModel,
                    itemType,
                    durationPer.toInt(),
                    curpos.toInt() / 1000,
                    duration.toInt() / 1000,
                    edPotion,
                    sePotion,
                    totalWatchedTime.toInt()
                )

                // hands the watch progress to the background worker
                val data =
                    Data.Builder()
                        .putString(
                            "itemId", itemId
                        )
                        .putString("itemType", itemType)
                        .putString(Constants.trailerImage, trailerImage)
                        .putInt("DurationPlayed", curpos.toInt() / 1000).putInt("DurationPer", durationPer.toInt()).putInt("episode", edPotion)
                        .putInt("season", sePotion)
                        .putString(Constants.cardImage, stCardImage)
                        .putString(Constants.slugUrl, slugUrl)
                        .putInt("remainTime", newPos.toInt())
                // Values reach AaoActivityWorker as input data: DurationPlayed in whole seconds,
                // DurationPer as a percentage and remainTime in milliseconds. Each call enqueues a
                // new one-time request, and all of them share the UpdateDuration tag.
                val updateDuration =
                    OneTimeWorkRequest.Builder(AaoActivityWorker::class.java)
                        .addTag("UpdateDuration").setInputData(
                            data.build()
                        )
                        .build()
                WorkManager.getInstance(this).enqueue(updateDuration)
                if (currentPlayer != null) {
                    currentPlayer!!.playWhenReady = false
                }
                if (currentPlayer != null) {
                    currentPlayer!!.getPlaybackState()
                }
            }

        } catch (e: Exception) {
            Log.e("exc", " ")
        }
    }

    /**
     * Calling cancel on an already cancelled Timer has no effect. From API 21, this is where the
     * local player is released and the progress is queued.
     */
    override fun onStop() {
        super.onStop()
        swipeTimer.cancel()
        if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            callToWorkManeger()

        }

    }

    /**
     * The local player is released by callToWorkManeger from onPause or onStop, not here. The cast
     * player and both analytics monitors are released here, and clearing currentPlayer makes any
     * update still queued on the handler return early.
     */
    override fun onDestroy() {
        releaseRemotePlayer()
        muxStatsExoPlayer?.release()
        dalriTiaBaseExoPlayerStaging?.release()
        currentPlayer = null
        super.onDestroy()
    }

    /**
     * Each run rebuilds all local playback objects: a new adaptive track selector, the saved
     * brightness, a new ExoPlayer with 10 s seek steps, the tracks listener and fresh analytics
     * sessions. The cast player is reused once created.
     */
    private fun initializePlayers() {
        val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, trackSelectionFactory)
        lastSeenTrackGroupArray = null
        /*
       ###### CONTROL THE BRIGHTNESS ###########
    */if (sharedPreferences.contains("Brightness")) {
            // The default saved level of 15 gives (15 * 0.0312 + 0.064)^2 ≈ 0.283 of full
            // brightness. Without a saved value, the in-memory brightnessValue is used.
            setScreenBrightness(levelToBrightness(sharedPreferences.getInt("Brightness", 15)))
            if (seekBarBriteNess != null) {
                seekBarBriteNess.progress = sharedPreferences.getInt("Brightness", 15)
            }
        } else {
            setScreenBrightness(levelToBrightness(brightnessValue))
        }
        // The seek increments apply only to the player's own seekBack and seekForward. The custom
        // fwd and rew buttons seek by hand with the same 10,000 ms.
        exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector!!)
            .setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).build()
        // Fit-mode padding; CustomOnScaleGestureListener switches between this value and 0.1 for
        // zoom.
        val subtitleStyle = playerView.subtitleView
        subtitleStyle!!.setBottomPaddingFraction(0.05f)

        playerView.player = exoPlayer


        // Only the first call creates the cast player and registers this activity for session
        // callbacks.
        if (castPlayer == null) {
            castPlayer = CastPlayer(
                castContext
            )
            castPlayer!!.setSessionAvailabilityListener(this)
        }

        // A cast session that is already running takes priority at start-up, and the casting
        // overlay is shown only in that case.
        if (castPlayer != null && castPlayer!!.isCastSessionAvailable) {
            playOnPlayer(castPlayer as Player)
            llCastingLayout.visibility = View.VISIBLE
        } else {
            llCastingLayout.visibility = View.GONE
            playOnPlayer(exoPlayer as Player)
        }

        // The listener goes on whichever player became current. onTracksChanged rebuilds listItems
        // and listItemsNames from the text renderer: index 0 is Off in both, and later indices
        // line up, with the code in one list and the display name in the other.
        // openDialogSubtitles relies on that alignment.
        if (currentPlayer != null) {
            tracksListener?.let { castPlayer?.removeListener(it) }
            tracksListener = object : Player.Listener{

                override fun onTracksChanged(
                    tracks: Tracks
                ) {
                    super.onTracksChanged(tracks)
                    Log.e("onTracksChanged", "yes")
                    mappedTrackInfo = trackSelector!!.currentMappedTrackInfo


                    if (mappedTrackInfo != null) {
                        // If no renderer is of text type, the lists keep their previous contents.
                        for (rendererIndex in 0 until mappedTrackInfo!!.rendererCount) {
                            if (mappedTrackInfo!!.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                                val trackGroupArray = mappedTrackInfo!!.getTrackGroups(rendererIndex)
                                listItems = java.util.ArrayList()
                                listItemsNames = java.util.ArrayList()
                                listItems.add("Off")
                                listItemsNames.add("Off")
                                for (groupIndex in 0 until trackGroupArray.length) {
                                    val trackGroup = trackGroupArray[groupIndex]
                                    // The first format of each group gives the language. A null
                                    // language becomes the text "null", and Locale turns a code
                                    // such as "en" into its name in the default locale's language.
                                    val language: String? =
                                        trackGroup.getFormat(0).language
                                    // language code
                                    listItems.add(language.toString())
                                    val locale = Locale(language.toString())
                                    val fullName = locale.displayLanguage
                                    // language display name
                                    listItemsNames.add(fullName)
                                }
                            }
                        }
                    }



                    // The saved subtitle choice is reapplied. Index 0 always disables renderer 2
                    // first, and a later entry equal to the saved code re-enables it and prefers
                    // that language. With items Off, en, hi and hi saved, text ends up enabled
                    // with hi preferred; a saved Off, or a code absent from this stream, leaves
                    // text disabled.
                    val itemsListSub = listItems.toTypedArray()
                    if (sharedPreferences.contains(Constants.PosSubTitel)) {

                        for (i in itemsListSub.indices) {
                            if (i == 0){
                                Log.e("itemsListSub", itemsListSub[i].toString())
                                // Renderer index 2 is the one every subtitle toggle here disables
                                // and enables, so all of them must use the same index.
                                trackSelector!!.setParameters(
                                    trackSelector!!.buildUponParameters().setRendererDisabled(2, true))


                            }
                            else if (itemsListSub[i] == sharedPreferences.getString(
                                    Constants.PosSubTitel,
                                    "Off"
                                )
                            ) {
                                Log.e("itemsListSub", itemsListSub[i].toString())
                                trackSelector!!.setParameters(
                                    trackSelector!!.buildUponParameters().setRendererDisabled(2, false))

                                trackSelector!!.setParameters(
                                    trackSelector!!
                                        .buildUponParameters()
                                        .setPreferredTextLanguage(itemsListSub[i].toString()))

                                mEditorObj.putString(
                                    Constants.PosSubTitel,
                                    itemsListSub[i].toString()
                                )
                                    .commit()
                            }


                        }
                    }else{
                        // With nothing saved, Off is stored and subtitles start disabled.
                        Log.e("itemsListSub", "else")
                        mEditorObj.putString(
                            Constants.PosSubTitel,
                            "Off"
                        )
                            .commit()
                        trackSelector!!.setParameters(
                            trackSelector!!.buildUponParameters().setRendererDisabled(2, true))
                    }




                }

            }
            currentPlayer!!.addListener(tracksListener!!)
        }
        // Mux monitoring: the player name and video title gain trailer labels when urlFrom is set.
        val customerPlayerData = CustomerPlayerData()
        customerPlayerData.environmentKey = Constants.envKey


        if (urlFrom.equals("")){
            customerPlayerData.playerName = "Exoplayer"
        }else{
            customerPlayerData.playerName = "Exoplayer Trailer"
        }

        customerPlayerData.playerVersion = "2_19_1"
        val customerVideoData = CustomerVideoData()
        if (urlFrom.equals("")){
            customerVideoData.videoTitle = title!!.text.toString()
        }
        else{
            customerVideoData.videoTitle = title!!.text.toString() + " Trailer"
        }

        customerVideoData.videoId = itemId
        customerVideoData.videoDuration = playbackPosition
        val customData =CustomData()
        customData.customData1 = sharedPreferences.getString("id", "Guest_User")
        customData.customData2 = sharedPreferences.getString("utm_source", "")
        val customerViewData = CustomerViewData()
        // A new random view session id is generated each time initializePlayers runs.
        customerViewData.viewSessionId = UUID.randomUUID().toString()
        val customerData = CustomerData(
            customerPlayerData, customerVideoData, customerViewData
        )
        customerData.customData = customData
        // The previous monitor is released first so only one stays attached. The new one always
        // wraps the local ExoPlayer, even when playback starts on the cast player.
        muxStatsExoPlayer?.release()
        muxStatsExoPlayer = MuxStatsExoPlayer(this, Constants.envKey, exoPlayer!!, customerData)
        muxStatsExoPlayer?.setPlayerView(playerView)



        // Second monitor, through the DalriTia SDK, built the same way: trailer labels follow
        // urlFrom, and the session id is new on each call.
        val customerPlayerData1 = CustomerPlayerDataEntity()
        customerPlayerData1.workspaceKey = Constants.envKeyFpStaging

        customerPlayerData1.playerVersion = "0.1"
        customerPlayerData1.subPropertyId = "NA"
        customerPlayerData1.experimentName = "AN Beta V1 "


        if (urlFrom.equals("")){
            customerPlayerData1.playerName = "Exoplayer"
        }else{
            customerPlayerData1.playerName = "Exoplayer Trailer"
        }


        val customerVideoData1 = CustomerVideoDataEntity()
        customerVideoData1.videoEncodingVariant = "h264"
        customerVideoData1.videoStreamType = "on-demand"
        customerVideoData1.videoId = itemId


        if (urlFrom.equals("")){
            customerVideoData1.videoTitle = title!!.text.toString()
        }
        else{
            customerVideoData1.videoTitle = title!!.text.toString() + " Trailer"
        }
        customerVideoData1.videoSourceUrl = urlSting
        customerVideoData1.videoLanguageCode = languageNames
        customerVideoData1.videoProducer = producersNames

        customerVideoData1.videoContentType = itemType
        // Only shows and series report a series value, and that value is the season number.
        if (itemType.equals("shows") || itemType.equals("series")){
            customerVideoData1.videoSeries = sePotion.toString()

        }


        val customerViewData1 = CustomerViewDataEntity()
        customerViewData1.viewSessionId = UUID.randomUUID().toString()
        customerViewData1.viewDrmType = "widevine"
        // The ten custom slots carry item type, model, slug, id, card image and the two skip-intro
        // bounds, with NA in the rest.
        val customData1 = CustomDataEntity()
        customData1.customData1 = itemType
        customData1.customData2 = itemModel
        customData1.customData3 = slugUrl
        customData1.customData4 = itemId
        customData1.customData5 = stCardImage
        customData1.customData6 = skipIntroStart.toString()
        customData1.customData7 = skipIntroEnd.toString()
        customData1.customData8 = "NA"
        customData1.customData9 = "NA"
        customData1.customData10 = "NA"

        val customerData1 = CustomerDataEntity(
            customerPlayerData1,
            customerVideoData1,
            customerViewData1
        )

        customerData1.customData = customData1
        val customOptions = CustomOptions()
        customOptions.beaconDomain = "metrix.ninja"
        // Released before it is replaced, like the Mux monitor, and attached to the local
        // ExoPlayer.
        dalriTiaBaseExoPlayerStaging?.release()
        dalriTiaBaseExoPlayerStaging = DalriTiaBaseExoPlayer(this, exoPlayer!!, customerData1, customOptions)
        dalriTiaBaseExoPlayerStaging?.setPlayerView(playerView)

    }

    /**
     * Set from the extras in onCreate. They feed the DRM license URL, analytics, the share link
     * and the episode adapter, and itemType decides the back and end-of-playback behavior.
     */
    var itemId = ""
    var itemType = ""

    private fun openDialogError(message: String) {
        val dialog = AlertDialog.Builder(
            this
        )
            .setTitle("")
            .setMessage(
                message
            )
            .setPositiveButton("Ok") { _, _ ->
                onBackPressed()

            }
            .create()
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
    }


    /**
     * Builds one MediaItem and starts it on currentPlayer, which playOnPlayer must set first. On
     * the local player it prepares, restores the resolution cap, seeks to the saved window and
     * position, and adds listeners. On the cast player it only sets the item at playbackPosition.
     */
    private fun startPlayback() {

        val subTitlesFromServer = java.util.ArrayList<MediaItem.Subtitle>()



        val length: Int
        if (subTitles != null) {
            length = subTitles?.length()!!

            if (length > 0) {
                // The subtitle button appears as soon as any entry exists, even if every entry is
                // skipped below.
                exoAudioTrackLocal.visibility = View.VISIBLE
                for (i in 0 until subTitles!!.length()) {
                    val lang = subTitles!!.names()?.get(i).toString()
                    val subtitleUrl = subTitles!!.getString(lang)
                    // .vtt subtitle files are skipped
                    if (!subtitleUrl.contains(".vtt")) {
                        exoAudioTrackLocal.visibility = View.VISIBLE
                        // Each kept entry becomes a side-loaded SubRip track labelled with its key
                        // and flagged as the default selection, and isSubTitleEnable is stored.
                        subTitlesFromServer.add(
                            MediaItem.Subtitle(
                                Uri.parse(subtitleUrl),
                                MimeTypes.APPLICATION_SUBRIP, lang, C.SELECTION_FLAG_DEFAULT
                            )
                        )
                        mEditorObj.putBoolean("isSubTitleEnable", true).commit()
                    }
                }
            }
        }

        // The stored access token, without its "Bearer " prefix, is appended with the item id and
        // type as query parameters of the license URL.
        val getTokenUserToken: String? = sharedPreferences.getString(Constants.accessToken, "")?.replace("Bearer ", "")
        val url = Constants.drmBaseUrl + "&token=" + getTokenUserToken + "&id=" + itemId + "&type=" + itemType

        // DASH manifest with a Widevine license URI and the side-loaded subtitles. The same item
        // object is used for both players.
        val mediaItem = MediaItem
            .Builder()
            .setUri(Uri.parse(urlSting))
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setDrmLicenseUri(url)
            .setSubtitles(Lists.newArrayList(subTitlesFromServer))
            .setDrmUuid(C.WIDEVINE_UUID)
            .build()


        if (currentPlayer === exoPlayer) {
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            Log.e("Track", "Prepare " + System.currentTimeMillis())

            // restore the saved resolution choice
            if (sharedPreferences.contains("PosResolution")) {
                // Index order matches openDialogVideo's items: 0 is Auto, which uses
                // setMaxVideoSizeSd as when nothing is saved, and 1 to 4 cap at 640x360 up to
                // 1920x1080.
                when (sharedPreferences.getInt("PosResolution", 0)) {
                    0 -> {
                        trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                            .setMaxVideoSizeSd())
                    }
                    1 -> {
                        trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                            .setMaxVideoSize(640, 360))
                    }
                    2 -> {
                        trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                            .setMaxVideoSize(852, 480))
                    }
                    3 -> {
                        trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                            .setMaxVideoSize(1280, 720))
                    }
                    4 -> {
                        trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                            .setMaxVideoSize(1920, 1080))
                    }
                }
            } else {
                trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                    .setMaxVideoSizeSd())
            }

            // The seek happens after prepare, to the window and position supplied by rememberState
            // or by the currentTime extra.
            exoPlayer?.playWhenReady = playWhenReady
            exoPlayer?.seekTo(currentWindow, playbackPosition)

            // One-shot listener. Buffering is ignored, the first other state removes the listener,
            // and the start event is sent only if that state is READY and this is not a trailer.
            // Starting at 90,000 ms of 3,600,000 ms reports 2% and 90 seconds.
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_BUFFERING) {
                        return
                    }
                    exoPlayer?.removeListener(this)
                    if (playbackState != Player.STATE_READY) {
                        return
                    }
                    val durationPer = playbackPosition * 100 / exoPlayer!!.duration
                    if (urlFrom == "") {

                        val firebaseAnalyticsGarleRia = FirebaseAnalyticsGarleRia()
                        firebaseAnalyticsGarleRia.FirebaseAnalyticsPlayStarted(
                            this@SampleCastingPlayerActivity,
                            sharedPreferences.getString("id", "Guest_User"),
                            itemId, title?.text.toString(),
                            itemModel, itemType, durationPer.toInt(), playbackPosition.toInt() / 1000, exoPlayer!!.duration.toInt() / 1000, edPotion, sePotion, 0
                        )

                    }
                }
            })


            // Player errors are sent with their code name and message. onEvents reacts only to
            // batches containing an is-playing change: buffering shows the spinner, READY hides it
            // and re-hides the system bars after a second, and ENDED plays the next episode for
            // series or leaves through onBackPressed otherwise.
            exoPlayer?.addAnalyticsListener(object : AnalyticsListener {
                override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
                    super.onPlayerError(eventTime, error)

                    try {

                        FirebaseAnalyticsGarleRia.FirebaseAnalyticsPlayerError(
                            this@SampleCastingPlayerActivity,
                            error.errorCodeName,
                            error.message.toString()
                        )
                    } catch (e: Exception) {
                        Log.e("Exception", "$e")
                    }

                }


                override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                    super.onEvents(player, events)
                    if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                        if (player.playbackState == Player.STATE_BUFFERING) {
                            if (progressBar != null) {
                                progressBar!!.visibility = View.VISIBLE
                            }
                        } else if (player.playbackState == Player.STATE_READY) {

                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                hideSystemUI()

                            }, 1000)
                            if (progressBar != null) {
                                progressBar!!.visibility = View.INVISIBLE
                            }
                        } else if (player.playbackState == Player.STATE_ENDED) {
                            if (itemType == Constants.series) {
                                nextEpisode!!.performClick()
                            } else {
                                onBackPressed()
                            }
                        }
                    }

                }

            })
        }
        // The cast player gets the same item, with the saved position as its start point.
        if (currentPlayer === castPlayer) {
            castPlayer?.setMediaItem(mediaItem, playbackPosition)
        }
    }

    /**
     * Switching to the player that is already current does nothing. Otherwise the outgoing
     * player's state is saved unless it has ended, in which case the older saved position is kept.
     * The outgoing player is then stopped before startPlayback runs on the new one.
     */
    private fun playOnPlayer(player: Player) {

        if (currentPlayer === player) {
            return
        }
        // Save state from the player we are switching away from.
        if (currentPlayer != null) {
            if (currentPlayer?.playbackState != Player.STATE_ENDED) {
                rememberState(currentPlayer as Player)
            }
            currentPlayer?.stop()

        }
        currentPlayer = player

        startPlayback()
    }



    /**
     * These three fields are what startPlayback reads back.
     */
    private fun rememberState(player: Player) {
        playWhenReady = player.playWhenReady
        playbackPosition = player.currentPosition
        currentWindow = player.currentWindowIndex
    }

    /**
     * Detaching the view after the release stops it from holding the released player.
     */
    private fun releaseLocalPlayer() {
        exoPlayer?.release()
        exoPlayer = null
        playerView!!.player = null
    }

    /**
     * The listener is cleared first so no session callback reaches this activity during or after
     * the release.
     */
    private fun releaseRemotePlayer() {
        if (castPlayer != null) {
            castPlayer!!.setSessionAvailabilityListener(null)
        }
        if (castPlayer != null) {
            castPlayer!!.release()
        }
        castPlayer = null
    }

    /**
     * Playback speed picker. Playback pauses while it is open and resumes on a pick or on Cancel.
     * The index order must match the speeds in the when. playbackSpeedIndex starts at 2,
     * "Normal(1x)".
     */
    private fun openDialog() {

        currentPlayer!!.playWhenReady = false
        val alertDialog: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(this)
        this.theme.applyStyle(R.style.SCBRadio, true)
        val items =
            arrayOf<CharSequence>("0.5x", "0.75x", "Normal(1x)", "1.25x", "1.5x")
        alertDialog.setSingleChoiceItems(
            items, playbackSpeedIndex
        ) { dialog: DialogInterface, which: Int ->
            when (which) {
                0 -> {
                    currentPlayer!!.setPlaybackParameters(PlaybackParameters(0.5f))
                }
                1 -> {
                    currentPlayer!!.setPlaybackParameters(PlaybackParameters(0.75f))
                }
                2 -> {
                    currentPlayer!!.setPlaybackParameters(PlaybackParameters(1.0f))
                }
                3 -> {
                    currentPlayer!!.setPlaybackParameters(PlaybackParameters(1.25f))
                }
                4 -> {
                    currentPlayer!!.setPlaybackParameters(PlaybackParameters(1.5f))
                }
            }
            // The label shows the picked item, with Normal(1x) shortened to 1x: index 3 gives
            // "Speed (1.25x)".
            playbackSpeedIndex = which
            currentPlayer!!.setPlayWhenReady(true)
            if (items[playbackSpeedIndex] == "Normal(1x)") {
                playbackSpeed.text = "Speed (1x)"
            } else {
                playbackSpeed.text = "Speed (" + items[playbackSpeedIndex] + ")"
            }

            dialog.dismiss()
            hideSystemUI()


        }
        alertDialog.setPositiveButton("Cancel") { dialog: DialogInterface, _: Int ->
            currentPlayer!!.playWhenReady = true
            dialog.dismiss()
            hideSystemUI()
        }

        val alertD =
            alertDialog.create()
        alertD.setCanceledOnTouchOutside(false)
        alertD.show()


    }

    /**
     * Resolution picker. The saved PosResolution index is preselected, and the chosen cap is
     * applied to the track selector at once and stored. Cancel only resumes playback. The index
     * order must match the restore in startPlayback.
     */
    private fun openDialogVideo() {
        currentPlayer!!.playWhenReady = false

        val alertDialog: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(this)
        this.theme.applyStyle(R.style.SCBRadio, true)
        val items =
            arrayOf<CharSequence>("Auto", "640 * 360", "852 * 480", "1280 * 720", "1920 * 1080")
        if (sharedPreferences.contains("PosResolution")) {
            playbackPosResolution = sharedPreferences.getInt("PosResolution", 0)
        }
        alertDialog.setSingleChoiceItems(
            items, playbackPosResolution
        ) { dialog: DialogInterface, which: Int ->
            when (which) {
                0 -> {
                    trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                        .setMaxVideoSizeSd())
                }
                1 -> {
                    trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                        .setMaxVideoSize(640, 360))
                }
                2 -> {
                    trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                        .setMaxVideoSize(852, 480))
                }
                3 -> {
                    trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                        .setMaxVideoSize(1280, 720))
                }
                4 -> {
                    trackSelector!!.setParameters(trackSelector!!.buildUponParameters()
                        .setMaxVideoSize(1920, 1080))
                }
            }
            playbackPosResolution = which
            mEditorObj.putInt("PosResolution", playbackPosResolution).commit()
            currentPlayer!!.setPlayWhenReady(true)
            dialog.dismiss()
            hideSystemUI()


        }
        alertDialog.setPositiveButton("Cancel") { dialog: DialogInterface, _: Int ->
            currentPlayer!!.playWhenReady = true
            dialog.dismiss()
            hideSystemUI()
        }

        val alertD =
            alertDialog.create()
        alertD.setCanceledOnTouchOutside(false)
        alertD.show()


    }

    /**
     * Subtitle picker over the lists built in onTracksChanged. It shows the display names, but
     * applies and saves the language code at the same index.
     */
    private fun openDialogSubtitles() {
        currentPlayer!!.playWhenReady = false


        val alertDialog: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(this)
        this.theme.applyStyle(R.style.SCBRadio, true)
        val itemsList = listItems.toTypedArray()
        val itemsListSub = listItemsNames.toTypedArray()

        // The preselected item is the index whose code equals the saved one. With no match, or
        // nothing saved, it falls back to playbackPosSubtitle.
        var posStubTitle = playbackPosSubtitle
        if (sharedPreferences.contains(Constants.PosSubTitel)) {

            for (i in itemsList.indices) {
                if (itemsList[i] == sharedPreferences.getString(
                        Constants.PosSubTitel,
                        "Off"
                    )
                ) {
                   posStubTitle = i
                }
            }
        }else{
            posStubTitle = playbackPosSubtitle
        }

        alertDialog.setSingleChoiceItems(
            itemsListSub, posStubTitle
        ) { dialog: DialogInterface, which: Int ->
            if (which == 0) {
                // Choosing 0, Off, disables the text renderer; any other index enables it with
                // that code as the preferred language.
                trackSelector!!.setParameters(
                    trackSelector!!.buildUponParameters().setRendererDisabled(2, true))
            } else {
                trackSelector!!.setParameters(
                    trackSelector!!.buildUponParameters()
                        .setRendererDisabled(2, false))
                // The first call re-enables text on the current parameters; the second adds the
                // preferred language on top.
                trackSelector!!.setParameters(
                    trackSelector!!
                        .buildUponParameters()
                        .setPreferredTextLanguage(itemsList[which].toString()))
            }
            // The code, such as "en" or "Off", is saved so onTracksChanged can reapply it on the
            // next player.
            playbackPosSubtitle = which
            mEditorObj
                .putString(Constants.PosSubTitel, itemsList[which].toString())
                .commit()
            currentPlayer!!.playWhenReady = true
            dialog.dismiss()
            hideSystemUI()

        }
        alertDialog.setPositiveButton("Cancel") { dialog: DialogInterface, _: Int ->
            currentPlayer!!.playWhenReady = true
            dialog.dismiss()
            hideSystemUI()
        }

        val alertD =
            alertDialog.create()
        alertD.setCanceledOnTouchOutside(false)
        alertD.show()


    }




    /**
     * Squared ramp: level 0 gives about 0.004, level 15 about 0.283, and level 30 reaches 1.0.
     */
    fun levelToBrightness(level: Int): Float {
        val d = level * 0.031200000000000002 + 0.064
        return (d * d).toFloat()
    }

    // This is set the defined Screen Brightness to the screen
    fun setScreenBrightness(setScreenBrightness: Float) {
        // Overrides brightness for this window only; the device setting is not changed.
        val lp = window.attributes
        lp.screenBrightness = setScreenBrightness //whatever value in between 0 and 1.
        window.attributes = lp
    }


    /**
     * Positions are in whole seconds. With 10 s or less remaining, the saved time is reset to 0: a
     * 3,600 s duration at 3,595 s leaves 5, so 0 is returned. Movies return only the time, and
     * series also return season and episode, both only for non-trailer playback. Anything else
     * just finishes.
     */
    override fun onBackPressed() {
        val playbackPositionEnd: Long? = currentPlayer?.currentPosition?.div(1000)
        val durationEnd: Long = currentPlayer?.duration?.div(1000)!!
        val newPos = durationEnd - currentPlayer?.currentPosition?.div(1000)!!
        if (itemType == Constants.movie && urlFrom == "") {
            val returnIntent = Intent()
            if (newPos <= 10) {
                returnIntent.putExtra(Constants.currentTime, 0L)
            } else {
                returnIntent.putExtra(
                    Constants.currentTime,
                    playbackPositionEnd as Serializable?
                )
            }

            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else if (itemType == Constants.series && urlFrom == "") {
            val returnIntent = Intent()
            if (newPos <= 10) {
                returnIntent.putExtra(Constants.currentTime, 0L)
            } else {
                returnIntent.putExtra(
                    Constants.currentTime,
                    playbackPositionEnd as Serializable?
                )
            }
            returnIntent.putExtra("season", sePotion)
            returnIntent.putExtra("episode", edPotion)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    /**
     * A new cast session moves playback to the cast player, starting from the local player's saved
     * position, and shows the casting overlay.
     */
    override fun onCastSessionAvailable() {
        llCastingLayout.visibility = View.VISIBLE
        playOnPlayer(castPlayer as Player)
    }

    /**
     * When the session ends, playback returns to the local player if it has not been released.
     */
    override fun onCastSessionUnavailable() {
        llCastingLayout.visibility = View.GONE
        exoPlayer?.let { playOnPlayer(it) }
    }

    /**
     * Its body is set in onCreate and the timer posts it every second, so onResume needs it to be
     * non-null.
     */
    var update: Runnable? = null
    private var itemModel: String = ""
    /**
     * Start position in milliseconds from the currentTime extra. Unlike playbackPosition, it is
     * never overwritten.
     */
    private var startPlaybackPosition: Long = 0L
    private var stCardImage = ""
    private var dalriTiaBaseExoPlayerStaging: DalriTiaBaseExoPlayer? = null
    var trailerImage = ""
    /**
     * Intro bounds in seconds, where -1 means none. update multiplies them by 1,000 before
     * comparing with the millisecond position.
     */
    var skipIntroStart = -1
    var skipIntroEnd = -1
    private var creditsStart = -1
    private var fromModel = ""
    /**
     * A brightness level, not a 0 to 1 value; levelToBrightness converts it.
     */
    var brightnessValue = 15
    private var muxStatsExoPlayer: MuxStatsExoPlayer? = null
    var slugUrl = ""
    private var urlSting: String = ""
    /**
     * Kept index-aligned: listItems holds language codes and listItemsNames display names, both
     * starting with Off.
     */
    var listItems = java.util.ArrayList<String>()
    var listItemsNames = java.util.ArrayList<String>()
    /**
     * Set to 1 after a skip-intro tap, which keeps the button hidden. update sets it back to 0
     * near the start of the video.
     */
    private var isSkipClick = 0
    /**
     * Per-activity guards, so each milestone is checked at most once per activity. The matching
     * preferences block the Facebook event across sessions.
     */
    private var isAVODTracked = true
    private var isTVODTracked = true
    private var producersNames : String = ""
    private var languageNames : String = ""



    /**
     * Pinch handling on the player view: pinching out switches to zoom with taller subtitle
     * padding, and anything else returns to fit.
     */
    private class CustomOnScaleGestureListener(val player: PlayerView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var scaleFactor = 0f

        /**
         * Only the last step's factor is kept. getScaleFactor is the change since the previous
         * event, so onScaleEnd decides on the direction of the final movement, not of the whole
         * pinch.
         */
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            scaleFactor = scaleGestureDetector.scaleFactor

            return true
        }

        override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // onScaleBegin must return true indicating the gesture should be taken
            // into account. Otherwise, onGesture {Begin,Update,End} won't be called
            return true
        }

        override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {
            // Called only if onGestureBegin returned true.
            // Finish operation.
            if (scaleFactor > 1) {
                player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player.subtitleView!!.setBottomPaddingFraction(0.1f)
            } else {
                player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                player.subtitleView!!.setBottomPaddingFraction(0.05f)
            }
        }
    }

}
