package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FixPermissionActivityTest {

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void listsAMissingPermissionAndShowsItGrantedOnceGranted() throws Exception {
        AppTestSupport.freshStart();
        FixPermissionActivity activity = Robolectric.buildActivity(FixPermissionActivity.class).setup().get();
        RecyclerView missing = activity.findViewById(R.id.recyclerView2);
        View location = row(missing, "WiFi探测仪");
        assertNotNull(location);
        Button button = location.findViewById(R.id.button);
        assertEquals("待修复", button.getText().toString());

        // The row opens the app's settings, where the user grants it; the screen sees the grant and comes back.
        button.performClick();
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The step guide for it opens over the settings, and the screen reopens once the grant is seen.
        Intent guide = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GuidePermissionActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(FixPermissionActivity.location, guide.getStringExtra("permission"));
        Intent again = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FixPermissionActivity.class.getName(), again.getComponent().getClassName());

        FixPermissionActivity reopened = Robolectric.buildActivity(FixPermissionActivity.class, again).setup().get();
        View granted = row(reopened.findViewById(R.id.openList), "WiFi探测仪");
        assertNotNull(granted);
        assertEquals("已开启", ((Button) granted.findViewById(R.id.button)).getText().toString());
        assertEquals(null, row(reopened.findViewById(R.id.recyclerView2), "WiFi探测仪"));
    }

    @Test
    public void theGuideListsTheStepsForItsPermission() throws Exception {
        AppTestSupport.freshStart();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuidePermissionActivity.class)
                .putExtra("permission", FixPermissionActivity.notification);
        GuidePermissionActivity guide = Robolectric.buildActivity(GuidePermissionActivity.class, intent).setup().get();
        assertEquals("打开通知权限", ((TextView) guide.findViewById(R.id.text)).getText().toString());
        RecyclerView steps = guide.findViewById(R.id.recyclerView);
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("第1步: 在通知管理页面找到“允许通知”", ((TextView) steps.getChildAt(0).findViewById(R.id.step)).getText().toString());
        guide.findViewById(R.id.dismiss).performClick();
        assertEquals(true, guide.isFinishing());
    }
}
