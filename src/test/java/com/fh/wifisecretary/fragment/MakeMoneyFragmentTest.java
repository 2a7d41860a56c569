package com.fh.wifisecretary.fragment;

import static com.fh.wifisecretary.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.activity.CoinActivity;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.activity.SplashActivity;
import com.fh.wifisecretary.activity.WithdrawalActivity;
import com.fh.wifisecretary.money.AdFromStrategy;
import com.fh.wifisecretary.money.AdStrategy;
import com.fh.wifisecretary.money.PageStrategy;
import com.fh.wifisecretary.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.AppServer;

/** The coins tab in Home: the balance, the 7-day sign-in with its triple reward, the video task, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MakeMoneyFragmentTest {
    private AppServer server;
    private HomeActivity home;
    private View tab;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshStart();
        AppTestSupport.clearStatic(AdStrategy.class, "adStrategy");
        AppTestSupport.clearStatic(PageStrategy.class, "instance");
        AppTestSupport.clearStatic(AdFromStrategy.class, "instance");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WifiApplication.getApplication().login();
        await(() -> WifiApplication.getApplication().getUser_2() != null);
    }

    @Test
    public void dayOneSignInAddsThatDaysCoinsAtTheServerAndOnScreen() throws Exception {
        openCoinsTab();
        assertEquals("1天", cellText(0));
        cell(0).performClick();
        await(() -> coins() == 18);
        Intent toCoinPage = awaitStarted();
        assertEquals(CoinActivity.class.getName(), toCoinPage.getComponent().getClassName());
        assertEquals("18", toCoinPage.getStringExtra("coin"));
        assertEquals("hb_gen_signin", toCoinPage.getStringExtra("source"));

        // The coin page hands the new balance back to the tab when it is closed.
        CoinActivity coinPage = Robolectric.buildActivity(CoinActivity.class, toCoinPage).setup().get();
        await(() -> "金币余额: 18≈0.00元".equals(((TextView) coinPage.findViewById(R.id.tv1)).getText().toString()));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        coinPage.findViewById(R.id.dismiss).performClick();
        shadowOf(home).receiveResult(toCoinPage, Activity.RESULT_OK, shadowOf(coinPage).getResultIntent());
        assertEquals("18", text(R.id.tvCoin));
        assertEquals("≈0.00元", text(R.id.tvMoney));
        // Signed today, with the triple reward still open on that day.
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.signDouble).getVisibility());

        // A second sign-in the same day is refused.
        cell(1).performClick();
        assertEquals("请在当天签到", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(18.0, coins(), 0.001);

        // The next day's start clears today's marks, and day 2 can be signed.
        newDay();
        openCoinsTab();
        assertEquals("已领", cellText(0));
        assertEquals("2天", cellText(1));
        cell(1).performClick();
        await(() -> coins() == 18 + 28);
        assertEquals("28", awaitStarted().getStringExtra("coin"));
    }

    @Test
    public void afterSigningAVideoClaimsTheTripleOnce() throws Exception {
        openCoinsTab();
        cell(0).performClick();
        await(() -> coins() == 18);
        awaitStarted();
        await(() -> text(R.id.tvSign).contains("3倍"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.signStatePlay).getVisibility());

        cell(0).performClick();
        await(() -> coins() == 18 + 54);
        Intent toCoinPage = awaitStarted();
        assertEquals("54", toCoinPage.getStringExtra("coin"));
        assertTrue(toCoinPage.getBooleanExtra("noAd", false));
        await(() -> text(R.id.tvSign).contains("已连续签到"));
        assertEquals(View.GONE, tab.findViewById(R.id.signStatePlay).getVisibility());

        // Taken: the cell is done and a tap plays nothing more.
        cell(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(72.0, coins(), 0.001);
    }

    @Test
    public void videoTaskCountsThreeVideosADayEachThenClaimed() throws Exception {
        newDay();
        openCoinsTab();
        for (int watched = 1; watched <= 3; watched++) {
            assertEquals("去参与", taskText(R.id.tvJoin));
            taskView(R.id.tvJoin).performClick();
            final int count = watched;
            await(() -> "领取奖励".equals(taskText(R.id.tvJoin)) && ("(" + count + "/3)").equals(taskText(R.id.leftTime)));
            taskView(R.id.tvJoin).performClick();
            await(() -> coins() == 38 * count);
            Intent toCoinPage = awaitStarted();
            assertEquals("38", toCoinPage.getStringExtra("coin"));
            assertEquals("hb_task1", toCoinPage.getStringExtra("source"));
        }
        assertEquals("去参与", taskText(R.id.tvJoin));
        taskView(R.id.tvJoin).performClick();
        assertEquals("当天加载已经超过三次，请次日领取", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(114.0, coins(), 0.001);
    }

    @Test
    public void withdrawalButtonOpensTheWithdrawalPage() throws Exception {
        openCoinsTab();
        tab.findViewById(R.id.withdrawal).performClick();
        assertEquals(WithdrawalActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The next launch on a later day: the splash's start-up work runs again for a consented install. */
    private void newDay() throws Exception {
        SpUtil.getInstance().setLongValue("showUserInfo", System.currentTimeMillis());
        SpUtil.getInstance().setLongValue("FirstCheckPermissions", System.currentTimeMillis());
        SpUtil.getInstance().setLongValue("lastLoginTime", System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] toHome = new Intent[1];
        await(() -> (toHome[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), toHome[0].getComponent().getClassName());
    }

    private void openCoinsTab() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.nav_wel).performClick();
        ShadowLooper.idleMainLooper();
        tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MakeMoneyFragment) tab = fragment.getView();
        }
        RecyclerView signs = tab.findViewById(R.id.signListContainer);
        await(() -> signs.getAdapter().getItemCount() == 7 && signs.findViewHolderForAdapterPosition(6) != null
                && ((RecyclerView) tab.findViewById(R.id.welfareListContainer)).findViewHolderForAdapterPosition(0) != null);
    }

    private View cell(int position) {
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) tab.findViewById(R.id.signListContainer)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String cellText(int position) {
        return ((TextView) cell(position).findViewById(R.id.item)).getText().toString();
    }

    private View taskView(int id) {
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) tab.findViewById(R.id.welfareListContainer)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(id);
    }

    private String taskText(int id) {
        return ((TextView) taskView(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private Intent awaitStarted() throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        return started[0];
    }

    private double coins() {
        return AppTestSupport.user(server).get("total_coin").getAsDouble();
    }
}
