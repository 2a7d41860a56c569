package com.syrerix.videobilibiliplayer.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fh.wifisecretary.AppTestSupport;
import com.syrerix.videobilibiliplayer.VideoTestSupport;
import com.syrerix.videobilibiliplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A video's comment sheet: opens over the feed with the video's count, and its close button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentDialogTest {

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.fresh();
    }

    @Test
    public void opensForAVideoAndCloses() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        CommentDialog dialog = new CommentDialog(activity, "v42", 12, parent);
        dialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        View sheet = dialog.getContentView();
        assertEquals("12 条评论", ((TextView) sheet.findViewById(R.id.commentsNum)).getText().toString());
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels * 2 / 3, dialog.getHeight());
        // The server can't be reached here: the sheet stops loading and hides its ad slot.
        AppTestSupport.await(() -> sheet.findViewById(R.id.loadingLayout).getVisibility() == View.GONE
                && sheet.findViewById(R.id.adLayout).getVisibility() == View.GONE);

        sheet.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
