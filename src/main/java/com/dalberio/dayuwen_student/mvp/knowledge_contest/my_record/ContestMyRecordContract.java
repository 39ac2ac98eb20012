/*
 * Pairs the record screen's presenter request childList with the view callback showChildList,
 * which receives the record categories used to build the tabs.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AllBattleLevelCategory;

import java.util.List;

/**
 * 知识竞赛 我的战绩 Activity
 */

public interface ContestMyRecordContract {

    interface Presenter extends BasePresenter<View> {

        void childList();

    }


    interface View extends BaseView {

        void showChildList(List<AllBattleLevelCategory> data);

    }

}
