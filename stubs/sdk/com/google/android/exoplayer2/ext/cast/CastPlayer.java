// Stand-in for ExoPlayer cast extension's CastPlayer: a remote player holding its media items, position and state;
// like a device loading a queue, it plays the items it is handed from the position given.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public class CastPlayer extends SimpleBasePlayer {
    private static final Commands COMMANDS = new Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE,
            COMMAND_STOP, COMMAND_SEEK_TO_DEFAULT_POSITION, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_MEDIA_ITEM,
            COMMAND_SEEK_BACK, COMMAND_SEEK_FORWARD, COMMAND_SET_SPEED_AND_PITCH, COMMAND_SET_MEDIA_ITEM,
            COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE, COMMAND_RELEASE).build();

    private final CastContext castContext;
    private final CastStateListener stateListener = this::onCastStateChanged;
    private SessionAvailabilityListener sessionListener;
    private boolean sessionAvailable;
    private final List<MediaItem> items = new ArrayList<>();
    private final List<Object> uids = new ArrayList<>();
    private int index;
    private long positionMs;
    private long positionAtMs = SystemClock.elapsedRealtime();
    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private float speed = 1f;

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        sessionAvailable = castContext.getCastState() == CastState.CONNECTED;
        castContext.addCastStateListener(stateListener);
    }

    public boolean isCastSessionAvailable() { return sessionAvailable; }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) { sessionListener = listener; }

    private void onCastStateChanged(int state) {
        boolean available = state == CastState.CONNECTED;
        if (available == sessionAvailable) return;
        sessionAvailable = available;
        if (!available) { savePosition(); playWhenReady = false; playbackState = STATE_IDLE; invalidateState(); }
        if (sessionListener != null) {
            if (available) sessionListener.onCastSessionAvailable(); else sessionListener.onCastSessionUnavailable();
        }
    }

    private boolean playing() { return playWhenReady && playbackState == STATE_READY; }

    private long currentPositionMs() {
        return playing() ? positionMs + (long) ((SystemClock.elapsedRealtime() - positionAtMs) * speed) : positionMs;
    }

    private void savePosition() {
        positionMs = currentPositionMs();
        positionAtMs = SystemClock.elapsedRealtime();
    }

    @Override
    protected State getState() {
        List<MediaItemData> playlist = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) playlist.add(new MediaItemData.Builder(uids.get(i)).setMediaItem(items.get(i)).build());
        long pos = currentPositionMs();
        return new State.Builder().setAvailableCommands(COMMANDS)
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackState(items.isEmpty() && playbackState != STATE_IDLE ? STATE_ENDED : playbackState)
                .setPlaybackParameters(new PlaybackParameters(speed))
                .setPlaylist(playlist).setCurrentMediaItemIndex(items.isEmpty() ? C.INDEX_UNSET : index)
                .setContentPositionMs(playing() ? PositionSupplier.getExtrapolating(pos, speed) : PositionSupplier.getConstant(pos))
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // Commands change state here even with no cast session; the real player drops them without
        // a remote client.
        items.clear();
        uids.clear();
        for (MediaItem item : mediaItems) { items.add(item); uids.add(new Object()); }
        index = startIndex == C.INDEX_UNSET ? 0 : Math.min(startIndex, Math.max(0, items.size() - 1));
        positionMs = startPositionMs == C.TIME_UNSET ? 0 : startPositionMs;
        positionAtMs = SystemClock.elapsedRealtime();
        playWhenReady = !items.isEmpty();
        playbackState = items.isEmpty() ? STATE_ENDED : STATE_READY;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleAddMediaItems(int i, List<MediaItem> mediaItems) {
        for (MediaItem item : mediaItems) { items.add(i, item); uids.add(i++, new Object()); }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRemoveMediaItems(int fromIndex, int toIndex) {
        items.subList(fromIndex, toIndex).clear();
        uids.subList(fromIndex, toIndex).clear();
        if (index >= toIndex) index -= toIndex - fromIndex;
        else if (index >= fromIndex) { index = Math.min(fromIndex, Math.max(0, items.size() - 1)); positionMs = 0; }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        savePosition();
        playbackState = items.isEmpty() ? STATE_ENDED : STATE_READY;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        savePosition();
        this.playWhenReady = playWhenReady;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        if (mediaItemIndex != C.INDEX_UNSET) index = mediaItemIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        positionAtMs = SystemClock.elapsedRealtime();
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        savePosition();
        speed = playbackParameters.speed;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        savePosition();
        playbackState = STATE_IDLE;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        castContext.removeCastStateListener(stateListener);
        sessionListener = null;
        savePosition();
        playbackState = STATE_IDLE;
        return Futures.immediateVoidFuture();
    }
}
