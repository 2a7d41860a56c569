/*
 * Builds on Umeng's notification-click activity. onMessage logs the intent's extras and its "body"
 * string, and when the body is non-empty it posts the text into the tv view.
 */
package com.fh.wifisecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * Shows the body of a push message opened from a notification.
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        final String message = intent.getStringExtra("body");
        Log.d(TAG, "body: " + message);
        if (!TextUtils.isEmpty(message)) {
            // The setText call is posted with runOnUiThread because views must be updated on the
            // UI thread.
            runOnUiThread(() -> ((TextView) findViewById(R.id.tv)).setText(message));
        }
    }
}
