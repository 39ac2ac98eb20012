/*
 * Shows the user's battle history: avatar, nickname, a win or loss badge, book and level names,
 * and a look button. The badge text, text colour and stroke all switch on isPass. Pressing the
 * button opens BattleDetailActivity with the whole row item passed as a Serializable extra.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BattleRecord;
import com.dalberio.dayuwen_student.mvp.record.battle_detail.BattleDetailActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import java.util.List;

public class BattleRecordAdapter extends BaseQuickAdapter<BattleRecord.ContentBean,BaseViewHolder> {
    public BattleRecordAdapter(int layoutResId, @Nullable List<BattleRecord.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BattleRecord.ContentBean item) {
        GlideUtil.loadPicture(item.getAvatar(), helper.getView(R.id.history_all_record_item_user_avatar));

        helper.setText(R.id.history_all_record_item_user_name,item.getNickname());

        ClickEffectTextView result = helper.getView(R.id.history_all_record_item_result);
        // Both branches set colour, stroke and text, because a reused holder may still carry the
        // other result's styling. A pass shows 胜利 in VIP_money_text; otherwise the badge shows 失败
        // in official_button_text.
        if (item.isPass()){
            result.setTextColor(ContextCompat.getColor(mContext,R.color.VIP_money_text));
            result.setNormalStroke(1,ContextCompat.getColor(mContext,R.color.VIP_money_text));
            result.setText("胜利");
        }else {
            result.setTextColor(ContextCompat.getColor(mContext,R.color.official_button_text));
            result.setNormalStroke(1,ContextCompat.getColor(mContext,R.color.official_button_text));
            result.setText("失败");
        }

        helper.setText(R.id.history_all_record_item_book_name,item.getBookName());
        helper.setText(R.id.history_all_record_item_unit_name,item.getLevelName());
        // The click handler captures the final item, so each button opens the record it was bound
        // with.
        helper.getView(R.id.history_all_record_item_look_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,BattleDetailActivity.class);
                Bundle bundle = new Bundle();
                // The row object is stored under the key "BattleRecord"; putSerializable only
                // compiles because ContentBean is Serializable.
                bundle.putSerializable("BattleRecord", item);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
