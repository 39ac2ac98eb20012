/*
 * Loads pages of friend applications and sends the user's decision on one application, then passes
 * each server reply to the view. Each request is an observable from mApiServer, mapped through
 * HttpResultFunc and registered with addSubscription together with a SubscriberCallBack. That
 * callback's ApiCallback sends failures to showError and successes to the matching view callback.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.FriendVerificationModel;

public class FriendVerificationPresenter extends RxPresenter<FriendVerificationContract.View>
        implements FriendVerificationContract.Presenter{

    @Override
    public void getFriendApplyList(int page, int pageSize, String token, boolean isLoadMore, boolean showDialog) {
        // isLoadMore only chooses which view callback receives the page content, appended or
        // replacing. showDialog goes straight to the subscriber's setShowDialog.
        addSubscription(mApiServer.getFriendApplyList(page, pageSize, token).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<PageData<FriendVerificationModel>>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(PageData<FriendVerificationModel> data) {
                if (isLoadMore) {
                    mView.getMoreFriendApplyListSuccess(data.getContent());
                } else {
                    mView.getFriendApplyListSuccess(data.getContent());
                }
            }
        }).setShowDialog(showDialog));
    }

    @Override
    public void handleFriendApply(String id, String status, String token) {
        // Unlike the list request, this subscriber is built without setShowDialog, so it keeps
        // SubscriberCallBack's default dialog setting.
        addSubscription(mApiServer.handleFriendApply(id, status, token).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(String result) {
                mView.handleFriendApply(result);
            }
        }));
    }
}
