/*
 * Extends the event contract with playback context and a suppression flag; player data can only be
 * read, while video, view and bandwidth data each have a setter so they can be replaced.
 */
package io.dalritia.data.Interfaces;

import io.dalritia.data.entity.NetworkBandwidthEntity;
import io.dalritia.data.entity.PlayerDataEntity;
import io.dalritia.data.entity.VideoDataEntity;
import io.dalritia.data.entity.ViewDataEntity;

public interface PlaybackEventContract extends EventContract {
    boolean isSuppressed();

    PlayerDataEntity getPlayerData();

    VideoDataEntity getVideoData();

    void setVideoData(VideoDataEntity videoData);

    ViewDataEntity getViewData();

    void setViewData(ViewDataEntity viewData);

    NetworkBandwidthEntity getBandwidthMetricData();

    void setBandwidthMetricData(NetworkBandwidthEntity acceptedBitrate);
}
