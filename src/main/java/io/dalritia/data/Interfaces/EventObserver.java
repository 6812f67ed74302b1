/*
 * Receives events through handle, carries an integer id, and supports flushing.
 */
package io.dalritia.data.Interfaces;

import org.json.JSONException;

public interface EventObserver {
    void setId(int id);

    int getId();

    void handle(EventContract event) throws JSONException;

    void flush() throws JSONException;
}
