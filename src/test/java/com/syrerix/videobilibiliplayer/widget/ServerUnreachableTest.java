package com.syrerix.videobilibiliplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.AppTestSupport;
import com.syrerix.videobilibiliplayer.VideoTestSupport;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.ui.MainNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The part's server can't be reached here (and only it, holding the private key, could answer): requests fail
 * into the code's own failure branches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServerUnreachableTest {

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.fresh();
    }

    @Test
    public void aFailedAdRequestHidesTheSlotAndTheFeedStaysEmpty() throws Exception {
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        LiveAdView live = new LiveAdView(activity);
        live.isBannerView(true);
        assertEquals(View.VISIBLE, live.findViewById(R.id.bannerLiveView).getVisibility());

        AppTestSupport.await(() -> live.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();

        // the recommend feed asked the same server for its videos: nothing came, no page was added
        RecyclerView feed = activity.findViewById(com.fh.wifisecretary.R.id.recyclerView);
        assertEquals(0, feed.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
