// Stand-in for the Baidu mobads content SDK (not served on Maven Central): font size of the landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE
}
