/*
 * Callback for a dialog's two actions: show an ad, or close the dialog.
 */
package com.fh.wifisecretary.money.callback;

public interface OnDialogClickListener {
    void showAdInterface();
    void cancelDialog();
}
