package com.fh.wifisecretary.money;

import static com.fh.wifisecretary.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.money.config.CoinConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.AppServer;

/** The coin claim at the app's server, through CoinConfig as the coin screens call it. */
@RunWith(RobolectricTestRunner.class)
public class CoinConfigTest {

    @Test
    public void claimAddsCoinsToTheLoggedInUserAndUnknownSourceIsRefused() throws Exception {
        AppServer server = AppTestSupport.freshStart();
        WifiApplication.getApplication().login();
        await(() -> WifiApplication.getApplication().getUser_2() != null);

        AtomicReference<String> result = new AtomicReference<>();
        CoinConfig.getInstance().fetchCoin("hb_task1", 38, callback(result));
        await(() -> result.get() != null);
        assertEquals("ok", result.get());
        assertEquals(38.0, AppTestSupport.user(server).get("total_coin").getAsDouble(), 0.001);

        result.set(null);
        CoinConfig.getInstance().fetchCoin("no_such_source", "10", callback(result));
        await(() -> result.get() != null);
        assertEquals("未知的金币来源", result.get());
        assertEquals(38.0, AppTestSupport.user(server).get("total_coin").getAsDouble(), 0.001);
    }

    private static CoinConfig.ApiCoinCallback callback(AtomicReference<String> result) {
        return new CoinConfig.ApiCoinCallback() {
            @Override
            public void success() {
                result.set("ok");
            }

            @Override
            public void error(String msg) {
                result.set(msg);
            }
        };
    }
}
