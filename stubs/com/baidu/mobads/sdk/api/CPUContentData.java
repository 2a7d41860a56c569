// Stand-in for the Baidu mobads content SDK (not served on Maven Central): a content item read from the data file;
// a click opens its page in the SDK's landing page.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class CPUContentData implements IBasicCPUData {
    private final Context appContext;
    final String type;
    final String title;
    final String url;
    final String thumbUrl;
    final List<String> imageUrls;
    final List<String> smallImageUrls;

    CPUContentData(Context appContext, String type, String title, String url, String thumbUrl,
                   List<String> imageUrls, List<String> smallImageUrls) {
        this.appContext = appContext;
        this.type = type;
        this.title = title;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.imageUrls = imageUrls;
        this.smallImageUrls = smallImageUrls;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public List<String> getImageUrls() {
        return new ArrayList<>(imageUrls);
    }

    @Override
    public List<String> getSmallImageUrls() {
        return new ArrayList<>(smallImageUrls);
    }

    @Override
    public void handleClick(View view) {
        Context context = view != null ? view.getContext() : appContext;
        Intent intent = new Intent(context, AppActivity.class);
        intent.putExtra(AppActivity.EXTRA_URL, url);
        intent.putExtra(AppActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
