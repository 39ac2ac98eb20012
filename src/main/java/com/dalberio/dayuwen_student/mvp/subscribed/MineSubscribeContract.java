/*
 * Pairs the view and presenter interfaces of the subscription list: the presenter loads pages and
 * changes subscriptions, and the view receives a page or a status message.
 */
package com.dalberio.dayuwen_student.mvp.subscribed;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MySub;

public class MineSubscribeContract {
    interface View extends BaseView {
        void showMySub(MySub mySub);

        void showSubOrNot(String s);
    }

    interface Presenter extends BasePresenter<View> {
        void mysub(int pageNumber, int pageSize, boolean showDialog);

        void subOrNot(int columnId, boolean isSub);
    }
}
