/*
 * Loads a unit's level list from the API using the stored login token. It hands the result to the
 * view's showLevelList, or the failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.unit;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Unit;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

public class UnitPresenter extends RxPresenter<UnitContract.View> implements UnitContract.Presenter {
    @Override
    public void levelList(int bookId, int bookUnitId, boolean isShowLoading) {
        // The token is read under the key "register_login_user_token" and defaults to an empty
        // string. HttpResultFunc maps the raw response to the level list before the callback sees
        // it.
        addSubscription(mApiServer.levelList(bookId, bookUnitId, (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<List<Unit>>()),
                new SubscriberCallBack<List<Unit>>(mContext, new ApiCallback<List<Unit>>() {

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<Unit> list) {
                        mView.showLevelList(list);
                    }
                }).setShowDialog(isShowLoading));
    }
}
