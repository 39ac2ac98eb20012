/*
 * Screen that exchanges one currency for another: ingots into gold, and gold into silver. On start
 * it asks the presenter for the user's balances and the two exchange rates. While the user types
 * an amount, each field's watcher multiplies it by the matching rate to preview the result. A
 * confirm tap sends the typed amount to the presenter with a type flag, 0 for ingots to gold and 1
 * for gold to silver. On success the balances are fetched again and an UpdateRecordFragmentEvent
 * is posted on RxBus for its subscribers.
 */
package com.dalberio.dayuwen_student.mvp.record.money_replace;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.IngotsAndGoldExchange;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

/**
 * 貨幣兌換
 */
public class MoneyReplaceActivity extends DynamicActivity<MoneyReplacePresenter> implements MoneyReplaceContract.View {
    @BindView(R.id.et_exchange_ingots_count)
    EditText etExchangeIngotsCount;
    @BindView(R.id.et_exchange_gold_count)
    EditText etExchangeGoldCount;
    @BindView(R.id.tv_ingots)
    TextView tvIngots;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_exchange_gold_count)
    TextView tvExchangeGoldCount;
    @BindView(R.id.tv_exchange_silver_count)
    TextView tvExchangeSilverCount;
    /**
     * Gold per ingot and silver per gold, taken from getGoldCoin and getSilverCoin of the last
     * balance response. Both stay 0 until the first response arrives, so anything typed before
     * then previews 0.
     */
    private int mIngotsExchangeGoldRate;
    private int mGoldExchangeSilverRate;

    @Override
    protected int getLayout() {
        return R.layout.activity_money_replace;
    }

    @Override
    protected MoneyReplacePresenter createPresenter() {
        return new MoneyReplacePresenter();
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(R.string.money_replace_toolbar_name);
        // Moves the cursor to the end of any text the layout preloads, so typing appends to it
        // instead of inserting before it.
        etExchangeIngotsCount.setSelection(etExchangeIngotsCount.getText().toString().length());
        etExchangeGoldCount.setSelection(etExchangeGoldCount.getText().toString().length());
    }

    private void initData() {
        //獲取擁有的元寶和金幣信息
        mPresenter.getOwnIngotsAndGoldCount();
    }

    private void initListener() {
        //監聽輸入元寶兌換的金幣數量
        etExchangeIngotsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field previews 0. Otherwise the preview is the amount times the rate;
                // for example, typing 3 with mIngotsExchangeGoldRate at 10 shows 30.
                String ingotsCount = etExchangeIngotsCount.getText().toString();
                if (TextUtils.isEmpty(ingotsCount)) {
                    tvExchangeGoldCount.setText("0");
                } else {
                    int goldCount = Integer.parseInt(ingotsCount) * mIngotsExchangeGoldRate;
                    tvExchangeGoldCount.setText(String.valueOf(goldCount));
                }
            }
        });
        //監聽輸入金幣兌換的銀幣數量
        etExchangeGoldCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The gold-to-silver preview follows the same rule; for example, 5 gold at a rate
                // of 100 shows 500.
                String goldCount = etExchangeGoldCount.getText().toString();
                if (TextUtils.isEmpty(goldCount)) {
                    tvExchangeSilverCount.setText("0");
                } else {
                    int silverCount = Integer.parseInt(goldCount) * mGoldExchangeSilverRate;
                    tvExchangeSilverCount.setText(String.valueOf(silverCount));
                }
            }
        });
    }

    @Override
    public void getOwnIngotsAndGoldCountSuccess(IngotsAndGoldExchange result) {
        tvIngots.setText(String.valueOf(result.getIngot()));
        tvGold.setText(String.valueOf(result.getGold()));
        // The rates are stored here so later keystrokes use them. Both preview labels are then
        // reset to the raw rate, which is the yield of one unit, whatever is currently typed.
        mIngotsExchangeGoldRate = result.getGoldCoin();
        mGoldExchangeSilverRate = result.getSilverCoin();
        tvExchangeGoldCount.setText(String.valueOf(mIngotsExchangeGoldRate));
        tvExchangeSilverCount.setText(String.valueOf(mGoldExchangeSilverRate));
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }


    @OnClick({R.id.tv_confirm_exchange_gold, R.id.tv_confirm_exchange_silver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each confirm button checks only its own field. If that field is empty, a prompt
            // toast is shown and no request is sent; otherwise the parsed count goes to replace
            // with type 0.
            case R.id.tv_confirm_exchange_gold:
                if (TextUtils.isEmpty(etExchangeIngotsCount.getText().toString())) {
                    showToast("请输入元宝数量");
                    return;
                }
                //発起兌換
                mPresenter.replace(Integer.parseInt(etExchangeIngotsCount.getText().toString()), 0);
                break;
            case R.id.tv_confirm_exchange_silver:
                if (TextUtils.isEmpty(etExchangeGoldCount.getText().toString())) {
                    showToast("请输入金币数量");
                    return;
                }
                //發起兌換
                mPresenter.replace(Integer.parseInt(etExchangeGoldCount.getText().toString()), 1);
                break;
        }
    }

    @Override
    public void replaceSuccess(String message) {
        // Re-fetching after a successful exchange updates both balances and, through
        // getOwnIngotsAndGoldCountSuccess, also resets both preview labels to the rates.
        showToast(message);
        //刷新獲取擁有的元寶和金幣信息
        mPresenter.getOwnIngotsAndGoldCount();
        //通知記錄頁面的fragment刷新
        RxBus.get().post(new UpdateRecordFragmentEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause to report this screen's visible span to the analytics
        // agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
