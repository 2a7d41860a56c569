package com.fh.wifisecretary.activity;

import static com.fh.wifisecretary.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.R;
import com.fh.wifisecretary.WifiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

/** The withdrawal page: the balance from the server, choosing an amount, and the checks of the button. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    @Test
    public void underThreeThousandCoinsIsRefusedAndWithEnoughTheLoaderShows() throws Exception {
        AppServer server = AppTestSupport.freshStart();
        WifiApplication.getApplication().login();
        await(() -> WifiApplication.getApplication().getUser_2() != null);
        AppTestSupport.user(server).addProperty("total_coin", 1200);

        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        TextView coin = activity.findViewById(R.id.coin);
        await(() -> "1200".equals(coin.getText().toString()));
        assertEquals("≈0.12元", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.withdrawalLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());

        activity.findViewById(R.id.withdrawal).performClick();
        assertEquals("请选择提现金额！", latestDialogMessage());

        ViewGroup options = activity.findViewById(R.id.layout3);
        options.getChildAt(1).performClick();
        await(() -> ((ViewGroup) options.getChildAt(1)).getChildAt(1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((ViewGroup) options.getChildAt(0)).getChildAt(1).getVisibility());
        activity.findViewById(R.id.withdrawal).performClick();
        assertEquals("提现金币不足！", latestDialogMessage());

        AppTestSupport.user(server).addProperty("total_coin", 5000);
        WithdrawalActivity rich = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        await(() -> rich.findViewById(R.id.loader).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rich.findViewById(R.id.withdrawalLayout).getVisibility());
        ((ViewGroup) rich.findViewById(R.id.layout3)).getChildAt(3).performClick();
        rich.findViewById(R.id.withdrawal).performClick();
        assertEquals("数据加载中，请稍后", ShadowToast.getTextOfLatestToast());
    }

    private static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }
}
