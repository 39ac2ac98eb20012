/*
 * Turns team invitation requests into subscriptions on the API server and forwards each outcome to
 * the view: a loaded page goes to loadTeamInvitationSuccess, a handled invitation's message to
 * handleTeamInvitationSuccess, and any failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.TeamInvitationModel;

public class TeamVerifyPresenter extends RxPresenter<TeamVerifyContract.View> implements TeamVerifyContract.Presenter {


    @Override
    public void loadTeamInvitation(int pageNumber, int pageSize, String token, boolean showDialog) {

        // The response is mapped through HttpResultFunc before the callback sees it, and
        // showDialog is handed to the callback through setShowDialog.
        addSubscription(mApiServer.getTeamInvitationList(pageNumber, pageSize, token).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<PageData<TeamInvitationModel>>() {
                    @Override
                    public void onSuccess(PageData<TeamInvitationModel> model) {
                        mView.loadTeamInvitationSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void handleTeamInvitation(String status, String teamInvitationId, String token) {

        // Unlike loading, this request never calls setShowDialog, so the callback's own dialog
        // setting applies; the token comes from the caller rather than being read here.
        addSubscription(mApiServer.handleTeamInvitation(status, teamInvitationId, token).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        mView.handleTeamInvitationSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));

    }
}
