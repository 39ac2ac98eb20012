/*
 * Defines the two sides of the shopping-cart screen. The Presenter sends cart requests, each
 * carrying the user's token, and reports each success to the View method with the matching name.
 * Item operations identify the row by cart item id, not by list position.
 */
package com.dalberio.dayuwen_student.mvp.mall.shopping_cart;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.OperatingShoppingCartModel;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;

public class ShoppingCartContract {

    /**
     * A load returns the full cart, while each item operation returns an
     * OperatingShoppingCartModel holding the recomputed totals.
     */
    interface View extends BaseView {
        //获取购物车信息成功
        void getShoppingCartDataSuccess(ShoppingCartModel result);

        //修改商品数量成功
        void onNumberChangedSuccess(OperatingShoppingCartModel result);

        //删除商品成功
        void deleteSuccess(OperatingShoppingCartModel result);

        //选择商品成功
        void selectSuccess(OperatingShoppingCartModel result);

        //取消选择商品成功
        void cancelSelectSuccess(OperatingShoppingCartModel result);

        //全部选择成功
        void allSelectSuccess(OperatingShoppingCartModel result);

        //取消全部选择成功
        void cancelAllSelectSuccess(OperatingShoppingCartModel result);
    }

    /**
     * isShowLoadingView lets the caller turn off the loading view for background reloads.
     */
    interface Presenter extends BasePresenter<View> {
        //获取购物车信息
        void getShoppingCartData(String token, boolean isShowLoadingView);

        //修改商品数量
        void onNumberChanged(String cartItemId, int quantity, String token);

        //删除商品
        void delete(String cartItemId, String token);

        //选择商品
        void select(String cartItemId, String token);

        //取消选择商品
        void cancelSelect(String cartItemId, String token);

        //全部选择
        void allSelect(String token);

        //取消全部选择
        void cancelAllSelect(String token);
    }
}
