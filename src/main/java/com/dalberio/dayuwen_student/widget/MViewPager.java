/*
 * Before normal dispatch, each move that goes farther sideways than vertically, and more than 50
 * pixels sideways, tells the parent not to intercept the rest of the gesture, so horizontal swipes
 * stay with the pager.
 */
package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager手势处理
 */

public class MViewPager extends ViewPager {
    float mDownX, mDownY;

    public MViewPager(@NonNull Context context) {
        super(context);
    }

    public MViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                float eventY = ev.getY();
                float xDiff = Math.abs(eventX - mDownX);
                float yDiff = Math.abs(eventY - mDownY);

                //当X轴上滑动的距离大于Y轴 则告诉父view不拦截点击处理相应的事件
                if (xDiff > yDiff && xDiff > 50.F) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mDownX = eventX;
                mDownY = eventY;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
