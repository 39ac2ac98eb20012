/*
 * Sends each shopping-cart request through the inherited mApiServer, maps the response through
 * HttpResultFunc to the typed model, and registers it with addSubscription together with a
 * SubscriberCallBack built on mContext. Every callback sends a failure message to mView.showError
 * and a success model to the view method named after the operation, so the view learns the outcome
 * only through these callbacks. The item and selection operations return
 * OperatingShoppingCartModel, while the cart load returns ShoppingCartModel. Only the cart load
 * lets the caller choose whether the loading dialog is shown; the other five calls leave
 * SubscriberCallBack at its own default.
 */
package com.dalberio.dayuwen_student.mvp.mall.shopping_cart;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.OperatingShoppingCartModel;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;

public class ShoppingCartPresenter extends RxPresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {
    @Override
    public void getShoppingCartData(final String token, boolean showDialog) {
        // addSubscription receives the mapped observable and, as its second argument, the result
        // of the chained setShowDialog call on the subscriber.
        addSubscription(mApiServer
                .getShoppingCartData(token)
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
     * The quantity change is sent as given, with no range check here on quantity, so zero or
     * negative values reach the server unchanged.
     */
    @Override
    public void onNumberChanged(String cartItemId, int quantity, String token) {
        // This presenter keeps no cart state of its own, so whatever the view shows after a
        // quantity change has to come from the model passed to onNumberChangedSuccess.
        addSubscription(mApiServer.onNumberChanged(cartItemId, quantity, token).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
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
     * delete, select and cancelSelect each act on the one cart item given by cartItemId, sent
     * together with the user token.
     */
    @Override
    public void delete(String cartItemId, String token) {
        // Failure and success go to separate view methods, so a failed delete reaches showError
        // and never deleteSuccess.
        addSubscription(mApiServer.delete(cartItemId, token).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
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
    public void select(String cartItemId, String token) {
        // select and cancelSelect differ only in the API call and the success method,
        // selectSuccess versus cancelSelectSuccess; both report failure through showError.
        addSubscription(mApiServer.select(cartItemId, token).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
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
    public void cancelSelect(String cartItemId, String token) {
        addSubscription(mApiServer.cancelSelect(cartItemId, token).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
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
     * allSelect and cancelAllSelect act on the whole cart by the user token alone, with no per-item
     * parameters.
     */
    @Override
    public void allSelect(String token) {
        // The success model goes to allSelectSuccess, and cancelAllSelect below mirrors this with
        // cancelAllSelectSuccess; neither passes a dialog flag.
        addSubscription(mApiServer.allSelect(token).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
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
    public void cancelAllSelect(String token) {
        addSubscription(mApiServer.cancelAllSelect(token).map(new HttpResultFunc<OperatingShoppingCartModel>()), new SubscriberCallBack<>(mContext, new ApiCallback<OperatingShoppingCartModel>() {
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
