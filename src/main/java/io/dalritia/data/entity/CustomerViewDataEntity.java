/*
 * Holds the app's view-level session id and DRM type as string entries; getters return null when
 * unset, and setters skip null, so an earlier value survives a null call.
 */
package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * View details the app supplies. Setters ignore null.
 */
public class CustomerViewDataEntity extends QueryDataEntity {

    /**
     * Separate from ViewDataEntity's view_id, which the SDK generates for each view.
     */
    public static final String VIEW_SESSION_ID = "view_session_id";
    public static final String VIEW_DRM_TYPE = "view_drm_type";

    @Override
    public void sync() {
    }

    public String getViewSessionId() {
        return get(VIEW_SESSION_ID);
    }

    public void setViewSessionId(String viewSessionId) throws JSONException {
        if (viewSessionId != null) {
            put(VIEW_SESSION_ID, viewSessionId);
        }
    }

    public String getViewDrmType() {
        return get(VIEW_DRM_TYPE);
    }

    public void setViewDrmType(String viewDrmType) throws JSONException {
        if (viewDrmType != null) {
            put(VIEW_DRM_TYPE, viewDrmType);
        }
    }
}
