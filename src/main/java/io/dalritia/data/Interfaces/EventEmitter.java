/*
 * Accepts an event through dispatch, which may throw JSONException.
 */
package io.dalritia.data.Interfaces;

import org.json.JSONException;

public interface EventEmitter {
    void dispatch(EventContract event) throws JSONException;
}
