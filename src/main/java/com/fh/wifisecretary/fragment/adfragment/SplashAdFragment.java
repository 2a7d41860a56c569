/*
 * Shows a splash ad in a container sized to the screen, then opens HomeActivity and finishes the
 * host activity. Once the activity exists, initAd sizes the container, builds the ad with this
 * fragment as its listener, and either shows a cached ad at once or loads one, which onAdLoaded
 * then shows. onNoAdError and onAdDismiss both call gotoActivity, so the user leaves the splash
 * whether or not an ad appears. Show and click events are sent to analytics.
 */
package com.fh.wifisecretary.fragment.adfragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.fragment.adfragment.config.AdConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SplashAdFragment extends Fragment implements ATSplashAdListener {
    private static final String TAG = "SplashAdFragment";

    protected FrameLayout splashContainer;
    private ATSplashAd splashAd;
    protected TextView skipView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the activity's inflater with attachToRoot false, because the fragment system
        // attaches the returned view itself.
        View view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.fragment_splash, container, false);
        this.skipView = view.findViewById(R.id.skip_view);
        this.splashContainer = view.findViewById(R.id.splash_container);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Ad setup waits until the host activity exists, because every SDK call in initAd needs
        // requireActivity().
        initAd();

    }

    private void initAd() {
        ViewGroup.LayoutParams lp = splashContainer.getLayoutParams();

        // dynamic set width and height
        int orientation = getResources().getConfiguration().orientation;
        // Locks the screen to its current orientation, letting the sensor flip only between the
        // two sides of that orientation; an undefined orientation is treated as portrait. Example:
        // a 1080x2340 portrait screen gives a 1080x1989 container (2340 * 0.85), and a 2340x1080
        // landscape screen gives 2106x1080.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            lp.height = getResources().getDisplayMetrics().heightPixels;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            lp.width = getResources().getDisplayMetrics().widthPixels;
            lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            lp.width = getResources().getDisplayMetrics().widthPixels;
            lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        splashAd = new ATSplashAd(requireActivity(), AdConfig.TOP_ON_SPLASH, this);

        Map<String, Object> localExtra = new HashMap<>();
        // Hands the computed size to the ad SDK under these keys so it can request and lay out the
        // ad for the container's area.
        localExtra.put("key_width", lp.width);
        localExtra.put("key_height", lp.height);

        splashAd.setLocalExtra(localExtra);

        // A ready ad is shown right away; otherwise loadAd starts a request whose result arrives
        // in onAdLoaded or onNoAdError.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(requireActivity(), splashContainer);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }

        ATSplashAd.checkSplashDefaultConfigList(requireActivity(),AdConfig.TOP_ON_SPLASH, null);
    }

    @Override
    public void onAdLoaded() {
        // requireActivity throws IllegalStateException if the fragment is detached when loading
        // finishes, so the exception is caught and printed instead of crashing.
        try {
            splashAd.show(requireActivity(), splashContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.e(TAG, adError.getPlatformMSG());
        Log.e(TAG, adError.getCode());
        Log.e(TAG, adError.getDesc());

        gotoActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        MobclickAgent.onEvent(this.requireContext(),"eventId_ad_splash_show");
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        MobclickAgent.onEvent(this.requireContext(),"eventId_ad_splash_click");
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        gotoActivity();
    }

    /**
     * start HomeActivity and finish current Activity
     */
    private void gotoActivity() {
        // Starting HomeActivity before finishing means Back will not return to the splash.
        startActivity(new Intent(requireActivity(), HomeActivity.class));
        requireActivity().finish();
    }
}
