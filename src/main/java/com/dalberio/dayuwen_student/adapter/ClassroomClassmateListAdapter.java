/*
 * Lists classmates with avatar and nickname, plus a progress line taken from a second list,
 * mUnitData, matched to the classmate list by position. When a matching record has both a book and
 * a level name, the row shows them and its button opens BattleBookActivity for that classmate;
 * otherwise the row shows 暂无挑战课本 and the button listener is removed. The record's icon is loaded
 * whenever a record exists for the position.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.StudentDynamicModel;
import com.dalberio.dayuwen_student.model.StudentNewRecordModel;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class ClassroomClassmateListAdapter extends BaseAdapter<StudentDynamicModel> {

    /**
     * Runs parallel to the adapter's data, so index i here describes classmate i; the list is held
     * as the same reference the caller passed.
     */
    private List<StudentNewRecordModel.Record> mUnitData;

    public ClassroomClassmateListAdapter(@NonNull Context context, List<StudentDynamicModel> datas, int itemLayoutId, List<StudentNewRecordModel.Record> unitData) {
        super(context, datas, itemLayoutId);
        mUnitData = unitData;
    }

    @Override
    protected void onBind(BaseViewHolder holder, StudentDynamicModel data, int position) {

        //设置头像
        GlideUtil.loadAvatarPic(mContext, data.getAvatar(), holder.getView(R.id.classroom_classmate_list_item_avatar));
        //设置姓名
        ((TextView)(holder.getView(R.id.classroom_classmate_list_item_name))).setText(data.getNickname());
        //设置当前进度
        if (mUnitData.size() > position) {
            // Rows past the end of mUnitData get only avatar and name; their content text, button
            // listener and icon are left untouched.
            final StudentNewRecordModel.Record record = mUnitData.get(position);

            // A name counts as missing when it is null, empty, or the literal text "null" in any
            // letter case.
            if (record.getBookName() == null || "null".equalsIgnoreCase(record.getBookName()) || TextUtils.isEmpty(record.getBookName()) ||
                    record.getLevelName() == null || "null".equalsIgnoreCase(record.getLevelName()) || TextUtils.isEmpty(record.getLevelName())) {
                ((TextView) (holder.getView(R.id.classroom_classmate_list_item_content))).setText("暂无挑战课本");
                holder.getView(R.id.record_goods_use_now_btn).setOnClickListener(null);
            } else {
                ((TextView) (holder.getView(R.id.classroom_classmate_list_item_content))).setText(record.getBookName() + "  " + record.getLevelName());
                // The listener is set only when both names exist. A row that shows
                // "暂无挑战课本" has its listener cleared.
                holder.setOnClickListener(R.id.record_goods_use_now_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundPoolUtil.getSoundPoolUtil().play();
                        // The extras carry the classmate id as memberId and set IS_FUN_CONTESTS to
                        // false.
                        mContext.startActivity(new Intent(mContext, BattleBookActivity.class).putExtra("memberId", Integer.valueOf(data.getId())).putExtra("IS_FUN_CONTESTS", false));
                    }
                });
            }

            //设置对战图片
            GlideUtil.loadPic(mContext, record.getIcon(), holder.getView(R.id.classroom_classmate_list_item_iv));
        }

    }

}
