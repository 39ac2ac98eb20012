/*
 * Sends the login request through the shared API service and routes the outcome back to
 * LoginContract.View.
 */
package com.dalberio.dayuwen_student.mvp.login;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.utils.SPUtil;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String password, String phone) {
        // Sends the stored GE_TUI_CLIENTID with the request, or an empty string if none was saved.
        // HttpResultFunc unwraps the response into a MainUser, and addSubscription keeps the
        // subscription with the presenter. Success calls loginSuccess, and failure messages go to
        // showError.
        addSubscription(mApiServer.login(password, phone, (String) SPUtil.get("GE_TUI_CLIENTID","")).map(new HttpResultFunc<MainUser>())
                , new SubscriberCallBack<MainUser>(mContext, new ApiCallback<MainUser>() {
                    @Override
                    public void onSuccess(MainUser bean) {
                        mView.loginSuccess(bean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }
}
