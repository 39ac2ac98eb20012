package com.dalberio.dayuwen_student.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter with one row layout: every row inflates layoutId and is filled by onBind.
 * The adapter shows the list it is given, so changes to that list show after a notify call.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    private List<T> mData;
    private final int mLayoutId;

    public BaseAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets the parent's layout
        // params. RecyclerView attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position indexes the list directly. A list shrunk without a notify call can throw
        // IndexOutOfBoundsException here.
        onBind(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows another list.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    protected abstract void onBind(BaseViewHolder holder, T data, int position);
}
