/*
 * Turns ExoPlayer analytics callbacks into PlaybackEvent instances and dispatches them through one
 * EventBus to one BeaconObserver. Each callback goes through safely, updates the seeking,
 * buffering and view state, and calls emit. emit builds a fresh player snapshot, refreshes the
 * shared video entity and advances the view's sequence number before dispatch. A view entity
 * exists from the first play-when-ready until endView, and any event emitted while it is null is
 * marked suppressed.
 */
package io.dalritia.data.exo;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ui.PlayerView;

import io.dalritia.data.Interfaces.TimeMonitor;
import io.dalritia.data.entity.CustomerDataEntity;
import io.dalritia.data.entity.CustomerPlayerDataEntity;
import io.dalritia.data.entity.PlayerDataEntity;
import io.dalritia.data.entity.VideoDataEntity;
import io.dalritia.data.entity.ViewDataEntity;
import io.dalritia.data.events.BeaconObserver;
import io.dalritia.data.events.EventBus;
import io.dalritia.data.events.PlaybackEvent;
import io.dalritia.data.request.CustomOptions;
import io.dalritia.data.request.NetworkRequestHandler;

import java.util.UUID;

import org.json.JSONException;

/**
 * Watches one ExoPlayer and reports its playback as events (names in PlaybackEvent) to the
 * monitoring URL of the options. A view starts with the first play and ends when the player or
 * this monitor is released. Use on the player's application thread.
 */
public class DalriTiaBaseExoPlayer {

    private static final String TAG = "DalriTiaExoPlayer";

    private final ExoPlayer player;
    private final String applicationName;
    private final EventBus eventBus = new EventBus();
    /**
     * Wall time stamps events and the view start; playClock uses elapsedRealtime, which does not
     * jump when the device clock changes, to measure watch time.
     */
    private final TimeMonitor wallClock = System::currentTimeMillis;
    private final TimeMonitor playClock = SystemClock::elapsedRealtime;
    /**
     * Shared by all events; a value stays until emit replaces it.
     */
    private final VideoDataEntity videoData = new VideoDataEntity();
    private final Listener listener = new Listener();
    private ViewDataEntity viewData;
    private PlayerView playerView;
    /**
     * Counts every emit, suppressed ones included, and is not reset between views, unlike the
     * view's own sequence number.
     */
    private long playerSequenceNumber;
    private boolean seeking;
    private boolean buffering;
    private boolean released;

    /**
     * The player may already be prepared and playing; its current state is reported at once.
     */
    public DalriTiaBaseExoPlayer(Context context, ExoPlayer player, CustomerDataEntity customerData, CustomOptions customOptions) {
        this.player = player;
        this.applicationName = context.getPackageName();
        CustomerPlayerDataEntity customerPlayerData = customerData.getCustomerPlayerData();
        // Without customer player data the workspace is null, so neither the URL query nor the
        // beacon body names it.
        String workspaceKey = customerPlayerData == null ? null : customerPlayerData.getWorkspaceKey();
        eventBus.addObserver(new BeaconObserver(customerData, workspaceKey,
                customOptions.getMonitoringURL(workspaceKey), new NetworkRequestHandler()));
        player.addAnalyticsListener(listener);
        safely(() -> {
            // Replaying in this order opens the view before any other event, so a player that is
            // already playing reports viewstart, play and playing, all unsuppressed.
            if (player.getPlayWhenReady()) {
                playWhenReadyChanged(true);
            }
            stateChanged(player.getPlaybackState());
            if (player.isPlaying()) {
                isPlayingChanged(true);
            }
        });
    }

    /**
     * Its size goes into every event.
     */
    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Ends the view, sends what is queued and stops listening. Later calls do nothing.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        safely(() -> {
            endView();
            eventBus.flush();
        });
        player.removeAnalyticsListener(listener);
        playerView = null;
    }

    private void playWhenReadyChanged(boolean playWhenReady) throws JSONException {
        if (!playWhenReady) {
            // A pause before any play is still emitted, but it is suppressed because no view
            // exists.
            emit(PlaybackEvent.PAUSE, null);
            return;
        }
        // The first play, or the first play after a view ended, opens a new view with a random id;
        // viewstart is emitted after the view is created, so it is not suppressed.
        if (viewData == null) {
            viewData = new ViewDataEntity(playClock, UUID.randomUUID().toString(), wallClock.now());
            emit(PlaybackEvent.VIEW_START, null);
        }
        emit(PlaybackEvent.PLAY, null);
    }

    private void isPlayingChanged(boolean isPlaying) throws JSONException {
        if (viewData != null) {
            viewData.setPlaying(isPlaying);
        }
        if (isPlaying) {
            emit(PlaybackEvent.PLAYING, null);
        }
    }

    /**
     * Buffering after a seek belongs to the seek.
     */
    private void stateChanged(int state) throws JSONException {
        // Example: a seek sets seeking, so the BUFFERING that follows is ignored, and READY emits
        // seeked and clears both flags. A plain stall emits buffering once, ignores repeats while
        // buffering, and emits buffered on READY. STATE_IDLE emits nothing.
        if (state == Player.STATE_BUFFERING && !seeking && !buffering) {
            buffering = true;
            emit(PlaybackEvent.BUFFERING, null);
        } else if (state == Player.STATE_READY && seeking) {
            seeking = false;
            buffering = false;
            emit(PlaybackEvent.SEEKED, null);
        } else if (state == Player.STATE_READY && buffering) {
            buffering = false;
            emit(PlaybackEvent.BUFFERED, null);
        } else if (state == Player.STATE_ENDED) {
            seeking = false;
            buffering = false;
            emit(PlaybackEvent.ENDED, null);
        }
    }

    private void endView() throws JSONException {
        if (viewData != null) {
            // Closing the interval first makes the viewend event carry the final watch time, and
            // emitting before clearing the view keeps that event unsuppressed.
            viewData.setPlaying(false);
            emit(PlaybackEvent.VIEW_END, null);
            viewData = null;
        }
    }

    /**
     * Events outside a view are suppressed.
     */
    private void emit(String type, PlaybackException error) throws JSONException {
        // A new snapshot for each event, so keys set for one event, such as error or size, don't
        // appear in the next.
        PlayerDataEntity playerData = new PlayerDataEntity();
        playerData.setSequenceNumber(++playerSequenceNumber);
        playerData.setTimestamp(wallClock.now());
        playerData.setPlayheadTime(player.getCurrentPosition());
        playerData.setPaused(!player.getPlayWhenReady());
        playerData.setSoftware("ExoPlayer", ExoPlayerLibraryInfo.VERSION);
        playerData.setApplicationName(applicationName);
        if (playerView != null) {
            playerData.setSize(playerView.getWidth(), playerView.getHeight());
        }
        if (error != null) {
            playerData.setError(error.errorCode, error.getErrorCodeName(), error.getMessage());
        }
        MediaItem mediaItem = player.getCurrentMediaItem();
        if (mediaItem != null && mediaItem.localConfiguration != null) {
            videoData.setSourceUrl(mediaItem.localConfiguration.uri.toString());
        }
        long duration = player.getDuration();
        // An unknown duration becomes -1, which VideoDataEntity stores by removing the key.
        videoData.setSourceDuration(duration == C.TIME_UNSET ? -1 : duration);
        if (viewData != null) {
            viewData.nextSequenceNumber();
        }
        // The video and view entities are passed by reference, and BeaconObserver copies them
        // during dispatch.
        PlaybackEvent event = new PlaybackEvent(type, viewData == null, playerData);
        event.setVideoData(videoData);
        event.setViewData(viewData);
        eventBus.dispatch(event);
    }

    private interface JsonAction {
        void run() throws JSONException;
    }

    /**
     * A JSONException is logged and the event dropped, instead of propagating out of a player
     * callback.
     */
    private static void safely(JsonAction action) {
        try {
            action.run();
        } catch (JSONException e) {
            Log.w(TAG, "event dropped", e);
        }
    }

    private final class Listener implements AnalyticsListener {

        @Override
        public void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
            safely(() -> playWhenReadyChanged(playWhenReady));
        }

        @Override
        public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
            safely(() -> isPlayingChanged(isPlaying));
        }

        @Override
        public void onPlaybackStateChanged(EventTime eventTime, int state) {
            safely(() -> stateChanged(state));
        }

        @Override
        public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only seek discontinuities count, and only the first one while a seek is pending, so
            // rapid seeks before READY give one seeking event and one counted seek.
            if (reason != Player.DISCONTINUITY_REASON_SEEK || seeking) {
                return;
            }
            seeking = true;
            safely(() -> {
                if (viewData != null) {
                    // Counted before emit, so the seeking event already carries the new count.
                    viewData.countSeek();
                }
                emit(PlaybackEvent.SEEKING, null);
            });
        }

        @Override
        public void onPlayerError(EventTime eventTime, PlaybackException error) {
            safely(() -> emit(PlaybackEvent.ERROR, error));
        }

        @Override
        public void onPlayerReleased(EventTime eventTime) {
            // Does not set released or remove the listener; a later release call still runs, but
            // endView finds no view open.
            safely(() -> {
                endView();
                eventBus.flush();
            });
        }
    }
}
