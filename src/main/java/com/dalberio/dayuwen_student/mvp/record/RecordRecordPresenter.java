/*
 * Loads the data behind a record screen from mApiServer (prestige value, knowledge value, a page
 * of level records and a badge list) and hands each result to the view. The three single-request
 * methods map their response through HttpResultFunc, send it to one view callback or to showError,
 * and pass isShowDialog on to SubscriberCallBack. getData instead zips all four requests into one
 * list in a fixed order and checks each result code itself. The view then gets either all four
 * success callbacks or a single error message.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResult;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.KnowledgeValueModel;
import com.dalberio.dayuwen_student.model.MineBadge;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.dalberio.dayuwen_student.model.PrestigeValueModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public class RecordRecordPresenter extends RxPresenter<RecordRecordContract.View> implements RecordRecordContract.Presenter {


    @Override
    public void loadPrestigeValue(boolean isShowDialog) {
        addSubscription(mApiServer.loadPrestigeValue().map(new HttpResultFunc<PrestigeValueModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<PrestigeValueModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(PrestigeValueModel model) {
                mView.loadPrestigeValueSuccess(model);
            }
        }).setShowDialog(isShowDialog));
    }


    @Override
    public void loadKnowledgeValue(boolean isShowDialog) {
        addSubscription(mApiServer.loadKnowledgeValue().map(new HttpResultFunc<KnowledgeValueModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<KnowledgeValueModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(KnowledgeValueModel model) {
                mView.loadKnowledgeValueSuccess(model);
            }
        }).setShowDialog(isShowDialog));
    }

    /**
     * pageNumber and pageSize are passed through unchanged; the caller keeps the paging state.
     */
    @Override
    public void myLevelRecordPage(int pageNumber, int pageSize, boolean isShowDialog) {
        addSubscription(mApiServer.myLevelRecordPage(pageNumber, pageSize)
                .map(new HttpResultFunc<MineRecord>()), new SubscriberCallBack<>(mContext, new ApiCallback<MineRecord>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(MineRecord model) {
                mView.showMyLevelRecordPage(model);
            }
        }).setShowDialog(isShowDialog));
    }

    /**
     * Every getData call reuses this one instance: the zip function clears and refills it, and it
     * is the list that onSuccess receives. Positions 0 to 3 hold prestige, knowledge, record page
     * and badges, in that order.
     */
    private final List<HttpResult> mHttpResultList = new ArrayList<>();

    @Override
    public void getData(int pageNumber, int pageSize, boolean isShowDialog) {

        // Runs the four requests together; results are shown only if every one succeeded
        Observable observable = Observable.zip(
                mApiServer.loadPrestigeValue(),
                mApiServer.loadKnowledgeValue(),
                mApiServer.myLevelRecordPage(pageNumber, pageSize),
                mApiServer.mineBadge(),
                new Function4<HttpResult<PrestigeValueModel>,
                        HttpResult<KnowledgeValueModel>,
                        HttpResult<MineRecord>,
                        HttpResult<List<MineBadge>>,
                        List<HttpResult>>() {
                    // The four sources are raw HttpResult streams without the HttpResultFunc
                    // mapping the other methods use, so result codes are checked by hand in
                    // onSuccess. apply runs once each source has emitted one value.
                    @Override
                    public List<HttpResult> apply(HttpResult<PrestigeValueModel> prestigeResult,
                                                  HttpResult<KnowledgeValueModel> knowledgeResult,
                                                  HttpResult<MineRecord> recordPageResult,
                                                  HttpResult<List<MineBadge>> badgeResult) throws Exception {

                        // Clearing first keeps the list at exactly four entries, even though the
                        // field outlives a single call.
                        mHttpResultList.clear();
                        mHttpResultList.add(prestigeResult);
                        mHttpResultList.add(knowledgeResult);
                        mHttpResultList.add(recordPageResult);
                        mHttpResultList.add(badgeResult);


                        return mHttpResultList;
                    }
                });


        // zip ends the combined stream as soon as any one source errors, so no partial list is
        // ever delivered here.
        addSubscription(observable, new SubscriberCallBack<>(mContext, new ApiCallback<List<HttpResult>>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(List<HttpResult> modelList) {

                // Scans in list order and stops at the first non-zero code, so only one error is
                // reported. With codes 0, 5, 0, 3 the loop breaks at i = 1 and the knowledge
                // result's errmsg is shown. errorIndex is read only when isSuccess is false.
                boolean isSuccess = true;
                int errorIndex = 0;
                for (int i = 0; i < modelList.size(); i++) {
                    if (modelList.get(i).getCode() != 0) {
                        isSuccess = false;
                        errorIndex = i;
                        break;
                    }
                }

                if (isSuccess) {

                    // These casts depend on the add order in apply. Changing that order or the
                    // Function4 type parameters without changing these indices leads to a
                    // ClassCastException.
                    PrestigeValueModel prestigeValueModel =
                            (PrestigeValueModel) modelList.get(0).getData();
                    KnowledgeValueModel knowledgeValueModel =
                            (KnowledgeValueModel) modelList.get(1).getData();
                    MineRecord mineRecord =
                            (MineRecord) modelList.get(2).getData();
                    List<MineBadge> badgeList =
                            (List<MineBadge>) modelList.get(3).getData();

                    mView.loadPrestigeValueSuccess(prestigeValueModel);
                    mView.loadKnowledgeValueSuccess(knowledgeValueModel);
                    mView.showMyLevelRecordPage(mineRecord);
                    // showMineBadge is called nowhere else in this presenter, so badges reach the
                    // view only through getData.
                    mView.showMineBadge(badgeList);

                } else {
                    mView.showError(modelList.get(errorIndex).getErrmsg());
                }
            }
        }).setShowDialog(isShowDialog));

    }
}
