/*
 * Declares the goods detail screen's contract. The presenter loads details and the purchase limit
 * and sends add-to-cart and pay requests. The view gets one success callback for each of these
 * four calls, and failures go through BaseView's showError.
 */
package com.dalberio.dayuwen_student.mvp.mall.pay_goods;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BuyUpperLimit;
import com.dalberio.dayuwen_student.model.GoodsDetailModel;

public class PayGoodsContract {

    interface View extends BaseView {

        void loadGoodsDetailSuccess(GoodsDetailModel goodsDetailModel);

        void addShoppingCartSuccess(String result);

        void payNowSuccess(String result);

        void getBuyUpperLimitSuccess(BuyUpperLimit buyUpperLimit);
    }

    interface Presenter extends BasePresenter<View> {

        void loadGoodsDetail(String goodsId, String token);

        void addShoppingCart(String goodsId, int num);

        void payNow(String goodsId, int num);

        void getBuyUpperLimit(String goodsId);
    }

}
