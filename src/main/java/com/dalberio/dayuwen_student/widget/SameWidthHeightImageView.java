/*
 * Image view that, once it has a drawable, measures itself as a square whose side is the width
 * from the parent's measure spec; with no drawable it falls back to the normal image view
 * measurement.
 */
package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽高一致的图片
 */

public class SameWidthHeightImageView extends AppCompatImageView {


    public SameWidthHeightImageView(Context context) {
        super(context);
    }

    public SameWidthHeightImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SameWidthHeightImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec and the width mode are ignored here, so a width spec of 300 px gives 300
        // x 300 whatever height the parent offered.
        if (getDrawable() != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
