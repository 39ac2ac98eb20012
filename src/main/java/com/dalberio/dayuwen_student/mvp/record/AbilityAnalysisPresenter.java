/*
 * Loads the capability-analysis list and the good-at-topic list with two API calls joined by zip,
 * so the view is updated only once both responses are in. A single callback checks the result code
 * of each response. Only when both are zero does it pass the two lists to the view. Otherwise it
 * reports the first failing response's error message.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class AbilityAnalysisPresenter extends RxPresenter<AbilityAnalysisContract.View> implements AbilityAnalysisContract.Presenter{

    /**
     * One reused list that holds the two zipped responses. Index 0 is the capability response and
     * index 1 is the good-at-topic response.
     */
    private final List<HttpResult> mData = new ArrayList<>();

    @Override
    public void getData(boolean showDialog) {
        Observable<HttpResult<List<CapabilityAnalysis>>> capabilityObservable = mApiServer.getMembercapability();
        Observable<HttpResult<List<CapabilityAnalysis>>> goodAtTopicObservable = mApiServer.getGoodForquestion();

        // zip pairs the first emission of each call, so the combiner runs once both have answered.
        // Clearing mData first keeps it at exactly two entries on every reload.
        Observable<List<HttpResult>> listObservable = Observable.zip(capabilityObservable, goodAtTopicObservable, new BiFunction<HttpResult<List<CapabilityAnalysis>>, HttpResult<List<CapabilityAnalysis>>, List<HttpResult>>() {
            @Override
            public List<HttpResult> apply(HttpResult<List<CapabilityAnalysis>> capabilityAnalysisHttpResult, HttpResult<List<CapabilityAnalysis>> goodAtTopicResult) throws Exception {
                mData.clear();
                mData.add(capabilityAnalysisHttpResult);
                mData.add(goodAtTopicResult);
                return mData;
            }
        });
        addSubscription(listObservable, new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {
            @Override
            public void onFailure(String errorMessage) {
                mView.showError(errorMessage);
            }

            @Override
            public void onSuccess(List<HttpResult> data) {
                // Stops at the first non-zero code, and i keeps that index. For example, codes [0,
                // 5] leave isOK false and i = 1, so the good-at-topic errmsg is shown. With codes
                // [0, 0], both lists go to the view, capability first.
                boolean isOK = true;
                int i = 0;
                for (; i < data.size(); i++) {
                    if (data.get(i).getCode() != 0){
                        isOK = false;
                        break;
                    }
                }
                if (isOK){
                    // mData holds raw HttpResult values, so the data is cast back to the list type
                    // that each API call declares.
                    List<CapabilityAnalysis> capabilityAnalyses = (List<CapabilityAnalysis>) data.get(0).getData();
                    List<CapabilityAnalysis> goodAtTopics = (List<CapabilityAnalysis>) data.get(1).getData();
                    mView.showGetMembercapability(capabilityAnalyses);

                    mView.showGetGoodForquestion(goodAtTopics);
                }else {
                    mView.showError(data.get(i).getErrmsg());
                }
            }
        }).setShowDialog(showDialog));
    }
}
