/*
 * Presenter for the school-choice screen; it adds nothing to RxPresenter and has no methods of its
 * own.
 */
package com.dalberio.dayuwen_student.mvp.my_school;

import com.dalberio.dayuwen_student.base.RxPresenter;

public class MySchoolPresenter extends RxPresenter<MySchoolContract.View> implements MySchoolContract.Presenter {

}
