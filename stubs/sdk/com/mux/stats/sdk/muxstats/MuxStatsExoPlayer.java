// Stand-in for Mux Data's MuxStatsExoPlayer: watches an ExoPlayer and records the view's events in memory (sends nothing).
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import android.view.View;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.mux.stats.sdk.core.model.CustomerData;
import java.util.ArrayList;
import java.util.List;

public class MuxStatsExoPlayer {
    final String envKey;
    final CustomerData customerData;
    final List<String> events = new ArrayList<>();
    private ExoPlayer player;
    private View playerView;
    private final AnalyticsListener listener = new AnalyticsListener() {
        @Override
        public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) { record(isPlaying ? "playing" : "pause"); }

        @Override
        public void onPlaybackStateChanged(EventTime eventTime, int state) {
            if (state == Player.STATE_BUFFERING) record("rebufferstart");
            else if (state == Player.STATE_ENDED) record("ended");
        }

        @Override
        public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition,
                                            Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK) record("seeked");
        }

        @Override
        public void onPlayerError(EventTime eventTime, PlaybackException error) { record("error:" + error.getErrorCodeName()); }
    };

    public MuxStatsExoPlayer(Context context, String envKey, ExoPlayer player, CustomerData customerData) {
        this.envKey = envKey;
        this.customerData = customerData;
        this.player = player;
        player.addAnalyticsListener(listener);
        record("viewstart");
    }

    public void setPlayerView(View view) { playerView = view; }

    public void release() {
        if (player == null) return;
        player.removeAnalyticsListener(listener);
        player = null;
        playerView = null;
        record("viewend");
    }

    private void record(String event) { events.add(event); }
}
