/*
 * Shows the signed-in member's order items in a pull-to-refresh list with a prompt overlay for
 * loading errors and empty results. Startup sets up the toolbar, header colour and adapter, then
 * asks the presenter for data with a dialog. Pull-to-refresh asks again without one, and the
 * prompt's reload asks with one. A success replaces the list contents and re-enables refresh; an
 * error stops the refresh, disables further pulls and shows the network-error prompt.
 */
package com.dalberio.dayuwen_student.mvp.orders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MineOrdersAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MineOrders;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineOrdersActivity extends DynamicActivity<MineOrdersPresenter> implements MineOrdersContract.View, PromptLayout.OnReloadClick, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private MineOrdersAdapter mAdapter;
    /**
     * The activity's own copy of the last loaded list; it is cleared and refilled on each success
     * and then copied into the adapter.
     */
    private final List<MineOrders> mData = new ArrayList<>();

     @Override
    protected MineOrdersPresenter createPresenter() {
        return new MineOrdersPresenter();
    }

    @Override
    public void showError(String msg) {
        // finishRefresh(false) ends the pull animation as failed; disabling refresh then leaves
        // the prompt's reload button as the only way to retry.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        // initView must run first, since a fast response calls showGetMemberOrderItem, which uses
        // the adapter created there.
        initData(true);
    }


    private void initView() {
        initToolbar(getStringById(R.string.my_order_for_items));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new MineOrdersAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Besides requesting data, it re-registers both listeners on every call; setting the same
     * listener again has no further effect.
     */
    private void initData(boolean showDialog) {
        mPresenter.getMemberOrderItem(showDialog);
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_orders;
    }

    @Override
    public void showGetMemberOrderItem(List<MineOrders> data) {
        // Re-enables refresh, which showError may have turned off, so pull-to-refresh works again
        // after a retry succeeds.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        mData.clear();
        mData.addAll(data);
        // The adapter's list is cleared before adding, so a refresh replaces the rows rather than
        // appending duplicates.
        mAdapter.getData().clear();
        mAdapter.addData(mData);

        // An empty response shows the empty prompt over the list instead of an empty list.
        if (mData.isEmpty()){
            plTip.showEmpty();
        }else {
            plTip.showContent();
        }
    }


    @Override
    public void onReload() {
        initData(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull already shows the refresh header, so the request is made without the progress
        // dialog.
        initData(false);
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
