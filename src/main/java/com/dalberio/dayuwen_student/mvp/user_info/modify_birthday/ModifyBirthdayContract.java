/*
 * Declares the view callback for a successful birthday change and the presenter call that sends a
 * birthday with a token.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_birthday;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class ModifyBirthdayContract {

    interface View extends BaseView {
        void modifyBirthdaySuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void modifyBirthday(String birthday, String token);
    }

}
