/*
 * Robolectric tests that drive the recharge and exchange screens against the recorded api and
 * check both the requests and what the user sees. A price row is chosen, ordered through ORDER and
 * then paid through either the Alipay page or the WeChat parameters, and neither payment changes
 * any balance. The member level list, the VIP detail and the ingot, gold and silver exchange are
 * checked for their previews, input limits and the server's refusals. Each test starts from a
 * login through recordTab, or opens an activity directly, and clears the recorded calls so that
 * size and last() see only its own requests.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.recharge.AliPayActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.mvp.record.member_level.MemberLevelActivity;
import com.dalberio.dayuwen_student.mvp.record.money_replace.MoneyReplaceActivity;
import com.dalberio.dayuwen_student.mvp.record.vip_detail.VIPDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge with its two (unpaid) ways to pay, VIP detail, member level and the currency exchange. */
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class RechargeTest extends JobTest {

    /**
     * The order-creation path that the tests use to set a reply, wait for the request and read the
     * parameters sent.
     */
    private static final String ORDER = "app/member/rechargeRecord/pay.htm";

    /**
     * The cast is unchecked, so passing a view that is not a TextView throws ClassCastException
     * and fails the test.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * A price row counts as chosen only when its selected marker is VISIBLE; GONE and INVISIBLE
     * both read as not chosen.
     */
    private static boolean chosen(RecyclerView rv, int position) {
        return MallTest.row(rv, position).findViewById(R.id.recharge_price_selected_iv).getVisibility() == View.VISIBLE;
    }

    /** Logs in and opens the record tab, where the recharge, level and exchange entries are. */
    private MainActivity recordTab() {
        MainActivity main = login();
        click(main, R.id.bottom_view_record_ll);
        // Waiting until the level text starts with "VIP" means the tab's profile load has
        // finished, so its requests are not counted by a test that clears afterwards.
        waitFor("the member level", () -> ((TextView) main.findViewById(R.id.tv_member_level)).getText().toString().startsWith("VIP"));
        // After this clear, call counts such as the later size() of 1 count only the requests the
        // test itself makes.
        api.calls().clear();
        return main;
    }

    private RechargeActivity openRecharge() {
        MainActivity main = recordTab();
        click(main, R.id.iv_recharge);
        RechargeActivity recharge = follow(main, RechargeActivity.class);
        // The screen is used only after both its list and its price requests, so the rows and the
        // upgrade hint are bound before anything is asserted.
        waitForCall("app/member/rechargeMessage/list.htm");
        waitForCall("app/member/rechargeMessage/getPrice.htm");
        return recharge;
    }

    @Test
    public void aChosenRechargeIsOrderedAndAlipayShowsItsPageUnpaid() {
        RechargeActivity recharge = openRecharge();
        RecyclerView rv = recharge.findViewById(R.id.recharge_rv);
        // Row 0 is chosen when the screen opens, which is why only its text ends with the selected
        // label.
        assertEquals("x60\n￥6.00\n已选\n", texts(MallTest.row(rv, 0)));
        assertEquals("x300\n￥30.00\n", texts(MallTest.row(rv, 1)));
        // The hint derives from the member level data: VIP2 needs 30 and 6.00 has been spent, so
        // 30 - 6 = 24.0 more.
        assertEquals("再消费24.0元升级到vip2", text(recharge.findViewById(R.id.tv_upgrade_request)));

        // Clicking the card of row 1 moves the selection, so exactly one row stays marked.
        MallTest.row(rv, 1).findViewById(R.id.recharge_price_cv).performClick();
        assertTrue(!chosen(rv, 0));
        assertTrue(chosen(rv, 1));

        // a refused order shows the server's message and no way to pay
        api.setReply(ORDER, "{\"code\":1,\"errmsg\":\"订单创建失败\",\"data\":null}");
        // With a reply of code 1, the order fails and the server's errmsg becomes the toast.
        click(recharge, R.id.recharge_btn);
        waitForCall(ORDER);
        assertEquals("订单创建失败", toast());
        // The newest dialog has no confirm button, which shows that the refused order opened no
        // pay-type dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.select_pay_type_confirm_btn));

        // After the reset, the same click gets a successful order reply.
        api.reset();
        click(recharge, R.id.recharge_btn);
        waitForCall(ORDER);
        // The id sent is the rechargeId behind row 1 (4); in the WeChat test, row 2 sends 5.
        assertEquals("4", api.last(ORDER).params.get("rechargeId"));
        assertEquals("token-13800138000", api.last(ORDER).params.get("token"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Alipay is the option already selected when the dialog opens.
        assertEquals(R.drawable.dialog_select_pay_type_selected, CartTest.icon(dialog.findViewById(R.id.select_pay_type_ali_iv)));
        dialog.findViewById(R.id.select_pay_type_confirm_btn).performClick();
        // Runs the pending main-thread work so the dialog's dismissal and the start of the
        // activity take effect before the checks.
        idle();
        assertTrue(!dialog.isShowing());
        AliPayActivity ali = follow(recharge, AliPayActivity.class);
        assertEquals("支付宝支付", text(ali.findViewById(R.id.toolbar_module_name)));
        // the order's Alipay page is the stand-in's, which says that it is not paid
        String page = shadowOf((WebView) ali.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page is built from the dayuwen.base_url property, with an orderId that starts with
        // P.
        assertTrue(page, page.startsWith(System.getProperty("dayuwen.base_url") + "standin/alipay.htm?orderId=P"));
        // nothing tells the app it was paid: no other request, the recharge screen stays as it was
        assertEquals(1, api.calls().size());
        assertEquals("再消费24.0元升级到vip2", text(recharge.findViewById(R.id.tv_upgrade_request)));
        // and no ingots were added
        MoneyReplaceActivity money = open(MoneyReplaceActivity.class);
        waitForCall("app/member/home/getProfileNumber.htm");
        assertEquals("20", text(money.findViewById(R.id.tv_ingots)));
    }

    @Test
    public void weChatPayFetchesTheOrdersPayParametersAndStaysUnpaidWithoutTheWeChatApp() {
        RechargeActivity recharge = openRecharge();
        // Row 2 is chosen here, so the order carries a different rechargeId from the Alipay test.
        MallTest.row((RecyclerView) recharge.findViewById(R.id.recharge_rv), 2).findViewById(R.id.recharge_price_cv).performClick();
        click(recharge, R.id.recharge_btn);
        waitForCall(ORDER);
        assertEquals("5", api.last(ORDER).params.get("rechargeId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing WeChat swaps the marker images: WeChat gets the selected drawable and Alipay
        // gets the normal one.
        dialog.findViewById(R.id.select_pay_type_wx_ll).performClick();
        assertEquals(R.drawable.dialog_select_pay_type_selected, CartTest.icon(dialog.findViewById(R.id.select_pay_type_wx_iv)));
        assertEquals(R.drawable.dialog_select_pay_type_normal, CartTest.icon(dialog.findViewById(R.id.select_pay_type_ali_iv)));
        dialog.findViewById(R.id.select_pay_type_confirm_btn).performClick();
        // Confirming WeChat first fetches the order's pay parameters, sending the order id and the
        // configured app id.
        waitForCall("standin/wxpay.htm");
        assertTrue(api.last("standin/wxpay.htm").params.get("orderId").startsWith("P"));
        assertEquals("YOUR_WX_APP_ID", api.last("standin/wxpay.htm").params.get("thirdAppId"));
        // Without WeChat installed, the pay step ends in this toast and starts no activity.
        waitFor("the WeChat answer", () -> "请先安装微信！".equals(toast()));
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void memberLevelMarksTheUsersLevelAndOpensTheVipDetail() {
        MainActivity main = recordTab();
        // The level text on the record tab is the entry to the member level list.
        click(main, R.id.tv_member_level);
        MemberLevelActivity level = follow(main, MemberLevelActivity.class);
        waitForCall("app/vip/list.htm");
        assertEquals("token-13800138000", api.last("app/vip/list.htm").params.get("token"));
        assertEquals("￥6.00", text(level.findViewById(R.id.member_level_current_all_consumption_number)));
        RecyclerView rv = level.findViewById(R.id.member_level_rv);
        // the profile's level is 1
        assertEquals("0\n当前等级\n", texts(MallTest.row(rv, 0)));
        assertEquals("30\n", texts(MallTest.row(rv, 1)));

        MallTest.row(rv, 1).findViewById(R.id.member_level_vip_rl).performClick();
        VIPDetailActivity vip = follow(level, VIPDetailActivity.class);
        waitForCall("app/vip/detail.htm");
        // Clicking row 1 requests the detail of vip id 2, whose values then fill the detail
        // screen.
        assertEquals("2", api.last("app/vip/detail.htm").params.get("id"));
        assertEquals("VIP2", text(vip.findViewById(R.id.toolbar_module_name)));
        assertEquals("30", text(vip.findViewById(R.id.vip_detail_number)));
        assertEquals("120", text(vip.findViewById(R.id.vip_detail_physical_limit_number)));
        assertEquals("200", text(vip.findViewById(R.id.vip_detail_everyday_get_silver_number)));
        assertEquals("50", text(vip.findViewById(R.id.vip_detail_friend_limit_number)));
        assertEquals("5", text(vip.findViewById(R.id.vip_detail_every_pay_limit_number)));
        assertEquals("2个体力药水  1个复活卡  ", text(vip.findViewById(R.id.vip_detail_gift_package_number)));

        // The detail's recharge entry opens the recharge screen directly.
        click(vip, R.id.tv_recharge);
        follow(vip, RechargeActivity.class);
        // the mall entry goes back to the main screen's mall tab
        click(vip, R.id.tv_mall);
        // The mall entry finishes both the detail and the level list but keeps the main activity
        // alive.
        assertTrue(vip.isFinishing());
        assertTrue(level.isFinishing());
        assertTrue(!main.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.bottom_view_mall_tv).getVisibility());
    }

    @Test
    public void theExchangePreviewsTheResultAndChecksItsInput() {
        MainActivity main = recordTab();
        click(main, R.id.ll_money_convert);
        MoneyReplaceActivity money = follow(main, MoneyReplaceActivity.class);
        waitForCall("app/member/home/getProfileNumber.htm");
        // Before any typing, each preview shows what one unit yields.
        assertEquals("20", text(money.findViewById(R.id.tv_ingots)));
        assertEquals("300", text(money.findViewById(R.id.tv_gold)));
        // the rates: 1 ingot gives 10 gold, 1 gold gives 100 silver
        assertEquals("10", text(money.findViewById(R.id.tv_exchange_gold_count)));
        assertEquals("100", text(money.findViewById(R.id.tv_exchange_silver_count)));

        // The gold preview is ingots × 10, so 3 gives 30.
        type(money, R.id.et_exchange_ingots_count, "3");
        assertEquals("30", text(money.findViewById(R.id.tv_exchange_gold_count)));
        // An empty field previews 0 instead of failing to parse.
        type(money, R.id.et_exchange_ingots_count, "");
        assertEquals("0", text(money.findViewById(R.id.tv_exchange_gold_count)));
        // The silver preview is gold × 100, so 7 gives 700.
        type(money, R.id.et_exchange_gold_count, "7");
        assertEquals("700", text(money.findViewById(R.id.tv_exchange_silver_count)));

        // nothing typed: nothing is sent
        api.calls().clear();
        click(money, R.id.tv_confirm_exchange_gold);
        assertEquals("请输入元宝数量", toast());
        // The gold field still holds 7 from the preview check, so it is emptied before the silver
        // confirm.
        type(money, R.id.et_exchange_gold_count, "");
        click(money, R.id.tv_confirm_exchange_silver);
        assertEquals("请输入金币数量", toast());
        assertEquals(0, api.calls().size());

        // the fields take digits only, at most nine of them
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER,
                ((android.widget.EditText) money.findViewById(R.id.et_exchange_ingots_count)).getInputType());
        // Eleven digits are typed but the field keeps only the first nine, 123456789; its preview
        // 123456789 × 10 = 1234567890 still fits in an int.
        type(money, R.id.et_exchange_ingots_count, "12345678901");
        assertEquals("123456789", text(money.findViewById(R.id.et_exchange_ingots_count)));
        assertEquals("1234567890", text(money.findViewById(R.id.tv_exchange_gold_count)));
        click(money, R.id.tv_confirm_exchange_gold);
        waitForCall("app/member/coin/exchange.htm");
        assertEquals("123456789", api.last("app/member/coin/exchange.htm").params.get("coin"));
        // State 0 is the ingot-to-gold exchange; the next test sends state 1 for gold to silver.
        assertEquals("0", api.last("app/member/coin/exchange.htm").params.get("state"));
        // more ingots than the 20 held: refused
        assertEquals("元宝不足", toast());
        assertEquals("20", text(money.findViewById(R.id.tv_ingots)));
    }

    @Test
    public void anExchangeMovesBothBalancesAtThePreviewedRateAndAShortBalanceIsRefused() {
        // Opens the exchange screen directly and clears the calls after its first profile load, so
        // the later waits match the refetch.
        MoneyReplaceActivity money = open(MoneyReplaceActivity.class);
        waitForCall("app/member/home/getProfileNumber.htm");
        api.calls().clear();
        type(money, R.id.et_exchange_ingots_count, "7");
        // 7 ingots preview as 7 × 10 = 70 gold.
        assertEquals("70", text(money.findViewById(R.id.tv_exchange_gold_count)));
        click(money, R.id.tv_confirm_exchange_gold);
        waitForCall("app/member/coin/exchange.htm");
        assertEquals("7", api.last("app/member/coin/exchange.htm").params.get("coin"));
        assertEquals("兑换成功", toast());
        // A successful exchange refetches the profile, which updates both balances.
        waitForCall("app/member/home/getProfileNumber.htm");
        // 20 - 7 = 13 ingots, and 300 + 70 = 370 gold.
        assertEquals("13", text(money.findViewById(R.id.tv_ingots)));
        assertEquals("370", text(money.findViewById(R.id.tv_gold)));

        api.calls().clear();
        type(money, R.id.et_exchange_gold_count, "5");
        click(money, R.id.tv_confirm_exchange_silver);
        waitForCall("app/member/coin/exchange.htm");
        assertEquals("1", api.last("app/member/coin/exchange.htm").params.get("state"));
        waitForCall("app/member/home/getProfileNumber.htm");
        // Exchanging 5 gold for silver leaves 370 - 5 = 365.
        assertEquals("365", text(money.findViewById(R.id.tv_gold)));

        api.calls().clear();
        // 500 is more than the 365 held, so the server refuses it.
        type(money, R.id.et_exchange_gold_count, "500");
        click(money, R.id.tv_confirm_exchange_silver);
        waitForCall("app/member/coin/exchange.htm");
        assertEquals("金币不足", toast());
        // Only the exchange request was made, so a refusal does not refetch the profile and the
        // gold stays at 365.
        assertEquals(1, api.calls().size());
        assertEquals("365", text(money.findViewById(R.id.tv_gold)));
    }

    @Test
    public void aWeChatPayRequestThatFailsIsToastedOnTheMainThread() throws InterruptedException {
        RechargeActivity recharge = openRecharge();
        // nothing answers at the order's WeChat pay address
        api.setReply(ORDER, "{\"code\":0,\"errmsg\":\"\",\"data\":{\"id\":\"71\",\"payOrderId\":\"P1\","
                + "\"wxappUrl\":\"http://127.0.0.1:1/wxpay/app.htm?orderId=P1\",\"aliappUrl\":\"about:blank\"}}");
        click(recharge, R.id.recharge_btn);
        waitForCall(ORDER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_pay_type_wx_ll).performClick();
        // The toast count is taken before confirming, so the later checks count only toasts caused
        // by this payment.
        int shown = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.select_pay_type_confirm_btn).performClick();
        // the failure comes on OkHttp's thread: while the main thread is held, nothing is shown
        Thread.sleep(1000);
        assertEquals(shown, ShadowToast.shownToastCount());
        waitFor("the failure's toast", () -> ShadowToast.shownToastCount() > shown);
        // The failure toast carries the message of the failed connection, which includes the host
        // and port.
        assertTrue(toast(), toast().contains("127.0.0.1:1"));
    }
}
