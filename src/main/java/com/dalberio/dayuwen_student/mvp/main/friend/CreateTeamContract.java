/*
 * Pairs the friend-picking screen's callbacks (list loaded, team created, friends invited, plus
 * base error handling) with presenter calls that fetch the list, create a team and invite friends.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.FriendListModel;

import java.util.List;

public class CreateTeamContract {
    interface View extends BaseView {

        void loadFriendListSuccess(FriendListModel model);

        void createTeamSuccess(String string);

        void inviteFriendSuccess(String string);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * isShowLoading asks for a loading dialog during the request.
         */
        void loadFriendList(boolean isShowLoading);

        void createTeam(List<String> friends, String name, String token);

        void inviteFriend(List<String> ids, String id, String token);
    }
}
