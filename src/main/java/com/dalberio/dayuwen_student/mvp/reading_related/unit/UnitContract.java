/*
 * Sets the two roles for a unit's level list: the presenter loads the levels for a book unit, and
 * the view displays them.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.unit;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Unit;

import java.util.List;

public interface UnitContract {
    interface View extends BaseView {
        void showLevelList(List<Unit> data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * isShowLoading decides whether this request shows a loading dialog.
         */
        void levelList(int bookId, int bookUnitId, boolean isShowLoading);
    }
}
