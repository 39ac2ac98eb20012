/*
 * Defines the calls between the confirm-pay screen and its presenter: loading the cart with an
 * optional loading dialog, paying with a token, and the success callback for each.
 */
package com.dalberio.dayuwen_student.mvp.mall.confirm_pay;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;

public class ConfirmPayContract {
    interface View extends BaseView {
        void getConfirmPayDataSuccess(ShoppingCartModel model);

        void paySuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getConfirmPayData(String token, boolean isShow);

        void pay(String token);
    }
}
