package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text button that dims while pressed. Screens can also give it a rounded background with a
 * fill and a border, each with its own pressed colour, and a pressed text colour. Until one of
 * those is set, the background from the layout stays.
 */
public class ClickEffectTextView extends AppCompatTextView {
    private static final float PRESSED_ALPHA = 0.7f;
    private static final float CORNER_RADIUS_DP = 5;

    /**
     * Until a setter runs, the fill is 0, which is transparent, and the border is 0 wide.
     */
    private int mNormalSolid;
    /**
     * A null pressed value means it was never set; the pressed state then uses the normal value.
     */
    private Integer mPressedSolid;
    private int mNormalStrokeWidth;
    private int mNormalStrokeColor;
    private Integer mPressedStrokeWidth;
    private Integer mPressedStrokeColor;

    public ClickEffectTextView(Context context) {
        super(context);
    }

    public ClickEffectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickEffectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Alpha dims the whole view, text and background alike, on top of any pressed colours.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }

    public void setNormalSolid(int color) {
        mNormalSolid = color;
        // Every setter rebuilds the whole background, so the first call replaces the background
        // from the layout.
        updateBackground();
    }

    public void setPressedSolid(int color) {
        mPressedSolid = color;
        updateBackground();
    }

    public void setNormalStroke(int width, int color) {
        mNormalStrokeWidth = width;
        mNormalStrokeColor = color;
        updateBackground();
    }

    public void setPressedStroke(int width, int color) {
        mPressedStrokeWidth = width;
        mPressedStrokeColor = color;
        updateBackground();
    }

    /**
     * Keeps the current text colour for the normal state; a later setTextColor(int) replaces both.
     */
    public void setPressedTextColor(int color) {
        // The pressed state is listed first, because a ColorStateList takes the first state that
        // matches and the empty set matches every state.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{color, getCurrentTextColor()}));
    }

    /**
     * The pressed state falls back to the normal fill and border where no pressed ones are set.
     */
    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // The pressed state is added before the empty one: a StateListDrawable picks the first
        // match, and the empty set matches everything.
        background.addState(new int[]{android.R.attr.state_pressed}, shape(
                mPressedSolid != null ? mPressedSolid : mNormalSolid,
                mPressedStrokeWidth != null ? mPressedStrokeWidth : mNormalStrokeWidth,
                mPressedStrokeColor != null ? mPressedStrokeColor : mNormalStrokeColor));
        background.addState(new int[]{}, shape(mNormalSolid, mNormalStrokeWidth, mNormalStrokeColor));
        setBackground(background);
    }

    /**
     * Stroke widths are in dp.
     */
    private GradientDrawable shape(int solid, int strokeWidth, int strokeColor) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        // Corners are 5dp, converted to pixels.
        drawable.setCornerRadius(CORNER_RADIUS_DP * density);
        drawable.setColor(solid);
        // Adding 0.5 rounds to the nearest pixel: 1dp at density 2.75 gives 3.
        drawable.setStroke((int) (strokeWidth * density + 0.5f), strokeColor);
        return drawable;
    }
}
