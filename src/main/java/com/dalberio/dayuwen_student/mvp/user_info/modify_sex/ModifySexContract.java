/*
 * Declares the sex-change contract: the presenter takes a gender and token, and the view gets
 * success messages.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_sex;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class ModifySexContract {
    interface Presenter extends BasePresenter<View> {
        void modifySex(String sex, String token);
    }

    interface View extends BaseView {
        void modifySexSuccess(String msg);
    }
}
