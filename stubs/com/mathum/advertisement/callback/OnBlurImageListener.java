// Stand-in for the mathum advertisement SDK's blur-image listener (not served on Maven Central).
package com.mathum.advertisement.callback;

public interface OnBlurImageListener {
    void loadSuccess();
}
