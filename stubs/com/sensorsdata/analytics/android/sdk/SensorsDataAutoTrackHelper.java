// Stand-in for SensorsData's auto-track hooks (not served on Maven Central): the hooks record nothing. The "...2"
// web-view hooks only set up the SDK's H5 bridge, which does not exist here, so they load nothing either.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
                                            String encoding, String historyUrl) {
    }
}
