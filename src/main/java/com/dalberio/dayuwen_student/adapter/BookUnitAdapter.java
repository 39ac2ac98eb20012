/*
 * A plain RecyclerView adapter for choosing a unit. Each row inflates item_choose_unit_rv and
 * loads the unit's image into a card, and a tap on the card reports its position to the
 * OnItemClickListener. The list given to the constructor is kept as the same reference, so
 * getItemCount reflects later changes made to that list.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BookUnit;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class BookUnitAdapter extends RecyclerView.Adapter<BookUnitAdapter.ViewHolder> {
    private List<BookUnit> mData;
    private LayoutInflater mInflater;

    public BookUnitAdapter(Context context, List<BookUnit> data) {
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself; the parent is
        // passed only so the item gets the right layout parameters.
        return new ViewHolder(mInflater.inflate(R.layout.item_choose_unit_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GlideUtil.loadPicture(mData.get(position).getImage(), holder.choose_unit_iv, -1);
        holder.chooseUnitHeatCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound. With no listener set,
                // the tap does nothing.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor fails here with a NullPointerException.
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView chooseUnitHeatCv;
        ImageView choose_unit_iv;
        TextView choose_unit_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            chooseUnitHeatCv = itemView.findViewById(R.id.choose_unit_heat_cv);
            choose_unit_iv = itemView.findViewById(R.id.choose_unit_iv);
            choose_unit_tv = itemView.findViewById(R.id.choose_unit_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
