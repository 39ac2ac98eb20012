/*
 * Pairs the battle dynamic screen with its presenter: the presenter fetches a page of level
 * records or one record's questions, and the view receives each through showLevelRecordList or
 * showQuestionList.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BattleDynamic;
import com.dalberio.dayuwen_student.model.BattleOther;

import java.util.List;

public class BattleDynamicContract {

    interface View extends BaseView {

        void showLevelRecordList(BattleDynamic battleDynamic);

        void showQuestionList(List<BattleOther> data);
    }

    interface Presenter extends BasePresenter<View> {
        void levelRecordList(int pageNumber, int pageSize, boolean showDialog);
        void questionList(int recordId);
    }
}
