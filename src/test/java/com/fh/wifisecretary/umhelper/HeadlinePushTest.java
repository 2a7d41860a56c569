package com.fh.wifisecretary.umhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobads.sdk.api.AppActivity;
import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.activity.HomeActivity;
import com.fh.wifisecretary.activity.RecommendChannelActivity;
import com.fh.wifisecretary.manager.INotificationManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HeadlinePushTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        AppTestSupport.clearStatic(INotificationManager.class, "iNotificationManager");
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The user consents: the splash initialises push.
        PushHelper.init(app);
    }

    private Notification headline() {
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            if ("com.fh.wifisecretary.toutiao".equals(n.getChannelId())) return n;
        }
        return null;
    }

    @Test
    public void aTopNewsMessagePostsAHeadlineWhoseTapOpensHomeAndTheItem() throws Exception {
        UMessage message = new UMessage(UMessage.DISPLAY_TYPE_CUSTOM);
        message.custom = "__TOPNEWS__";
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        AppTestSupport.await(() -> headline() != null);

        // The headline reads the item's title.
        android.view.View shown = headline().contentView.apply(app, new android.widget.FrameLayout(app));
        assertEquals("新剧定档暑期，主演阵容公布",
                ((android.widget.TextView) shown.findViewById(com.fh.wifisecretary.R.id.text)).getText().toString());
        Intent tap = Shadows.shadowOf(headline().contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("bd_notification_新剧定档暑期，主演阵容公布", tap.getStringExtra("bd_hotWord"));

        Robolectric.buildActivity(HomeActivity.class, tap).setup();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/cpu/1001/1.html", opened.getStringExtra(AppActivity.EXTRA_URL));

        // The item is used once: the same tap again falls back to the recommended content.
        Robolectric.buildActivity(HomeActivity.class, tap).setup();
        Intent fallback = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendChannelActivity.class.getName(), fallback.getComponent().getClassName());
    }

    @Test
    public void anUnknownHotWordOpensTheRecommendedChannel() {
        Intent tap = new Intent(app, HomeActivity.class)
                .putExtra("bd_tt_message", true)
                .putExtra("bd_hotWord", "bd_notification_早已过期的热点");
        Robolectric.buildActivity(HomeActivity.class, tap).setup();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RecommendChannelActivity.class.getName(), opened.getComponent().getClassName());
        RecommendChannelActivity channel = Robolectric.buildActivity(RecommendChannelActivity.class, opened).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("早已过期的热点", ((android.widget.TextView) channel.findViewById(com.fh.wifisecretary.R.id.title_bar_text)).getText().toString());
        assertNotNull(((com.fh.wifisecretary.view.RefreshAndLoadMoreView) channel.findViewById(com.fh.wifisecretary.R.id.parent_block)).getListView().getAdapter());
        assertEquals(4, ((com.fh.wifisecretary.view.RefreshAndLoadMoreView) channel.findViewById(com.fh.wifisecretary.R.id.parent_block)).getListView().getAdapter().getCount());
    }
}
