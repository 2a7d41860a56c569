/*
 * Drives a staged "checking" animation over a fixed list of labels. check() resets the shared
 * cursor runPosition and starts a chain of one-shot Timer tasks, each firing 2000 ms after the
 * previous one, advancing the cursor by one and asking the UI thread to redraw. On each redraw the
 * Holder compares its row index with the cursor to pick a finished, in-progress or waiting look,
 * cross-fading icons with changeShow. The row layout, and the handling of one specific label,
 * depend on which of three activities created the adapter.
 */
package com.fh.wifisecretary.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.activity.SafeCheckActivity;
import com.fh.wifisecretary.activity.SafeSelfActivity;
import com.fh.wifisecretary.activity.SpeedActivity;

import java.util.Timer;
import java.util.TimerTask;

//检测列表适配器
public class CheckListAdapter extends BaseAdapter {
    private String[] checkList = {};
    private Context context;
    private int layoutRes;
    /**
     * Volatile so the UI thread, which reads it in setDate, sees each increment made on the Timer
     * threads.
     */
    volatile int runPosition = 0;
    public int maxPosition;

    public CheckListAdapter(Activity context, String[] checkList) {
        this.checkList = checkList;
        this.context = context;
        maxPosition = checkList.length;
        // The layout is chosen by the concrete activity type; if the context is none of these
        // three, layoutRes stays 0.
        if (context instanceof SafeCheckActivity) {
            layoutRes = R.layout.item_list_safe_check;
        } else if (context instanceof SpeedActivity) {
            layoutRes = R.layout.item_list_speed_check;
        } else if (context instanceof SafeSelfActivity) {
            layoutRes = R.layout.item_list_safe_self;
        }
    }

    @Override
    public int getCount() {
        return checkList.length;
    }

    @Override
    public Object getItem(int position) {
        return checkList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example with three labels: the cursor starts at 0 and becomes 1, 2 and 3 at roughly 2, 4 and
     * 6 seconds, and the chain stops once it equals the length.
     */
    public void check() {
        runPosition = 0;
        checkItem(runPosition);
    }

    //检测timertask
    TimerTask getCheckTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // The increment comes before scheduling so checkItem tests the new index;
                // notifyDataSetChanged is posted to the UI thread because this runs on the Timer's
                // own thread.
                runPosition++;
                checkItem(runPosition);
                WifiApplication.getApplication().RunOnUI(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    //检测单个列表
    private void checkItem(int position) {
        // Ends the chain once the cursor has passed the last row, so an empty list never schedules
        // anything.
        if (position == checkList.length)
            return;
        new Timer().schedule(getCheckTimerTask(), 2000);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder viewHolder;
        // Reuses the Holder kept in a recycled row's tag and inflates a fresh row only when there
        // is none.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, null);
            viewHolder = new Holder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }
        if (viewHolder != null) {
            viewHolder.setDate(position);
        }
        return convertView;
    }

    /**
     * Lets callers move the cursor directly; the redraw is skipped when it is already there, and a
     * running timer chain keeps counting from the new value.
     */
    public void upDate(int position) {

        if (runPosition == position)
            return;
        runPosition = position;
        notifyDataSetChanged();

    }


    class Holder {
        TextView text_info;
        View img_finsh, img_wait;
        ProgressBar progress_bar;
        View mView;

        Holder(View view) {
            bindView(view);
        }

        void bindView(View view) {
            mView = view;
            text_info = (TextView) view.findViewById(R.id.text_info);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
            img_finsh = view.findViewById(R.id.img_finsh);
            img_wait = view.findViewById(R.id.img_wait);
        }

        /**
         * The parameter is the row index and shadows the adapter field, which is reached through
         * CheckListAdapter.this. Example with cursor 2: row 0 shows as done, row 1 cross-fades
         * from progress to finished, row 2 from the waiting icon to progress, and rows 3 and later
         * stay waiting.
         */
        void setDate(int runPosition) {
            //检测完成的
            if (runPosition < CheckListAdapter.this.runPosition - 1) {
                progress_bar.setAlpha(0);
                img_wait.setAlpha(0);
                // In SafeSelfActivity the row with this exact label shows the running_state view
                // instead of the finished icon.
                if (context instanceof SafeSelfActivity && checkList[runPosition].equals("每7天需要登录一次"))
                {
                    mView.findViewById(R.id.running_state).setAlpha(1); //未检测
                    img_finsh.setAlpha(0); //检测完成
                }
                else if (context instanceof SafeSelfActivity)
                {
                    mView.findViewById(R.id.running_state).setAlpha(0); //正常
                    img_finsh.setAlpha(1); //检测完成
                }
                else
                    img_finsh.setAlpha(1);
            }

            else if (runPosition == CheckListAdapter.this.runPosition - 1)//正在检测
            {
                progress_bar.setAlpha(1);
                img_finsh.setAlpha(0);
                img_wait.setAlpha(0);

                // For that label the progress bar fades into running_state rather than into
                // img_finsh.
                if (context instanceof SafeSelfActivity && checkList[runPosition].equals("每7天需要登录一次"))
                {
                    mView.findViewById(R.id.running_state).setAlpha(0); //未检测
                    changeShow(progress_bar, mView.findViewById(R.id.running_state));
                }
                else if (context instanceof SafeSelfActivity)
                {
                    mView.findViewById(R.id.running_state).setAlpha(0); //正常
                    changeShow(progress_bar, img_finsh);
                }
                else
                    changeShow(progress_bar, img_finsh);
            }
            else if(runPosition == CheckListAdapter.this.runPosition)//未检测，切换到正在检测
            {
                progress_bar.setAlpha(0);
                img_finsh.setAlpha(0);
                img_wait.setAlpha(1);
                if (context instanceof SafeSelfActivity)
                    mView.findViewById(R.id.running_state).setAlpha(0); //正常
                // Before the first tick the cursor is 0, so row 0 is animated into progress on the
                // very first draw.
                changeShow(img_wait, progress_bar);

            } else//未检测
            {
                progress_bar.setAlpha(0);
                img_finsh.setAlpha(0);
                img_wait.setAlpha(1);
                if (context instanceof SafeSelfActivity)
                    mView.findViewById(R.id.running_state).setAlpha(0); //正常
            }

            text_info.setText(checkList[runPosition]);
        }
    }

    /**
     * Fades one view out and the other in over the same 500 ms; the 2000 ms step interval leaves
     * each fade time to finish before the next redraw.
     */
    private void changeShow(View hide, View show) {
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(hide, "alpha", 1f, 0f);
        alphaOut.setDuration(500);
        alphaOut.setRepeatCount(0);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(show, "alpha", 0f, 1f);
        alphaIn.setDuration(500);
        alphaIn.setRepeatCount(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaOut, alphaIn);
        set.start();
    }
}
