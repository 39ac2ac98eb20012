/*
 * Links the unit-selection screen's single request to the callback that receives the unit list.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.choose_unit;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BookUnit;

import java.util.List;

public interface ChooseUnitContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog chooses whether a progress dialog is shown while the list loads.
         */
        void unitList(boolean showDialog);

    }

    interface View extends BaseView {

        void showResult(List<BookUnit> list);

    }
}
