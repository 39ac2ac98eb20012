/*
 * Pairs the detail screen with its presenter. The presenter loads a record by id, with a flag for
 * the loading dialog, and answers through the view's success method or the showError it inherits
 * from BaseView.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ExaminationRecordDetail;

public interface ExaminationRecordDetailContract {
    interface View extends BaseView {

        void getExaminationRecordDetailSuccess(ExaminationRecordDetail examinationRecordDetailRespModel);

    }

    interface Presenter extends BasePresenter<View> {
        void getExaminationRecordDetail(int memberRecordId,boolean showDialog);

    }
}
