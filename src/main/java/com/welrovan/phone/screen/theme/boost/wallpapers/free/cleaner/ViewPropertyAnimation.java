/*
 * Turns per-frame view properties into an Animation's Transformation. initialize records the view
 * size so subclasses can scale offsets by it. applyTransformation(Transformation) then folds
 * camera rotation and depth, scale, pivot and horizontal translation into one matrix, plus the
 * alpha.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An Animation described by view properties: subclasses set alpha, rotation, translation, scale
 * and pivot for each frame, and applyTransformation(Transformation) turns them into the frame's
 * alpha and matrix.
 */
public class ViewPropertyAnimation extends Animation {
    private final Camera mCamera = new Camera();
    protected int mWidth;
    protected int mHeight;
    protected float mAlpha = 1.0f;
    protected float mRotationX;
    protected float mRotationY;
    protected float mTranslationX;
    protected float mTranslationZ;
    protected float mScaleX = 1.0f;
    protected float mScaleY = 1.0f;
    protected float mPivotX;
    protected float mPivotY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mWidth = width;
        mHeight = height;
    }

    protected void applyTransformation(Transformation t) {
        Matrix m = t.getMatrix();
        // The Transformation's matrix is reset first so each frame is built from identity rather
        // than stacked on the previous one.
        m.reset();
        t.setAlpha(mAlpha);
        // save and restore around the camera calls keep rotations from piling up across frames,
        // since mCamera is reused.
        mCamera.save();
        mCamera.translate(0, 0, mTranslationZ);
        mCamera.rotateX(mRotationX);
        mCamera.rotateY(mRotationY);
        mCamera.getMatrix(m);
        mCamera.restore();
        // The pre and post steps wrap the camera matrix in this order. A point is moved so the
        // pivot sits at the origin, scaled, rotated by the camera, then moved back to the pivot
        // and shifted by mTranslationX. Without them the scale and rotation would act about the
        // view's top-left corner.
        m.preScale(mScaleX, mScaleY);
        m.preTranslate(-mPivotX, -mPivotY);
        m.postTranslate(mPivotX + mTranslationX, mPivotY);
    }
}
