/*
 * Declares the two sides of the per-category message list: the presenter loads messages for a
 * given type string, optionally with a loading dialog, and the view receives them through
 * getMessageListSuccess.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_all;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;

import java.util.List;

public interface ActivityMessageAllContract {
    interface Presenter extends BasePresenter<View> {

        void getMessageList(String messageType, boolean showDialog);
    }

    interface View extends BaseView {

        void getMessageListSuccess(List<ActivityMessageModel> list);

    }
}
