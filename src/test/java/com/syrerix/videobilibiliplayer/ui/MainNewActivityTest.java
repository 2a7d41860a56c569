package com.syrerix.videobilibiliplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerix.videobilibiliplayer.VideoTestSupport;
import com.fh.wifisecretary.utils.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.model.VideoModel;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedGx1Fragment;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedXq1Fragment;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedYs1Fragment;
import com.syrerix.videobilibiliplayer.ui.fragment.FeedYzFragment;
import com.syrerix.videobilibiliplayer.ui.fragment.VideoNewFragment;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.utils.VideoController;
import com.syrerix.videobilibiliplayer.utils.VideoListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The part's main screen: five feed tabs, one playing at a time, and the user's own profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainNewActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.fresh();
    }

    /** Gives each feed tab's player controller a player, as a loaded card would. */
    private static Map<Class<?>, VideoController> controllers(MainNewActivity activity) throws Exception {
        Map<Class<?>, VideoController> result = new LinkedHashMap<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Class<?> type = fragment.getClass();
            if (type != FeedYzFragment.class && type != FeedGx1Fragment.class
                    && type != FeedXq1Fragment.class && type != FeedYs1Fragment.class) continue;
            Field field = type.getDeclaredField("controller");
            field.setAccessible(true);
            VideoController controller = (VideoController) field.get(fragment);
            controller.setPlayer(new ListVideoView(activity)).setPlayerState(new ImageView(activity));
            result.put(type, controller);
        }
        return result;
    }

    @Test
    public void theSelectedTabPlaysAndTheOthersPause() throws Exception {
        SpUtil.getInstance().setBooleanValue("hasVideoBlur", false);
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        Map<Class<?>, VideoController> controllers = controllers(activity);
        assertEquals(4, controllers.size());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controllers.get(FeedGx1Fragment.class).hasPaused());
        assertTrue(controllers.get(FeedYzFragment.class).hasPaused());
        assertTrue(controllers.get(FeedXq1Fragment.class).hasPaused());
        assertTrue(controllers.get(FeedYs1Fragment.class).hasPaused());

        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controllers.get(FeedYs1Fragment.class).hasPaused());
        assertTrue(controllers.get(FeedGx1Fragment.class).hasPaused());
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void thePersonalIconOpensTheOwnProfileWithItsGender() {
        SpUtil.getInstance().setStringValue(SpUtil.UserInfo, "{\"author_id\":\"a7\",\"master_id\":\"m7\","
                + "\"nickname\":\"小七\",\"headpic\":\"\",\"sex\":\"1\",\"timestamp\":1700000000}");
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();

        activity.findViewById(R.id.personal).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isSelf", false));
        assertEquals("m7", started.getStringExtra("masterId"));

        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class, started).setup().get();
        ImageView gender = profile.findViewById(R.id.gender);
        assertEquals(R.mipmap.icon_woman, shadowOf(gender.getDrawable()).getCreatedFromResId());
        assertEquals("小七", ((android.widget.TextView) profile.findViewById(R.id.nickName)).getText().toString());
        // one's own page has no follow box
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.follow).getVisibility());
    }

    @Test
    public void withNoStoredUserThePersonalIconOpensAnEmptyOwnProfile() {
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();

        activity.findViewById(R.id.personal).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("gender", -1));
        assertEquals("", started.getStringExtra("masterId"));
    }

    static List<VideoModel.DataBean> videos(int count) {
        List<VideoModel.DataBean> videos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            VideoModel.DataBean video = new VideoModel.DataBean();
            video.setId("v" + i);
            video.setTitle("第" + i + "条");
            video.setVideo_url("https://video.example/" + i + ".mp4");
            video.setVideo_img("https://video.example/" + i + ".png");
            VideoModel.DataBean.UserBean author = new VideoModel.DataBean.UserBean();
            author.setNickname("作者");
            author.setHeadpic("");
            video.setUserinfo(author);
            videos.add(video);
        }
        return videos;
    }

    /** Posts lists as the feed's requests would (a page-1 restart after load-more replaces 4 rows by 1). */
    private static int rowsAfterTheListShrinks(Fragment tab, String viewModelField) throws Exception {
        Field field = tab.getClass().getDeclaredField(viewModelField);
        field.setAccessible(true);
        VideoListData viewModel = (VideoListData) field.get(tab);
        viewModel.videoModels.setValue(videos(4));
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.videoModels.setValue(videos(1));
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).getChildCount();
    }

    @Test
    public void aShorterListReplacesTheRowsOfTheVideoTabAndOfAFeedTab() throws Exception {
        SpUtil.getInstance().setBooleanValue("hasVideoBlur", false);
        MainNewActivity activity = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoNewFragment) assertEquals(1, rowsAfterTheListShrinks(fragment, "videoListData"));
            if (fragment instanceof FeedGx1Fragment) assertEquals(1, rowsAfterTheListShrinks(fragment, "viewModel"));
        }
    }
}
