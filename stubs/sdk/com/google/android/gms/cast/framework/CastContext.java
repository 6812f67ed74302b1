// Stand-in for the Cast framework's CastContext: one shared context per application, with one TV (a device stand-in)
// offered as a MediaRouter route in the cast category; selecting the route connects the session, unselecting ends it.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;
import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext shared;
    private final List<CastStateListener> listeners = new ArrayList<>();
    private int castState = CastState.NOT_CONNECTED;

    private final Context app;

    private CastContext(Context app) {
        this.app = app;
        MediaRouter.getInstance(app).addProvider(new TvProvider());
    }

    // One per application (a process of its own), so an earlier test's players don't hear this one's casts.
    public static synchronized CastContext getSharedInstance(Context context) {
        if (context == null) throw new IllegalArgumentException("Context must not be null");
        if (shared == null || shared.app != context.getApplicationContext()) shared = new CastContext(context.getApplicationContext());
        return shared;
    }

    public int getCastState() { return castState; }

    public void addCastStateListener(CastStateListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeCastStateListener(CastStateListener l) { listeners.remove(l); }

    private void setCastState(int state) {
        if (state == castState) return;
        castState = state;
        for (CastStateListener l : new ArrayList<>(listeners)) l.onCastStateChanged(state);
    }

    /** The TV: one remote route that cast route selectors match; its controller opens and closes the session. */
    private final class TvProvider extends MediaRouteProvider {
        TvProvider() {
            super(app);
            IntentFilter cast = new IntentFilter();
            cast.addCategory(CastButtonFactory.CATEGORY_CAST);
            setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(new MediaRouteDescriptor.Builder("tv", "Living Room TV")
                    .addControlFilter(cast).setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                    .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV).setEnabled(true).build()).build());
        }

        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
                @Override
                public void onSelect() {
                    setCastState(CastState.CONNECTING);
                    setCastState(CastState.CONNECTED);
                }

                @Override
                public void onUnselect() { setCastState(CastState.NOT_CONNECTED); }
            };
        }
    }
}
