/*
 * Drives the mall screens under Robolectric at 1080 by 1920 pixels (1080dp by 1920dp at mdpi
 * density 1). Each test logs in and walks from the mall tab through the goods list, the goods
 * detail, the add-to-cart dialog, the confirm-pay screen and my orders, checking both the shown
 * texts and the requests that the inherited api records. The helpers chain in a fixed order:
 * goods() opens the list, detail() taps a row and waits for the detail's two loads, buyNow()
 * reaches the confirm screen, and pay() confirms the popup and waits for order creation. Because
 * detail() and pay() clear the recorded calls, later checks on api.last or on call counts only see
 * what came after them. A reply replaced with api.setReply holds for the steps of that test that
 * follow it.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.mall.confirm_pay.ConfirmPayActivity;
import com.dalberio.dayuwen_student.mvp.mall.goods.GoodsActivity;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.mvp.mall.shopping_cart.ShoppingCartActivity;
import com.dalberio.dayuwen_student.mvp.orders.MineOrdersActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.mvp.record.money_replace.MoneyReplaceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall: goods list, goods detail, the add-to-cart dialog, confirm pay and pay, and my orders. */
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class MallTest extends JobTest {

    /** Lays the screen out at the display's size, as a frame would, and returns the list's row. */
    static View row(RecyclerView rv, int position) {
        View root = rv.getRootView();
        android.util.DisplayMetrics dm = rv.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Goes to the mall tab and opens the goods list. */
    private GoodsActivity goods(MainActivity main) {
        // The mall tab has to be selected before its goods entry is clicked.
        click(main, R.id.bottom_view_mall_ll);
        click(main, R.id.mall_goods);
        GoodsActivity goods = follow(main, GoodsActivity.class);
        // Waits for the list request so that row() finds bound rows.
        waitForCall("app/member/goods/goodsList.htm");
        return goods;
    }

    /** Logs in, opens the goods list and taps the goods of that row. */
    private PayGoodsActivity openDetail(int position) {
        // Starts a fresh session, so it can only open the first detail of a test. Later details
        // are opened through detail() with the same GoodsActivity.
        return detail(goods(login()), position);
    }

    private PayGoodsActivity detail(GoodsActivity goods, int position) {
        // The tap goes to the goods_list_rl inside the row, not to the row view itself.
        row((RecyclerView) goods.findViewById(R.id.goods_rv), position).findViewById(R.id.goods_list_rl).performClick();
        PayGoodsActivity detail = follow(goods, PayGoodsActivity.class);
        // The detail loads the goods and their bought count separately, so both requests are
        // awaited before the screen is checked.
        waitForCall("app/member/goods/goodsDetails.htm");
        waitForCall("app/member/order/getGoodsNumber.htm");
        api.calls().clear();
        return detail;
    }

    private ConfirmPayActivity buyNow(PayGoodsActivity detail) {
        // The buyNow request goes out from the detail before the confirm screen starts, and that
        // screen then loads toPay, so the waits follow this order.
        click(detail, R.id.tv_buy);
        waitForCall("app/member/cart/buyNow.htm");
        ConfirmPayActivity confirm = follow(detail, ConfirmPayActivity.class);
        waitForCall("app/member/cart/toPay.htm");
        return confirm;
    }

    private void pay(ConfirmPayActivity confirm) {
        api.calls().clear();
        click(confirm, R.id.shopping_cart_pay_btn);
        // Payment is first confirmed in a PopupWindow, and only its confirm row sends create.htm.
        popup().getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/order/create.htm");
    }

    /** The balances as the exchange screen shows them: ingots/gold. */
    private String balances() {
        MoneyReplaceActivity money = open(MoneyReplaceActivity.class);
        waitForCall("app/member/home/getProfileNumber.htm");
        return text(money.findViewById(R.id.tv_ingots)) + "/" + text(money.findViewById(R.id.tv_gold));
    }

    private static PopupWindow popup() {
        // Returns null if no popup has been shown, in which case the callers' getContentView()
        // throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theGoodsListOpensTheDetailOfTheTappedGoods() {
        GoodsActivity goods = goods(login());
        RecyclerView rv = goods.findViewById(R.id.goods_rv);
        // texts() joins a row's texts line by line: the name, then the price.
        assertEquals("体力药水\n50\n", texts(row(rv, 0)));
        assertEquals("双倍经验卡\n5\n", texts(row(rv, 1)));
        // Row 1 is priced in gold, so its currency icon is the gold drawable.
        assertEquals(R.drawable.gold_money, CartTest.icon(row(rv, 1).findViewById(R.id.mall_goods_item_money_type)));

        // The same goods list is used again, so a second detail can be opened without logging in
        // again.
        PayGoodsActivity detail = detail(goods, 1);
        assertEquals("双倍经验卡", text(detail.findViewById(R.id.pay_goods_name)));
        assertEquals("闯关获得双倍经验", text(detail.findViewById(R.id.pay_goods_summary)));
        assertEquals("5", text(detail.findViewById(R.id.pay_goods_price)));
        assertEquals(R.drawable.gold_money, CartTest.icon(detail.findViewById(R.id.pay_goods_price_type)));
        // only energy goods show their daily limit
        assertEquals(View.GONE, detail.findViewById(R.id.tv_buy_upper_limit).getVisibility());

        // Row 0 is the energy goods: 50 silver, with a daily limit shown.
        detail = detail(goods, 0);
        assertEquals("体力药水", text(detail.findViewById(R.id.pay_goods_name)));
        assertEquals("50", text(detail.findViewById(R.id.pay_goods_price)));
        assertEquals(R.drawable.silver_money, CartTest.icon(detail.findViewById(R.id.pay_goods_price_type)));
        assertEquals("（当前VIP等级购买上限3瓶）", text(detail.findViewById(R.id.tv_buy_upper_limit)));

        // the detail's toolbar opens the cart
        click(detail, R.id.toolbar_right_tv);
        // The cart's start is only checked, not its contents.
        follow(detail, ShoppingCartActivity.class);
    }

    @Test
    public void theAddToCartDialogCountsUpToTheDailyLimitAndAddsToTheCart() {
        PayGoodsActivity detail = openDetail(0);
        click(detail, R.id.tv_add_shopping_cart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("体力药水", text(dialog.findViewById(R.id.tv_add_cart_goods_name)));
        // The count starts at 1, and a cut at 1 leaves it at 1, so the count never drops below
        // one.
        assertEquals("1", text(dialog.findViewById(R.id.tv_add_cart_count)));
        dialog.findViewById(R.id.tv_add_cart_cut).performClick();
        assertEquals("1", text(dialog.findViewById(R.id.tv_add_cart_count)));
        // Two adds take the count from 1 to 2 to 3.
        dialog.findViewById(R.id.tv_add_cart_add).performClick();
        dialog.findViewById(R.id.tv_add_cart_add).performClick();
        assertEquals("3", text(dialog.findViewById(R.id.tv_add_cart_count)));
        // the limit of VIP 1 is 3 a day
        dialog.findViewById(R.id.tv_add_cart_add).performClick();
        assertEquals("3", text(dialog.findViewById(R.id.tv_add_cart_count)));
        assertEquals("已达到当日最大购买量", toast());
        dialog.findViewById(R.id.tv_add_cart_confirm).performClick();
        waitForCall("app/member/cart/addToCart.htm");
        // Row 0's goods id is 11, and the number sent is the dialog's count of 3.
        assertEquals("11", api.last("app/member/cart/addToCart.htm").params.get("goodsId"));
        assertEquals("3", api.last("app/member/cart/addToCart.htm").params.get("number"));
        assertEquals("加入购物车成功", toast());
        assertTrue(!dialog.isShowing());

        // the cart held two of them: now five, at 50 silver each
        click(detail, R.id.toolbar_right_tv);
        ShoppingCartActivity cart = follow(detail, ShoppingCartActivity.class);
        waitForCall("app/member/cart/cart.htm");
        // The row lists the name, the price, a delete label, a minus, the count and a plus. The
        // count is 2 held plus 3 added, which is 5.
        assertEquals("体力药水\n50\n删除\n-\n5\n+\n", texts(row((RecyclerView) cart.findViewById(R.id.shopping_cart_rv), 0)));
        // 5 times 50 silver gives a silver total of 250.
        assertEquals("250", text(cart.findViewById(R.id.shopping_cart_silver_money_number)));

        // opened again it starts from one, and "buy now" confirms that many of this goods alone
        click(detail, R.id.tv_add_shopping_cart);
        // The same Dialog object is checked, so the detail reuses its dialog and resets the count
        // to 1 on each open.
        assertEquals("1", text(dialog.findViewById(R.id.tv_add_cart_count)));
        // One add makes the count 2, and buy now sends that number straight away without the cart.
        dialog.findViewById(R.id.tv_add_cart_add).performClick();
        dialog.findViewById(R.id.tv_add_cart_buy).performClick();
        waitForCall("app/member/cart/buyNow.htm");
        assertEquals("2", api.last("app/member/cart/buyNow.htm").params.get("number"));
        ConfirmPayActivity confirm = follow(detail, ConfirmPayActivity.class);
        waitForCall("app/member/cart/toPay.htm");
        RecyclerView rv = confirm.findViewById(R.id.confirm_pay_rv);
        // Only the goods bought now are on the confirm screen, not the five in the cart. Their
        // total is 2 times 50, which is 100 silver.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("体力药水\n50\nx2\n", texts(row(rv, 0)));
        assertEquals("100", text(confirm.findViewById(R.id.shopping_cart_silver_money_number)));
    }

    @Test
    public void aPurchaseTakesItsPriceFromTheBalanceAndIsListedFirstInMyOrders() {
        MainActivity main = login();
        // Row 1 costs 5 gold, bought once through tv_buy.
        ConfirmPayActivity confirm = buyNow(detail(goods(main), 1));
        RecyclerView rv = confirm.findViewById(R.id.confirm_pay_rv);
        assertEquals("双倍经验卡\n5\nx1\n", texts(row(rv, 0)));
        // The totals are kept per currency: nothing in silver or ingots, 5 in gold.
        assertEquals("0", text(confirm.findViewById(R.id.shopping_cart_silver_money_number)));
        assertEquals("5", text(confirm.findViewById(R.id.shopping_cart_gold_money_number)));
        assertEquals("0", text(confirm.findViewById(R.id.shopping_cart_ingots_money_number)));

        // the confirmation can be cancelled
        click(confirm, R.id.shopping_cart_pay_btn);
        assertEquals("确认支付？", text(popup().getContentView().findViewById(R.id.delete_dialog_title)));
        popup().getContentView().findViewById(R.id.delete_dialog_cancel_rl).performClick();
        idle();
        assertNull(api.last("app/member/order/create.htm"));
        assertTrue(confirm.findViewById(R.id.shopping_cart_pay_btn).isClickable());

        pay(confirm);
        assertEquals("token-13800138000", api.last("app/member/order/create.htm").params.get("token"));
        assertEquals("购买成功", toast());
        // A successful payment returns to the goods list and finishes the confirm screen.
        follow(confirm, GoodsActivity.class);
        assertTrue(confirm.isFinishing());
        assertEquals("20/295", balances());

        click(main, R.id.main_nav_content_order_ll);
        MineOrdersActivity orders = follow(main, MineOrdersActivity.class);
        waitForCall("app/member/order/getMemberOrderItem.htm");
        rv = orders.findViewById(R.id.recycler_view);
        // The first 10 characters of the time are the date in yyyy-MM-dd form, so the order just
        // made is listed first.
        assertEquals(LocalDate.now().toString(), text(row(rv, 0).findViewById(R.id.tv_time)).substring(0, 10));
        // substring(20) skips the 19-character time "yyyy-MM-dd HH:mm:ss" plus its newline,
        // leaving the goods and their counts.
        assertEquals("双倍经验卡\nx1\n", texts(row(rv, 0)).substring(20));
        // An older order with two goods comes second, showing each goods and its count.
        assertEquals("2026-12-01 10:00:00\n体力药水\nx2\n复活卡\nx1\n", texts(row(rv, 1)));
    }

    @Test
    public void aShortBalanceIsRefusedAndAnExchangeThenBuysUpToTheDailyLimit() {
        PayGoodsActivity detail = openDetail(0);
        click(detail, R.id.tv_add_shopping_cart);
        Dialog add = ShadowDialog.getLatestDialog();
        // Two adds raise the count to 3, and buy now confirms 3 times 50, which is 150 silver.
        add.findViewById(R.id.tv_add_cart_add).performClick();
        add.findViewById(R.id.tv_add_cart_add).performClick();
        add.findViewById(R.id.tv_add_cart_buy).performClick();
        waitForCall("app/member/cart/buyNow.htm");
        ConfirmPayActivity confirm = follow(detail, ConfirmPayActivity.class);
        waitForCall("app/member/cart/toPay.htm");
        assertEquals("150", text(confirm.findViewById(R.id.shopping_cart_silver_money_number)));

        // 1 silver does not pay 150
        pay(confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的银币/金币不足，无法购买商品", text(dialog.findViewById(R.id.tv_silver_prompt)));
        assertTrue(!confirm.isFinishing());
        // The exchange button opens the exchange screen from the confirm screen.
        dialog.findViewById(R.id.tv_silver_exchange).performClick();
        MoneyReplaceActivity money = follow(confirm, MoneyReplaceActivity.class);
        waitForCall("app/member/home/getProfileNumber.htm");
        // Two gold are exchanged for silver, and the same confirm screen then pays the 150.
        type(money, R.id.et_exchange_gold_count, "2");
        click(money, R.id.tv_confirm_exchange_silver);
        waitForCall("app/member/coin/exchange.htm");
        assertEquals("兑换成功", toast());

        // 201 silver pay it, and three energy goods are the day's limit
        pay(confirm);
        assertEquals("购买成功", toast());
        // After paying, the app returns to the goods list, which loads again before the detail is
        // reopened.
        GoodsActivity goods = follow(confirm, GoodsActivity.class);
        waitForCall("app/member/goods/goodsList.htm");
        detail = detail(goods, 0);
        // All 3 of the day's 3 are bought, so the limit text shows 0 left.
        assertEquals("（当前VIP等级购买上限0瓶）", text(detail.findViewById(R.id.tv_buy_upper_limit)));
        // With nothing left, both buy now and the add dialog's confirm are refused on the device.
        click(detail, R.id.tv_buy);
        assertEquals("已达到当日最大购买量", toast());
        click(detail, R.id.tv_add_shopping_cart);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_cart_confirm).performClick();
        idle();
        // The calls were cleared when the detail opened, so a size of 0 shows that neither tap
        // sent a request.
        assertEquals(0, api.calls().size());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theShortBalanceDialogAlsoOffersARechargeAndOtherErrorsOnlyToast() {
        // One energy goods at 50 silver is already more than the balance, so the short-balance
        // dialog appears.
        ConfirmPayActivity confirm = buyNow(openDetail(0));
        pay(confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Besides exchanging, the dialog's recharge button opens the recharge screen.
        dialog.findViewById(R.id.tv_silver_recharge).performClick();
        follow(confirm, RechargeActivity.class);

        // An error code other than the short-balance case only toasts its errmsg.
        api.setReply("app/member/order/create.htm", "{\"code\":1,\"errmsg\":\"订单创建失败\",\"data\":null}");
        pay(confirm);
        assertEquals("订单创建失败", toast());
        // The earlier dialog is not showing and no screen starts after the failed create.
        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
