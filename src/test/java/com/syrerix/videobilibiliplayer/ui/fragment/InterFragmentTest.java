package com.syrerix.videobilibiliplayer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.syrerix.videobilibiliplayer.VideoTestSupport;
import com.syrerix.videobilibiliplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The interstitial of the recommend feed: closable, and a tap on an in-app ad opens its landing page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InterFragmentTest {

    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        VideoTestSupport.fresh();
        fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    }

    private InterFragment show() {
        return show("1", "https://download.example/app.apk");
    }

    private InterFragment show(String openType, String link) {
        Bundle args = new Bundle();
        args.putString("adPosition", "9");
        args.putString("appName", "好应用");
        args.putString("adContent", "说明");
        args.putString("adLink", link);
        args.putString("adOpenType", openType);
        InterFragment inter = new InterFragment();
        inter.setArguments(args);
        fm.beginTransaction().add(inter, "InterFragment").commitNow();
        return inter;
    }

    @Test
    public void theNewInterstitialClosesAndItsAdOpensTheLandingPage() {
        InterFragment inter = show();
        inter.requireView().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("InterFragment"));
        assertNull(fm.findFragmentByTag("LandingFragment"));

        inter = show();
        inter.requireView().findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("InterFragment"));
        LandingFragment landing = (LandingFragment) fm.findFragmentByTag("LandingFragment");
        assertNotNull(landing);
        assertEquals("好应用", ((TextView) landing.requireView().findViewById(R.id.appName)).getText().toString());
        landing.requireView().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("LandingFragment"));
    }

    @Test
    public void anAdLinkNoAppOpensOnlyClosesTheInterstitial() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InterFragment inter = show("2", "");
        inter.requireView().findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag("InterFragment"));
    }
}
