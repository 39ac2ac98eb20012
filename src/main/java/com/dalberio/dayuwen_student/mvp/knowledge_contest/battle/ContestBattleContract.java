/*
 * Pairs the schoolmate-list screen with its presenter: the presenter's myFriends loads the list,
 * and the view receives it through showMyFriends.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ContestFriend;

import java.util.List;

public interface ContestBattleContract {

    interface View extends BaseView {

        void showMyFriends(List<ContestFriend> contestFriendList);
    }


    interface Presenter extends BasePresenter<View> {
        /**
         * 查询我的校友
         */
        void myFriends(boolean isShow);
    }
}
