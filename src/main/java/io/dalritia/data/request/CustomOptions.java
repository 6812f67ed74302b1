/*
 * Builds the beacon destination for BeaconObserver by parsing the configured URL on every call. It
 * splits that URL into protocol, authority plus path, and decoded query pairs, then adds the
 * workspace and beacon domain when they are set. A malformed setting fails with
 * IllegalStateException instead of returning a partial destination.
 */
package io.dalritia.data.request;

import io.dalritia.data.entity.MonitoringURL;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Where beacons go. The system property MONITORING_URL_PROPERTY (default DEFAULT_MONITORING_URL)
 * names the endpoint; beaconDomain and the workspace travel with it as query values.
 */
public class CustomOptions {

    public static final String MONITORING_URL_PROPERTY = "dalritia.monitoring.url";
    public static final String DEFAULT_MONITORING_URL = "http://127.0.0.1:8080/analytics";

    private String beaconDomain;

    public String getBeaconDomain() {
        return beaconDomain;
    }

    public void setBeaconDomain(String beaconDomain) {
        this.beaconDomain = beaconDomain;
    }

    /**
     * host keeps the port and path of the setting; its own query values are kept too.
     */
    public MonitoringURL getMonitoringURL(String workspaceKey) {
        URL url;
        try {
            url = new URL(System.getProperty(MONITORING_URL_PROPERTY, DEFAULT_MONITORING_URL));
        } catch (MalformedURLException e) {
            throw new IllegalStateException(MONITORING_URL_PROPERTY + " is not a URL", e);
        }
        MonitoringURL monitoringURL = new MonitoringURL();
        monitoringURL.protocol = url.getProtocol();
        monitoringURL.host = url.getAuthority() + url.getPath();
        if (url.getQuery() != null) {
            for (String pair : url.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                // A pair with no = or with an empty name is skipped, so "a=1&b&=x" keeps only a=1.
                if (eq > 0) {
                    monitoringURL.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        if (workspaceKey != null) {
            // Added after the parsed pairs, so these replace same-named values from the setting.
            monitoringURL.query.put("workspace", workspaceKey);
        }
        if (beaconDomain != null) {
            monitoringURL.query.put("domain", beaconDomain);
        }
        return monitoringURL;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached.
            throw new AssertionError(e);
        }
    }
}
