// Stand-in for the Cast framework's CastButtonFactory: points a MediaRouteButton at cast routes.
package com.google.android.gms.cast.framework;

import android.content.Context;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {
    static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastButtonFactory() {}

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        CastContext.getSharedInstance(context);
        // The selector holds only the cast category, not the receiver app's.
        button.setRouteSelector(new MediaRouteSelector.Builder().addControlCategory(CATEGORY_CAST).build());
    }
}
