/*
 * A query data entity whose sync override does nothing at all.
 */
package io.dalritia.data.entity;

public class BasicQueryData extends QueryDataEntity {

    @Override
    public void sync() {
    }
}
