/*
 * Declares the join screen's View and Presenter roles, adding nothing beyond what BaseView and
 * BasePresenter already require.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_join;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public interface ActivityMessageJoinContract  {

    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View>{
    }
}
