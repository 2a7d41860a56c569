/*
 * View animation that spins a view one full turn about its vertical axis, around the view's own
 * centre, over 3 seconds and slowing toward the end.
 */
package com.fh.wifisecretary.money.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class MyYAnimation extends Animation {
    Camera camera = new Camera();
    int centerX;
    int centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer halves of the view size mark the pivot, so a 101 px wide view gives centerX 50.
        // Duration and interpolator are also set here, overriding values set earlier.
        centerX = width/2;
        centerY = height/2;

        setDuration(3000);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix transformationMatrix = t.getMatrix();
        // Saving and restoring the camera keeps each frame's rotation from stacking onto the next.
        camera.save();
        //Y轴方向旋转
        camera.rotateY(360.0f * interpolatedTime);

        //矩阵设置
        camera.getMatrix(transformationMatrix);

        // Moving the pivot to the origin before the camera matrix and back afterward makes the
        // turn happen around the view centre instead of its left edge.
        transformationMatrix.preTranslate(-centerX,-centerY);
        transformationMatrix.postTranslate(centerX,centerY);

        camera.restore();

    }
}
