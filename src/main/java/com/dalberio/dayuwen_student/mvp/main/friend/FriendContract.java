/*
 * Pairs the friend-list presenter request with the view callback that receives the loaded list.
 * The flag decides whether a loading dialog shows.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.FriendListModel;

public class FriendContract {

    interface View extends BaseView {
        void loadFriendListSuccess(FriendListModel model);

    }

    interface Presenter extends BasePresenter<View> {
        void loadFriendList(boolean isShowDialog);
    }

}
