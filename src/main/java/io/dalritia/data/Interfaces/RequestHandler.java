/*
 * Sends HTTP posts and gets; the completion-based post reports the outcome through a boolean named
 * error, and a second callback form also receives response headers.
 */
package io.dalritia.data.Interfaces;

import java.net.URL;
import java.util.List;
import java.util.Map;

public interface RequestHandler {
    /**
     * Adapts the header-aware callback to the plain one, so implementers write only one method;
     * through this default the headers always arrive as null.
     */
    default void postWithCompletion(String hostName, String property, String body, Map<String, String> meta, IFPNetworkRequestsCompletion2 completion) {
        postWithCompletion(hostName, property, body, meta, success -> completion.onComplete(success, null));
    }

    void post(URL url, String body, Map<String, String> meta);

    void get(URL url);

    void postWithCompletion(String hostName, String property, String body, Map<String, String> meta, IFPNetworkRequestsCompletion completion);

    interface IFPNetworkRequestsCompletion {
        void onComplete(boolean error);
    }

    interface IFPNetworkRequestsCompletion2 {
        void onComplete(boolean error, Map<String, List<String>> resHeaders);
    }
}
