/*
 * Runs ExoPlayer downloads as a service backed by the download manager in MyApplication's
 * appContainer, the same manager that DownloadScreenActivity reads. The constructor passes
 * notification id 1, the default update interval, the channel id, and the app name and description
 * strings for the channel. onCreate must run before any notification is built, because it
 * initialises the lateinit context and helper.
 */
package com.garleria.android.offline

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.garleria.android.R
import com.garleria.android.activity.MyApplication
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

class MyDownload : DownloadService(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, Companion.CHANNEL_ID, R.string.app_name, R.string.app_describe) {
    companion object {
        private val FOREGROUND_NOTIFICATION_ID = 1
        private val CHANNEL_ID = "myappaaonxt"
    }

    private lateinit var context: Context;
    private lateinit var notificationHelper: DownloadNotificationHelper

    override fun onCreate() {
        super.onCreate()
        context = this
        notificationHelper = DownloadNotificationHelper(
            context,
            CHANNEL_ID
        )
    }

    override fun getDownloadManager(): DownloadManager {
        return (application as MyApplication).appContainer.downloadManager
    }

    override fun getScheduler(): Scheduler? {
        // Returning null gives the service no Scheduler.
        return null
    }

    /**
     * Not an override: it builds a progress notification for the given downloads through the
     * helper.
     */
    fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        return notificationHelper.buildProgressNotification(
            context,
            R.drawable.logo_home,null,getString(R.string.app_describe), downloads);
    }

    /**
     * Ignores both downloads and notMetRequirements, so every call yields the same ongoing
     * notification with the logo icon and description text and no progress.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // Built with androidx.core 1.6.0's calls: ExoPlayer's DownloadNotificationHelper needs core 1.7+ on API 31+.
        return NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.logo_home)
            .setContentText(getString(R.string.app_describe)).setOngoing(true).build()
    }

}
