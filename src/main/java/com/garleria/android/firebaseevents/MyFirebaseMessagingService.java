/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification.
 * onMessageReceived loads the default shared preferences and their editor into fields. It checks
 * the ENABLE_NOTIFICATION switch, then takes the text and the optional id and type from the data
 * map or the notification body. sendNotification relies on those fields being set first: it stores
 * the deep-link keys, picks the activity a tap opens and posts the notification.
 */
package com.garleria.android.firebaseevents;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garleria.android.R;
import com.garleria.android.activity.LoginActivity;
import com.garleria.android.activity.ManageProfileActivate;
import com.garleria.android.activity.SplashScreen;
import com.garleria.android.utilites.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Both fields are set at the start of each incoming message; sendNotification reads them, so
     * calling it before onMessageReceived has run would find them null.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        mEditorObj = sharedPreferences.edit();

        // A missing switch defaults to true, so notifications show until the preference is stored
        // as false; when it is false, both payload checks below are skipped.
        if (sharedPreferences.getBoolean("ENABLE_NOTIFICATION", true)) {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                try {
                    String id = "", type = "", nav = "";
                    Map<String, String> params = remoteMessage.getData();
                    // The string map is copied into JSON so keys can be probed with has();
                    // getString("message") throws when that key is absent, and the catch below
                    // turns this into a log line with no notification.
                    JSONObject object = new JSONObject(params);

                    nav = object.has("nav") ? object.getString("nav") : "";
                    // Both id and type must be present for the deep-link route; a message carrying
                    // only one of them goes to the splash-screen route.
                    if (object.has("id") && object.has("type")) {
                        id = object.getString("id");
                        type = object.getString("type");
                        sendNotification(object.getString("message"), "yes", id, type, nav);
                        Log.d(TAG, "Message yes getData");
                    } else {
                        sendNotification(object.getString("message"), "no", "", "", nav);
                        Log.d(TAG, "Message no getData");
                    }


                } catch (Exception e) {
                    Log.e(TAG, "Failed to handle data message", e);
                }
            }


            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

                // A message with a data map holding "message" and also a notification block passes
                // both checks and posts twice; each post uses notification ID 0, so the second
                // replaces the first.
                if (remoteMessage.getData().containsKey("id") && remoteMessage.getData().containsKey("type")) {
                    Map<String, String> params = remoteMessage.getData();
                    JSONObject object = new JSONObject(params);
                    try {
                        String nav = object.has("nav") ? object.getString("nav") : "";
                        sendNotification(remoteMessage.getNotification().getBody(), "yes", object.getString("id"), object.getString("type"), nav);
                    } catch (JSONException e) {
                        Log.e(Constants.stCatch, e.toString());
                    }

                } else {
                    Log.d(TAG, "Message no getNotification");
                    sendNotification(remoteMessage.getNotification().getBody(), "no", "", "", "");
                }

            }
        }
    }

    /**
     * A deepLink of "yes" routes the tap to the deep-link target. Any other value opens the splash
     * screen.
     */
    private void sendNotification(String body, String deepLink, String id, String type, String nav) {
        Intent intent;
        if (deepLink.equals("yes")) {

            // commit() writes synchronously, so the keys are stored before the activity opened by
            // the tap can read them; the same values also travel as intent extras.
            mEditorObj.putString("fromDeeplink", type).commit();
            mEditorObj.putString("fromId", id).commit();

            if (sharedPreferences.getString("id", "") != null && !sharedPreferences.getString("id", "").equals("")) {
                intent = new Intent(this, ManageProfileActivate.class);
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
            intent.putExtra("fromDeeplink", type);
            intent.putExtra("fromId", id);
        } else {
            intent = new Intent(this, SplashScreen.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and overwrites
        // its extras, so an older notification's tap carries the newest id and type;
        // FLAG_IMMUTABLE stops the receiver from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.icon_512)
                        .setContentTitle("StreamHub")
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists leaves a single channel in place, so this
            // can run on every post.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "all",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 means each new notification replaces the one already shown instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
