/*
 * Pairs the login screen with its presenter: the presenter takes the password and phone, and the
 * view receives the resulting MainUser.
 */
package com.dalberio.dayuwen_student.mvp.login;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MainUser;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(MainUser bean);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String password, String phone);
    }
}
