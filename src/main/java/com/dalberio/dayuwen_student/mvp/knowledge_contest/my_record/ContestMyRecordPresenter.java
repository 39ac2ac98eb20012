/*
 * Requests the record category list from the API service without parameters and unwraps it through
 * HttpResultFunc. The list goes to showChildList, or the failure message goes to showError, which
 * the activity only shows as a toast.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AllBattleLevelCategory;

import java.util.List;

public class ContestMyRecordPresenter extends RxPresenter<ContestMyRecordContract.View> implements ContestMyRecordContract.Presenter {

    @Override
    public void childList() {
        // No setShowDialog call is made, so the callback keeps its default dialog behaviour for
        // this request.
        addSubscription(mApiServer.childList()
                        .map(new HttpResultFunc<List<AllBattleLevelCategory>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<AllBattleLevelCategory>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<AllBattleLevelCategory> model) {
                        mView.showChildList(model);
                    }
                })
        );
    }
}
