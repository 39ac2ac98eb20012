/*
 * Declares the paged record request of the record list screen and the view callback that receives
 * one page; AllRecordActivity counts pages from 1.
 */
package com.dalberio.dayuwen_student.mvp.record.all_record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MineRecord;

public class AllRecordContract {

    interface View extends BaseView {
        void showMyLevelRecordPage(MineRecord model);
    }

    interface Presenter extends BasePresenter<View> {
        void myLevelRecordPage(int pageNumber, int pageSize, boolean isShowDialog);
    }
}
