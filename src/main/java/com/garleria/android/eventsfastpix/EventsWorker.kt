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

class EventsWorker(private val mContext:Context, workerParams: WorkerParameters) :Worker(mContext,workerParams) {
    override fun doWork(): Result {
        val jsonObject = JSONObject()
        // The whole list goes in one body under "events"; nothing here clears it afterwards.
        jsonObject.put("events",Constants.eventsArrayList)
        val queue = Volley.newRequestQueue(mContext)

        println("jsonObjectWork :" + jsonObject)
        val url = "https://webhook.site/YOUR_WEBHOOK_ID"
        var jsonObjectRequest = JsonObjectRequest (
            Request.Method.POST, url,jsonObject,
            Response.Listener { response -> // called on a successful response
                println("Responce : Success")
            }, Response.ErrorListener { error -> // called when error occurred

            }
        )
        queue.add(jsonObjectRequest)
        // Volley sends asynchronously, so success is returned before the POST finishes, and a
        // failed request never makes WorkManager retry.
        return Result.success()
    }
}
