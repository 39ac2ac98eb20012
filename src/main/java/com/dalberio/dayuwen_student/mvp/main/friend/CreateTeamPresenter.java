/*
 * Runs the three network calls behind the team screen. Each one takes an api call, maps it through
 * HttpResultFunc and subscribes with addSubscription and a SubscriberCallBack. It then hands the
 * payload to the matching view callback, or the failure message to showError. Only loadFriendList
 * sets the loading-dialog flag; createTeam and inviteFriend leave the callback as built.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.FriendListModel;

import java.util.List;

public class CreateTeamPresenter extends RxPresenter<CreateTeamContract.View> implements CreateTeamContract.Presenter {
    @Override
    public void loadFriendList(boolean isShowLoading) {
        // The flag comes from the activity and is true only before the first successful load.
        addSubscription(mApiServer.getFriendList().map(new HttpResultFunc<FriendListModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<FriendListModel>() {
                    @Override
                    public void onSuccess(FriendListModel model) {
                        mView.loadFriendListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(isShowLoading));
    }

    @Override
    public void createTeam(List<String> friends, String name, String token) {
        // friends holds user ids; the returned string is what the activity toasts before closing.
        addSubscription(mApiServer.createTeam(friends, name, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        mView.createTeamSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void inviteFriend(List<String> ids, String id, String token) {
        // id is the target team's id, sent in the same call as the ids to invite.
        addSubscription(mApiServer.inviteFriend(ids, id, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        mView.inviteFriendSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }
}
