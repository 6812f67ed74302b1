/*
 * Holds player-level values that the app supplies, as string entries in the inherited JSON store,
 * each under the key constant of the same role. Getters return the stored value as a string, or
 * null when it is unset. Setters write only non-null values, so passing null keeps whatever was
 * set before instead of clearing it. sync does nothing because no value here is derived.
 */
package io.dalritia.data.entity;

import org.json.JSONException;

/**
 * Player details the app supplies. As in CustomDataEntity, setters ignore null.
 */
public class CustomerPlayerDataEntity extends QueryDataEntity {

    /**
     * DalriTiaBaseExoPlayer reads this value to name the workspace in both the beacon body and the
     * monitoring URL query.
     */
    public static final String WORKSPACE_KEY = "workspace_id";
    public static final String PLAYER_NAME = "player_name";
    public static final String PLAYER_VERSION = "player_version";
    public static final String SUB_PROPERTY_ID = "sub_property_id";
    public static final String EXPERIMENT_NAME = "experiment_name";

    @Override
    public void sync() {
    }

    public String getWorkspaceKey() {
        return get(WORKSPACE_KEY);
    }

    public void setWorkspaceKey(String workspaceKey) throws JSONException {
        if (workspaceKey != null) {
            put(WORKSPACE_KEY, workspaceKey);
        }
    }

    public String getPlayerName() {
        return get(PLAYER_NAME);
    }

    public void setPlayerName(String playerName) throws JSONException {
        if (playerName != null) {
            put(PLAYER_NAME, playerName);
        }
    }

    public String getPlayerVersion() {
        return get(PLAYER_VERSION);
    }

    public void setPlayerVersion(String playerVersion) throws JSONException {
        if (playerVersion != null) {
            put(PLAYER_VERSION, playerVersion);
        }
    }

    public String getSubPropertyId() {
        return get(SUB_PROPERTY_ID);
    }

    public void setSubPropertyId(String subPropertyId) throws JSONException {
        if (subPropertyId != null) {
            put(SUB_PROPERTY_ID, subPropertyId);
        }
    }

    public String getExperimentName() {
        return get(EXPERIMENT_NAME);
    }

    public void setExperimentName(String experimentName) throws JSONException {
        if (experimentName != null) {
            put(EXPERIMENT_NAME, experimentName);
        }
    }
}
