/*
 * Callback invoked when a view is dismissed, passing a boolean outcome flag.
 */
package com.fh.wifisecretary.money.callback;

public interface OnViewDismissListener {
    void dismiss(boolean state);
}
