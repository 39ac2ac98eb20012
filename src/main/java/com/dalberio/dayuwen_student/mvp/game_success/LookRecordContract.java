/*
 * Declares the view and presenter interfaces for the record-detail screen: four detail loaders,
 * each with its own view callback, and two feedback submissions, each with its own success
 * callback.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.LookRecord;

public class LookRecordContract {
    interface View extends BaseView {
        void showQuestionDetail(LookRecord lookRecord);

        void showContestQuestionDetail(LookRecord lookRecord);

        void showBattleQuestionDetail(LookRecord lookRecord);

        void showContestBattleQuestionDetail(LookRecord lookRecord);

        void addReadRecordSuccess(Object object);

        void addContestRecordSuccess(Object object);
    }

    interface Presenter extends BasePresenter<LookRecordContract.View> {
        void questionDetail(int recordId);

        void contestQuestionDetail(int recordId);

        void battleQuestionDetail(int recordId);

        void contestBattleQuestionDetail(int recordId);

        /**
         * col names the record field being written; LookRecordActivity passes "answerFeedBack",
         * with msg as the user's text.
         */
        void addReadRecord(int id, String col, String msg);

        void addContestRecord(int id, String col, String msg);
    }
}
