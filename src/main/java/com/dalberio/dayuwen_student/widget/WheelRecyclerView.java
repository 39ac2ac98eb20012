/*
 * Shows strings in a vertical RecyclerView of fixed-height rows, by default five rows high, with
 * top and bottom padding so that any row can sit in the middle. A LinearSnapHelper settles
 * scrolling on the row nearest the centre. When scrolling stops, onScrollStateChanged asks the
 * helper for that row, stores its position in mSelected, rebinds all rows so the adapter colours
 * it black and the rest gray, and calls the listener. The adapter reads mData and mSelected
 * directly, so both must be set before it is notified.
 */
package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: the row that stops in the middle is the selected one and is shown
 * darker. Scrolling snaps to a row and reports a new selection to the listener.
 */
public class WheelRecyclerView extends RecyclerView {
    /**
     * Five rows of 40dp give a default wheel 200dp high.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnSelectListener {
        void onSelect(int position, String value);
    }

    private final List<String> mData = new ArrayList<>();
    /**
     * 40dp in pixels, for example 120 px at density 3. Row height, padding and default height all
     * derive from it, which keeps the snapped row exactly centred.
     */
    private final int mItemHeight;
    private final LinearLayoutManager mLayoutManager;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final WheelAdapter mAdapter = new WheelAdapter();
    /**
     * Adapter position of the middle row. setData sets it to 0, and afterwards it only takes
     * positions of snapped rows.
     */
    private int mSelected;
    private OnSelectListener mOnSelectListener;

    public WheelRecyclerView(Context context) {
        this(context, null);
    }

    public WheelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        setAdapter(mAdapter);
        // Padding of half the free height lets the first and last rows reach the middle.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(this);
    }

    /**
     * Shows the list with its first row selected, without telling the listener.
     */
    public void setData(List<String> data) {
        mData.clear();
        // Copies the items, so later changes to the caller's list do not reach the adapter.
        mData.addAll(data);
        mSelected = 0;
        mAdapter.notifyDataSetChanged();
        // With the padding, scroll position 0 puts the first row in the middle, which matches
        // mSelected = 0.
        scrollToPosition(0);
    }

    public int getSelected() {
        return mSelected;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Without an exact height the wheel is VISIBLE_ITEMS rows high.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Wrap-content or at-most heights are replaced by exactly VISIBLE_ITEMS rows.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(mItemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, h = 600 and a row of 120 give 240 px of padding on each side, so the middle
        // row spans 240 to 360.
        int padding = (h - mItemHeight) / 2;
        setPadding(0, padding, 0, padding);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Positions passing the centre during a drag or fling are ignored, and only the settled
        // row counts.
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View center = mSnapHelper.findSnapView(mLayoutManager);
        // Null when there are no rows, for example after empty data.
        if (center == null) {
            return;
        }
        int position = getChildAdapterPosition(center);
        // NO_POSITION appears while adapter positions are pending after a data change. Re-settling
        // on the same row reports nothing.
        if (position != NO_POSITION && position != mSelected) {
            mSelected = position;
            // Rebinding every row recolours both the previous and the new selection.
            mAdapter.notifyDataSetChanged();
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(position, mData.get(position));
            }
        }
    }

    private class WheelAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The body is empty because RecyclerView.ViewHolder is abstract and needs a subclass.
            return new ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(mData.get(position));
            textView.setTextColor(position == mSelected ? Color.BLACK : Color.GRAY);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
