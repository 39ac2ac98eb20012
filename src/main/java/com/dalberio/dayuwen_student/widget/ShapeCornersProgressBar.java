/*
 * Draws a horizontal progress bar: a rounded rectangle in the background color, then a progress
 * fill clipped to that shape. init reads the XML attributes and prepares the paint and transfer
 * mode. onSizeChanged stores the content size and builds the gradient shader. onDraw composites
 * both shapes in an offscreen layer. Each setter stores one value and calls invalidate so the next
 * onDraw uses it.
 */
package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dalberio.dayuwen_student.R;

/**
 * 形状圆角进度条
 */

public class ShapeCornersProgressBar extends View {

    private int mBackgroundColor;
    private int mProgressColor;
    private float mCorners;
    private int mWidth, mHeight;
    private Paint mPaint;
    private RectF mRectF;
    private PorterDuffXfermode mXFerMode;
    private LinearGradient mLinearGradient;
    private boolean isGradient;
    private int mStartColor;
    private int mEndColor;

    private int mProgress;
    private int mMax;

    public ShapeCornersProgressBar(Context context) {
        this(context, null);
    }

    public ShapeCornersProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeCornersProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeCornersProgressBar);
        mBackgroundColor = typedArray.getColor(R.styleable.ShapeCornersProgressBar_back_color, ContextCompat.getColor(context, R.color.colorPrimary));
        mProgressColor = typedArray.getColor(R.styleable.ShapeCornersProgressBar_progress_color, ContextCompat.getColor(context, R.color.colorAccent));
        mProgress = typedArray.getInteger(R.styleable.ShapeCornersProgressBar_progress, 0);
        mMax = typedArray.getInteger(R.styleable.ShapeCornersProgressBar_max, 100);
        // The default radius is px2dp of 30, which is 30 divided by screen density plus 0.5; at a
        // density of 3 that is 10.5 px.
        mCorners = typedArray.getDimension(R.styleable.ShapeCornersProgressBar_corners, px2dp(context, 30));
        isGradient = typedArray.getBoolean(R.styleable.ShapeCornersProgressBar_is_gradient, false);
        mStartColor = typedArray.getColor(R.styleable.ShapeCornersProgressBar_start_color, ContextCompat.getColor(context, R.color.colorAccent));
        mEndColor = typedArray.getColor(R.styleable.ShapeCornersProgressBar_end_color, ContextCompat.getColor(context, R.color.colorAccent));

        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mRectF = new RectF();

        // SRC_ATOP paints the source only where the destination already has pixels, which keeps
        // the fill inside the background shape.
        mXFerMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both sizes exclude padding, and onDraw uses them as a rectangle starting at 0,0.
        mWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        // The shader is built only here, from the flag and colors at that moment. Stops of 0.5 and
        // 0.5 give a hard edge at half height: with mHeight 40, rows above 20 get the start color
        // and rows below get the end color.
        if (isGradient)
            mLinearGradient = new LinearGradient(0, 0, 0, mHeight, new int[]{mStartColor, mEndColor}, new float[]{0.5f, 0.5f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        mPaint.setColor(mBackgroundColor);
        mRectF.set(0, 0, mWidth, mHeight);

        // SRC_ATOP composites against the layer's own pixels, so without this layer the fill would
        // blend with whatever is already on the canvas rather than only the background shape.
        int sc = canvas.saveLayer(null, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        canvas.drawRoundRect(mRectF, mCorners, mCorners, mPaint);

        if (isGradient)
            mPaint.setShader(mLinearGradient);
        else
            mPaint.setColor(mProgressColor);

        mPaint.setXfermode(mXFerMode);

        // 进度条用整宽的圆角矩形平移绘制，SRC_ATOP 只保留背景范围内的部分
        int right = mWidth * mProgress / mMax;
        // With mWidth 200, mProgress 30 and mMax 100, right is 60 and the rectangle spans -140 to
        // 60, so only its rounded right end shows. Multiplying before dividing keeps integer
        // precision, and an mMax of 0 throws ArithmeticException.
        mRectF.set(right - mWidth, 0, right, mHeight);

        canvas.drawRoundRect(mRectF, mCorners, mCorners, mPaint);

        canvas.restoreToCount(sc);

        // Resetting the mode and shader matters because the next onDraw's background pass reuses
        // this paint and sets only its color.
        mPaint.setXfermode(null);

        mPaint.setShader(null);
    }

    public void setCorners(float corners) {
        mCorners = corners;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
        invalidate();
    }

    public void setStartColor(int startColor) {
        mStartColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        mEndColor = endColor;
        invalidate();
    }

    private float px2dp(Context context, float val) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (val / scale + 0.5f);
    }
}
