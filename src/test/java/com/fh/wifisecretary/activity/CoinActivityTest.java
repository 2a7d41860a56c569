package com.fh.wifisecretary.activity;

import static com.fh.wifisecretary.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.money.AdStrategy;
import com.fh.wifisecretary.money.PageStrategy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.AppServer;

/** The "coins received" page: its balance, the double after a reward video, and leaving only when allowed. */
@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshStart();
        AppTestSupport.clearStatic(AdStrategy.class, "adStrategy");
        AppTestSupport.clearStatic(PageStrategy.class, "instance");
        WifiApplication.getApplication().login();
        await(() -> WifiApplication.getApplication().getUser_2() != null);
        AppTestSupport.user(server).addProperty("total_coin", 18);
    }

    private static Intent coinIntent(String coin, String source, boolean noAd) {
        return new Intent(RuntimeEnvironment.getApplication(), CoinActivity.class)
                .putExtra("coin", coin).putExtra("isSign", false).putExtra("noAd", noAd).putExtra("source", source);
    }

    @Test
    public void doubleReplaysTheClaimAfterTheRewardVideoThenTheButtonJustLeaves() throws Exception {
        ActivityController<CoinActivity> controller =
                Robolectric.buildActivity(CoinActivity.class, coinIntent("18", "hb_gen_signin", false)).setup();
        CoinActivity activity = controller.get();
        TextView balance = activity.findViewById(R.id.tv1);
        await(() -> balance.getText().toString().equals("金币余额: 18≈0.00元"));
        assertEquals("18", ((TextView) activity.findViewById(R.id.coin)).getText().toString());
        assertEquals("看视频金币翻倍", ((TextView) activity.findViewById(R.id.tv)).getText().toString());

        // Back does nothing before the close button's countdown has run out.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.layout).performClick();
        await(() -> AppTestSupport.user(server).get("total_coin").getAsDouble() == 36);
        await(() -> balance.getText().toString().equals("金币余额: 36≈0.00元"));
        assertEquals("开心收下", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());

        // Now the button takes the coins and leaves, with the new balance as the result.
        activity.findViewById(R.id.layout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("36", shadowOf(activity).getResultIntent().getStringExtra("coin"));
    }

    @Test
    public void closeButtonShowsAfterTheCountdownAndAFailedDoubleSaysWhy() throws Exception {
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class, coinIntent("18", "", false)).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.dismiss).getVisibility());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dismiss).getVisibility());

        // An empty source is refused by the server: its message is shown and nothing is added.
        activity.findViewById(R.id.layout).performClick();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("未知的金币来源",
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(18.0, AppTestSupport.user(server).get("total_coin").getAsDouble(), 0.001);
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());

        activity.findViewById(R.id.dismiss).performClick();
        assertTrue(activity.isFinishing());
    }
}
