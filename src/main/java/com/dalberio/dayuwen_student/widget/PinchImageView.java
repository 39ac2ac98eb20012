package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image that fits the view and can be zoomed with two fingers, from its fitted size up to
 * four times that, around the point between the fingers.
 */
public class PinchImageView extends AppCompatImageView {
    /**
     * The limit is measured against the fitted size, not the picture's own pixels.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the fitted image; 1 is fitted.
     */
    private float mScale = 1f;

    public PinchImageView(Context context) {
        super(context);
        // Without the MATRIX scale type, ImageView places the drawable itself and ignores
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Keeps the zoom between fitted and MAX_SCALE.
                factor = Math.max(1f / mScale, Math.min(factor, MAX_SCALE / mScale));
                // mScale and the matrix get the same clamped factor, so mScale stays the zoom over
                // the fitted matrix. Example: at mScale 3 a factor of 2 is cut to 4/3 and the zoom
                // ends at 4.
                mScale *= factor;
                // The focus is in view coordinates, so the point between the fingers stays put.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // This runs before setImageMatrix, so no uncorrected frame is shown.
                keepInView();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // A pinch must not be taken by the pager as a page swipe; one finger still swipes pages.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
        }
        // Returning true claims the whole gesture, so the second finger's events reach the
        // detector.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first moment the view has a size; a drawable set earlier was skipped by fitImage.
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /**
     * Centers the whole image in the view at zoom 1.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // A drawable without its own size cannot be mapped to a rectangle and is left as laid out.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(
                new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    /**
     * After zooming out, moves the image so that it covers the view where it can and stays centered
     * where it is smaller than the view.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // Example: view 1000 wide, image 800 wide centred at 300 gives dx 200. An image wider than
        // the view with its left edge at 50 gets dx -50, closing the gap.
        if (rect.width() <= getWidth()) {
            dx = getWidth() / 2f - rect.centerX();
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = getHeight() / 2f - rect.centerY();
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }
}
