/*
 * Binds owned goods rows through the project's BaseAdapter, loading the picture with Glide and
 * showing the name, count and introduction. The scope string decides the action area. Scope "0"
 * shows a use-now button whose tap plays the click sound and calls the listener according to the
 * goods type. Any other scope hides the button and shows text saying where the goods can be used.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.RecordGoodsModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class RecordGoodsAdapter  extends BaseAdapter<RecordGoodsModel> {

    private onCLickListener mListener;

    public void setListener(onCLickListener listener) {
        mListener = listener;
    }

    public RecordGoodsAdapter(@NonNull Context context, List<RecordGoodsModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, final RecordGoodsModel data, int position) {
        // Glide ties this load to the lifecycle of mContext.
        Glide.with(mContext).load(data.getImage()).into(((ImageView) holder.getView(R.id.record_goods_pic_iv)));
        ((TextView) holder.getView(R.id.record_goods_goods_name)).setText(data.getGoodsName());
        ((TextView) holder.getView(R.id.record_goods_pic_number)).setText("X" + data.getSum());
        ((TextView) holder.getView(R.id.record_goods_goods_summary)).setText(data.getIntroduce());

        // equalsIgnoreCase on the literal returns false for a null scope, so a null scope takes
        // the else branch.
        if ("0".equalsIgnoreCase(data.getScope())) {
            holder.getView(R.id.record_goods_use_now_btn).setVisibility(View.VISIBLE);
            holder.getView(R.id.record_goods_can_no_use_tv).setVisibility(View.GONE);
            holder.setOnClickListener(R.id.record_goods_use_now_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPoolUtil.getSoundPoolUtil().play();
                    if (mListener != null) {
                        // Only the types "energy" and "physical", matched in any letter case,
                        // reach the listener. Other types, or a missing listener, do nothing after
                        // the sound.
                        if ("energy".equalsIgnoreCase(data.getType())) {
                            mListener.useEnergy();
                        } else if ("physical".equalsIgnoreCase(data.getType())) {
                            mListener.usePhysical(data);
                        }
                    }
                }
            });
        } else {
            holder.getView(R.id.record_goods_use_now_btn).setVisibility(View.GONE);
            holder.getView(R.id.record_goods_can_no_use_tv).setVisibility(View.VISIBLE);

            // Scopes "1" to "4" each set their own text; any other value, including null, leaves
            // the text a recycled row showed before.
            if ("1".equalsIgnoreCase(data.getScope())) {
                // 闯关
                ((TextView) holder.getView(R.id.record_goods_can_no_use_tv)).setText("闯关挑战中使用");
            } else if ("2".equalsIgnoreCase(data.getScope())) {
                // 挑战
                ((TextView) holder.getView(R.id.record_goods_can_no_use_tv)).setText("挑战中使用");
            } else if ("3".equalsIgnoreCase(data.getScope())) {
                // 闯关
                ((TextView) holder.getView(R.id.record_goods_can_no_use_tv)).setText("闯关中使用");
            } else if ("4".equalsIgnoreCase(data.getScope())) {
                // 收藏
                ((TextView) holder.getView(R.id.record_goods_can_no_use_tv)).setText("收藏中使用");
            }
        }
    }

    public interface onCLickListener {
        /**
         * Using energy needs no argument, while using a physical item passes the tapped goods.
         */
        public void useEnergy();

        public void usePhysical(RecordGoodsModel data);
    }
}
