// Stand-in for Firebase Auth ActionCodeSettings: where an email sign-in link points.
package com.google.firebase.auth;

public class ActionCodeSettings {
    final String url;

    private ActionCodeSettings(String url) { this.url = url; }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) { this.url = url; return this; }
        /**
         * This and the next two setters drop their values here, unlike Firebase.
         */
        public Builder setHandleCodeInApp(boolean inApp) { return this; }
        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) { return this; }
        public Builder setDynamicLinkDomain(String domain) { return this; }
        public ActionCodeSettings build() { return new ActionCodeSettings(url); }
    }
}
