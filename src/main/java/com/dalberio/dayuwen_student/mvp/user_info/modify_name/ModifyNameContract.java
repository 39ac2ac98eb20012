/*
 * Declares the view callback for a successful nickname change and the presenter call that sends a
 * nickname with a token.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_name;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public class ModifyNameContract {
    interface View extends BaseView {
        void modifyNameSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void modifyName(String nickName, String token);
    }

}
