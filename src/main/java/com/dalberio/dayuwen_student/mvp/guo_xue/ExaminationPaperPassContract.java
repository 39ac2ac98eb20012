/*
 * Empty contracts: the result screen makes no server calls, so neither side adds to the base
 * types.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public interface ExaminationPaperPassContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
