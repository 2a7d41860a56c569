/*
 * Shows a content view from the app-wide ad manager, using the slot AdConfig.POSID_CONTENT with
 * mode "ks". The manager reports back through a callback, and when that callback receives a
 * Fragment it places it inside R.id.fragment_contain as a child fragment. init() registers the
 * callback first and then makes the request.
 */
package com.fh.wifisecretary.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.utils.AdConfig;
import com.xunmeng.xmads.XmAdsManager;
import com.xunmeng.xmads.adbean.XMAdHolder;
import com.xunmeng.xmads.callback.AdModel;

public class VideoFragment extends BaseFragment {


    @Override
    public int getViewId() {
        return R.layout.fragment_video;
    }

    @Override
    public int getTopBarColor() {
        return 0;
    }

    @Override
    public void bindView() {
    }


    @Override
    public void init() {

        initKSFragment();
    }

    private void initKSFragment() {

        // The callback is set before showContentView so that a result from this request has a
        // handler to reach.
        XmAdsManager.getInstance().setCallback(callback);
        XmAdsManager.getInstance().showContentView(AdConfig.POSID_CONTENT, "ks", getActivity(), "ext");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is app-wide, so it lets go of this fragment's callback once the fragment is
        // gone; a late result then reaches no detached fragment.
        XmAdsManager.getInstance().setCallback(null);
    }

    private AdModel.AdCallback callback = new AdModel.AdCallback() {
        @Override
        public void callResult(int errCode, String obj, XMAdHolder xmAdHolder) {
            if (errCode == 0) {
                // Only a successful result (errCode 0) of type "contentfragment" in mode "ks" is
                // acted on; every other result is dropped without notice.
                if ("contentfragment".equals(obj)) {
                    if (xmAdHolder.getAdMode().equals("ks")) {
                        Fragment fragment = (Fragment) xmAdHolder.getAdObj();
                        if (fragment != null) {
                            FragmentManager fm = getChildFragmentManager();
                            FragmentTransaction transaction = fm.beginTransaction();
                            transaction.replace(R.id.fragment_contain, fragment);
                            // commitAllowingStateLoss lets the swap go ahead even if the result
                            // arrives after the host has saved its state, where commit() would
                            // throw.
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }


            }
        }
    };
}
