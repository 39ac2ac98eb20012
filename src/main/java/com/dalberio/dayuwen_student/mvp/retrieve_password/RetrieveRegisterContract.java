/*
 * Pairs the password-reset view and presenter: the presenter sends the picture code, SMS code and
 * reset requests, and the view has one success callback for each of them.
 */
package com.dalberio.dayuwen_student.mvp.retrieve_password;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;

public interface RetrieveRegisterContract {

    interface View extends BaseView {

        void requestSmsVerificationCodeSuccess(String message);

        void requestVerificationCodeSuccess(PictureVerificationCode entity);

        void retrieveSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void requestVerificationCode();

        /**
         * The activity passes the getU() value of the picture code it received as u.
         */
        void requestSmsVerificationCode(String verificationCode, String phoneNumber, String u);

        /**
         * The activity passes MD5 hashes here for both password and repeatPassword, not plain
         * text.
         */
        void retrieve(String password, String phoneCode, String phoneNo, String repeatPassword);
    }
}
