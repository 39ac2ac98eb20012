/*
 * Loads the mistake book for the mistakes page. mistakeBook requests it from the API service,
 * unwraps the HTTP result into a Mistakes model, and passes either the model or the error text to
 * the attached view.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Mistakes;

public class MistakesPresenter extends RxPresenter<MistakesContract.View> implements MistakesContract.Presenter {
    @Override
    public void mistakeBook(final boolean isShow) {
        // The request is handed to the base presenter's addSubscription; isShow only tells
        // SubscriberCallBack whether to show its waiting dialog while the call runs.
        addSubscription(mApiServer.mistakeBook()
                .map(new HttpResultFunc<Mistakes>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Mistakes>() {
                    @Override
                    public void onFailure(String error) {
                        mView.showError(error);
                    }

                    @Override
                    public void onSuccess(Mistakes model) {
                        mView.showMistakeBook(model);
                    }
                }).setShowDialog(isShow));
    }
}
