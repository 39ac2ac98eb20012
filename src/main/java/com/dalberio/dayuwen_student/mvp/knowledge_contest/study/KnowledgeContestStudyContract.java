/*
 * Pairs the category summary screen with its presenter. The presenter's total fetches a category's
 * totals, with isShowDialog choosing whether a loading dialog appears, and the view receives them
 * in showTotal.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.KnowledgeContestStudy;

public interface KnowledgeContestStudyContract {

    interface View extends BaseView {

        void showTotal(KnowledgeContestStudy knowledgeContestStudy);
    }

    interface Presenter extends BasePresenter<View> {

        void total(int categoryId, boolean isShowDialog);
    }
}
