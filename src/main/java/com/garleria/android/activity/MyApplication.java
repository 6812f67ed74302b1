/*
 * Application subclass that sets up process-wide services once at start: the Facebook SDK and
 * app-event logging, a static application context, an AppContainer, a notification channel, and a
 * connectivity broadcast receiver. It also registers itself with ProcessLifecycleOwner, so
 * ON_START and ON_STOP of the whole app flip a static visibility flag that other code reads
 * through isActivityVisible. It stores the current activity only when callers set it.
 */
package com.garleria.android.activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garleria.android.R;
import com.garleria.android.network.ConnectionReceiver;
import com.garleria.android.offline.AppContainer;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MyApplication extends Application implements LifecycleObserver {
    /**
     * Used as both the id and the user-visible name of the notification channel created below.
     */
    public static final String ID = "myappaaonxt";
    /**
     * Static, so it reads false until the first process ON_START, then follows the
     * foreground/background state.
     */
    private static boolean activityVisible;

    public static Context context;
    private ConnectionReceiver connectionReceiver;
    /**
     * Changed only through setCurrentActivity; nothing in this class updates it.
     */
    private Activity mCurrentActivity = null;

    public AppContainer appContainer;

    @Override
    public void onCreate() {
        super.onCreate();

        // All setup runs in one try, so an exception at any step skips the rest; for example, if
        // AppContainer throws, no channel is created and neither the observer nor the receiver is
        // registered.
        try {
            FacebookSdk.sdkInitialize(getApplicationContext());
            MyApplication.context = getApplicationContext();
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(this);
            appContainer = new AppContainer(this);

            createNotificationChannels();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            connectionReceiver = new ConnectionReceiver();
            registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        } catch (Exception e) {
            Log.e("exe", "");
        }
    }


    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    private void createNotificationChannels() {
        // Notification channels exist only on API 26 and later; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel adminChannel = new NotificationChannel(ID,
                    ID,
                    NotificationManager.IMPORTANCE_HIGH);
            adminChannel.setDescription(getString(R.string.app_describe));
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(adminChannel);

        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Null-checked because onCreate may have failed before the receiver was assigned.
        if (connectionReceiver != null)
            unregisterReceiver(connectionReceiver);
    }


    /**
     * ProcessLifecycleOwner sends ON_STOP for the whole app, not for each activity, so the flag
     * turns false only when no activity is in the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        MyApplication.activityVisible = false;
    }


    public static boolean isActivityVisible() {
        return MyApplication.activityVisible;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        MyApplication.activityVisible = true;

    }
}
