package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * 能力分析契约P层
 */

public class CapabilityAnalysisPresenter extends RxPresenter<CapabilityAnalysisContract.View> implements CapabilityAnalysisContract.Presenter {
    private final List<HttpResult> mHttpResults = new ArrayList<>();

    @Override
    public void getData(boolean isShowDialog) {
        // zip waits for both requests and emits one pair, so the view gets both results together.
        // If either stream fails, the whole call goes to onFailure.
        Observable<List<HttpResult>> observable = Observable.zip(
                mApiServer.getCapabilityAnalysis(),
                mApiServer.getGoodAtTopic(),
                new BiFunction<HttpResult<List<CapabilityAnalysis>>, HttpResult<List<CapabilityAnalysis>>, List<HttpResult>>() {
                    @Override
                    public List<HttpResult> apply(HttpResult<List<CapabilityAnalysis>> capabilityAnalysisResult, HttpResult<List<CapabilityAnalysis>> goodAtTopicResult) throws Exception {
                        // The same list instance is reused and cleared on each call, so a
                        // previously delivered list changes on the next emission.
                        mHttpResults.clear();
                        mHttpResults.add(capabilityAnalysisResult);
                        mHttpResults.add(goodAtTopicResult);
                        return mHttpResults;
                    }
                }
        );

        SubscriberCallBack<List<HttpResult>> subscriberCallBack = new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<HttpResult> list) {
                // Index 0 is capability analysis and index 1 is good-at topics, in zip order. A
                // code of 0 means success, and each result is handled independently, so showError
                // can fire twice.
                if (list.get(0).getCode() == 0) {
                    mView.getCapabilityAnalysisSuccess((List<CapabilityAnalysis>) list.get(0).getData());
                } else {
                    mView.showError(list.get(0).getErrmsg());
                }
                if (list.get(1).getCode() == 0) {
                    mView.getGoodAtTopicSuccess((List<CapabilityAnalysis>) list.get(1).getData());
                } else {
                    mView.showError(list.get(1).getErrmsg());
                }
            }
        });

        subscriberCallBack.setShowDialog(isShowDialog);

        addSubscription(
                observable,
                subscriberCallBack
        );
    }
}
