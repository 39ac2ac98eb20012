/*
 * Defines how the mock-test screen and its presenter talk: the presenter loads data, with an
 * optional loading dialog, and the view's two success callbacks receive the test statistics and
 * the examination record list.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ExaminationRecord;
import com.dalberio.dayuwen_student.model.TestStatistics;

import java.util.List;

/**
 * 模拟考试页面契约接口
 */

public interface MockTestContract {

    interface View extends BaseView {

        // 获取考试统计信息成功
        void getTestStatisticsSuccess(TestStatistics testStatistics);

        // 获取考试记录列表成功
        void getExaminationRecordSuccess(List<ExaminationRecord> examinationRecordList);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog decides whether a loading dialog shows while the request runs.
         */
        void getData(boolean showDialog);
    }
}
