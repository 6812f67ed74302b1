package com.garleria.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.garleria.android.R;
import com.garleria.android.utilites.ShowToast;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlDownloadActivity extends Activity {
    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * The id passed to showDialog and dismissDialog. onCreateDialog builds a dialog only for this
     * value.
     */
    public static final int	progress_bar_type = 0;

    // File url to download
    private static String file_url = "https://cdn.example/movies/6505aff84d062a7bc8ffcb1d_trailer_h264.mpd";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Start the download; the task shows the progress dialog itself
        new DownloadFileFromURL().execute(file_url);
    }

    /**
     * Showing Dialog
     * */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                // The maximum of 100 matches the percentages passed to publishProgress.
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    /**
     * Background Async Task to download file
     * */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(progress_bar_type);
        }

        /**
         * Downloading file in background thread
         * */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // used to compute a 0-100% progress value
                int lenghtOfFile = conection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 16 * 1024);

                // Output stream
                output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/trailer_h264.mpd");

                byte data[] = new byte[16 * 1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // A failure is logged and its message returned, so onPostExecute closes the dialog
                // and tells the user; a finished download returns null.
                Log.e("Error: ", String.valueOf(e.getMessage()));
                return String.valueOf(e);
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

            return null;
        }

        private void closeQuietly(Closeable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(String error) {
            // dismiss the dialog once the task has finished
            dismissDialog(progress_bar_type);
            if (error != null) {
                ShowToast.toastMessage(UrlDownloadActivity.this, "Download failed: " + error);
            }

        }

    }
}
