/*
 * Fetches one record category's page from the API service and unwraps it through HttpResultFunc.
 * The result goes to the view's showLevelCategoryPage, or the failure message goes to showError,
 * where the fragment stops refreshing and shows its error prompt.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AllRecord;

public class AllRecordPresenter extends RxPresenter<AllRecordContract.View> implements AllRecordContract.Presenter {

    @Override
    public void levelCategoryPage(int categoryId, boolean showDialog) {
        // The category id is sent unchanged; the view decides whether to show the dialog.
        addSubscription(mApiServer.levelCategoryPage(categoryId)
                        .map(new HttpResultFunc<AllRecord>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<AllRecord>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    // The whole AllRecord object is passed on; the fragment reads its content list
                    // from it.
                    @Override
                    public void onSuccess(AllRecord model) {
                        mView.showLevelCategoryPage(model);
                    }
                }).setShowDialog(showDialog)
        );
    }
}
