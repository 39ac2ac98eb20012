package com.dalberio.dayuwen_student.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space around every item: half of leftRight on each side and half of topBottom above and
 * below, so neighbouring items end up a full leftRight (or topBottom) apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLeftRight;
    private final int mTopBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        mLeftRight = leftRight;
        mTopBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division. With leftRight 15 each side gets 7, so neighbours sit 14 apart and
        // items at the list edge get only 7.
        outRect.set(mLeftRight / 2, mTopBottom / 2, mLeftRight / 2, mTopBottom / 2);
    }
}
