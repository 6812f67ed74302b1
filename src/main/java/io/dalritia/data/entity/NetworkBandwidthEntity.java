package io.dalritia.data.entity;

/**
 * Network figures that a PlaybackEventContract event may carry; this SDK sets none.
 */
public class NetworkBandwidthEntity extends QueryDataEntity {

    @Override
    public void sync() {
    }
}
