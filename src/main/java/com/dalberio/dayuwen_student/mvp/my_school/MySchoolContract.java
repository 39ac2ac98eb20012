/*
 * Empty View and Presenter interfaces that join the school-choice screen and its presenter to the
 * base MVP types without adding methods.
 */
package com.dalberio.dayuwen_student.mvp.my_school;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class MySchoolContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
