/*
 * Turns ExoPlayer analytics callbacks into JSON playback events and hands them, in batches, to a
 * WorkManager worker. The constructor registers one AnalyticsListener. Each recording callback
 * builds a JSONObject with the playhead position, pause flag, sizes and a running sequence number,
 * then appends it to eventsArray under the instance lock. A Timer started at the end of the
 * constructor calls SendApiPost every 10 seconds. SendApiPost moves the collected events into
 * Constants.eventsArrayList and enqueues an EventsWorker request, and releasing the player cancels
 * that timer and flushes once more. Seek state passes between callbacks through isSeeking: a
 * position discontinuity sets it, and the next ready playing-state change records seeked and
 * clears it.
 */
package com.garleria.android.eventsfastpix

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.garleria.android.utilites.Constants
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.VideoSize
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Recording and sending both start inside the constructor, so an instance begins collecting and
 * posting as soon as it is built. Only the player's release event stops the timer.
 */
class MyEventsClass{


    /**
     * Kept for WorkManager.getInstance in SendApiPost, so the context passed in stays referenced
     * for as long as this instance lives.
     */
    var mContext:Context
    /**
     * Default shared preferences of the given context, read once in the constructor together with
     * an editor kept in mEditorObj.
     */
    private var sharedPreferences:SharedPreferences
    private var mEditorObj:SharedPreferences.Editor
    /**
     * Set by onPositionDiscontinuity and cleared only by an EVENT_IS_PLAYING_CHANGED batch seen in
     * STATE_READY, which pairs each run of seeking events with one later seeked event.
     * Discontinuities with no ready playing change in between leave it set, so they produce a
     * single seeked.
     */
    var isSeeking = false
    /**
     * Wall-clock milliseconds of the most recent onLoadStarted, copied into request_Started when a
     * video load completes.
     */
    var startloadtime:Long = 0
    /**
     * Next value for both player_sequence_number and view_sequence_number. Each recorded event
     * takes the current value and then adds one, so the first event carries 1, the second 2, and
     * so on. It is read and changed only in the listener callbacks, outside the lock.
     */
    var sequenceLocalNumber=1
    /**
     * Written as view_seek_count by the next seeking event and then raised, so the first seek
     * reports 1 and the third reports 3.
     */
    var seekCount=1
    /**
     * Written as view_rebuffer_count by the next buffering event and then raised, counting from 1
     * like seekCount.
     */
    var bufferCount=1

    /**
     * Current batch. The player's callback thread appends to it while the timer thread swaps it in
     * SendApiPost, so every access goes through the instance monitor. Because SendApiPost replaces
     * the whole array, a reference held across a send points to a batch that has already been
     * handed over.
     */
    var eventsArray = JSONArray()
    /**
     * Drives the periodic send. It is reassigned in the constructor and cancelled when the player
     * reports EVENT_PLAYER_RELEASED.
     */
    var timerForLocalEvent:Timer = Timer()

    /**
     * player, playerView and urlSting are captured by the listener and read on every event, so
     * events report the view's size at that moment and this same URL for the player's whole life.
     */
    constructor(context: Context, fpid:String, player: ExoPlayer, playerView:PlayerView, urlSting:String) {
        mContext=context
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context)
        mEditorObj=sharedPreferences.edit()
        //constructor initialises sdk events
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onLoadStarted(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
            ) {
                // Overwritten by every load start. With several loads in flight, a completed load
                // reports the start time of whichever load began last, not necessarily its own.
                startloadtime = System.currentTimeMillis()
                Log.d("Events", "Bytes loaded1: " + loadEventInfo.bytesLoaded + " loadstarttime:" + startloadtime)
            }

            /**
             * Logs the player error and adds an error event to the array.
             */
            override fun onPlayerError(
                eventTime: AnalyticsListener.EventTime,
                error: PlaybackException,
            ) {
                super.onPlayerError(eventTime, error)
                Log.d("Events", "Player Error Code: " + error.errorCode)
                Log.d("Events", "Error Message: " + error.message)
                Log.d("Events", "Error Context: " + error.cause)
                Log.d("error", error.errorCode.toString())
                // The error event carries the code, message and cause with the position, sequence
                // number and pause flag, but none of the duration, URL or size fields that the
                // playback events carry.
                val errorObject = JSONObject()
                errorObject.put("event_name", "error")
                errorObject.put("player_playhead_time", player.contentPosition)
                errorObject.put("player_sequence_number", sequenceLocalNumber)
                errorObject.put("view_sequence_number", sequenceLocalNumber)
                errorObject.put("viewer_timestamp", System.currentTimeMillis())
                // Derived as the negation of isPlaying, so it is true during buffering, idle and
                // ended as well as during a user pause.
                errorObject.put("player_is_paused", !player.isPlaying)
                errorObject.put("player_error_code", error.errorCode)
                errorObject.put("player_error_message", error.message)
                errorObject.put("player_error_context", error.cause)
                // Raised after the put, so the object holds the value it had on entry. With a
                // counter of 7, this error is numbered 7 and the next event 8.
                sequenceLocalNumber += 1
                println("print :$errorObject")
                synchronized(this@MyEventsClass) { eventsArray.put(errorObject) }
            }

            /**
             * Logs codec errors and records playback state and play/pause events
             * when the playing state changes.
             */
            override fun onEvents(player: Player, events: AnalyticsListener.Events) {
                // One call may report several events at once; each contains check below runs
                // independently against the same batch.
                super.onEvents(player, events)

                // player error
                if (events.contains( AnalyticsListener.EVENT_VIDEO_CODEC_ERROR)) {
                    Log.d("Events", "EVENT_VIDEO_CODEC_ERROR " + player.playerError)
                }

                // playing state change
                if (events.contains(AnalyticsListener.EVENT_IS_PLAYING_CHANGED)) {

                    // When playback stalls, isPlaying turns false while the state is BUFFERING.
                    // That records buffering with number n, then a pause event with n+1.
                    if(player.playbackState == Player.STATE_BUFFERING){
                        Log.d("Events", "waiting:" + System.currentTimeMillis())
                        var bufferingObject =JSONObject()
                        bufferingObject.put("event_name", "buffering")
                        bufferingObject.put("player_playhead_time", player.contentPosition)
                        bufferingObject.put("player_sequence_number", sequenceLocalNumber)
                        bufferingObject.put("view_sequence_number", sequenceLocalNumber)
                        bufferingObject.put("viewer_timestamp", System.currentTimeMillis())
                        bufferingObject.put("player_is_paused", !player.isPlaying)
                        // Recorded raw, so while the duration is unknown this holds ExoPlayer's
                        // negative unset value rather than 0, unlike the clamped value logged on
                        // release.
                        bufferingObject.put("video_source_duration", player.duration)
                        bufferingObject.put("video_source_url", urlSting)
                        bufferingObject.put("video_dropped_framecount", "")
                        bufferingObject.put("player_height", playerView.height)
                        bufferingObject.put("player_width", playerView.width)
                        // player.videoSize reports 0 by 0 until the first video size is known.
                        bufferingObject.put("video_source_height", player.videoSize.height)
                        bufferingObject.put("video_source_width", player.videoSize.width)
                        bufferingObject.put("player_language_code", "")
                        bufferingObject.put("player_is_fullscreen", "")
                        // Stored before the increment below, so the first buffering event reports
                        // 1.
                        bufferingObject.put("view_rebuffer_count", bufferCount)
                        sequenceLocalNumber += 1
                        bufferCount += 1
                        println("print :$bufferingObject")
                        synchronized(this@MyEventsClass) { eventsArray.put(bufferingObject) }
                    }
                    else if (player.playbackState == Player.STATE_READY) {
                        Log.d("Events", "state_ready:" + System.currentTimeMillis())
                        Log.d("Events", "Currentplayheadtime " + player.currentPosition/1000 + " seconds")
                        // Only a ready transition after a discontinuity produces seeked. A ready
                        // transition without a prior discontinuity falls through to play or pause
                        // alone.
                        if (isSeeking) {
                            Log.d("Events", "seeked")
                            isSeeking = false
                            // When playback resumes after a seek, this records seeked with number
                            // n, then play with n+1 and playing with n+2.
                            var seekedObject =JSONObject()
                            seekedObject.put("event_name", "seeked")
                            seekedObject.put("player_playhead_time", player.contentPosition)
                            seekedObject.put("player_sequence_number", sequenceLocalNumber)
                            seekedObject.put("view_sequence_number", sequenceLocalNumber)
                            seekedObject.put("viewer_timestamp", System.currentTimeMillis())
                            seekedObject.put("player_is_paused", !player.isPlaying)
                            seekedObject.put("video_source_duration", player.duration)
                            seekedObject.put("video_source_url", urlSting)
                            seekedObject.put("video_dropped_framecount", "")
                            seekedObject.put("player_height", playerView.height)
                            seekedObject.put("player_width", playerView.width)
                            seekedObject.put("video_source_height", player.videoSize.height)
                            seekedObject.put("video_source_width", player.videoSize.width)
                            seekedObject.put("player_language_code", "")
                            seekedObject.put("player_is_fullscreen", "")
                            sequenceLocalNumber += 1

                            println("print :$seekedObject")
                            synchronized(this@MyEventsClass) { eventsArray.put(seekedObject) }
                        }
                    } else if (player.playbackState == Player.STATE_ENDED) {
                        Log.d("Events", "state_end:" + System.currentTimeMillis())
                        var endedObject =JSONObject()
                        endedObject.put("event_name", "ended")
                        endedObject.put("player_playhead_time", player.contentPosition)
                        endedObject.put("player_sequence_number", sequenceLocalNumber)
                        endedObject.put("view_sequence_number", sequenceLocalNumber)
                        endedObject.put("viewer_timestamp", System.currentTimeMillis())
                        endedObject.put("player_is_paused", !player.isPlaying)
                        endedObject.put("video_source_duration", player.duration)
                        endedObject.put("video_source_url", urlSting)
                        endedObject.put("video_dropped_framecount", "")
                        endedObject.put("player_height", playerView.height)
                        endedObject.put("player_width", playerView.width)
                        endedObject.put("video_source_height", player.videoSize.height)
                        endedObject.put("video_source_width", player.videoSize.width)
                        endedObject.put("player_language_code", "")
                        endedObject.put("player_is_fullscreen", "")
                        sequenceLocalNumber += 1
                        println("print :$endedObject")
                        synchronized(this@MyEventsClass) { eventsArray.put(endedObject) }
                    } else if (player.playbackState == Player.STATE_IDLE) {
                        Log.d("Events", "state_idle:" + System.currentTimeMillis())
                    }

                    Log.d("Events", "EVENT_IS_PLAYING_CHANGED " + player.isPlaying + " " + player.contentDuration)
                    // One object is filled as either play or pause depending on isPlaying at
                    // processing time, then appended once.
                    val playPauseEvent=JSONObject()
                    // Any exception raised while building or appending the play, pause or playing
                    // events is caught and dropped. The callback then still reaches the release
                    // check below.
                    try {
                        if (player.isPlaying) {
                            playPauseEvent.put("event_name", "play")
                            playPauseEvent.put("player_playhead_time", player.contentPosition)
                            playPauseEvent.put("player_sequence_number", sequenceLocalNumber)
                            playPauseEvent.put("view_sequence_number", sequenceLocalNumber)
                            playPauseEvent.put("viewer_timestamp", System.currentTimeMillis())
                            playPauseEvent.put("player_is_paused", !player.isPlaying)
                            playPauseEvent.put("video_source_duration", player.duration)
                            playPauseEvent.put("video_source_url", urlSting)
                            playPauseEvent.put("video_dropped_framecount", "")
                            playPauseEvent.put("player_height", playerView.height)
                            playPauseEvent.put("player_width", playerView.width)
                            playPauseEvent.put("video_source_height", player.videoSize.height)
                            playPauseEvent.put("video_source_width", player.videoSize.width)
                            playPauseEvent.put("player_language_code", "")
                            // player_autoplay_on comes from playWhenReady and appears only on
                            // play, pause and playing events.
                            playPauseEvent.put("player_autoplay_on", player.playWhenReady)
                            playPauseEvent.put("player_is_fullscreen", "")
                            sequenceLocalNumber += 1
                        } else {
                            playPauseEvent.put("event_name", "pause")
                            playPauseEvent.put("player_playhead_time", player.contentPosition)
                            playPauseEvent.put("player_sequence_number", sequenceLocalNumber)
                            playPauseEvent.put("view_sequence_number", sequenceLocalNumber)
                            playPauseEvent.put("viewer_timestamp", System.currentTimeMillis())
                            playPauseEvent.put("player_is_paused", !player.isPlaying)
                            playPauseEvent.put("video_source_duration", player.duration)
                            playPauseEvent.put("video_source_url", urlSting)
                            playPauseEvent.put("video_dropped_framecount", "")
                            playPauseEvent.put("player_height", playerView.height)
                            playPauseEvent.put("player_width", playerView.width)
                            playPauseEvent.put("video_source_height", player.videoSize.height)
                            playPauseEvent.put("video_source_width", player.videoSize.width)
                            playPauseEvent.put("player_language_code", "")
                            playPauseEvent.put("player_autoplay_on", player.playWhenReady)
                            playPauseEvent.put("player_is_fullscreen", "")
                            sequenceLocalNumber += 1
                        }
                        println("print :$playPauseEvent")
                        synchronized(this@MyEventsClass) { eventsArray.put(playPauseEvent) }

                        // playing follows play with the next number. With a counter of 5, play
                        // gets 5, playing gets 6 and the counter ends at 7.
                        if (player.isPlaying){
                            Log.d("Events", "playing")
                            var playing=JSONObject()
                            playing.put("event_name", "playing")
                            playing.put("player_playhead_time", player.contentPosition)
                            playing.put("player_sequence_number", sequenceLocalNumber)
                            playing.put("view_sequence_number", sequenceLocalNumber)
                            playing.put("viewer_timestamp", System.currentTimeMillis())
                            playing.put("player_is_paused", !player.isPlaying)
                            playing.put("video_source_duration", player.duration)
                            playing.put("video_source_url", urlSting)
                            playing.put("video_dropped_framecount", "")
                            playing.put("player_height", playerView.height)
                            playing.put("player_width", playerView.width)
                            playing.put("video_source_height", player.videoSize.height)
                            playing.put("video_source_width", player.videoSize.width)
                            playing.put("player_language_code", "")
                            playing.put("player_autoplay_on", player.playWhenReady)
                            playing.put("player_is_fullscreen", "")
                            sequenceLocalNumber += 1
                            println("print :$playing")
                            synchronized(this@MyEventsClass) { eventsArray.put(playing) }
                        }


                    }catch (e:Exception){}
                }

                // player.duration is negative while the duration is unknown. Clamping to 0 and
                // then requiring a value above 0 means only a known duration is logged. The send
                // timer stops with the player, after handing over the events still collected.
                if (events.contains(AnalyticsListener.EVENT_PLAYER_RELEASED)) {
                    val durationMs = player.duration.coerceAtLeast(0L)
                    if (durationMs > 0) {
                        Log.d("Events", "Duration$durationMs")
                    }
                    // Cancelling stops any further timer runs, but a run already in progress still
                    // completes. Both sends take the instance monitor, so they do not interleave.
                    timerForLocalEvent.cancel()
                    SendApiPost()
                }
            }

            /**
             * Records a variantChanged event with the player's current video format.
             */
            override fun onVideoSizeChanged(
                eventTime: AnalyticsListener.EventTime,
                videoSize: VideoSize,
            ) {
                super.onVideoSizeChanged(eventTime, videoSize)
                Log.e("events", "Video Size" + videoSize.height + " " + videoSize.width + " " + eventTime.currentTimeline)
                // The event is built from player.videoFormat, not from the videoSize argument.
                // When no format is available, nothing is recorded.
                val videoFormat = player.videoFormat
                if (videoFormat != null) {
                    val videoWidth = videoFormat.width
                    val videoHeight = videoFormat.height
                    // Bitrate and frame rate hold Format.NO_VALUE (-1) when the format does not
                    // state them, and they are recorded as -1.
                    val videoBitrate = videoFormat.bitrate
                    val videoFrequency = videoFormat.frameRate
                    val videoLanguage = videoFormat.language
                    Log.d("Events", "Video Source Bitrate: " + videoBitrate + " bps,videowidth:" + videoWidth + ",videoheight:" + videoHeight)
                    var variantChanged=JSONObject()
                    variantChanged.put("event_name", "variantChanged")
                     variantChanged.put("video_source_bitrate",videoBitrate )
                    variantChanged.put("video_source_fps", videoFrequency)
                    variantChanged.put("video_source_height", videoHeight)
                    variantChanged.put("video_source_width", videoWidth)
                    variantChanged.put("player_playhead_time", player.contentPosition)
                    variantChanged.put("player_sequence_number", sequenceLocalNumber)
                    variantChanged.put("view_sequence_number", sequenceLocalNumber)
                    variantChanged.put("viewer_timestamp", System.currentTimeMillis())
                    variantChanged.put("player_is_paused", !player.isPlaying)
                    // Duration is recorded raw here as well, so an unknown duration appears as
                    // ExoPlayer's negative unset value.
                    variantChanged.put("video_source_duration", player.duration)
                    variantChanged.put("video_source_url", urlSting)
                    variantChanged.put("video_dropped_framecount", "")
                    variantChanged.put("player_height", playerView.height)
                    variantChanged.put("player_width", playerView.width)
                    variantChanged.put("player_language_code", "")
                    variantChanged.put("player_is_fullscreen", "")
                    sequenceLocalNumber += 1
                    println("print :$variantChanged")

                    synchronized(this@MyEventsClass) { eventsArray.put(variantChanged) }
                }
            }

            /**
             * Logs the number of dropped video frames.
             */
            override fun onDroppedVideoFrames(
                eventTime: AnalyticsListener.EventTime,
                droppedFrames: Int,
                elapsedMs: Long,
            ) {
                // The dropped-frame count is only logged. No event is recorded, and
                // video_dropped_framecount in other events does not take this number.
                super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs)
                Log.d("Events", "DroppedFrame:$droppedFrames")
            }

            /**
             * Logs when the first frame has been rendered.
             */
            override fun onRenderedFirstFrame(
                eventTime: AnalyticsListener.EventTime,
                output: Any,
                renderTimeMs: Long,
            ) {
                super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
                // First-frame rendering is only logged; no event is recorded.
                Log.d("Events","on_render: "+ System.currentTimeMillis()+ "eventTime:"+eventTime )
            }

            /**
             * Called on a position discontinuity; recorded as a seeking event.
             */
            override fun onPositionDiscontinuity(
                oldEventTime: AnalyticsListener.EventTime,
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int,
            ) {
                // The reason is not checked, so every discontinuity is recorded as seeking and
                // sets isSeeking. That includes a seek, an automatic move to the next item and any
                // other jump.
                super.onPositionDiscontinuity(
                    oldEventTime, oldPosition, newPosition,
                    reason)
                isSeeking = true
                var seekingObject =JSONObject()
                seekingObject.put("event_name", "seeking")
                // Read after the jump, so this is the player's new position rather than
                // oldPosition.
                seekingObject.put("player_playhead_time", player.contentPosition)
                seekingObject.put("player_sequence_number", sequenceLocalNumber)
                seekingObject.put("view_sequence_number", sequenceLocalNumber)
                seekingObject.put("viewer_timestamp", System.currentTimeMillis())
                seekingObject.put("player_is_paused", !player.isPlaying)
                seekingObject.put("video_source_duration", player.duration)
                seekingObject.put("video_source_url", urlSting)
                seekingObject.put("video_dropped_framecount", "")
                seekingObject.put("player_height", playerView.height)
                seekingObject.put("player_width", playerView.width)
                seekingObject.put("video_source_height", player.videoSize.height)
                seekingObject.put("video_source_width", player.videoSize.width)
                seekingObject.put("player_language_code", "")
                seekingObject.put("player_is_fullscreen", "")
                // Holds the count before the increment below, so consecutive seeks report 1, 2, 3.
                seekingObject.put("view_seek_count", seekCount)
                sequenceLocalNumber += 1
                seekCount += 1

                println("print :$seekingObject")
                synchronized(this@MyEventsClass) { eventsArray.put(seekingObject) }

            }

            /**
             * Records a renditionchange event for completed video loads and
             * a requestcompleted event for every completed load.
             */
            override fun onLoadCompleted(
                eventTime: AnalyticsListener.EventTime,
                loadEventInfo: LoadEventInfo,
                mediaLoadData: MediaLoadData,
            ) {
                Log.d("Events","Bytes loaded: " + loadEventInfo.bytesLoaded + " loadendtime:" + System.currentTimeMillis())
                // trackFormat is null for loads without a track format. MimeTypes.isVideo returns
                // false for a null or non-video MIME type, so only video loads pass this check.
                val format = mediaLoadData.trackFormat
                // A video load records two events, renditionchange and then requestcompleted,
                // numbered n and n+1. Audio, manifest and other loads record only
                // requestcompleted.
                if (format != null && MimeTypes.isVideo(format.sampleMimeType)) {
                    val videoWidth = format.width
                    val videoHeight = format.height
                    val videoBitrate = format.bitrate
                    val videoFrequency = format.frameRate
                    val variantChanged=JSONObject()
                    variantChanged.put("event_name", "renditionchange")
                    variantChanged.put("video_source_bitrate",videoBitrate )
                    variantChanged.put("video_source_fps", videoFrequency)
                    variantChanged.put("video_source_height", videoHeight)
                    variantChanged.put("video_source_width", videoWidth)
                    variantChanged.put("player_playhead_time", player.contentPosition)
                    variantChanged.put("player_sequence_number", sequenceLocalNumber)
                    variantChanged.put("view_sequence_number", sequenceLocalNumber)
                    variantChanged.put("viewer_timestamp", System.currentTimeMillis())
                    variantChanged.put("player_is_paused", !player.isPlaying)
                    // request_completed holds the load's elapsed time in milliseconds, while
                    // request_Started holds an epoch timestamp from onLoadStarted. The two are
                    // different kinds of value.
                    variantChanged.put("request_completed", loadEventInfo.loadDurationMs)
                    variantChanged.put("request_Started", startloadtime)
                    variantChanged.put("responce_headers", loadEventInfo.responseHeaders)
                    sequenceLocalNumber += 1
                    println("print :$variantChanged")

                    synchronized(this@MyEventsClass) { eventsArray.put(variantChanged) }
                }

                // Recorded for every completed load, including the video loads handled just above.
                val loadDurationMs = loadEventInfo.loadDurationMs
                var requestcompletedObject =JSONObject()
                requestcompletedObject.put("event_name", "requestcompleted")
                requestcompletedObject.put("player_playhead_time", player.contentPosition)
                requestcompletedObject.put("player_sequence_number", sequenceLocalNumber)
                requestcompletedObject.put("view_sequence_number", sequenceLocalNumber)
                requestcompletedObject.put("viewer_timestamp", System.currentTimeMillis())
                requestcompletedObject.put("player_is_paused", !player.isPlaying)
                requestcompletedObject.put("request_completed", loadDurationMs)
                requestcompletedObject.put("request_response_headers",loadEventInfo.responseHeaders)
                sequenceLocalNumber += 1
                println("print :$requestcompletedObject")
                synchronized(this@MyEventsClass) { eventsArray.put(requestcompletedObject) }


            }
            /**
             * Logs the name of the released video decoder.
             */
            override fun onVideoDecoderReleased(
                eventTime: AnalyticsListener.EventTime,
                decoderName: String,
            ) {
                super.onVideoDecoderReleased(eventTime, decoderName)
                // Decoder release is only logged; no event is recorded.
                Log.d("Events", "Video_Source_Codec: "+ decoderName +" and "+eventTime.realtimeMs)
            }
        })

        // The TimerTask runs on the Timer's own background thread, separate from the player's
        // callback thread. That is why SendApiPost locks the instance.
        timerForLocalEvent = Timer()
        // With delay 0, the first run happens as soon as the timer starts, when usually little or
        // nothing is collected yet; an empty batch sends nothing. At a fixed rate, runs that fall
        // behind are made up in quick succession.
        timerForLocalEvent.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                SendApiPost()
                Log.e("eventsLog",System.currentTimeMillis().toString())

            }
        }, 0, 10000)//sends collected events every 10 seconds

    }


    /**
     * Hands the collected batch to the worker and starts an empty array for new events. The input
     * Data is built empty, so the batch reaches EventsWorker only through
     * Constants.eventsArrayList, which gathers batches until a worker takes them. This method runs
     * on the timer's thread, while the listener callbacks add events from the player's callbacks.
     */
    fun SendApiPost(){
         // Holds the instance monitor for the whole send, so no callback can append between the
         // copy and the swap below.
         synchronized(this) {
         // An empty batch is left in place and no work is enqueued, so an idle player adds no
         // requests to WorkManager.
         if(eventsArray.length()>0){
             var dataInput = Data.Builder()
             // The current batch is added to the shared field before eventsArray is replaced, so a
             // batch that no worker has taken yet is kept. Later events go into the new array and
             // are never added to a batch that has already been handed over.
             synchronized(Constants::class.java) {
                 // Events are appended in their recorded order after anything already waiting in
                 // the shared list. Sequence numbers therefore stay ascending across batches until
                 // a worker takes them.
                 for (i in 0 until eventsArray.length()) Constants.eventsArrayList.put(eventsArray.get(i))
             }
             // The array is replaced rather than cleared, and the new array is what the callbacks
             // append to from here on.
             eventsArray= JSONArray()

            // One unique-less OneTimeWorkRequest is built per non-empty batch, tagged
            // "EventsUpdate" and carrying the empty Data, with no constraints set. Several
            // requests can therefore be queued at once, all reading the same shared list.
            val eventsUpdateWorkRequest:WorkRequest=OneTimeWorkRequest.Builder(EventsWorker::class.java)
                .addTag("EventsUpdate")
            .setInputData(dataInput.build())
            .build()
            // Enqueued while the instance monitor is still held, so callbacks wanting to append
            // wait until enqueue returns.
            WorkManager.getInstance(mContext).enqueue(eventsUpdateWorkRequest)
         }
         }

    }


}
