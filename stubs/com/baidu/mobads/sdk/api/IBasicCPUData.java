// Stand-in for the Baidu mobads content SDK (not served on Maven Central): one content item of a channel.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    /** Opens the item's landing page. */
    void handleClick(View view);
}
