/*
 * Draws a row of sign-in days, and each day's background depends on its position relative to
 * canSignInPosition: earlier days show as signed, that day shows as ready to sign, and later days
 * show as not yet reached. Only a tap on the picture of that one day reaches the listener, and
 * other taps show a toast that depends on whether the day is earlier or later.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.SignInModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;

import java.util.List;

public class SignInAdapter extends BaseAdapter<SignInModel.SignInListBean> {

    /**
     * Compared with each row's position. For example, with the value 2, rows 0 and 1 show as
     * signed, row 2 can sign, and rows 3 onward wait. Backgrounds follow a new value from
     * setCanSignInPosition only after rows rebind.
     */
    private int canSignInPosition;   // 可以签到的位置, 只有这个位置能触发签到
    private  OnClickListener mListener;

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setCanSignInPosition(int canSignInPosition) {
        this.canSignInPosition = canSignInPosition;
    }

    public SignInAdapter(@NonNull Context context, List<SignInModel.SignInListBean> list,
                         int layoutId, int canSignInPosition) {
        super(context, list, layoutId);

        this.canSignInPosition = canSignInPosition;
    }

    @Override
    protected void onBind(BaseViewHolder holder, SignInModel.SignInListBean bean, final int position) {

        // 已签到
        if (position < canSignInPosition) {
            ((ImageView) holder.getView(R.id.sign_in_item_bg)).setImageResource(R.drawable.sign_ined);
        }
        // 去签到
        else if (position == canSignInPosition){
            ((ImageView) holder.getView(R.id.sign_in_item_bg)).setImageResource(R.drawable.sign_ining);
        }
        // 未到可签到日期
        else {
            ((ImageView) holder.getView(R.id.sign_in_item_bg)).setImageResource(R.drawable.sign_in_no_here);
        }

        GlideUtil.loadPic(mContext, bean.getImage(), holder.getView(R.id.sign_in_item_pic));
        ((TextView) holder.getView(R.id.sign_in_item_name)).setText(bean.getTitle());

        holder.setOnClickListener(R.id.sign_in_item_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundPoolUtil.getSoundPoolUtil().play();

                // The field is read when the picture is tapped, so listeners from an earlier bind
                // follow a value set later by setCanSignInPosition.
                if (mListener != null && canSignInPosition == position) {
                    mListener.click(position);
                } else {
                    if (canSignInPosition < position) {
                        ToastUtil.shortShow("未到签到时间！");
                    } else {
                        ToastUtil.shortShow("签过了！");
                    }
                }
            }
        });
    }

    public interface OnClickListener {
        void click(int position);
    }
}
