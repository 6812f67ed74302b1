package io.dalritia.data.entity;

/**
 * Viewer details the app supplies; CustomerDataEntity copies its keys in.
 */
public class CustomerViewerDataEntity extends QueryDataEntity {

    @Override
    public void sync() {
    }
}
