// Stand-in for Mux Data's MuxStatsExoPlayer: the app's Mux monitor of its ExoPlayer, which sends nothing here.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import android.view.View;
import com.google.android.exoplayer2.ExoPlayer;
import com.mux.stats.sdk.core.model.CustomerData;

public class MuxStatsExoPlayer {
    public MuxStatsExoPlayer(Context context, String envKey, ExoPlayer player, CustomerData customerData) {}

    public void setPlayerView(View view) {}

    public void release() {}
}
