/*
 * Loads the user's team list for TeamContract.View, sending the resulting TeamModel to
 * loadTeamListSuccess or the error message to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TeamModel;

public class TeamPresenter extends RxPresenter<TeamContract.View> implements TeamContract.Presenter{

    @Override
    public void loadTeamList(String token, boolean isLoading) {
        // isLoading reaches setShowDialog, so the caller chooses whether this load shows
        // SubscriberCallBack's dialog.
        addSubscription(mApiServer.getTeamList(token).map(new HttpResultFunc<TeamModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<TeamModel>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(TeamModel result) {
                        mView.loadTeamListSuccess(result);
                    }
                }).setShowDialog(isLoading));
    }
}
