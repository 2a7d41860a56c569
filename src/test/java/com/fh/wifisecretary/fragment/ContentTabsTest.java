package com.fh.wifisecretary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.AppActivity;
import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.receiver.NetBroadcastReceiver;
import com.fh.wifisecretary.utils.AdConfig;
import com.fh.wifisecretary.view.RefreshAndLoadMoreView;
import com.google.android.material.tabs.TabLayout;
import com.xunmeng.xmads.XmAdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {
    private HomeActivity host;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.clearStatic(WifiAdmin.class, "sInstance");
        NetBroadcastReceiver.events.clear();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the bottom tab and hands back its fragment. */
    private <T extends Fragment> T show(int nav, Class<T> type) {
        host.findViewById(nav).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void newsTabListsChannelPagesUntilTheEnd() {
        BD_TableFragment tab = show(R.id.nav_bd, BD_TableFragment.class);
        TabLayout tabs = tab.getView().findViewById(R.id.tab_layout);
        assertEquals(12, tabs.getTabCount());
        assertEquals("娱乐频道", tabs.getTabAt(0).getText().toString());
        assertEquals("热榜", tabs.getTabAt(11).getText().toString());

        // The pages are the tab's own children, so they go when the tab is hidden.
        Fragment first = tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(first instanceof TabFragment);
        RefreshAndLoadMoreView list = first.getView().findViewById(R.id.parent_block);
        ListView listView = list.getListView();
        assertEquals(4, listView.getAdapter().getCount());
        assertEquals("新剧定档暑期，主演阵容公布", ((com.baidu.mobads.sdk.api.IBasicCPUData) listView.getAdapter().getItem(0)).getTitle());

        list.autoLoadMore(0);
        ShadowLooper.idleMainLooper();
        assertEquals(6, listView.getAdapter().getCount());
        assertFalse(list.isLoading());

        // Past the channel's last item: nothing is added and the footer stops loading.
        list.autoLoadMore(0);
        ShadowLooper.idleMainLooper();
        assertEquals(6, listView.getAdapter().getCount());
        assertFalse(list.isLoading());

        // A tap opens the item's page.
        View row = listView.getAdapter().getView(5, null, listView);
        listView.performItemClick(row, 5, 5);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/cpu/1001/6.html", opened.getStringExtra(AppActivity.EXTRA_URL));

        // Another tab hides the news tab with its pages.
        show(R.id.nav_set, MineFragment.class);
        assertFalse(listView.isShown());
        show(R.id.nav_bd, BD_TableFragment.class);
        assertTrue(listView.isShown());

        // The hot list is a HotTabFragment on channel 1090.
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(11, false);
        ShadowLooper.idleMainLooper();
        boolean hot = false;
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            hot |= page instanceof HotTabFragment;
        }
        assertTrue(hot);
    }

    @Test
    public void videoTabShowsTheContentFragment() {
        VideoFragment video = show(R.id.nav_ks, VideoFragment.class);
        Fragment content = video.getChildFragmentManager().findFragmentById(R.id.fragment_contain);
        assertNotNull(content);
        assertTrue(content.isAdded());
    }

    @Test
    public void aContentResultThatComesAfterTheVideoTabIsGoneReachesNoFragment() {
        VideoFragment video = show(R.id.nav_ks, VideoFragment.class);
        host.getSupportFragmentManager().beginTransaction().remove(video).commitNow();

        XmAdsManager.getInstance().showContentView(AdConfig.POSID_CONTENT, "ks", host, "ext");
        assertFalse(video.isAdded());
    }

    @Test
    public void meTabShowsVersionAndDeviceAndOpensTheWebPage() {
        MineFragment mine = show(R.id.nav_set, MineFragment.class);
        assertEquals("V_1.5.13", ((TextView) mine.getView().findViewById(R.id.version_info)).getText().toString());
        assertEquals("a1b2c3d4e5f60718", ((TextView) mine.getView().findViewById(R.id.user_name)).getText().toString());
        mine.getView().findViewById(R.id.user_info).performClick();
        Intent web = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("com.fh.wifisecretary.activity.WebActivity", web.getComponent().getClassName());
        assertEquals(host.getString(R.string.user_info_address), web.getStringExtra("web_url"));
    }
}
