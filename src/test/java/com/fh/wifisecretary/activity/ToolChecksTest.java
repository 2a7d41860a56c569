package com.fh.wifisecretary.activity;

import static com.fh.wifisecretary.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The animated Wi-Fi checks of the notification's buttons: security scan, anti-freeloading, signal boost. */
@RunWith(RobolectricTestRunner.class)
public class ToolChecksTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.clearStatic(WifiAdmin.class, "sInstance");
    }

    @Test
    public void securityScanRunsItsSevenStepsToTheFinishView() {
        SafeCheckActivity activity = Robolectric.buildActivity(SafeCheckActivity.class).setup().get();
        assertEquals("WiFi安全检测", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals(7, ((ListView) activity.findViewById(R.id.check_list)).getAdapter().getCount());
        View okButton = activity.findViewById(R.id.btn_ok);
        assertFalse(okButton.isEnabled());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0f, activity.findViewById(R.id.view_finish).getAlpha(), 0.01f);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(1f, activity.findViewById(R.id.view_finish).getAlpha(), 0.01f);
        assertEquals(0f, activity.findViewById(R.id.check_list).getAlpha(), 0.01f);
        assertEquals(R.mipmap.icon_check_finish,
                shadowOf(((ImageView) activity.findViewById(R.id.icon_img)).getDrawable()).getCreatedFromResId());
        assertTrue(okButton.isEnabled());
        okButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void antiFreeloadingShowsTheDaysProtectedAndTheNextLoginDeadline() throws Exception {
        WifiApplication.getApplication().login();
        await(() -> WifiApplication.getApplication().getUser_2() != null);
        // The first login stored its time; moved back three days, the page counts three.
        long firstLogin = SpUtil.getInstance().getLongValue("FirstLogin");
        assertTrue(System.currentTimeMillis() - firstLogin < 60_000);
        SpUtil.getInstance().setLongValue("FirstLogin", firstLogin - 3 * 24 * 60 * 60 * 1000L);

        SafeSelfActivity activity = Robolectric.buildActivity(SafeSelfActivity.class).setup().get();
        assertEquals("已保护-3天", ((TextView) activity.findViewById(R.id.day_info)).getText().toString());
        long lastLogin = Long.parseLong(WifiApplication.getApplication().getUser_2().getLast_login_time());
        String deadline = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(lastLogin * 1000 + 7 * 24 * 60 * 60 * 1000L));
        assertEquals("下次登录时间：" + deadline + "前\n为验证你是WiFi主人，若超过7天未登录将取消保护",
                ((TextView) activity.findViewById(R.id.bottom_text)).getText().toString());
        assertEquals(4, ((ListView) activity.findViewById(R.id.check_list)).getAdapter().getCount());
    }

    @Test
    public void signalBoostRunsItsFourStepsThenShowsTheFinishView() {
        SpeedActivity activity = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        assertEquals(4, ((ListView) activity.findViewById(R.id.check_list)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.view_finish).getVisibility());
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.view_finish).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_finish).getVisibility());
        assertEquals(0f, activity.findViewById(R.id.view_check).getAlpha(), 0.01f);
        // No native ad is to be had here, so the ad container stays empty.
        assertEquals(0, ((android.widget.FrameLayout) activity.findViewById(R.id.container)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
