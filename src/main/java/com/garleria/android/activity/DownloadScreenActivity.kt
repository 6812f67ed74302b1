/*
 * Lists every download held by the app's shared download manager in a one-column list, and shows
 * the rl_ll2 view instead when there are none. deleteitem asks the MyDownload service to remove a
 * download by id. The window is marked secure, so the system keeps its content out of screenshots
 * and non-secure displays. A ConnectionReceiver is registered for connectivity broadcasts in
 * onCreate and unregistered in onDestroy.
 */
package com.garleria.android.activity

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garleria.android.R
import com.garleria.android.adapter.DownloadAdapter
import com.garleria.android.models.DownloadModel
import com.garleria.android.network.ConnectionReceiver
import com.garleria.android.offline.MyDownload
import com.google.android.exoplayer2.offline.DownloadService

class DownloadScreenActivity : AppCompatActivity() {

    var recyclerview: RecyclerView? = null
    var back_bt: ImageView? = null
    var rl_ll2: RelativeLayout? = null
    var downloadAdapter: DownloadAdapter? = null
    private var mNetworkReceiver: BroadcastReceiver? = null
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Declared as a List but always filled as an ArrayList, which getDownloadedItems relies on
     * when it casts in order to add items.
     */
    var downloadModels: List<DownloadModel> = ArrayList<DownloadModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window
            .setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        setContentView(R.layout.activity_download_screen)
        mNetworkReceiver = ConnectionReceiver()
        registerNetworkBroadcastForNougat()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)
        back_bt = findViewById<ImageView>(R.id.back_bt)
        rl_ll2 = findViewById<RelativeLayout>(R.id.rl_ll2)

        val layoutManager = GridLayoutManager(this, 1)
        recyclerview!!.layoutManager = layoutManager

        // Must run after recyclerview and rl_ll2 are bound above, because it dereferences both
        // with !!; the list is built once for each onCreate.
        getDownloadedItems()

        back_bt!!.setOnClickListener {
            finish()
        }
    }

    private fun registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    protected fun unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
        // catching it lets onDestroy finish.
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkChanges()
    }

    fun deleteitem(id: String) {
        // With foreground false, the removal request starts MyDownload without asking it to run in
        // the foreground; id must match the download's id in the index.
        DownloadService.sendRemoveDownload(
            this, MyDownload::class.java, id,
            false);
    }

    private fun getDownloadedItems() {
        downloadModels = ArrayList<DownloadModel>()
        // Every download the app's manager holds, by its media URI.
        val cursor = (application as MyApplication).appContainer.downloadManager.downloadIndex.getDownloads()
        while (cursor.moveToNext()) {
            (downloadModels as ArrayList<DownloadModel>).add(DownloadModel(cursor.download.request.uri.toString()))
        }
        cursor.close()
        // Zero rows from the cursor show rl_ll2, and any row hides it; the adapter is attached
        // even when the list is empty.
        rl_ll2!!.visibility = if (downloadModels.isEmpty()) View.VISIBLE else View.GONE
        downloadAdapter = DownloadAdapter(this, downloadModels)
        recyclerview!!.adapter = downloadAdapter
    }
}
