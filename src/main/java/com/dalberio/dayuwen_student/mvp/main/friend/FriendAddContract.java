package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SearchFriendModel;

/**
 * Contract for the add-friend screen: the view receives search and apply results, the presenter
 * issues those two requests.
 */
public class FriendAddContract {

    interface View extends BaseView {
        void searchUserSuccess(SearchFriendModel obj);

        void applyAddNewFriendSuccess(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void searchUser(String nickName, String token);

        /**
         * The parameter name is plural, but it is passed through as a single string.
         */
        void applyAddNewFriend(String otherSideUserIds, String token);
    }

}
