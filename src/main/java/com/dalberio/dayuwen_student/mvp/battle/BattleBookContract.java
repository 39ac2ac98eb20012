/*
 * Declares the battle screen's contract. The Presenter loads a member's level record and a
 * record's question list, and the View receives each result through its matching show method.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BattleBook;
import com.dalberio.dayuwen_student.model.BattleOther;

import java.util.List;

public class BattleBookContract {
    interface Presenter extends BasePresenter<View> {

        void memberLevelRecord(int memberId, boolean isLoad);

        void questionList(int recordId);
    }

    interface View extends BaseView {

        void showMemberLevelRecord(BattleBook battleBookInfo);

        void showQuestionList(List<BattleOther> battleOther);
    }
}
