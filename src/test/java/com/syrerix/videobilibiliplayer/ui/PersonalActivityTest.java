package com.syrerix.videobilibiliplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrerix.videobilibiliplayer.VideoTestSupport;
import com.syrerix.videobilibiliplayer.R;
import com.syrerix.videobilibiliplayer.model.PersonalAdDataBean;
import com.syrerix.videobilibiliplayer.model.UserInfoDataBean;
import com.syrerix.videobilibiliplayer.ui.listvideo.ListVideoView;
import com.syrerix.videobilibiliplayer.ui.personal.PostFragment;
import com.syrerix.videobilibiliplayer.ui.personal.SupportFragment;
import com.syrerix.videobilibiliplayer.utils.VideoController;
import com.syrerix.videobilibiliplayer.utils.VideoListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** An author's profile: unfollowing asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalActivityTest {

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.fresh();
    }

    private static PersonalActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)
                .putExtra("nickName", "作者").putExtra("masterId", "m9").putExtra("gender", 0);
        return Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }

    private static VideoListData viewModel(PersonalActivity activity) throws Exception {
        Field field = PersonalActivity.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (VideoListData) field.get(activity);
    }

    @Test
    public void unfollowingAsksAndOnlyConfirmUnfollows() throws Exception {
        PersonalActivity activity = open();
        // the profile as the server would have sent it: followed, 1000 fans
        VideoListData viewModel = viewModel(activity);
        viewModel.userInfoData.setValue(new UserInfoDataBean("a9", "m9", "作者", "", "0", 0L, 3, 1000, 1, 12));
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox follow = activity.findViewById(R.id.follow);
        TextView fans = activity.findViewById(R.id.fanNum);
        assertTrue(follow.isChecked());

        follow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(follow.isChecked());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(follow.isChecked());
        assertEquals(1000, viewModel.userInfoData.getValue().getFan());

        follow.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(follow.isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.smallFollow)).isChecked());
        assertEquals("999", fans.getText().toString());
    }

    @Test
    public void followingBeforeTheProfileHasLoadedFollowsWithoutACount() {
        PersonalActivity activity = open();
        CheckBox follow = activity.findViewById(R.id.follow);

        follow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(follow.isChecked());
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void anAdWithFewerThanFiveImagesHidesTheStrip() throws Exception {
        PersonalActivity activity = open();
        viewModel(activity).personalAdData.setValue(new PersonalAdDataBean(new ArrayList<>(List.of("a.png", "b.png"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adImageLayout).getVisibility());
    }

    /** Gives the profile page's player controller a player, as a loaded card would. */
    private static VideoController controller(PersonalActivity activity, Class<?> page) throws Exception {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() != page) continue;
            Field field = page.getDeclaredField("controller");
            field.setAccessible(true);
            VideoController controller = (VideoController) field.get(fragment);
            controller.setPlayer(new ListVideoView(activity)).setPlayerState(new ImageView(activity));
            return controller;
        }
        throw new AssertionError(page + " is not on the profile");
    }

    @Test
    public void onTheOwnProfileLeavingTheLikedTabPausesItAndThePostsTabPlays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class)
                .putExtra("isSelf", true).putExtra("masterId", "m7");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        VideoController liked = controller(activity, SupportFragment.class);
        VideoController posts = controller(activity, PostFragment.class);

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(liked.hasPaused());
        assertFalse(posts.hasPaused());
    }

    @Test
    public void backClosesAnOpenCommentPanelOnThePostsTabBeforeThePage() throws Exception {
        PersonalActivity activity = open();
        PostFragment posts = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PostFragment) posts = (PostFragment) fragment;
        }
        Field field = PostFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        ((VideoListData) field.get(posts)).videoModels.setValue(MainNewActivityTest.videos(1));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = posts.requireView().findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.layoutComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, posts.requireView().findViewById(R.id.commentContainer).getVisibility());
    }
}
