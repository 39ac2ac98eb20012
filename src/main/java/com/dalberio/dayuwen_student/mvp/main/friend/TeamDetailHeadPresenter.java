/*
 * Sends the team detail and quit-team requests through the API server and forwards each outcome to
 * the view. Both methods map the response through HttpResultFunc, wrap an ApiCallback in a
 * SubscriberCallBack and register the pair with addSubscription. A failure goes to showError and a
 * success goes to the matching view callback.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TeamDetailModel;

public class TeamDetailHeadPresenter extends RxPresenter<TeamDetailHeadContract.View> implements TeamDetailHeadContract.Presenter{

    @Override
    public void loadTeamDetail(String token, boolean isLoading) {
        // The team is chosen by the token alone; no team id is sent.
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
                }));
    }

    @Override
    public void quitTeam(String id, String token) {
        // The quit request carries the team id given by the caller along with the token.
        addSubscription(mApiServer.quitTeam(id, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.quitTeamSuccess(result);
                    }
                }));
    }
}
