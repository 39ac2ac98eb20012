/*
 * Declares the empty view and presenter contracts that pair the mall fragment with its presenter.
 */
package com.dalberio.dayuwen_student.mvp.mall;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class MallContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
