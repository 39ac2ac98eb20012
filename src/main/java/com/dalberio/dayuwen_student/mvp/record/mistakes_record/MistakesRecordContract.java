/*
 * Pairs the battle-record screen with its presenter: the presenter fetches one page of records,
 * and the view receives it through showBattlePage or an error through showError.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes_record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MistakesRecord;

public class MistakesRecordContract {

    interface Presenter extends BasePresenter<View> {
        void battlePage(int pageNumber, int pageSize, boolean isShowDialog);
    }

    interface View extends BaseView {
        void showBattlePage(MistakesRecord battlePage);
    }
}
