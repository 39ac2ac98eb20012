/*
 * Declares the sign-in screen's contract: the presenter loads the list and signs in with a token,
 * and the view receives the list or the sign-in message.
 */
package com.dalberio.dayuwen_student.mvp.sign_in;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SignInModel;

public class SignInContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * isShowDialog is passed on to the request subscriber to decide whether a loading dialog
         * appears.
         */
        void loadSignInList(String token, boolean isShowDialog);

        void signIn(String token);

    }

    interface View extends BaseView {
        void loadSignInListSuccess(SignInModel result);
        void signInSuccess(String msg);
    }
}
