/*
 * Shows the full goods catalogue in a two-column grid with pull-to-refresh, loaded through
 * GoodsPresenter, and opens each tapped item in PayGoodsActivity. initEventAndData sets up the
 * toolbar, error layout and refresh listener before the first initData call, so the presenter's
 * callbacks can finish a refresh or toggle the error layout. The isInitLoadData flag decides
 * whether a request shows the loading indicator. It also decides whether a failure replaces the
 * screen with the error layout or only shows a toast.
 */
package com.dalberio.dayuwen_student.mvp.mall.goods;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.GoodsAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Goods;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.mvp.mall.shopping_cart.ShoppingCartActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GoodsActivity extends DynamicActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;

    /**
     * Stays false until the first successful load. Example: the first load fails and the error
     * layout is shown; a pull-to-refresh then succeeds, the layout is hidden and this becomes
     * true, so any later failure only shows a toast.
     */
    private boolean isInitLoadData = false;
    private GoodsAdapter mAdapter;

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);

        // Ends the spinner only when this failure came from a pull-to-refresh, not from the
        // initial load.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void loadAllGoodsListSuccess(List<Goods> totalList) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (!isInitLoadData) {
            hideErrorLayout();
        }
        isInitLoadData = true;

        // Each success builds a new adapter over the returned list and replaces the old one, so a
        // refresh redraws the whole grid.
        mAdapter = new GoodsAdapter(this, totalList, R.layout.item_goods_all_rv);
        mAdapter.setListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(Goods goods) {
                // PayGoodsActivity reads the id back from the intent_goods_id extra.
                startActivity(new Intent(GoodsActivity.this, PayGoodsActivity.class)
                        .putExtra("intent_goods_id", goods.getId()));
            }
        });
        goodsRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.goods_toolbar_name);
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        goodsRv.setLayoutManager(new GridLayoutManager(this, 2));

        // The first load runs with isInitLoadData false, so the presenter is asked to show its
        // loading indicator.
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and opens MainActivity instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void initData() {
        // Reads the stored login token, falling back to an empty string when none has been saved.
        String token = (String) SPUtil.get("register_login_user_token", "");
        mPresenter.loadAllGoodsList(token, !isInitLoadData);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_goods;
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

    /**
     * Both icons share one handler, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_shopping_cart, R.id.iv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shopping_cart:
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;

            case R.id.iv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
        }
    }
}
