/*
 * Sends the two network requests behind the column screen and forwards their results to the view.
 * Each request reads the stored login token, unwraps the response with HttpResultFunc and is
 * registered through addSubscription with a SubscriberCallBack. Success goes to showColumnList or
 * showSubOrNot, and any failure goes to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.column;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ColumnList;
import com.dalberio.dayuwen_student.utils.SPUtil;

public class ColumnPresenter extends RxPresenter<ColumnContract.View> implements ColumnContract.Presenter {

    @Override
    public void columnList(int pageNumber, int pageSize, boolean isShowDialog) {
        // isShowDialog is passed to the callback's setShowDialog, so the fragment decides per call
        // whether a loading dialog appears.
        addSubscription(mApiServer.columnList(pageNumber, pageSize, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<ColumnList>() {
            @Override
            public void onSuccess(ColumnList data) {
                mView.showColumnList(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }
        }).setShowDialog(isShowDialog));
    }

    @Override
    public void subOrNot(int id, boolean flag) {
        // flag is true when this is called from the fragment's onSubscribe and false from
        // onCancelSubscribe. Unlike columnList, this request leaves the callback's dialog setting
        // at its default.
        addSubscription(mApiServer.subOrNot(id, flag, (String) SPUtil.get("register_login_user_token", "")).map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mView.showSubOrNot(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }
        }));
    }
}
