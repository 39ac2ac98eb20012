/*
 * Shows the order confirmation screen for the user's cart. On start and on pull-to-refresh it asks
 * the presenter for the cart, then fills the list and the silver, gold and ingot totals, and
 * enables paying only when items exist. Tapping pay opens a confirmation popup, and confirming
 * sends the pay request with the stored login token. After a successful payment it posts two
 * record-update events, reopens the goods screen and closes itself. A failure either opens the
 * currency dialog or shows a toast.
 */
package com.dalberio.dayuwen_student.mvp.mall.confirm_pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ConfirmPayAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.SilverDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.event.UpdateRecordGoodsFragmentEvent;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;
import com.dalberio.dayuwen_student.mvp.mall.goods.GoodsActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.mvp.record.money_replace.MoneyReplaceActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.CustomPopupWindow;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPayActivity extends DynamicActivity<ConfirmPayPresenter> implements ConfirmPayContract.View {

    @BindView(R.id.confirm_pay_rv)
    RecyclerView confirmPayRv;
    @BindView(R.id.shopping_cart_silver_money_iv)
    ImageView shoppingCartSilverMoneyIv;
    @BindView(R.id.shopping_cart_silver_money_number)
    TextView shoppingCartSilverMoneyNumber;
    @BindView(R.id.confirm_pay_all_tv)
    TextView confirmPayAllTv;
    @BindView(R.id.shopping_cart_money_line)
    TextView shoppingCartMoneyLine;
    @BindView(R.id.shopping_cart_gold_money_iv)
    ImageView shoppingCartGoldMoneyIv;
    @BindView(R.id.shopping_cart_gold_money_number)
    TextView shoppingCartGoldMoneyNumber;
    @BindView(R.id.shopping_cart_pay_btn)
    TextView shoppingCartPayBtn;
    @BindView(R.id.shopping_cart_ingots_money_number)
    TextView shoppingCartIngotsMoneyNumber;
    private ShoppingCartModel result;
    private CustomPopupWindow mPopupWindow;

    private List<ShoppingCartModel.CartItem> mData = new ArrayList<>();
    private ConfirmPayAdapter mAdapter;
    /**
     * Stays false until the first successful load. While it is false, errors show the error layout
     * and requests show a loading dialog.
     */
    private boolean isInitLoadData = false;
    /**
     * Created on the first insufficient-currency error and reused for later ones.
     */
    private SilverDialog mSilverDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    protected ConfirmPayPresenter createPresenter() {
        return new ConfirmPayPresenter();
    }

    @Override
    public void showError(String msg) {
        // Stops the pull-to-refresh spinner when the failed request came from a refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // A failure replaces the screen with the error layout only before any data has loaded;
        // after that the earlier list stays visible.
        if (!isInitLoadData) {
            showErrorLayout();
        }
        // Only these three exact server messages about too few ingots, gold or silver open the
        // exchange/recharge dialog; any other text, including reworded versions of these, becomes
        // a toast.
        if (msg.equals("您的元宝不足，可充值后再进行购买") ||
                msg.equals("您的金币不足，可充值后再进行购买！") ||
                msg.equals("您的银币不足，可充值后再进行购买！")) {
            if (mSilverDialog == null) {
                mSilverDialog = new SilverDialog(mContext);
            }
            mSilverDialog.show();
            mSilverDialog.setPrompt("您的银币/金币不足，无法购买商品");
            // The listener is set again on each show; its two buttons open currency exchange or
            // recharge.
            mSilverDialog.setOnDialogViewClick(new SilverDialog.OnDialogViewClick() {
                @Override
                public void onCurrencyExchange() {
                    startActivity(new Intent(mContext, MoneyReplaceActivity.class));
                }

                @Override
                public void onRecharge() {
                    startActivity(new Intent(mContext, RechargeActivity.class));
                }
            });
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getConfirmPayDataSuccess(ShoppingCartModel model) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // The error layout can only have been shown before the first success, so it is hidden only
        // in that case.
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        result = model;
        isInitLoadData = true;
        // mData is replaced by the server's list rather than filled, so the adapter has to be
        // rebuilt in initRv.
        mData = result.getCart().getCartItem();
        shoppingCartSilverMoneyNumber.setText(String.valueOf(result.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(result.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(result.getIngotTotal()));

        // A null or empty item list disables the pay button. For example, a cart with zero items
        // still shows its totals but cannot be submitted.
        if (mData == null || mData.isEmpty()) {
            shoppingCartPayBtn.setClickable(false);
        } else {
            shoppingCartPayBtn.setClickable(true);
        }

        initRv();
    }

    private void initRv() {
        // A new adapter bound to the latest list is created on every load, because the old adapter
        // still refers to the previous list.
        mAdapter = new ConfirmPayAdapter(this, mData, R.layout.item_confirm_pay_rv);
        confirmPayRv.setAdapter(mAdapter);
    }

    @Override
    public void paySuccess(String message) {
        showToast(message);
        // Posts two update events so that the record screens subscribed to them reload after the
        // purchase.
        RxBus.get().post(new UpdateRecordFragmentEvent());
        RxBus.get().post(new UpdateRecordGoodsFragmentEvent());
        //返回商品界面
        startActivity(new Intent(this, GoodsActivity.class));
        finish();
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.shopping_cart_confirm_pay);
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reuses initData; isInitLoadData is true by then, so no loading dialog
                // appears on top of the spinner.
                initData();
            }
        });

        confirmPayRv.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }


    private void initData() {
        // The token comes from saved preferences and is empty when none is stored; the dialog flag
        // is true only until the first success.
        mPresenter.getConfirmPayData((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    @OnClick(R.id.shopping_cart_pay_btn)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Disabled before the popup opens so that a second tap cannot stack another confirmation;
        // the popup's close listener turns it back on.
        shoppingCartPayBtn.setClickable(false);
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // The screen size sets the popup to 4/5 of the width and 1/4 of the height; on a 1080x1920
        // display that is 864x480.
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentViewId(R.layout.dialog_delete)
                .setWidth(outMetrics.widthPixels * 4 / 5)
                .setHeight(outMetrics.heightPixels / 4)
                .setFocusable(true)
                .setTouchable(true)
                .setActivityAndAlpha(this, 0.5f)
                .setAnimationStyle(-1)
                .setOnPWClosedListener(new CustomPopupWindow.OnPWClosedListener() {
                    @Override
                    public void onPwClosed() {
                        // Re-enables the pay button whenever the popup closes, including after
                        // confirm, so the button works again if the payment fails.
                        shoppingCartPayBtn.setClickable(true);
                    }
                })
                .build()
                //显示PopWindow
                .showAtLocation(R.layout.activity_confirm_pay, Gravity.CENTER, 0, 0);

        TextView title = (TextView) mPopupWindow.getChildView(R.id.delete_dialog_title);
        // Reuses the delete-dialog layout and replaces its title with the confirm-pay text
        // followed by a question mark.
        title.setText(getStringById(R.string.shopping_cart_confirm_pay) + "？");

        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_cancel_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_confirm_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
                // The popup is already dismissed; the result comes back through paySuccess or
                // showError.
                mPresenter.pay((String) SPUtil.get("register_login_user_token", ""));
            }
        });
    }

    //页面重新显示时调用此方法
    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    //页面暂停时调用此方法
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume, so the analytics session covers only the time the page
        // is visible.
        MobclickAgent.onPause(this);
    }
}
