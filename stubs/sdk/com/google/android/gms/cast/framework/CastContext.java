// Stand-in for the Cast framework's CastContext: one shared context per application whose cast state starts with no devices.
package com.google.android.gms.cast.framework;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext shared;
    private final List<CastStateListener> listeners = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private final Context app;

    private CastContext(Context app) { this.app = app; }

    // One per application (a process of its own), so an earlier test's players don't hear this one's casts.
    public static synchronized CastContext getSharedInstance(Context context) {
        if (context == null) throw new IllegalArgumentException("Context must not be null");
        if (shared == null || shared.app != context.getApplicationContext()) shared = new CastContext(context.getApplicationContext());
        return shared;
    }

    public int getCastState() { return castState; }

    public void addCastStateListener(CastStateListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeCastStateListener(CastStateListener l) { listeners.remove(l); }

    // Test-only: a device appears, connects or goes away (only test code in this package can call it).
    void setCastState(int state) {
        if (state == castState) return;
        castState = state;
        for (CastStateListener l : new ArrayList<>(listeners)) l.onCastStateChanged(state);
    }
}
