package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;

import java.util.List;

/**
 * 能力分析契约
 */

public interface CapabilityAnalysisContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * isShowDialog controls whether a loading dialog is shown during the request.
         */
        void getData(boolean isShowDialog);
    }

    interface View extends BaseView {
        /**
         * Called once per getData success, always before getGoodAtTopicSuccess.
         */
        void getCapabilityAnalysisSuccess(List<CapabilityAnalysis> list);

        void getGoodAtTopicSuccess(List<CapabilityAnalysis> list);
    }
}
