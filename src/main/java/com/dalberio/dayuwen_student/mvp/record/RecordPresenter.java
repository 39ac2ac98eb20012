/*
 * Loads the record screen's data for its view, the user level and the money info, and shows them
 * only when both replies succeed. It also fetches VIP gift details for a given grade. Each request
 * goes through addSubscription, paired with a SubscriberCallBack that reports to the view's
 * showError or its success methods. getData's flag is passed to the callback through
 * setShowDialog.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MyMoneyInfoModel;
import com.dalberio.dayuwen_student.model.UserLevelModel;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends RxPresenter<RecordContract.View> implements RecordContract.Presenter {

    /**
     * A list reused by every getData call, so the zipped result is always this same instance;
     * index 0 holds the level reply and index 1 the money reply.
     */
    private final List<HttpResult> mData = new ArrayList<>();

    @Override
    public void getData(boolean isShowDialog) {
        // zip pairs the two requests and calls apply only after both have emitted, so the view
        // never gets one result without the other.
        addSubscription(
                Observable.zip(
                        mApiServer.getUserLevel(),
                        mApiServer.loadMyMoneyInfo(),
                        new BiFunction<HttpResult<UserLevelModel>, HttpResult<MyMoneyInfoModel>, List<HttpResult>>() {
                            @Override
                            public List<HttpResult> apply(HttpResult<UserLevelModel> userLevelResult, HttpResult<MyMoneyInfoModel> moneyResult) throws Exception {
                                // Clearing first keeps the list at exactly two entries across
                                // repeated refreshes.
                                mData.clear();
                                mData.add(userLevelResult);
                                mData.add(moneyResult);
                                return mData;
                            }
                        }), new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<HttpResult> model) {
                        // Scans the replies for the first non-zero code; index is left pointing at
                        // it, e.g. level code 0 and money code 5 stop the loop at index 1 and show
                        // the money reply's errmsg.
                        boolean allSuccess = true;
                        int index = 0;
                        for (; index < model.size(); index++) {
                            if (model.get(index).getCode() != 0) {
                                allSuccess = false;
                                break;
                            }
                        }
                        //当所有的请求都成功的时候在进行界面更新

                        if (allSuccess) {
                            // Money is delivered before level; an entry whose data is null is
                            // skipped without an error.
                            MyMoneyInfoModel myMoneyInfoModel = (MyMoneyInfoModel) model.get(1).getData();
                            if (myMoneyInfoModel != null) {
                                mView.loadMoneySuccess(myMoneyInfoModel);
                            }

                            UserLevelModel userLevelModel = (UserLevelModel) model.get(0).getData();
                            if (userLevelModel != null) {
                                mView.loadUserLevelSuccess(userLevelModel);
                            }
                        } else {
                            mView.showError(model.get(index).getErrmsg());
                        }
                    }
                }).setShowDialog(isShowDialog));
    }

    @Override
    public void getVipLevelGift(String grade) {
        // The reply is mapped through HttpResultFunc, so onSuccess receives a VIPDetailModel
        // rather than the HttpResult wrapper.
        addSubscription(
                mApiServer
                        .loadVipDetail(grade)
                        .map(new HttpResultFunc<VIPDetailModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<VIPDetailModel>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(VIPDetailModel model) {
                        mView.getVipLevelGiftSuccess(model);
                    }
                }));

    }
}
