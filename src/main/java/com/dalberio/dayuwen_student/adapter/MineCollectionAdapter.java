/*
 * Lists the user's collected items, one item_my_collection_rv row each with image, name and a
 * formatted reading count, plus a selection mode driven by the data. Each ContentBean carries its
 * own showCheckBox and checked flags, and binding only copies them onto the checkbox. A tap on the
 * row goes to the listener as onCheck(position) in selection mode or as onClick(bean) otherwise.
 * The adapter never changes these flags itself; each bind resets the checkbox from them.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineCollection;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class MineCollectionAdapter extends RecyclerView.Adapter<MineCollectionAdapter.ViewHolder> {

    private Context mContext;
    private List<MineCollection.ContentBean> mData;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    public OnViewClickListener mOnViewClickListener;

    public interface OnViewClickListener{
        void onClick(MineCollection.ContentBean contentBean);
        void onCheck(int position);
    }



    public MineCollectionAdapter(Context context, List<MineCollection.ContentBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_my_collection_rv, parent, false));
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final MineCollection.ContentBean contentBean = mData.get(position);
        GlideUtil.loadPicture(contentBean.getImage(),holder.myCollectionItemIv);
        holder.myCollectionItemTitle.setText(contentBean.getName());
        // The reading string resource is used as a format pattern, and getNumbers supplies its
        // single argument.
        holder.myCollectionItemReadNumber.setText(String.format(mContext.getString(R.string.reading),contentBean.getNumbers()));
        // Both visibility and checked state are set in every bind, in each branch, so a recycled
        // row never keeps the checkbox state of its previous item.
        if (contentBean.isShowCheckBox()) holder.cbChoose.setVisibility(View.VISIBLE);
        else    holder.cbChoose.setVisibility(View.GONE);
        if (contentBean.isChecked())holder.cbChoose.setChecked(true);
        else  holder.cbChoose.setChecked(false);
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap is ignored. The mode is read from the bean at tap time,
                // so changing showCheckBox changes what the row reports.
                if (mOnViewClickListener == null) return;
                // position is the value captured when this row was bound, not one looked up at tap
                // time.
                if (contentBean.isShowCheckBox()) mOnViewClickListener.onCheck(position);
                 else mOnViewClickListener.onClick(contentBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_choose)
        CheckBox cbChoose;
        @BindView(R.id.my_collection_item_iv)
        ImageView myCollectionItemIv;
        @BindView(R.id.my_collection_item_cv)
        CardView myCollectionItemCv;
        @BindView(R.id.my_collection_item_title)
        TextView myCollectionItemTitle;
        @BindView(R.id.my_collection_item_read_number)
        TextView myCollectionItemReadNumber;
        @BindView(R.id.my_collection_item_rl)
        RelativeLayout myCollectionItemRl;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
