/*
 * Base class for the app's activities that keeps the application object pointed at whichever of
 * them is in front and manages one shared progress dialog. Each subclass registers itself as the
 * current activity when created and resumed. It clears that reference when paused or destroyed,
 * but only if it is still the one registered. It also sets the secure window flag, so the screen
 * cannot be captured. Subclasses call showProgress and dismissProgress around background work.
 */
package com.garleria.android.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garleria.android.R;
import com.google.android.material.snackbar.Snackbar;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds at most one dialog; dismissProgress sets it back to null, so a null value means
     * nothing is showing.
     */
    public ProgressDialog mProgressDialog;
    protected MyApplication mMyApp;
     static Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be MyApplication; any other application class
        // throws ClassCastException here.
        this.mMyApp = (MyApplication) this.getApplicationContext();
        mMyApp.setCurrentActivity(this);

        // FLAG_SECURE blocks screenshots and screen recording, and blanks the window in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on resume because another activity may have replaced the reference while
        // this one was in the background.
        mMyApp.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        clearReferences();
        super.onPause();
    }

    private void clearReferences() {
        // Clears only when this activity is still the registered one, so a newer activity that has
        // already registered itself is not wiped out.
        Activity currActivity = mMyApp.getCurrentActivity();
        if (this.equals(currActivity))
            mMyApp.setCurrentActivity(null);
    }

    protected void showProgress(String message) {
        try {
            // Dismisses an open dialog first, so calling showProgress twice never leaves an
            // orphaned dialog on screen.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                dismissProgress();
            }
            mProgressDialog = new ProgressDialog(BaseActivity.this, R.style.AppCompatAlertDialogStyle);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();

        } catch (WindowManager.BadTokenException e) {
            // BadTokenException is thrown when the window token is gone, for example while the
            // activity is finishing; it is logged and the dialog is skipped.
            Log.e("BadTokenException", "" + e.toString());
        }
    }

    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, which avoids a leaked-window error.
        dismissProgress();
        clearReferences();
        super.onDestroy();
    }
}
