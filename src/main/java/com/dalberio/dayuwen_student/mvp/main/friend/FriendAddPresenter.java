/*
 * Sends the add-friend screen's two network calls through the inherited API server and reports
 * each result to the view. Both methods follow one shape. The request observable is mapped with
 * HttpResultFunc, then wrapped in a SubscriberCallBack that carries an ApiCallback, and the pair
 * is registered with addSubscription from RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.SearchFriendModel;

public class FriendAddPresenter extends RxPresenter<FriendAddContract.View> implements FriendAddContract.Presenter {


    @Override
    public void searchUser(String nickName, String token) {
        // A found user goes to searchUserSuccess. Any failure message goes to the view's
        // showError, which decides how to display it.
        addSubscription(mApiServer.searchUser(nickName, token)
                .map(new HttpResultFunc<SearchFriendModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<SearchFriendModel>() {
            @Override
            public void onSuccess(SearchFriendModel model) {
                mView.searchUserSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }
        }));
    }

    @Override
    public void applyAddNewFriend(String memberId, String token) {
        // On success the server's string result is handed unchanged to applyAddNewFriendSuccess.
        addSubscription(mApiServer.applyAddNewFriend(memberId, token)
                .map(new HttpResultFunc<String>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                mView.applyAddNewFriendSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }
        }));
    }
}
