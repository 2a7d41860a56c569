package com.syrerix.videobilibiliplayer;

import android.provider.Settings;

import com.fh.wifisecretary.AppTestSupport;
import com.fh.wifisecretary.utils.SpUtil;
import com.syrerix.videobilibiliplayer.model.BlurModel;
import com.syrerix.videobilibiliplayer.model.VipModel;

import org.robolectric.RuntimeEnvironment;

/**
 * The video part talks to no stand-in server (its own server can't be stood in for), so its tests only reset the
 * singletons they touch and give the device an ANDROID_ID.
 */
public final class VideoTestSupport {
    private VideoTestSupport() {
    }

    public static void fresh() throws Exception {
        AppTestSupport.clearStatic(SpUtil.class, "sInstance");
        AppTestSupport.clearStatic(BlurModel.class, "instance");
        AppTestSupport.clearStatic(VipModel.class, "instance");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }
}
