package com.fh.wifisecretary.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fh.wifisecretary.activity.AccelerateActivity;
import com.fh.wifisecretary.activity.InterAdActivity;

/**
 * One-off prompts shown a moment after an event: the full-screen ad after the lock-screen feed is
 * slid open, and the speed-up prompt after Wi-Fi connects.
 */
public class MessageJobService extends JobService {
    public static final int JOB_MESSAGE_AD = 1001;
    public static final int JOB_ACCELERATE = 1002;
    private static final long DELAY_MILLIS = 1000;

    public static void scheduleMessageADJob(Context context) {
        schedule(context, JOB_MESSAGE_AD);
    }

    public static void scheduleAccelerateJob(Context context) {
        schedule(context, JOB_ACCELERATE);
    }

    private static void schedule(Context context, int jobId) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, MessageJobService.class))
                .setMinimumLatency(DELAY_MILLIS)
                .setOverrideDeadline(DELAY_MILLIS)
                .build();
        // Scheduling the same id again replaces a prompt still waiting.
        scheduler.schedule(jobInfo);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Class<?> screen = params.getJobId() == JOB_ACCELERATE ? AccelerateActivity.class : InterAdActivity.class;
        Intent intent = new Intent(this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Nothing runs on after this, so the job is done when it returns.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
