/*
 * Carries an event name, a suppression flag and the entities that describe player, video, view and
 * bandwidth at emit time. The player snapshot is fixed at construction. The other three are
 * attached afterwards through setters and stay null until set, which QueryDataEntity.update treats
 * as nothing to merge. The boolean queries classify the event for observers: it is always playback
 * and trackable, and never data, debug or a view metric.
 */
package io.dalritia.data.events;

import io.dalritia.data.Interfaces.PlaybackEventContract;
import io.dalritia.data.entity.NetworkBandwidthEntity;
import io.dalritia.data.entity.PlayerDataEntity;
import io.dalritia.data.entity.VideoDataEntity;
import io.dalritia.data.entity.ViewDataEntity;

/**
 * One player happening. Suppressed events (those outside a view) are built but not sent.
 */
public class PlaybackEvent implements PlaybackEventContract {

    /**
     * These strings are what BeaconObserver sends as event_name.
     */
    public static final String VIEW_START = "viewstart";
    public static final String PLAY = "play";
    public static final String PLAYING = "playing";
    public static final String PAUSE = "pause";
    public static final String BUFFERING = "buffering";
    public static final String BUFFERED = "buffered";
    public static final String SEEKING = "seeking";
    public static final String SEEKED = "seeked";
    public static final String ERROR = "error";
    public static final String ENDED = "ended";
    public static final String VIEW_END = "viewend";

    private final String type;
    private final boolean suppressed;
    private final PlayerDataEntity playerData;
    private VideoDataEntity videoData;
    private ViewDataEntity viewData;
    private NetworkBandwidthEntity bandwidthMetricData;

    public PlaybackEvent(String type, boolean suppressed, PlayerDataEntity playerData) {
        this.type = type;
        this.suppressed = suppressed;
        this.playerData = playerData;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isData() {
        return false;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    @Override
    public boolean isError() {
        // Only the "error" type counts here, and BeaconObserver uses this to flush at once.
        return ERROR.equals(type);
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isSessionData() {
        // True for the two events that bound a view, viewstart and viewend.
        return VIEW_START.equals(type) || VIEW_END.equals(type);
    }

    @Override
    public boolean isViewMetric() {
        return false;
    }

    @Override
    public boolean isSuppressed() {
        // Set by the emitter when no view is open; BeaconObserver then drops the event.
        return suppressed;
    }

    @Override
    public PlayerDataEntity getPlayerData() {
        return playerData;
    }

    @Override
    public VideoDataEntity getVideoData() {
        return videoData;
    }

    @Override
    public void setVideoData(VideoDataEntity videoData) {
        this.videoData = videoData;
    }

    @Override
    public ViewDataEntity getViewData() {
        return viewData;
    }

    @Override
    public void setViewData(ViewDataEntity viewData) {
        this.viewData = viewData;
    }

    @Override
    public NetworkBandwidthEntity getBandwidthMetricData() {
        // Returns null unless a setter call supplied a value; DalriTiaBaseExoPlayer never sets
        // one.
        return bandwidthMetricData;
    }

    @Override
    public void setBandwidthMetricData(NetworkBandwidthEntity acceptedBitrate) {
        this.bandwidthMetricData = acceptedBitrate;
    }
}
