/*
 * Declares the two sides of the message-summary screen: the presenter loads the list, optionally
 * with a loading dialog, and hands it back to the view through showGetMessageList.
 */
package com.dalberio.dayuwen_student.mvp.activity_message;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;

import java.util.List;

public interface ActivityMessageContract {

    interface Presenter extends BasePresenter<View> {

        void getMessageList(boolean showDialog);
    }

    interface View extends BaseView {


        void showGetMessageList(List<ActivityMessageModel> list);

    }
}
