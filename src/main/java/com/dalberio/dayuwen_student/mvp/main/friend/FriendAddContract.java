/*
 * Declares the add-friend screen's contract: the presenter searches users by nickname and sends
 * friend requests with a token, and the view receives each successful result.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SearchFriendModel;

public class FriendAddContract {

    interface View extends BaseView {
        void searchUserSuccess(SearchFriendModel obj);

        void applyAddNewFriendSuccess(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void searchUser(String nickName, String token);

        void applyAddNewFriend(String memberId, String token);
    }

}
