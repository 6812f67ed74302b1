package com.garleria.android.eventsfastpix

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garleria.android.utilites.Constants
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

class EventsWorker(private val mContext:Context, workerParams: WorkerParameters) :Worker(mContext,workerParams) {
    override fun doWork(): Result {
        val jsonObject = JSONObject()
        // The whole list goes in one body under "events"; nothing here clears it afterwards.
        jsonObject.put("events",Constants.eventsArrayList)
        val queue = Volley.newRequestQueue(mContext)
        val latch = CountDownLatch(1)

        println("jsonObjectWork :" + jsonObject)
        val url = "https://webhook.site/YOUR_WEBHOOK_ID"
        var jsonObjectRequest = JsonObjectRequest (
            Request.Method.POST, url,jsonObject,
            Response.Listener { response -> // called on a successful response
                println("Responce : Success")
                latch.countDown()
            }, Response.ErrorListener { error -> // called when error occurred
                println("Responce : Error " + error)
                latch.countDown()
            }
        )
        queue.add(jsonObjectRequest)
        // Volley sends asynchronously, so the worker waits for the POST to finish before it stops
        // the queue. A failed request is logged, not retried: by then Constants.eventsArrayList
        // may hold a later batch.
        latch.await()
        queue.stop()
        return Result.success()
    }
}
