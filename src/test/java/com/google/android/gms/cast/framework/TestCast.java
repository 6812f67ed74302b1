package com.google.android.gms.cast.framework;

import android.content.Context;

/** Test access to the cast stand-in's device switch. */
public final class TestCast {
    private TestCast() {}

    public static void setState(Context context, int state) {
        CastContext.getSharedInstance(context).setCastState(state);
    }
}
