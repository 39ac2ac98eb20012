/*
 * Fetches the test statistics and the examination record list in parallel and reports both to the
 * mock-test view. Observable.zip waits for one result from each request and joins them into a list
 * of two raw HttpResult objects, which onSuccess checks one at a time. Each part is judged by its
 * own code, so one part can reach the view while the other reports an error. If either request
 * fails as a whole, the zip fails and onFailure runs instead.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ExaminationRecord;
import com.dalberio.dayuwen_student.model.TestStatistics;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class MockTestPresenter extends RxPresenter<MockTestContract.View> implements MockTestContract.Presenter {

    // 合并两个请求的返回结果：考试统计信息、考试记录列表
    private final List<HttpResult> mHttpResultList = new ArrayList<>();

    @Override
    public void getData(boolean showDialog) {
        addSubscription(Observable.zip(mApiServer.getTestStatistics(),
                mApiServer.getExaminationRecord(),
                new BiFunction<HttpResult<TestStatistics>, HttpResult<List<ExaminationRecord>>, List<HttpResult>>() {
                    @Override
                    public List<HttpResult> apply(HttpResult<TestStatistics> testStatisticsResult, HttpResult<List<ExaminationRecord>> examinationRecordResult) throws Exception {
                        // Cleared first so that a repeated load does not leave the previous pair
                        // ahead of the new one.
                        mHttpResultList.clear();
                        mHttpResultList.add(testStatisticsResult);
                        mHttpResultList.add(examinationRecordResult);
                        return mHttpResultList;
                    }
                }
        ), new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<HttpResult> model) {
                // 获取考试统计信息
                if (model.get(0).getCode() == 0) {
                    mView.getTestStatisticsSuccess((TestStatistics) model.get(0).getData());
                } else {
                    mView.showError(model.get(0).getErrmsg());
                }

                // 获取考试记录列表
                if (model.get(1).getCode() == 0) {
                    mView.getExaminationRecordSuccess((List<ExaminationRecord>) model.get(1).getData());
                } else {
                    mView.showError(model.get(1).getErrmsg());
                }
            }
        }).setShowDialog(showDialog));
    }
}
