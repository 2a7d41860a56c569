package com.fh.wifisecretary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;

import com.fh.wifisecretary.view.IWaveView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** WaveHelper runs both of its animations on the wave: the shift and the rise and fall of the amplitude. */
@RunWith(RobolectricTestRunner.class)
public class WaveHelperTest {

    @Test
    public void startShowsTheWaveAndMovesBothShiftAndAmplitude() {
        IWaveView wave = new IWaveView(RuntimeEnvironment.getApplication());
        WaveHelper helper = new WaveHelper(wave);
        helper.start();
        // Put the running animations 1.25 s in (the host's frame clock is not driven here).
        AnimatorSet set = ReflectionHelpers.getField(helper, "mAnimatorSet");
        set.setCurrentPlayTime(1250);

        assertTrue(wave.isShowWave());
        assertEquals(1250f / 3000, wave.getWaveShiftRatio(), 0.01f);
        assertEquals(0.0001f + (0.05f - 0.0001f) * 1250 / 5000, wave.getAmplitudeRatio(), 0.001f);
    }
}
