/*
 * Declares the add-friend screen's contract: the view receives a search result or a request
 * message, and the presenter runs the user search and the friend request, each with the login
 * token.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SearchFriendModel;

public class AddFriendContract {

  interface View extends BaseView {

    void searchUserSuccess(SearchFriendModel result);

    void applyAddNewFriendSuccess(String msg);
  }

  interface Presenter extends BasePresenter<View> {

    void searchUser(String username, String token);

    void applyAddNewFriend(String friendId, String token);
  }
}
