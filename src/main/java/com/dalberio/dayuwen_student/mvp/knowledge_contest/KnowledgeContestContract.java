/*
 * Defines the two sides of the contest-list screen: the presenter loads the list, and the view
 * receives it through list().
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.KnowledgeContest;

import java.util.List;

public interface KnowledgeContestContract {
    interface View extends BaseView {
        void list(List<KnowledgeContest> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * isShow is the dialog flag that the presenter forwards to its subscriber.
         */
        void showList(boolean isShow);
    }
}
