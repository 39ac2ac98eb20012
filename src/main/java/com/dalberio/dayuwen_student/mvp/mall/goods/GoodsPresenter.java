/*
 * Fetches all goods for a token and forwards the outcome to the view: the list goes to
 * loadAllGoodsListSuccess, an error message to showError.
 */
package com.dalberio.dayuwen_student.mvp.mall.goods;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpListResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Goods;

import java.util.List;

public class GoodsPresenter extends RxPresenter<GoodsContract.View> implements GoodsContract.Presenter {

    @Override
    public void loadAllGoodsList(String token, boolean showLoading) {
        // The response is mapped through HttpListResultFunc into a List<Goods> before
        // SubscriberCallBack delivers it, and addSubscription registers the subscription with this
        // presenter.
        addSubscription(mApiServer.getAllGoodsList(token).map(new HttpListResultFunc<Goods>()),
                new SubscriberCallBack<List<Goods>>(mContext, new ApiCallback<List<Goods>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<Goods> model) {
                        mView.loadAllGoodsListSuccess(model);
                    }
                }));
    }
}
