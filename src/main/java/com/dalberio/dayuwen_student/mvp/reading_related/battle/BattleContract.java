/*
 * Pairs the battle screen's two requests, level records and question list, with the view callbacks
 * that receive their results.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.battle;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Battle;
import com.dalberio.dayuwen_student.model.BattleOther;

import java.util.List;

public interface BattleContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog controls whether a progress dialog is shown while the request runs.
         */
        void levelRecord(int bookId,int pageNumber,int pageSize,boolean showDialog);

        /**
         * recordId is the numeric id of the tapped level record.
         */
        void questionList(int recordId);
    }

    interface View extends BaseView {

        void showLevelRecord(Battle battle);

        void showQuestionList(List<BattleOther> list);

    }
}
