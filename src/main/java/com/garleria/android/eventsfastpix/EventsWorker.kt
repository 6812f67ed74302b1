package com.garleria.android.eventsfastpix

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garleria.android.utilites.Constants
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

class EventsWorker(private val mContext:Context, workerParams: WorkerParameters) :Worker(mContext,workerParams) {
    override fun doWork(): Result {
        val jsonObject = JSONObject()
        // The whole list goes in one body under "events"; it is taken and the shared field emptied
        // at once, so each batch is sent by one worker only.
        jsonObject.put("events", synchronized(Constants::class.java) { Constants.eventsArrayList.also { Constants.eventsArrayList = JSONArray() } })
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
        // the queue. A failed request is logged, not retried.
        latch.await()
        queue.stop()
        return Result.success()
    }
}
