/*
 * Binds course rows with an icon, a name and a date range built from the start and end values. A
 * registered-count line depends on the adapter-wide mState. A badge takes its text and colors from
 * the course type.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Courses;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import java.util.List;

public class RelatedCoursesAdapter extends BaseQuickAdapter<Courses.ContentBean, BaseViewHolder> {
    /**
     * 0 shows the registered count and 1 hides it; other values leave the line as a recycled row
     * had it. It defaults to 0, and setState does not refresh rows.
     */
    private int mState;

    public RelatedCoursesAdapter(int layoutResId, @Nullable List<Courses.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Courses.ContentBean item) {
        ImageView icon = helper.getView(R.id.reading_related_item_iv);
        GlideUtil.loadPicture(item.getIcon(), icon);
        helper.setText(R.id.reading_courses_item_name, item.getCourseName());
        TextView timeTv = helper.getView(R.id.reading_courses_item_time);
        String time;
        // A null end marks an open-ended course, so the range ends with a fixed suffix instead of
        // a second date.
        if (item.getEnd() == null) {
            time = TimeStampTransformUtil.getCorrectDate(item.getStart()) + " 至 无限期";
        } else {
            time = TimeStampTransformUtil.getCorrectDate(item.getStart())
                    + " 至 "
                    + TimeStampTransformUtil.getCorrectDate(item.getEnd());
        }

        timeTv.setText(time);

        TextView numberTv = helper.getView(R.id.reading_courses_item_number);
        if (mState == 0) {
            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText("已报名" + item.getRegisteredNumber() + "人");
        } else if (mState == 1) {
            numberTv.setVisibility(View.GONE);
        }

        ClickEffectTextView btn = helper.getView(R.id.battle_btn);
        String type = item.getType();
        // type.equals throws NullPointerException when the type is null. Types other than
        // "offline" and "online" keep the badge text and colors a recycled row had.
        if (type.equals("offline")) {
            btn.setText("线下");
            // Normal and pressed colors are set to the same values, so pressing the badge does not
            // change its look.
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn.setPressedTextColor(ContextCompat.getColor(mContext, R.color.white));
            btn.setNormalSolid(ContextCompat.getColor(mContext, R.color.colorPrimary));
            btn.setPressedSolid(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else if (type.equals("online")) {
            btn.setText("线上");
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.sources_online_text));
            btn.setPressedTextColor(ContextCompat.getColor(mContext, R.color.sources_online_text));
            btn.setNormalSolid(ContextCompat.getColor(mContext, R.color.sources_online_btn_bg));
            btn.setPressedSolid(ContextCompat.getColor(mContext, R.color.sources_online_btn_bg));
        }
    }

    public void setState(int state) {
        mState = state;
    }
}
