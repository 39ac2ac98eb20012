/*
 * Loads the friend list for FriendFragment. The response is mapped by HttpResultFunc, then success
 * goes to loadFriendListSuccess and failure to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.FriendListModel;

public class FriendPresenter extends RxPresenter<FriendContract.View> implements FriendContract.Presenter {


    @Override
    public void loadFriendList(boolean isShowDialog) {
        // setShowDialog receives the caller's flag. FriendFragment passes true only until its
        // first successful load, so later refreshes run without a dialog.
        addSubscription(mApiServer.getFriendList()
                .map(new HttpResultFunc<FriendListModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<FriendListModel>() {
            @Override
            public void onSuccess(FriendListModel model) {
                mView.loadFriendListSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }
        }).setShowDialog(isShowDialog));
    }
}
