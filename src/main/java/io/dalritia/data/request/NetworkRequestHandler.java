/*
 * Sends HTTP requests on one shared daemon background thread, so requests go out one at a time in
 * the order they were handed in. post and get fire and forget. postWithCompletion first builds the
 * URL from a host and a query string, then reports the outcome to a callback. Every path runs
 * through send, which opens the connection, sets headers and a UTF-8 body, reads the status,
 * drains the answer and disconnects. The callback's flag is true when the URL was malformed or the
 * status was not 2xx.
 */
package io.dalritia.data.request;

import android.util.Log;

import io.dalritia.data.Interfaces.RequestHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HttpURLConnection on one shared background thread, so requests leave in the order given. Only a
 * 2xx answer counts as success.
 */
public class NetworkRequestHandler implements RequestHandler {

    private static final String TAG = "DalriTiaRequest";
    /**
     * A static executor, so requests from every instance share one queue and one thread. A daemon
     * thread does not hold the JVM open, so work still queued at exit is abandoned.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dalritia-requests");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void post(URL url, String body, Map<String, String> meta) {
        // The caller gets no result: the boolean from send is dropped.
        EXECUTOR.execute(() -> send("POST", url, body, meta));
    }

    @Override
    public void get(URL url) {
        // A GET carries no body and no headers.
        EXECUTOR.execute(() -> send("GET", url, null, null));
    }

    /**
     * hostName carries the protocol ("http://host:port/path"); property is the query string,
     * already encoded, or empty. completion runs on the background thread.
     */
    @Override
    public void postWithCompletion(String hostName, String property, String body, Map<String, String> meta, IFPNetworkRequestsCompletion completion) {
        URL url;
        try {
            url = new URL(property == null || property.isEmpty() ? hostName : hostName + "?" + property);
        } catch (MalformedURLException e) {
            Log.w(TAG, "bad monitoring URL " + hostName, e);
            // A malformed URL reports failure at once on the caller's thread, and nothing is
            // queued.
            completion.onComplete(true);
            return;
        }
        // The result is inverted: a 2xx answer calls onComplete(false) and anything else calls
        // onComplete(true). The call runs on the executor thread.
        EXECUTOR.execute(() -> completion.onComplete(!send("POST", url, body, meta)));
    }

    private static boolean send(String method, URL url, String body, Map<String, String> meta) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            // Ten-second limits: a stalled connect or read ends in an IOException, so send returns
            // false.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (meta != null) {
                for (Map.Entry<String, String> header : meta.entrySet()) {
                    // setRequestProperty replaces any earlier value under the same key.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // The length is the UTF-8 byte count, not the character count; for example "é" is
                // one char but two bytes. Fixed-length mode streams the body without buffering it
                // whole.
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            // For 4xx and 5xx answers getInputStream throws, so the error stream is read instead;
            // it can be null when the answer has no body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream drained = in) {
                    byte[] buffer = new byte[1024];
                    while (drained.read(buffer) != -1) {
                        // read to the end so the connection can be reused
                    }
                }
            }
            // Integer division classifies the status: 204/100 is 2 and counts as success, while
            // 302/100 is 3 and is logged and returns false.
            if (code / 100 != 2) {
                Log.w(TAG, method + " " + url + " answered " + code);
            }
            return code / 100 == 2;
        } catch (IOException e) {
            Log.w(TAG, method + " " + url + " failed", e);
            return false;
        } finally {
            // Runs on every path. connection stays null only when openConnection itself threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
