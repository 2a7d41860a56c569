package com.fh.wifisecretary;

import com.fh.wifisecretary.utils.SpUtil;
import com.google.gson.JsonObject;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.AppServer;
import standin.Servers;

/** Shared by the tests: the stand-in server, fresh singletons for each test's application, waiting. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in app server (once) with no users, and forgets the last test's singletons. */
    public static AppServer freshStart() throws Exception {
        AppServer server = Servers.start();
        server.users.clear();
        clearStatic(SpUtil.class, "sInstance");
        // A device has an ANDROID_ID; Robolectric's has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        return server;
    }

    public static void clearStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
    }

    public static JsonObject user(AppServer server) {
        return server.users.values().iterator().next();
    }
}
