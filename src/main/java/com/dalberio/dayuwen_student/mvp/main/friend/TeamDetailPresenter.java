/*
 * Serves the team detail screen with three API requests: load the team, remove a member and delete
 * the team. Each request is mapped through HttpResultFunc and registered with addSubscription. Its
 * ApiCallback sends failures to showError and successes to the View method named for that action.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TeamDetailModel;

public class TeamDetailPresenter extends RxPresenter<TeamDetailContract.View> implements TeamDetailContract.Presenter{

    @Override
    public void loadTeamDetail(String token, boolean isLoading) {
        // Only the detail load passes the caller's isLoading to setShowDialog, so the caller
        // decides whether SubscriberCallBack shows its dialog for this request.
        addSubscription(mApiServer.getTeamDetail(token).map(new HttpResultFunc<TeamDetailModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<TeamDetailModel>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(TeamDetailModel result) {
                        mView.loadTeamDetailSuccess(result);
                    }
                }).setShowDialog(isLoading));
    }

    @Override
    public void removeMember(String memberId, String teamId, String token) {
        // Removing a member needs both the member id and the team id as well as the token.
        addSubscription(mApiServer.removeMember(memberId, teamId, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        // Every failure in this presenter goes to the same showError, so the view
                        // cannot tell which request failed.
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The server's reply string goes to the view unchanged.
                        mView.removeMemberSuccess(result);
                    }
                }));
    }

    @Override
    public void deleteTeam(String token) {
        // deleteTeam sends only the user token, no team id.
        addSubscription(mApiServer.deleteTeam(token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.deleteTeamSuccess(result);
                    }
                }));
    }
}
