/*
 * Keeps BroadcastService running by repeatedly scheduling this service as a JobScheduler job.
 * scheduleJob cancels the job with id jobId and then schedules it again. On API 24 and above it is
 * a one-shot job due about 10 s later; below 24 it is a 10 s periodic job. onStartCommand,
 * onDestroy and onStopJob all call scheduleJob. onStartJob starts BroadcastService only when
 * AlarmManagerUtils reports it is not running, and then marks the job finished at once.
 */
package com.fh.wifisecretary.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Messenger;
import android.util.Log;

import com.fh.wifisecretary.utils.AlarmManagerUtils;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";
    /**
     * getJobInfo post-increments this id, so after that call scheduleJob cancels and schedules
     * under the next id.
     */
    private int jobId=0;
    //执行完了onStopJob不会被回调了，触发新的
    public void scheduleJob() {
        Log.i(TAG, "Scheduling job");
        // JobScheduler is available only from API 21, so nothing is scheduled below that level.
        if(android.os.Build.VERSION.SDK_INT>=21) {

            JobScheduler tm = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            // 取消未完成的job
            tm.cancel(jobId);
            // The new job takes the id that was just cancelled.
            JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(getPackageName(), MyJobService.class.getName()));

            // 绝对延迟，但是24之后这个方法不可用了
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                //  延迟10s开始执行
                builder.setMinimumLatency(10000);
                // Because the minimum latency and the deadline are equal, the job runs about 10 s
                // after scheduling even if its other constraints are unmet.
                builder.setOverrideDeadline(10000);
                // job失败后开始重试，重试的周期延迟时间
                builder.setBackoffCriteria(10000, JobInfo.BACKOFF_POLICY_LINEAR);
            } else {

                // 间隔10秒，不一定精准


                builder.setPeriodic(10000);
            }
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setRequiresCharging(false);
            builder.setRequiresDeviceIdle(false);
            builder.setPersisted(true);
            tm.schedule(builder.build());
        }


    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service created");


    }




    @Override
    public void onDestroy() {
        super.onDestroy();

        // Rescheduling here starts the cycle again after the service is destroyed.
        scheduleJob();
        Log.i(TAG, "Service destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i(TAG,"onStartCommand");
        scheduleJob();
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.i(TAG, "onStartJob");
        // 启动service
        if(!AlarmManagerUtils.getInstance().isServiceWork(this,getApplicationContext().getPackageName()+".service.BroadcastService"))
        startService(new Intent(this, BroadcastService.class));
        // Completion is reported immediately without a reschedule request; returning true tells
        // the system the work may still be ongoing.
        jobFinished(jobParameters,false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.i(TAG, "onStopJob");
        scheduleJob();
        // Returning true asks the system to retry under the job's backoff criteria, on top of the
        // explicit scheduleJob call.
        return true;
    }
    private Messenger mActivityMessenger;
    public JobInfo getJobInfo() {
        // Because of the post-increment, the first call builds a job with id 0.
        final JobInfo.Builder builder = new JobInfo.Builder(jobId++,
                new ComponentName(this, MyJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setPersisted(true);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        builder.setPeriodic(10*1000);

        return builder.build();

    }
}
