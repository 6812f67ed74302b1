/*
 * Sends one HTTP request to the backend and returns the status and body together as one string.
 * callToServer forwards with an empty profile token. callToServerProfile does the work: it sets
 * headers, picks the verb, writes JSON for every method but GET, reads the success or error stream
 * and then disconnects.
 */
package com.garleria.android.parserclass;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls the backend. method: 1 GET (no body), 2 POST, 5 PATCH (sent as POST with
 * X-HTTP-Method-Override), 6 DELETE with a body. The answer is "NNN body": the three-digit
 * status, one space and the raw body, error bodies included.
 */
public class ServiceHandler {

    public String callToServer(String url, int method, JSONObject body, String token) throws IOException {
        return callToServerProfile(url, method, body, token, "");
    }

    /** As callToServer, also sending the active profile's token as X-Profile-Token. */
    public String callToServerProfile(String url, int method, JSONObject body, String token, String profileToken) throws IOException {
        // Only spaces are escaped, as %20; any other unsafe character in url goes out unchanged.
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        try {
            // Allows 15 s to connect and 30 s per read; a timeout reaches the caller as an
            // IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            // A null or empty token sends no Authorization header; the version check relies on
            // this by passing "".
            if (token != null && !token.isEmpty()) {
                connection.setRequestProperty("Authorization", token);
            }
            if (profileToken != null && !profileToken.isEmpty()) {
                connection.setRequestProperty("X-Profile-Token", profileToken);
            }
            switch (method) {
                case 1:
                    connection.setRequestMethod("GET");
                    break;
                case 5:
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                    break;
                case 6:
                    connection.setRequestMethod("DELETE");
                    break;
                default:
                    connection.setRequestMethod("POST");
            }
            // Every method but 1 sends a body. A null body becomes "{}", so method 2 with null
            // posts an empty JSON object.
            if (method != 1) {
                byte[] bytes = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            // From 400 up the body comes from the error stream, which may be null. The answer is
            // then only the status and a space, e.g. "404 ".
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        response.write(buffer, 0, n);
                    }
                }
            }
            // %03d keeps the status at three digits, so callers can test startsWith("200") and
            // take substring(4) as the body.
            return String.format("%03d", code) + " " + response.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
