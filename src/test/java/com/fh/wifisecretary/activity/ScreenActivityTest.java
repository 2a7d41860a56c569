package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.service.MessageJobService;
import com.fh.wifisecretary.view.RefreshAndLoadMoreView;
import com.fh.wifisecretary.view.ScreenBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    /** The host runs a scheduled job: the service's onStartJob with that job's parameters. */
    private static void runJob(Context context, int jobId) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(jobId);
        assertNotNull(job);
        MessageJobService service = Robolectric.setupService(MessageJobService.class);
        service.onStartJob(new JobParameters(null, null, jobId, job.getExtras(), null, null, 0, false, false, false, null, null, null));
    }

    @Test
    public void theLockFeedListsContentAndSlidingItOpenBringsTheInterstitial() throws Exception {
        AppTestSupport.freshStart();
        Application app = RuntimeEnvironment.getApplication();
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, new Intent(app, ScreenActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        RefreshAndLoadMoreView list = screen.findViewById(R.id.parent_block);
        assertEquals(4, list.getListView().getAdapter().getCount());
        // Loading more appends the feed's second and last page: its two items.
        list.autoLoadMore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(6, list.getListView().getAdapter().getCount());
        assertEquals(6, list.getListView().getCount());
        assertTrue(((TextView) screen.findViewById(R.id.lunar_time)).getText().toString().startsWith("  农历"));

        ScreenBar bar = screen.findViewById(R.id.screenBar);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * 2, y, 0));
        assertTrue(screen.isFinishing());

        runJob(app, MessageJobService.JOB_MESSAGE_AD);
        Intent ad = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(InterAdActivity.class.getName(), ad.getComponent().getClassName());
        // A cold start: no native ad was preloaded. The close button comes after the countdown.
        InterAdActivity interAd = Robolectric.buildActivity(InterAdActivity.class, ad).setup().get();
        assertEquals(View.GONE, interAd.findViewById(R.id.close).getVisibility());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, interAd.findViewById(R.id.close).getVisibility());
    }
}
