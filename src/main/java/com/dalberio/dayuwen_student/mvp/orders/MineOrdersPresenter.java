/*
 * Fetches the member's order items through the base presenter's subscription handling and passes
 * the result to the view. The response is unwrapped by HttpResultFunc, and SubscriberCallBack
 * sends the list to showGetMemberOrderItem or the message to showError, with the caller's
 * showDialog choice applied.
 */
package com.dalberio.dayuwen_student.mvp.orders;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.MineOrders;

import java.util.List;

public class MineOrdersPresenter extends RxPresenter<MineOrdersContract.View> implements MineOrdersContract.Presenter {
    @Override
    public void getMemberOrderItem(boolean showDialog) {
        // The request takes no member argument here; which member's orders come back is decided by
        // mApiServer.
        addSubscription(
                mApiServer.getMemberOrderItem().map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext,
                        new ApiCallback<List<MineOrders>>() {
                            @Override
                            public void onFailure(String msg) {
                                // On failure the view's showError stops the refresh and switches
                                // to the network-error prompt.
                                mView.showError(msg);
                            }

                            @Override
                            public void onSuccess(List<MineOrders> data) {
                                mView.showGetMemberOrderItem(data);
                            }
                        })
                        .setShowDialog(showDialog)
        );
    }
}
