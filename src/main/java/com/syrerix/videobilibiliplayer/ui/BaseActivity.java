package com.syrerix.videobilibiliplayer.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The part's base screen. The app's com.fh.wifisecretary.activity.BaseActivity sets the content
 * view itself and asks for getViewId/bindView/init/onClick, which the part's screens don't have:
 * they set up their own views in onCreate, so this base adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
