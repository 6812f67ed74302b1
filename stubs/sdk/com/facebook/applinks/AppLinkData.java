// Stand-in for the Facebook SDK AppLinkData: no install attribution exists here, so there is never a deferred link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    private final Uri targetUri;
    private final Bundle arguments;

    private AppLinkData(Uri targetUri, Bundle arguments) {
        this.targetUri = targetUri;
        this.arguments = arguments;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onDeferredAppLinkDataFetched(null));
    }

    public Uri getTargetUri() { return targetUri; }

    public Bundle getArgumentBundle() { return arguments; }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
