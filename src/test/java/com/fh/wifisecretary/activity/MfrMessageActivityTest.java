package com.fh.wifisecretary.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MfrMessageActivityTest {
    @Test
    public void aVendorPushOpensThePageWithItsBody() throws Exception {
        AppTestSupport.freshStart();
        // The vendor channel opens the page through its manifest filter.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("agoo://com.fh.wifisecretary/thirdpush"))
                .putExtra("body", "{\"title\":\"头条\"}");
        assertEquals(MfrMessageActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(push, 0).activityInfo.name);
        MfrMessageActivity activity = Robolectric.buildActivity(MfrMessageActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("{\"title\":\"头条\"}", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
    }
}
