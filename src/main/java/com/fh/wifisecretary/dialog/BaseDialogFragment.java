package com.fh.wifisecretary.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the home screen's dialogs (HomeDialog, HomeHBDialog): a dialog fragment without a title;
 * the dialogs supply their own view, window and keys.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }
}
