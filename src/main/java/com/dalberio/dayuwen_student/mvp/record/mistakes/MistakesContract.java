/*
 * Pairs each presenter request with the view callback that receives its result: mistakeRecord with
 * showMistakeRecord, battleDetail with showBattleDetail, and battleMistake with showBattleMistake,
 * with failures going through BaseView.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.MistakesSet;

import java.util.List;

public class MistakesContract {

    interface Presenter extends BasePresenter<MistakesContract.View> {

        void mistakeRecord(int bookId, boolean isShowDialog);

        void battleMistake(int bookId);

        void battleDetail(int recordId,boolean isShowDialog);
    }

    interface View extends BaseView {

        void showMistakeRecord(List<MistakesSet> data);

        void showBattleMistake(List<AnswerQuestion> data);

        void showBattleDetail(List<MistakesSet> data);
    }


}
