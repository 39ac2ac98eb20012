package com.dalberio.dayuwen_student.mvp.mall.shopping_cart;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.OperatingShoppingCartModel;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;

/**
 * Each method sends one cart request and routes the mapped result to the matching view callback;
 * every failure goes to showError with the message from SubscriberCallBack.
 */
public class ShoppingCartPresenter extends RxPresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {
    @Override
    public void getShoppingCartData(final String cartOldId, boolean showDialog) {
        // The request is registered through addSubscription, so it is tied to the presenter's
        // subscription handling and not left running on its own.
        addSubscription(mApiServer
                .getShoppingCartData(cartOldId)
                .map(new HttpResultFunc<ShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<ShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(ShoppingCartModel model) {
                mView.getShoppingCartDataSuccess(model);
            }
        }).setShowDialog(showDialog));
    }

    /**
     * The quantity change is sent as given, with no range check here on num, so zero or negative
     * values reach the server unchanged.
     */
    @Override
    public void onNumberChanged(String cartOldId, int num, String skuId) {
        addSubscription(mApiServer.onNumberChanged(cartOldId, num, skuId).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(OperatingShoppingCartModel model) {
                mView.onNumberChangedSuccess(model);
            }
        }));
    }

    /**
     * delete, select and cancelSelect all pass cartParams through untouched; its format is
     * whatever mApiServer expects.
     */
    @Override
    public void delete(String cartOldId, String cartParams) {
        addSubscription(mApiServer.delete(cartOldId, cartParams).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(OperatingShoppingCartModel model) {
                mView.deleteSuccess(model);
            }
        }));
    }

    @Override
    public void select(String cartOldId, String cartParams) {
        addSubscription(mApiServer.select(cartOldId, cartParams).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(OperatingShoppingCartModel model) {
                mView.selectSuccess(model);
            }
        }));
    }

    @Override
    public void cancelSelect(String cartOldId, String cartParams) {
        addSubscription(mApiServer.cancelSelect(cartOldId, cartParams).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(OperatingShoppingCartModel model) {
                mView.cancelSelectSuccess(model);
            }
        }));
    }

    /**
     * allSelect and cancelAllSelect act on the whole cart by cartOldId alone, with no per-item
     * parameters.
     */
    @Override
    public void allSelect(String cartOldId) {
        addSubscription(mApiServer.allSelect(cartOldId).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(OperatingShoppingCartModel model) {
                mView.allSelectSuccess(model);
            }
        }));
    }

    @Override
    public void cancelAllSelect(String cartOldId) {
        addSubscription(mApiServer.cancelAllSelect(cartOldId).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(OperatingShoppingCartModel model) {
                mView.cancelAllSelectSuccess(model);
            }
        }));
    }
}
