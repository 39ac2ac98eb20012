/*
 * Loads the home screen data and hands each result back through the view's show methods. getData
 * sends the banner, level-record and column requests together and handles them as one result.
 * adDetails fetches a single ad using the token stored under register_login_user_token.
 * getSpecialColumnList refreshes only the columns. Every request is registered through
 * addSubscription, and failures reach the view as showError.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AdDetail;
import com.dalberio.dayuwen_student.model.HomeBanner;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.model.LevelRecord;
import com.dalberio.dayuwen_student.util.LogUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class OfficialPresenter extends RxPresenter<OfficialContract.View> implements OfficialContract.Presenter {

    /**
     * Reused by every getData call. The zip function clears and refills it, so it holds the latest
     * three results in request order.
     */
    private final List<HttpResult> data = new ArrayList<>();

    @Override
    public void adDetails(int id, boolean showDialog) {
        addSubscription(mApiServer.adDetails(id, (String) SPUtil.get("register_login_user_token", ""))
                .map(new HttpResultFunc<AdDetail>()), new SubscriberCallBack<>(mContext, new ApiCallback<AdDetail>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(AdDetail model) {
                mView.showAdDetails(model);
            }
        }).setShowDialog(showDialog));
    }

    @Override
    public void getSpecialColumnList() {
        addSubscription(mApiServer.getSpecialColumnList().map(new HttpResultFunc<List<HomeColumn>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<HomeColumn>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<HomeColumn> model) {
                        mView.showGetSpecialColumnList(model);
                    }
                }));
    }

    @Override
    public void getData(boolean showDialog) {
        // zip waits for all three requests and combines one response from each. If any of them
        // errors, the combined stream errors, and the failure path below handles it as a single
        // error instead of per section.
        addSubscription(Observable.zip(mApiServer.homeAd(), mApiServer.levelRecord(), mApiServer.getSpecialColumnList(), new Function3<HttpResult<List<HomeBanner>>,
                HttpResult<LevelRecord>, HttpResult<List<HomeColumn>>, List<HttpResult>>() {
            @Override
            public List<HttpResult> apply(HttpResult<List<HomeBanner>> bannerHttpResult, HttpResult<LevelRecord> levelRecordHttpResult, HttpResult<List<HomeColumn>> columnHttpResult) throws Exception {
                data.clear();
                data.add(bannerHttpResult);
                data.add(levelRecordHttpResult);
                data.add(columnHttpResult);
                return data;
            }
        }), new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<HttpResult> model) {
                // Indices 0, 1 and 2 follow the zip argument order. Each section is checked
                // separately by its code, with 0 meaning success, so one section can fail while
                // the others still show. The column section is handled last, which the view's
                // empty-page check depends on.
                if (model.get(0).getCode() == 0) {
                    mView.showHomeAd((List<HomeBanner>) model.get(0).getData());
                } else {
                    LogUtil.e("showError", "广告");
                    mView.showError(model.get(0).getErrmsg());
                }

                if (model.get(1).getCode() == 0) {
                    mView.showLevelRecord((LevelRecord) model.get(1).getData());
                } else {
                    LogUtil.e("showError", "闯关记录");
                    mView.showError(model.get(1).getErrmsg());
                }

                if (model.get(2).getCode() == 0) {
                    mView.showGetSpecialColumnList((List<HomeColumn>) model.get(2).getData());
                } else {
                    LogUtil.e("showError", "专栏");
                    mView.showError(model.get(2).getErrmsg());
                }
            }
        }).setShowDialog(showDialog));
    }

}
