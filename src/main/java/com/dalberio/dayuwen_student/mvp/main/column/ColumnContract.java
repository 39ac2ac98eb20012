/*
 * Defines the contract for the column screen: the presenter loads pages of columns and changes a
 * subscription, and the view receives each result through its matching show method.
 */
package com.dalberio.dayuwen_student.mvp.main.column;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ColumnList;

public class ColumnContract {

    interface View extends BaseView {
        void showColumnList(ColumnList list);

        void showSubOrNot(String subResult);
    }

    interface Presenter extends BasePresenter<View> {
        void columnList(int pageNumber, int pageSize, boolean isShowDialog);

        void subOrNot(int id, boolean sub);
    }
}
