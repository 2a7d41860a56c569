package com.fh.wifisecretary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Simple message dialogs with one confirm button.
 */
public class DialogUtils {
    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    private DialogUtils() {
    }

    /**
     * Shows the message until the button is tapped. Nothing is shown for a finishing activity.
     */
    public void showSimpleDialog(Context context, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
