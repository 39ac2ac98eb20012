/*
 * Defines the friend-request screen's contract. The presenter fetches paged request lists and
 * answers one request by id and status. The view receives a list, a further list, and the outcome
 * of answering. Every request carries the user's token.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.FriendVerificationModel;

import java.util.List;

public class FriendVerificationContract {

    interface View extends BaseView {

        void getFriendApplyListSuccess(List<FriendVerificationModel> list);

        void getMoreFriendApplyListSuccess(List<FriendVerificationModel> list);

        void handleFriendApply(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getFriendApplyList(int currentPageNumber, int pageSize, String token, boolean isLoadMore, boolean showDialog);

        void handleFriendApply(String id, String status, String token);
    }

}
