// Stand-in for ExoPlayer cast extension's SessionAvailabilityListener.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
