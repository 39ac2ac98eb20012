/*
 * Loads the current user's contest friend list from the API service and unwraps it through
 * HttpResultFunc. The list goes to the view's showMyFriends, or the failure message goes to
 * showError.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ContestFriend;

import java.util.List;

public class ContestBattlePresenter extends RxPresenter<ContestBattleContract.View> implements ContestBattleContract.Presenter {

    @Override
    public void myFriends(boolean showDialog) {
        // The request takes no parameters; showDialog only reaches the callback through
        // setShowDialog.
        addSubscription(mApiServer.myFriends()
                        .map(new HttpResultFunc<List<ContestFriend>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<ContestFriend>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<ContestFriend> contestFriendList) {
                        mView.showMyFriends(contestFriendList);
                    }
                }).setShowDialog(showDialog)
        );
    }
}
