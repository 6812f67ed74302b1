/*
 * Describes an event by its type string and boolean flags classifying its kind.
 */
package io.dalritia.data.Interfaces;

public interface EventContract {

    String getType();

    boolean isData();

    boolean isPlayback();

    boolean isError();

    boolean isTrackable();

    boolean isDebug();

    boolean isSessionData();

    boolean isViewMetric();
}
