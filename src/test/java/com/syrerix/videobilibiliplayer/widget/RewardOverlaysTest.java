package com.syrerix.videobilibiliplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syrerix.videobilibiliplayer.VideoTestSupport;
import com.fh.wifisecretary.utils.SpUtil;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.model.BlurModel;
import com.syrerix.videobilibiliplayer.model.VipInfo;
import com.syrerix.videobilibiliplayer.model.VipModel;
import com.syrerix.videobilibiliplayer.model.VipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VIP offer and the blur overlay: a watched reward video makes the user VIP / unlocks every video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RewardOverlaysTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.fresh();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.fh.wifisecretary.R.style.AppTheme);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theVipRewardMakesTheUserVip() {
        VipDialog vip = new VipDialog();
        activity.getSupportFragmentManager().beginTransaction().add(vip, "VipDialog").commitNow();
        View image = vip.requireView().findViewById(R.id.vipImage);
        assertEquals(View.VISIBLE, image.getVisibility());

        image.performClick();
        idle();
        assertTrue(SpUtil.getInstance().getBooleanValue("isVip", false));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VipDialog"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GoogleRewardAdView"));
    }

    @Test
    public void unlockingTheBlurClearsEveryOverlay() {
        LinearLayout list = new LinearLayout(activity);
        BlurView first = new BlurView(activity);
        BlurView second = new BlurView(activity);
        list.addView(first);
        list.addView(second);
        activity.setContentView(list);
        // an overlay whose screen has closed is let go of, and hears nothing more
        BlurView closed = new BlurView(activity);
        list.addView(closed);
        VipModel.Companion.getInstance().add(closed);
        list.removeView(closed);
        VipModel.Companion.getInstance().notify(new VipInfo(true));
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BlurDialog"));
        assertTrue(first.isShowBlur());

        first.performClick();
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BlurDialog");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.confirm).performClick();
        idle();

        assertFalse(SpUtil.getInstance().getBooleanValue("hasVideoBlur", true));
        assertFalse(first.isShowBlur());
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(View.VISIBLE, closed.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BlurDialog"));
    }
}
