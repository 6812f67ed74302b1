/*
 * Shows the maintenance layout with an offline button, and on Back runs the default handling, then
 * sends the task to the background.
 */
package com.garleria.android.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.garleria.android.R;

public class MaintenanceModeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_mode);
        Button offline = findViewById(R.id.offline);
        offline.setOnClickListener(view -> {


        });
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // moveTaskToBack(true) moves the whole task behind others, even when this is its root
        // activity.
        moveTaskToBack(true);
    }
}
