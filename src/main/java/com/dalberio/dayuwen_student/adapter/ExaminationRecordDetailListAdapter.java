/*
 * Lists past exam attempts with the paper title, the attempt time and an integer correct rate, and
 * registers the view-detail button so the adapter's child-click callback fires for it.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ExaminationRecord;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;

public class ExaminationRecordDetailListAdapter extends BaseQuickAdapter<ExaminationRecord, BaseViewHolder> {

    public ExaminationRecordDetailListAdapter() {
        super(R.layout.item_examination_record_detail_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationRecord item) {
        helper.setText(R.id.tv_title, item.getNationalMemberRecord().getExamPaperTitle());
        // getMemberTime() is multiplied by 1000L before formatting; the long literal makes the
        // product long, so large values do not overflow int.
        helper.setText(R.id.tv_time, TimeStampTransformUtil.formatTime2(item.getNationalMemberRecord().getMemberTime() * 1000L));
        // Multiplying before dividing keeps integer precision; for example, 7 correct of 9 gives
        // 700 / 9 = 77%. getTotalNumber() must not be zero.
        helper.setText(R.id.tv_correct_rate, "正确率: " + item.getCorrectNumber() * 100 / item.getTotalNumber() + "%");
        helper.addOnClickListener(R.id.tv_view_detail);
    }
}
