/*
 * Passes each dispatched event, and each flush, to the registered observers in list order.
 */
package io.dalritia.data.events;

import io.dalritia.data.Interfaces.EventContract;
import io.dalritia.data.Interfaces.EventEmitter;
import io.dalritia.data.Interfaces.EventObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Hands each event to every observer in the order they were added; ids are that order.
 */
public class EventBus implements EventEmitter {

    private final List<EventObserver> observers = new ArrayList<>();

    public void addObserver(EventObserver observer) {
        // The id is the list size before adding, so the first observer gets 0.
        observer.setId(observers.size());
        observers.add(observer);
    }

    @Override
    public void dispatch(EventContract event) throws JSONException {
        for (EventObserver observer : observers) {
            // A JSONException from one observer propagates and skips every observer after it.
            observer.handle(event);
        }
    }

    public void flush() throws JSONException {
        for (EventObserver observer : observers) {
            observer.flush();
        }
    }
}
