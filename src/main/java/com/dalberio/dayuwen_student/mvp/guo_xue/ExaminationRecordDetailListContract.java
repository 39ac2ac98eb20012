/*
 * Pairs the record-list screen with a presenter that fetches all records, with a flag for showing
 * a loading dialog. The records come back through getExaminationRecordSuccess, and failures
 * through the showError method from BaseView.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ExaminationRecord;

import java.util.List;

public interface ExaminationRecordDetailListContract {
    interface View extends BaseView {
        void getExaminationRecordSuccess(List<ExaminationRecord> examinationRecordRespModelList);
    }

    interface Presenter extends BasePresenter<View> {
        void getExaminationRecord(boolean show);
    }
}
