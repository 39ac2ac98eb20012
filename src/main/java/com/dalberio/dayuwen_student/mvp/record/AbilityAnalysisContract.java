/*
 * Pairs the ability-analysis screen with its presenter: the view takes two CapabilityAnalysis
 * lists, one for capability analysis and one for good-at-topic items, and the presenter's getData
 * fetches both.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;

import java.util.List;

public class AbilityAnalysisContract {
    interface View extends BaseView{
        void showGetMembercapability(List<CapabilityAnalysis> capabilityAnalyses);

        void showGetGoodForquestion(List<CapabilityAnalysis> capabilityAnalyses);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * showDialog is passed on to the request callback so that refreshes can run without the
         * loading dialog.
         */
        void getData(boolean showDialog);
    }
}
