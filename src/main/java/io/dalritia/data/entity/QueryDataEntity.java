package io.dalritia.data.entity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flat key-value store behind every entity. sync refreshes what a subclass derives; update copies
 * another entity's keys in, later values winning.
 */
public abstract class QueryDataEntity {

    protected final JSONObject query = new JSONObject();

    public abstract void sync();

    public String get(String key) {
        Object value = query.opt(key);
        return value == null ? null : value.toString();
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Object value) throws JSONException {
        query.put(key, value);
    }

    /**
     * Null is skipped. The other entity is synced first.
     */
    public void update(QueryDataEntity other) throws JSONException {
        if (other == null) {
            return;
        }
        other.sync();
        for (Iterator<String> keys = other.query.keys(); keys.hasNext(); ) {
            String key = keys.next();
            query.put(key, other.query.get(key));
        }
    }

    /**
     * A synced copy; later changes to this entity do not reach it.
     */
    public JSONObject toJSON() throws JSONException {
        sync();
        return new JSONObject(query.toString());
    }
}
