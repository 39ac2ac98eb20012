/*
 * Tests of the shopping cart, opened from the goods screen. openCart logs in, waits for the cart
 * to load, and clears the recorded calls, so each test sees only the requests it causes. Each
 * selection, count change or delete is sent to the server. The tests check the request parameters
 * and then the updated rows, the silver/gold/ingots totals and the select icons. The select icons
 * are compared through the resource id each drawable was created from.
 */
package com.dalberio.dayuwen_student.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.mall.confirm_pay.ConfirmPayActivity;
import com.dalberio.dayuwen_student.mvp.mall.goods.GoodsActivity;
import com.dalberio.dayuwen_student.mvp.mall.shopping_cart.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The shopping cart: select one or all, change a count, delete, and the totals per currency. */
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class CartTest extends JobTest {

    /**
     * Clearing only after cart.htm has been answered keeps the load request out of later call
     * counts, such as the zero-call check after a refused decrement.
     */
    private ShoppingCartActivity openCart() {
        login();
        GoodsActivity goods = open(GoodsActivity.class);
        click(goods, R.id.iv_shopping_cart);
        ShoppingCartActivity cart = follow(goods, ShoppingCartActivity.class);
        waitForCall("app/member/cart/cart.htm");
        api.calls().clear();
        return cart;
    }

    private static View row(ShoppingCartActivity cart, int position) {
        return MallTest.row((RecyclerView) cart.findViewById(R.id.shopping_cart_rv), position);
    }

    /** The totals shown as silver/gold/ingots. */
    private static String totals(ShoppingCartActivity cart) {
        // For example, "100/0/0" means the selected first item, priced 50 silver, times a count of
        // 2. The unselected 5-gold item adds nothing until it is selected.
        return text(cart.findViewById(R.id.shopping_cart_silver_money_number)) + "/"
                + text(cart.findViewById(R.id.shopping_cart_gold_money_number)) + "/"
                + text(cart.findViewById(R.id.shopping_cart_ingots_money_number));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Returns the drawable resource the ImageView's current image was loaded from, so it can be
     * compared with R.drawable ids.
     */
    static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static int rowIcon(ShoppingCartActivity cart, int position) {
        return icon(row(cart, position).findViewById(R.id.shopping_cart_select_btn));
    }

    private static int allIcon(ShoppingCartActivity cart) {
        return icon(cart.findViewById(R.id.shopping_cart_select_all_btn));
    }

    /**
     * Clicks a view inside the row at the given position and idles so that the request and the UI
     * update can run.
     */
    private void tap(ShoppingCartActivity cart, int position, int id) {
        row(cart, position).findViewById(id).performClick();
        idle();
    }

    @Test
    public void theCartListsItsItemsWithTheTotalsPerCurrency() {
        ShoppingCartActivity cart = openCart();
        // A row's texts, each followed by a newline: name, price, the delete label, minus, count
        // and plus.
        assertEquals("体力药水\n50\n删除\n-\n2\n+\n", texts(row(cart, 0)));
        assertEquals("双倍经验卡\n5\n删除\n-\n1\n+\n", texts(row(cart, 1)));
        assertEquals("100/0/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_select_all, rowIcon(cart, 0));
        assertEquals(R.drawable.shopping_cart_no_select_all, rowIcon(cart, 1));
        // one item is not selected, so "select all" is off
        assertEquals(R.drawable.shopping_cart_no_select_all, allIcon(cart));
    }

    @Test
    public void selectingOneOrAllSendsTheItemAndShowsTheNewTotals() {
        ShoppingCartActivity cart = openCart();
        tap(cart, 1, R.id.shopping_cart_select_btn);
        waitForCall("app/member/cart/select.htm");
        // The second row's cart item id is 32, and the login token is sent with the request.
        assertEquals("32", api.last("app/member/cart/select.htm").params.get("cartItemId"));
        assertEquals("token-13800138000", api.last("app/member/cart/select.htm").params.get("token"));
        // Selecting the 5-gold item adds 5 to the gold total, while silver stays at 100.
        assertEquals("100/5/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_select_all, rowIcon(cart, 1));
        // now every item is selected, so the select-all button turns on
        assertEquals(R.drawable.shopping_cart_select_all, allIcon(cart));

        // a tap on a selected item cancels it, and its price leaves the totals
        api.calls().clear();
        tap(cart, 0, R.id.shopping_cart_select_btn);
        waitForCall("app/member/cart/cancelSelect.htm");
        // The first row's cart item id is 31, and cancelling it removes its 100 silver.
        assertEquals("31", api.last("app/member/cart/cancelSelect.htm").params.get("cartItemId"));
        assertEquals("0/5/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_no_select_all, rowIcon(cart, 0));
        assertEquals(R.drawable.shopping_cart_no_select_all, allIcon(cart));

        // select all, then none
        api.calls().clear();
        // With one item selected, the select-all button sends allSelect.htm; with every item
        // selected, a second tap sends allNotSelect.htm.
        click(cart, R.id.shopping_cart_select_all_btn);
        waitForCall("app/member/cart/allSelect.htm");
        assertEquals("100/5/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_select_all, rowIcon(cart, 0));
        assertEquals(R.drawable.shopping_cart_select_all, allIcon(cart));
        click(cart, R.id.shopping_cart_select_all_btn);
        waitForCall("app/member/cart/allNotSelect.htm");
        assertEquals("0/0/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_no_select_all, rowIcon(cart, 0));
        assertEquals(R.drawable.shopping_cart_no_select_all, rowIcon(cart, 1));
        assertEquals(R.drawable.shopping_cart_no_select_all, allIcon(cart));

        // nothing selected: checkout is refused
        click(cart, R.id.shopping_cart_to_pay_btn);
        // Checkout with nothing selected is stopped by a toast, and no screen is started.
        assertEquals("至少选择一个！", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // the confirm screen lists the selected items of the cart, and their totals
        api.calls().clear();
        tap(cart, 1, R.id.shopping_cart_select_btn);
        waitForCall("app/member/cart/select.htm");
        click(cart, R.id.shopping_cart_to_pay_btn);
        ConfirmPayActivity confirm = follow(cart, ConfirmPayActivity.class);
        // The confirm screen loads its items with toPay.htm and lists only the one selected item,
        // at count x1.
        waitForCall("app/member/cart/toPay.htm");
        RecyclerView rv = confirm.findViewById(R.id.confirm_pay_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("双倍经验卡\n5\nx1\n", texts(MallTest.row(rv, 0)));
        assertEquals("5", text(confirm.findViewById(R.id.shopping_cart_gold_money_number)));
    }

    @Test
    public void aRefusedSelectionKeepsTheItemAndTheTotals() {
        ShoppingCartActivity cart = openCart();
        // A reply with a non-zero code and a message is given for select.htm. The message is
        // toasted, and the item stays unselected with the totals unchanged.
        api.setReply("app/member/cart/select.htm", "{\"code\":1,\"errmsg\":\"商品已下架\",\"data\":null}");
        tap(cart, 1, R.id.shopping_cart_select_btn);
        waitForCall("app/member/cart/select.htm");
        assertEquals("商品已下架", toast());
        assertEquals("100/0/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_no_select_all, rowIcon(cart, 1));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopping_cart_rv).getVisibility());
    }

    @Test
    public void changingTheCountSendsTheNewQuantityAndNeverGoesBelowOne() {
        ShoppingCartActivity cart = openCart();
        tap(cart, 0, R.id.shopping_cart_add_number_rl);
        waitForCall("app/member/cart/updateQuantity.htm");
        assertEquals("31", api.last("app/member/cart/updateQuantity.htm").params.get("cartItemId"));
        // Plus on the first row sends the new count, 2 + 1 = 3, and the total becomes 3 × 50 = 150
        // silver.
        assertEquals("3", api.last("app/member/cart/updateQuantity.htm").params.get("quantity"));
        assertEquals("3", text(row(cart, 0).findViewById(R.id.shopping_cart_pay_number)));
        assertEquals("150/0/0", totals(cart));

        api.calls().clear();
        tap(cart, 0, R.id.shopping_cart_cut_number_rl);
        waitForCall("app/member/cart/updateQuantity.htm");
        // Minus sends 3 − 1 = 2, and the total returns to 100.
        assertEquals("2", api.last("app/member/cart/updateQuantity.htm").params.get("quantity"));
        assertEquals("2", text(row(cart, 0).findViewById(R.id.shopping_cart_pay_number)));
        assertEquals("100/0/0", totals(cart));

        // the count of an item that is not selected leaves the totals
        api.calls().clear();
        tap(cart, 1, R.id.shopping_cart_add_number_rl);
        waitForCall("app/member/cart/updateQuantity.htm");
        // The unselected item's count goes from 1 to 2, but the totals ignore it.
        assertEquals("2", text(row(cart, 1).findViewById(R.id.shopping_cart_pay_number)));
        assertEquals("100/0/0", totals(cart));

        api.calls().clear();
        // This minus takes the count from 2 to 1, which is allowed.
        tap(cart, 1, R.id.shopping_cart_cut_number_rl);
        waitForCall("app/member/cart/updateQuantity.htm");
        api.calls().clear();
        // At 1, minus is refused on the device: a toast, the count stays 1, and no request is
        // recorded.
        tap(cart, 1, R.id.shopping_cart_cut_number_rl);
        assertEquals("不能再减了！", toast());
        assertEquals("1", text(row(cart, 1).findViewById(R.id.shopping_cart_pay_number)));
        assertEquals(0, api.calls().size());
    }

    @Test
    public void deletingAsksFirstThenRemovesTheItem() {
        ShoppingCartActivity cart = openCart();
        // The delete button first shows a popup. Cancel closes it and sends nothing.
        tap(cart, 0, R.id.shopping_cart_delete_btn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, popup.isShowing());
        popup.getContentView().findViewById(R.id.delete_dialog_cancel_rl).performClick();
        idle();
        assertEquals(false, popup.isShowing());
        assertEquals(0, api.calls().size());

        tap(cart, 0, R.id.shopping_cart_delete_btn);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/cart/removeCartItem.htm");
        // Confirm removes cart item 31, and one row is left.
        assertEquals("31", api.last("app/member/cart/removeCartItem.htm").params.get("cartItemId"));
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.shopping_cart_rv)).getAdapter().getItemCount());
        assertEquals("双倍经验卡", text(row(cart, 0).findViewById(R.id.shopping_cart_goods_name)));
        // the deleted item was the selected one; the one left is not selected
        assertEquals("0/0/0", totals(cart));
        assertEquals(R.drawable.shopping_cart_no_select_all, allIcon(cart));

        // the cart opened again holds the one left
        ShoppingCartActivity again = open(ShoppingCartActivity.class);
        // Reopening the cart loads it again from the server, with the one remaining item still
        // unselected.
        waitForCall("app/member/cart/cart.htm");
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.shopping_cart_rv)).getAdapter().getItemCount());
        assertEquals("0/0/0", totals(again));
    }
}
