/*
 * Background job that reports playback progress to the profile endpoint and then refreshes the
 * locally cached watch history. doWork copies its input data into fields and hands the upload to a
 * static single-thread executor. It returns success at once, without waiting for either request.
 * Each response is parsed on the main thread. A 200 upload triggers a profile fetch whose watch
 * history array is saved in preferences; any other status goes to the shared error handler.
 */
package com.garleria.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garleria.android.network.CheckNetworkConnection;
import com.garleria.android.parserclass.ServiceHandler;
import com.garleria.android.utilites.Constants;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AaoActivityWorker extends Worker {
    private final Context mContext;
    int durationPlayed, durationPer;
    SharedPreferences sharedPreferences;
    private SharedPreferences.Editor mEditorObj;
    int seNumber = 0, epNumber = 0;
    /**
     * Data.getString returns null for a missing key, replacing these defaults; org.json's put with
     * a null value leaves that key out of the request body.
     */
    String itemId = "", itemType = "", stCardImage = "", trailerImage = "", stTitle = "", slugUrl = "";
    int remainTime = 0;


    public AaoActivityWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.mContext = context;
    }


    @Override
    public Result doWork() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mEditorObj = sharedPreferences.edit();
        durationPlayed = getInputData().getInt("DurationPlayed", 0);
        durationPer = getInputData().getInt("DurationPer", 0);
        itemId = getInputData().getString("itemId");
        itemType = getInputData().getString("itemType");
        stCardImage = getInputData().getString(Constants.cardImage);
        trailerImage = getInputData().getString(Constants.trailerImage);
        stTitle = getInputData().getString("titel");
        epNumber = getInputData().getInt("episode", 0);
        seNumber = getInputData().getInt("season", 0);
        slugUrl = getInputData().getString(Constants.slugUrl);
        remainTime = getInputData().getInt("remainTime", 0);

        callApiActivity();


        return Result.success();
    }

    /**
     * Static, so every worker instance in the process queues on one thread, and requests run one
     * after another in submission order.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts parsing back to the main looper, so preference writes and error handling run on the
     * main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private void callApiActivity() {

        // With no connection nothing is sent and the progress update is dropped, while doWork
        // still reports success.
        if (CheckNetworkConnection.isNetWorkConnectionAvailable(mContext)) {
            executor.execute(() -> {


                String result = callToUpdateWatchList();

                // below method will run when service HTTP request is completed
                handler.post(() -> {
                    if (result != null) {
                        parseData(result);
                    }

                });


            });


        }

    }

    private String callToUpdateWatchList() {

        JSONObject addDevice = new JSONObject();
        JSONObject addDeviceObject = new JSONObject();
        try {

            addDeviceObject.put("id", itemId);
            addDeviceObject.put("type", itemType);
            addDeviceObject.put(Constants.cardImage, stCardImage);
            addDeviceObject.put(Constants.trailerImage, trailerImage);
            addDeviceObject.put(Constants.title, stTitle);
            addDeviceObject.put("time", durationPlayed);
            addDeviceObject.put("progress", durationPer);
            addDeviceObject.put(Constants.slugUrl, slugUrl);
            // Episode and season are sent only when the episode number is nonzero; a season with
            // episode 0 is dropped.
            if (epNumber != 0) {
                addDeviceObject.put("episode", epNumber);
                addDeviceObject.put("season", seNumber);
            }
            // A remaining value at or below 10000 puts the item under "removeWatched", and
            // anything above under "watched": 10000 removes it, 10001 records progress.
            if (remainTime <= 10000) {
                addDevice.put("removeWatched", addDeviceObject);
            } else {
                addDevice.put("watched", addDeviceObject);
            }

        } catch (JSONException e) {
            Log.e(Constants.stCatch, e.toString());
        }

        ServiceHandler serviceHandler = new ServiceHandler();
        String stAllToken = sharedPreferences.getString(Constants.accessToken, "");
        String jsonStr = null;
        try {
            // The path is built from the stored account id and default profile, with "me" when
            // unset. An IOException leaves jsonStr null, which callApiActivity skips.
            jsonStr = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + sharedPreferences.getString("id", "Guest_User") + Constants.profiles + sharedPreferences.getString("default_profile", "me"), 5, addDevice, stAllToken);
        } catch (IOException e) {
            Log.e(Constants.stCatch, e.toString());
        }


        return jsonStr;
    }

    private void parseData(String isResponse) {

        if (isResponse != null) {
            // Responses carry the status in the first three characters, one separator, then the
            // body: "200 {...}" gives "200" and "{...}". The profile fetch is queued on the same
            // executor, behind any pending uploads.
            String isSuccess = isResponse.substring(0, 3);
            String stResponse = isResponse.substring(4);
            if (isSuccess.equals("200")) {

                executor.execute(() -> {

                    String result = loginApiCall2(sharedPreferences.getString("id", "Guest_User"));

                    // below method will run when service HTTP request is completed
                    handler.post(() -> {
                        if (result != null) {
                            try {
                                parseData2(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });


                });

            } else {
                callToErrorHandel(isSuccess, stResponse);
            }

        }


    }

    /**
     * Fetches the profile for the given account id with an empty JSON body.
     */
    private String loginApiCall2(String iD) {

        JSONObject jObj = new JSONObject();

        ServiceHandler serviceHandler = new ServiceHandler();
        String stAllToken = sharedPreferences.getString(Constants.accessToken, "");
        String jsonStr = null;
        try {
            jsonStr = serviceHandler.callToServer(Constants.baseUrl + Constants.urlLogin2 + iD + Constants.profiles +
                    sharedPreferences.getString("default_profile", "me"), 1, jObj,
                    stAllToken);
        } catch (IOException e) {
            Log.e(Constants.stCatch, e.toString());
        }

        return jsonStr;

    }


    private void parseData2(String isResponse) throws JSONException {

        if (isResponse != null) {
            String isSuccess = isResponse.substring(0, 3);
            String stResponse = isResponse.substring(4);
            if (isSuccess.equals("200")) {
                JSONObject objAllData = new JSONObject(stResponse);
                // A body without "profile" throws JSONException, which the caller catches and
                // prints, leaving the cache unchanged.
                JSONObject objData = objAllData.getJSONObject("profile");
                // An absent or empty history is stored as "" rather than "[]", so the cached value
                // is either a JSON array string or the empty string.
                if (objData.has(Constants.watchHistory) && objData.getJSONArray(Constants.watchHistory).length() > 0) {
                    JSONArray watchArray = objData.getJSONArray(Constants.watchHistory);
                    mEditorObj.putString(Constants.watchHistoryJsonArray, watchArray.toString()).commit();

                } else {
                    mEditorObj.putString(Constants.watchHistoryJsonArray, "").commit();
                }

            } else {
                callToErrorHandel(isSuccess, stResponse);
            }


        }


    }


    /**
     * Hands the status, body and stored credentials to Constants.errorCase with the worker's
     * context.
     */
    private void callToErrorHandel(String isSuccess, String stResponse) {
        String stAllToken = sharedPreferences.getString(Constants.accessToken, "");
        String astUniqueId = sharedPreferences.getString("uniqueID", "");
        String stId = sharedPreferences.getString("id", "Guest_User");
        Constants.errorCase(mContext, isSuccess, stResponse, stAllToken, astUniqueId, stId);

    }

}
