/*
 * Binds each Activities item into an item_activities row: the title and cover always, then either
 * an in-progress block or an ended block, depending on two flags. The adapter can only be created
 * through its Builder. The adapter keeps the Builder and reads its flags on every bind. Setting a
 * flag on that Builder after build() therefore still affects rows bound later.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Activities;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;

public class ActivitiesListAdapter extends BaseQuickAdapter<Activities, BaseViewHolder> {

    /**
     * The Builder that created this adapter. Its flags are read in convert for every row, not
     * copied at construction.
     */
    private Builder mBuilder;

    private ActivitiesListAdapter(Builder builder) {
        super(R.layout.item_activities);
        openLoadAnimation();
        this.mBuilder = builder;
    }

    /**
     * The constructor is private, so callers get a fresh Builder here, chain the show* setters and
     * call build().
     */
    public static Builder Builder() {
        return new Builder();
    }

    @Override
    protected void convert(BaseViewHolder helper, Activities item) {
        helper.setText(R.id.tv_activities_name, item.getTitle());
        GlideUtil.loadPicture(item.getIcon(), helper.getView(R.id.iv_activities_cover));
        // The two flag checks are independent, not else-if. If both flags are true, the ended
        // block runs second and wins, leaving rl_in_progress hidden. If neither is true, neither
        // view's visibility is touched, and the layout's own visibility applies.
        if (mBuilder.isShowActivitiesInProgressInfo) {
            helper.getView(R.id.tv_intro_has_ended).setVisibility(View.GONE);
            helper.getView(R.id.rl_in_progress).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_intro_in_progress, item.getIntroduction());
            // The registration_time resource is a format pattern that receives the converted
            // registration start timestamp; the next line does the same with start_time and the
            // activity's begin time.
            helper.setText(R.id.tv_registration_time, String.format(mContext.getResources().getString(R.string.registration_time), TimeStampTransformUtil.getCorrectDate(item.getRegistrationBeginTime())));
            helper.setText(R.id.tv_start_time, String.format(mContext.getResources().getString(R.string.start_time), TimeStampTransformUtil.getCorrectDate(item.getBeginTime())));
        }
        if (mBuilder.isShowActivitiesHasEndedInfo) {
            helper.getView(R.id.rl_in_progress).setVisibility(View.GONE);
            helper.getView(R.id.tv_intro_has_ended).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_intro_has_ended, item.getIntroduction());
        }
    }

    public static class Builder {

        private boolean isShowActivitiesInProgressInfo;
        private boolean isShowActivitiesHasEndedInfo;

        public Builder() {

        }

        public Builder showActivitiesInProgressInfo(boolean isShowActivitiesInProgressInfo) {
            this.isShowActivitiesInProgressInfo = isShowActivitiesInProgressInfo;
            return this;
        }

        public Builder showActivitiesHasEndedInfo(boolean isShowActivitiesHasEndedInfo) {
            this.isShowActivitiesHasEndedInfo = isShowActivitiesHasEndedInfo;
            return this;
        }

        public ActivitiesListAdapter build() {
            return new ActivitiesListAdapter(this);
        }

    }

}
