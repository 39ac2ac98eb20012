/*
 * Builds the picture grid for a new post from a list of local paths. getItemCount and
 * getItemViewType together decide whether one extra add tile follows the pictures. Binding swaps
 * which of the two image views is visible in each row. A tap on the add tile plays the click sound
 * and asks the listener for more pictures.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

/**
 * Picture grid of a new class post: the chosen local pictures, then an add tile while fewer than
 * the maximum are chosen.
 */
public class CreateDynamicAdapter extends RecyclerView.Adapter<CreateDynamicAdapter.ViewHolder> {
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mData;
    /**
     * Defaults to 0, and no list size is below 0, so the add tile stays hidden until setMaxCount
     * gives a positive maximum.
     */
    private int mMaxCount;

    public CreateDynamicAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        // A new maximum can add or remove the trailing add tile, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Shows the given local paths; the caller may pass the very list it gave the constructor.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes inside the list are pictures, and the single index past its end is the add tile;
        // with 3 paths and a maximum of 9, positions 0 to 2 are pictures and position 3 is the add
        // tile.
        return position < mData.size() ? TYPE_PICTURE : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // With 3 of 9 chosen this gives 4 rows, and with 9 of 9 chosen it gives 9 rows and no add
        // tile.
        return mData.size() < mMaxCount ? mData.size() + 1 : mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row types share one layout, so the view type only decides what onBindViewHolder
        // shows.
        return new ViewHolder(mInflater.inflate(R.layout.item_create_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PICTURE) {
            // Holders are reused across both types, so each branch sets both visibilities and the
            // click listener itself.
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivPicture.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(mContext, mData.get(position), holder.ivPicture);
            // Clears a listener left on this view from when it was bound as the add tile, so a
            // picture tap does nothing.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.ivPicture.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPoolUtil.getSoundPoolUtil().play();
                    if (mOnAddPhotosListener != null) {
                        mOnAddPhotosListener.onAdd();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        ImageView ivAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_create_dynamic_picture);
            ivAdd = itemView.findViewById(R.id.iv_create_dynamic_add);
        }
    }

    private OnAddPhotosListener mOnAddPhotosListener;

    public void setOnAddPhotosListener(OnAddPhotosListener onAddPhotosListener) {
        mOnAddPhotosListener = onAddPhotosListener;
    }

    public interface OnAddPhotosListener {
        /**
         * 添加图片
         */
        void onAdd();
    }
}
