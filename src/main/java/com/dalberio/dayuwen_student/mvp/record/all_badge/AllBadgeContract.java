/*
 * Declares the view and presenter interfaces of the badge grid screen; both add nothing to
 * BaseView and BasePresenter.
 */
package com.dalberio.dayuwen_student.mvp.record.all_badge;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class AllBadgeContract {


    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
