/*
 * Loads the unit list using the stored login token, unwraps the response with HttpResultFunc, and
 * passes the result to showResult, or the failure message to showError.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.choose_unit;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BookUnit;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.List;

public class ChooseUnitPresenter extends RxPresenter<ChooseUnitContract.View>
        implements ChooseUnitContract.Presenter {

    /**
     * 获取单元列表
     */
    @Override
    public void unitList(boolean showDialog) {
        // The token is read from SPUtil under "register_login_user_token", with "" passed as the
        // default; it is the only value sent with this request.
        String token = ((String) SPUtil.get("register_login_user_token",""));
        addSubscription(mApiServer.unitList(token)
                .map(new HttpResultFunc<List<BookUnit>>()),new SubscriberCallBack<>(mContext,new ApiCallback<List<BookUnit>>() {
            @Override
            public void onFailure(String message) {
                mView.showError(message);
            }

            @Override
            public void onSuccess(List<BookUnit> model) {
                // The list is passed on as received; ChooseUnitActivity calls isEmpty on it, so a
                // null result would fail there.
                mView.showResult(model);
            }
        }).setShowDialog(showDialog));
    }
}
