package io.dalritia.data.Interfaces;

/**
 * Units and origin of now() are up to the implementation. Compare only values taken from the same
 * monitor.
 */
public interface TimeMonitor {
    /**
     * @return the current time as measured by this monitor
     */
    long now();
}
