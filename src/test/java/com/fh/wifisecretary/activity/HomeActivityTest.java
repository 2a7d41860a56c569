package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.fragment.BD_TableFragment;
import com.fh.wifisecretary.fragment.ConnectFragment;
import com.fh.wifisecretary.fragment.MakeMoneyFragment;
import com.fh.wifisecretary.fragment.MineFragment;
import com.fh.wifisecretary.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The five-tab shell the splash leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final int[] NAVS = {R.id.nav_home, R.id.nav_wel, R.id.nav_bd, R.id.nav_ks, R.id.nav_set};
    private static final Class<?>[] TABS = {ConnectFragment.class, MakeMoneyFragment.class, BD_TableFragment.class,
            VideoFragment.class, MineFragment.class};
    /** The views each tab highlights (the coin tab has only its label). */
    private static final int[][] MARKS = {{R.id.iv_wifi, R.id.tv_wifi}, {R.id.tv_coin}, {R.id.iv_bd, R.id.tv_bd},
            {R.id.iv_ks, R.id.tv_ks}, {R.id.iv_mine, R.id.tv_mine}};

    @Test
    public void fromTheStartEachTabShowsItsFragmentAndOnlyItsTabIsSelected() throws Exception {
        StartSupport.freshInstall();
        SplashActivity splash = StartSupport.launch();
        StartSupport.accept();
        StartSupport.grantRequested(splash);
        Intent toHome = StartSupport.nextStarted(splash);
        long created = SystemClock.uptimeMillis();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        ShadowLooper.idleMainLooper();

        // The home ad dialog shows once and closes itself when the config's countdown (3 s) and one more second end.
        DialogFragment ad = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("HomeDialog");
        // It is wide enough to read, with the countdown and 关闭 apart at the two ends of its top row.
        View adView = ad.requireView();
        assertTrue(adView.getWidth() >= 280 * home.getResources().getDisplayMetrics().density);
        assertTrue(adView.findViewById(R.id.countDown).getRight() < adView.findViewById(R.id.close).getLeft());
        ShadowLooper.idleMainLooper(created + 3500 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertTrue(ad.getDialog().isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("HomeDialog"));

        // The short-video SDK reports code 0, so its tab is offered.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_ks).getVisibility());
        assertShown(home, 0);
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            home.findViewById(NAVS[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(home, i);
        }

        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void missingPermissionsBringUpThePermissionDialogs() throws Exception {
        StartSupport.freshInstall();
        // Opened as the signal boost opens it: without the home ad dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("showHomeDialog", false)).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("HomeDialog"));

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.un_enable).performClick();
        Dialog unable = ShadowDialog.getLatestDialog();
        assertTrue(unable != ask && unable.isShowing());

        unable.findViewById(R.id.close_btn).performClick();
        assertEquals(203, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(ask.isShowing());
        assertFalse(unable.isShowing());
    }

    @Test
    public void aRecreatedHomeKeepsOneFragmentPerTab() throws Exception {
        StartSupport.freshInstall();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("showHomeDialog", false)).setup();
        for (int nav : NAVS) {
            controller.get().findViewById(nav).performClick();
            ShadowLooper.idleMainLooper();
        }
        HomeActivity home = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        for (int i : new int[]{2, 3, 0}) {
            home.findViewById(NAVS[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(home, i);
        }
    }

    private static void assertShown(HomeActivity home, int index) {
        for (int i = 0; i < NAVS.length; i++) {
            Fragment tab = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (TABS[i].isInstance(f)) {
                    assertNull(TABS[i].getSimpleName(), tab);
                    tab = f;
                }
            }
            if (i == index) {
                assertTrue(TABS[i].getSimpleName(), tab != null && tab.isVisible());
            } else {
                assertTrue(TABS[i].getSimpleName(), tab == null || !tab.isVisible());
            }
            for (int mark : MARKS[i]) {
                assertEquals(TABS[i].getSimpleName(), i == index, home.findViewById(mark).isSelected());
            }
        }
    }
}
