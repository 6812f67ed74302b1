package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * Viewer details the app supplies. Setters ignore null.
 */
public class CustomerViewerDataEntity extends QueryDataEntity {

    public static final String VIEWER_USER_ID = "viewer_user_id";

    @Override
    public void sync() {
    }

    public String getViewerUserId() {
        return get(VIEWER_USER_ID);
    }

    public void setViewerUserId(String viewerUserId) throws JSONException {
        if (viewerUserId != null) {
            put(VIEWER_USER_ID, viewerUserId);
        }
    }
}
