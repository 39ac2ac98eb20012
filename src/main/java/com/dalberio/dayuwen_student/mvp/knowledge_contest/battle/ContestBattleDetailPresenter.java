/*
 * Requests one friend's contest battle record page and a battle's question list from the API
 * service. Each response is unwrapped through HttpResultFunc and handed to the bound view. On
 * success the view gets the matching show call with the data; on failure it gets showError with
 * the message.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.model.ContestBattleDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContestBattleDetailPresenter extends RxPresenter<ContestBattleDetailContract.View> implements ContestBattleDetailContract.Presenter {

    @Override
    public void levelRecord(final int pageNumber, final int pageSize, final int categoryId, final int friendId, boolean showDialog) {
        // The friend id is sent under the key "id", and the other values under their own names.
        // For example, page 1 of size 20 for category 3 and friend 42 sends {categoryId=3, id=42,
        // pageNumber=1, pageSize=20}.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("id", friendId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        // showDialog is not used in building the request; it is only forwarded to the callback
        // through setShowDialog.
        addSubscription(mApiServer.levelRecord(map)
                        .map(new HttpResultFunc<ContestBattleDetail>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<ContestBattleDetail>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(ContestBattleDetail model) {
                        mView.showLevelRecord(model);
                    }
                }).setShowDialog(showDialog)
        );
    }

    @Override
    public void contestBattleQuestionList(int id) {
        // Unlike levelRecord, this call passes the id directly instead of a parameter map. It
        // never calls setShowDialog, so the callback keeps its own default dialog setting.
        addSubscription(mApiServer.contestBattleQuestionList(id)
                        .map(new HttpResultFunc<List<BattleOther>>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<List<BattleOther>>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(List<BattleOther> model) {
                        mView.showContestBattleQuestionList(model);
                    }
                })
        );
    }
}
