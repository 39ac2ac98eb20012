/*
 * Declares the view and presenter roles for the challenge-history screen: the presenter fetches
 * one page of records, optionally with a dialog, and the view receives the page or, through
 * BaseView, an error message.
 */
package com.dalberio.dayuwen_student.mvp.record.history_all_record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BattleRecord;

public class HistoryAllRecordContract {
    interface View extends BaseView {
        void showMyChallengeRecord(BattleRecord battleRecord);
    }

    interface Presenter extends BasePresenter<View> {
        void myChallengeRecord(int pageNumber, int pageSize, boolean showDialog);
    }
}
