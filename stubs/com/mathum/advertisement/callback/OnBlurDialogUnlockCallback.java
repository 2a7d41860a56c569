// Stand-in for the mathum advertisement SDK's unlock callback (not served on Maven Central).
package com.mathum.advertisement.callback;

public interface OnBlurDialogUnlockCallback {
    void success();

    void failed();
}
