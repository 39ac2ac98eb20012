/*
 * Defines the register screen's MVP pair: the presenter's three network requests each report back
 * through one success method on the view, and BaseView's showError covers failures.
 */
package com.dalberio.dayuwen_student.mvp.register;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;

public interface RegisterContract {

    interface View extends BaseView {

        void requestVerificationCodeSuccess(PictureVerificationCode pictureVerificationCode);

        void requestSmsVerificationCodeSuccess(String message);

        void registerSuccess(MainUser mainUser);
    }

    interface Presenter extends BasePresenter<View> {

        void requestVerificationCode();

        /**
         * u is the value taken from the current picture code's getU().
         */
        void requestSmsVerificationCode(String verifyCode, String mobile, String u);

        /**
         * The activity passes passWord as an MD5 hash, not the raw text.
         */
        void register(String passWord, String verifyCode, String phone);
    }
}
