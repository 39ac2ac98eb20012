/*
 * Shows one goods item's details, purchase cap and price currency, and lets the user add it to the
 * cart or buy it. On start it reads the goods id from the intent and sends two independent
 * requests, detail and purchase limit. Their responses fill mGoodsName, mGoodsType and mUpperLimit
 * in either order. Those fields feed the add-to-cart dialog and the direct-buy check, so they keep
 * their defaults (null, null, 0) until the responses arrive. A successful pay request opens
 * ConfirmPayActivity.
 */
package com.dalberio.dayuwen_student.mvp.mall.pay_goods;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.AddShoppingCartDialog;
import com.dalberio.dayuwen_student.model.BuyUpperLimit;
import com.dalberio.dayuwen_student.model.GoodsDetailModel;
import com.dalberio.dayuwen_student.mvp.mall.confirm_pay.ConfirmPayActivity;
import com.dalberio.dayuwen_student.mvp.mall.shopping_cart.ShoppingCartActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class PayGoodsActivity extends DynamicActivity<PayGoodsPresenter> implements PayGoodsContract.View {
    @BindView(R.id.pay_goods_pic)
    ImageView payGoodsPic;
    @BindView(R.id.pay_goods_name)
    TextView payGoodsName;
    @BindView(R.id.tv_buy_upper_limit)
    TextView tvBuyUpperLimit;
    @BindView(R.id.pay_goods_summary)
    TextView payGoodsSummary;
    @BindView(R.id.pay_goods_price_type)
    ImageView payGoodsPriceType;
    @BindView(R.id.pay_goods_price)
    TextView payGoodsPrice;

    private String goodsId;

    /**
     * Created on first use and reused for later taps.
     */
    private AddShoppingCartDialog mAddShoppingCartDialog;

    private String mGoodsName;
    private String mGoodsType;
    /**
     * The cap from the limit response; it stays 0 until that response arrives, and 0 blocks direct
     * buying of energy goods.
     */
    private int mUpperLimit;

    @Override
    protected PayGoodsPresenter createPresenter() {
        return new PayGoodsPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void loadGoodsDetailSuccess(GoodsDetailModel goodsDetailModel) {
        GlideUtil.loadPic(this, goodsDetailModel.getImage(), payGoodsPic);
        mGoodsName = goodsDetailModel.getName();
        payGoodsName.setText(goodsDetailModel.getName());
        payGoodsSummary.setText(goodsDetailModel.getIntroduce());

        mGoodsType = goodsDetailModel.getType();
        // The limit label applies only to energy goods. It is set here as well as in the limit
        // callback because the two responses can arrive in either order.
        tvBuyUpperLimit.setVisibility("energy".equals(mGoodsType) ? View.VISIBLE : View.GONE);
        // Matches the price type without regard to case; anything other than gold or silver, null
        // included, falls back to the ingots icon.
        if ("gold".equalsIgnoreCase(goodsDetailModel.getPriceType())) {
            payGoodsPriceType.setImageResource(R.drawable.gold_money);
        } else if ("silver".equalsIgnoreCase(goodsDetailModel.getPriceType())) {
            payGoodsPriceType.setImageResource(R.drawable.silver_money);
        } else {
            payGoodsPriceType.setImageResource(R.drawable.record_toolbar_ingots);
        }
        payGoodsPrice.setText(goodsDetailModel.getPrice());
    }

    @Override
    public void addShoppingCartSuccess(String result) {
        showToast(result);
    }

    @Override
    public void payNowSuccess(String result) {
        // The result string is not used; ConfirmPayActivity is opened with no extras.
        startActivity(new Intent(this, ConfirmPayActivity.class));
    }

    @Override
    public void getBuyUpperLimitSuccess(BuyUpperLimit buyUpperLimit) {
        mUpperLimit = buyUpperLimit.getMaxNumber();
        tvBuyUpperLimit.setText("（当前VIP等级购买上限" + mUpperLimit + "瓶）");

        // mGoodsType is set by the detail response, which may arrive after this one.
        if ("energy".equals(mGoodsType)) {
            tvBuyUpperLimit.setVisibility(View.VISIBLE);
        } else {
            tvBuyUpperLimit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEventAndData() {
        goodsId = getIntent().getStringExtra("intent_goods_id");
        // The detail and limit requests are sent together rather than chained, so their callbacks
        // may arrive in either order.
        mPresenter.loadGoodsDetail(goodsId, (String) SPUtil.get("register_login_user_token", ""));
        mPresenter.getBuyUpperLimit(goodsId);
    }

    @OnClick({R.id.toolbar_back_icon, R.id.toolbar_right_tv, R.id.tv_add_shopping_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        // The click sound plays for every handled view, including back.
        SoundPoolUtil.getSoundPoolUtil().play();

        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                finish();
                break;

            case R.id.toolbar_right_tv:   // 购物车
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;

            case R.id.tv_add_shopping_cart:
                if (mAddShoppingCartDialog == null) {
                    mAddShoppingCartDialog = new AddShoppingCartDialog(mContext);
                }
                // The dialog is refreshed with the current name, type and cap each time it opens,
                // so it reflects responses that arrived since the last tap.
                mAddShoppingCartDialog.show();
                mAddShoppingCartDialog.setGoodsName(mGoodsName);
                mAddShoppingCartDialog.setGoodsType(mGoodsType);
                mAddShoppingCartDialog.setMax(mUpperLimit);

                // The listener is replaced on each open; both callbacks send the chosen quantity
                // for the same goodsId.
                mAddShoppingCartDialog.setOnAddShoppingCartClick(new AddShoppingCartDialog.OnAddShoppingCartClick() {
                    @Override
                    public void onAddShoppingCart(int num) {
                        mPresenter.addShoppingCart(goodsId, num);
                    }

                    @Override
                    public void onBuy(int num) {
                        mPresenter.payNow(goodsId, num);
                    }
                });
                break;

            case R.id.tv_buy:
                // Example: for energy goods, before the limit response or after one returning 0,
                // mUpperLimit is 0 and only the toast appears; other goods types always buy
                // exactly one unit.
                if ("energy".equals(mGoodsType) && mUpperLimit == 0) {
                    showToast("已达到当日最大购买量");
                } else {
                    mPresenter.payNow(goodsId, 1);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_goods;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
