/*
 * Shows one answer option per row: its label always, and its text and image only when they are
 * present. MistakesSetAdapter uses it as the nested options list inside each mistake card.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MistakesSet;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class MistakesSetOptionsAdapter extends BaseQuickAdapter<MistakesSet.OptionsBean, BaseViewHolder> {

    public MistakesSetOptionsAdapter( int layoutResId, @Nullable List<MistakesSet.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakesSet.OptionsBean item) {
        helper.setText(R.id.tv_answer_order,item.getOptions());
        TextView textView= helper.getView(R.id.tv_answer_desc);
        // Both branches set visibility because a recycled row may still carry an earlier option's
        // state, and an empty or null content string hides the text view.
        if (TextUtils.isEmpty(item.getContent())){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getContent());
        }
        ImageView imageView= helper.getView(R.id.iv_image);
        // The image follows the same rule: a non-empty URL shows the view and loads it through
        // GlideUtil.
        if (TextUtils.isEmpty(item.getImage())){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(),imageView);
        }
    }
}
