/*
 * Delays a subclass's data load until two things are true, in either order: its view exists and it
 * has been marked visible to the user. Both onViewCreated and setUserVisibleHint set their flag
 * and then try lazyLoad, which calls fetchData when both flags are set. Both callbacks also report
 * to the auto-track helper.
 */
package com.syrerix.videobilibiliplayer.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class KLazyFragment : Fragment() {

    var isViewCreated = false
    @JvmField
    var isUIVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        lazyLoad()
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            isUIVisible = true
            lazyLoad()
        } else {
            // A visible hint of false that arrives before the view is created cancels the pending
            // load.
            isUIVisible = false
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    // Loads data once both the view exists and the fragment is visible to the user
    private fun lazyLoad() {
        if (isViewCreated && isUIVisible) {
            fetchData()
            // Clearing both flags makes fetchData run once per pairing. A later visible hint alone
            // will not fetch again. That needs another onViewCreated and a new true hint.
            isViewCreated = false
            isUIVisible = false
        }
    }

    abstract fun fetchData()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);

    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

}
