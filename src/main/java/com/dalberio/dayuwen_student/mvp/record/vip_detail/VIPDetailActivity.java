/*
 * Shows the details of one VIP level whose id comes from the "vip_id" intent extra. Data is loaded
 * through the presenter on start and again on each pull-to-refresh. isInitLoadData decides whether
 * the loading dialog appears and whether a failure swaps in the error layout, so only the first
 * successful load changes that behaviour. Two buttons lead either to recharging or to the mall tab
 * of the main screen.
 */
package com.dalberio.dayuwen_student.mvp.record.vip_detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.VIPDetailModel;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

/**
 * vip详情
 */
public class VIPDetailActivity extends DynamicActivity<VIPDetailPresenter> implements VIPDetailContract.View {
    @BindView(R.id.vip_detail_iv)
    ImageView vipDetailIv;
    @BindView(R.id.vip_detail_number)
    TextView vipDetailNumber;
    @BindView(R.id.vip_detail_physical_limit_number)
    TextView vipDetailPhysicalLimitNumber;
    @BindView(R.id.vip_detail_everyday_get_silver_number)
    TextView vipDetailEverydayGetSilverNumber;
    @BindView(R.id.vip_detail_friend_limit_number)
    TextView vipDetailFriendLimitNumber;
    @BindView(R.id.vip_detail_every_pay_limit_number)
    TextView vipDetailEveryPayLimitNumber;
    @BindView(R.id.vip_detail_gift_package_number)
    TextView vipDetailGiftPackageNumber;
    private String vipId;
    private VIPDetailModel result;
    private boolean isInitLoadData = false;//是否初始加载了数据

    @Override
    protected int getLayout() {
        return R.layout.activity_vipdetail;
    }

    @Override
    protected VIPDetailPresenter createPresenter() {
        return new VIPDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        vipId = getIntent().getStringExtra("vip_id");
        // The same id builds the title, so "3" gives "VIP3", and it is reused for every reload.
        initToolbar("VIP" + vipId);
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // The dialog flag is the inverse of isInitLoadData. The dialog shows for the first load
        // and for retries while every earlier load has failed, and is hidden for refreshes after a
        // success.
        mPresenter.loadVipDetail(vipId, !isInitLoadData);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        // This stops the pull-to-refresh spinner when the failed load came from a refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        //若之前未初始加载数据，则显示错误布局
        if (!isInitLoadData) {
            // Once any load has succeeded, a later failure keeps the old content on screen and
            // only shows a toast.
            showErrorLayout();
        }
    }

    @Override
    public void loadVipDetailSuccess(VIPDetailModel result) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        //若之前未初始加载数据，则隐藏错误布局
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        // This is set before the views are filled, so every later load skips the dialog and the
        // error layout.
        isInitLoadData = true;
        GlideUtil.loadPic(mContext, result.getImage(), vipDetailIv);
        vipDetailNumber.setText(result.getPrice());
        vipDetailPhysicalLimitNumber.setText(result.getMaxPhysicalValue());
        vipDetailEverydayGetSilverNumber.setText(result.getSilver());
        vipDetailFriendLimitNumber.setText(result.getFriendNumber());
        vipDetailEveryPayLimitNumber.setText(result.getMaxBuyEnergy());
        //判断是否有礼包
        if (null != result.getGoods() && result.getGoods().size() > 0) {
            // Gift items are joined as count, then 个, then name, then two spaces. For example,
            // items (2, A) and (1, B) give "2个A  1个B  ".
            StringBuilder goods = new StringBuilder();
            for (int i = 0; i < result.getGoods().size(); i++) {
                goods.append(result.getGoods().get(i).getSum() + "个" + result.getGoods().get(i).getName() + "  ");
            }
            vipDetailGiftPackageNumber.setText(goods.toString());

        } else {
            // Clears gift text left by an earlier load when the package has no items.
            vipDetailGiftPackageNumber.setText("");
        }
    }

    @OnClick({R.id.tv_recharge, R.id.tv_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //充值
            case R.id.tv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            //商场
            case R.id.tv_mall:
                //不关闭当前,跳换到商场Fragment
                RxBus.get().post("SWITCH_MALL_FRAGMENT");
                //关闭除主页以外的所有页面
                ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                break;
        }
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
