/*
 * Loads the VIP level list for the given token and passes the outcome to the attached view. The
 * API observable is mapped through HttpResultFunc into a MemberLevelModel and subscribed through
 * addSubscription. A success goes to loadVipListSuccess and a failure message goes to showError.
 * showDialog only sets whether the subscriber shows its dialog, and the activity sets it only for
 * the loads before the first success.
 */
package com.dalberio.dayuwen_student.mvp.record.member_level;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MemberLevelModel;

public class MemberLevelPresenter extends RxPresenter<MemberLevelContract.View> implements MemberLevelContract.Presenter {
    @Override
    public void loadVipList(String token, boolean showDialog) {
        addSubscription(mApiServer.loadVipList(token)
                .map(new HttpResultFunc<MemberLevelModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<MemberLevelModel>() {
                    @Override
                    public void onSuccess(MemberLevelModel model) {
                        mView.loadVipListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }).setShowDialog(showDialog));
    }
}
