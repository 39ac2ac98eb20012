/*
 * Shows the user's VIP level list and total spending, and opens a VIP detail screen when an item
 * is tapped. On start and on every pull-to-refresh it reads the saved login token and asks the
 * presenter for the list. loadVipListSuccess stores the result, updates the total and builds or
 * refreshes the adapter. isInitLoadData records whether any load has succeeded. Until then,
 * requests show a dialog and failures show the full-screen error layout; afterwards, reloads run
 * without the dialog and errors only show a toast.
 */
package com.dalberio.dayuwen_student.mvp.record.member_level;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MemberLevelAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MemberLevelModel;
import com.dalberio.dayuwen_student.mvp.record.vip_detail.VIPDetailActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MemberLevelActivity extends DynamicActivity<MemberLevelPresenter> implements MemberLevelContract.View {

    @BindView(R.id.member_level_current_all_consumption_number)
    TextView memberLevelCurrentAllConsumptionNumber;
    @BindView(R.id.member_level_rv)
    RecyclerView memberLevelRv;

    private List<MemberLevelModel.Vips> mData = new ArrayList<>();
    private MemberLevelAdapter mAdapter;
    private MemberLevelModel result;
    private boolean isInitLoadData = false;
    private String userVip;

    @Override
    protected MemberLevelPresenter createPresenter() {
        return new MemberLevelPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_level;
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.member_level_toolbar_name);
        // getStringExtra returns null when the launcher passed no value; the value is handed to
        // the adapter unchanged.
        userVip = getIntent().getStringExtra("user_vip");
        initErrorLayout("暂无数据");
        // initRefreshLayout and refreshLayout come from the base activity; each pull reruns
        // initData.
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        memberLevelRv.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    private void initData() {
        // Falls back to an empty token when none has been saved, and the request is still sent.
        String token = (String) SPUtil.get("register_login_user_token", "");
        // The dialog flag is true only until the first successful load.
        mPresenter.loadVipList(token, !isInitLoadData);
    }

    @Override
    public void loadVipListSuccess(MemberLevelModel result) {
        // The finish call is guarded because the first load is not started by a pull, so no
        // refresh may be running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // The error layout is shown only before the first success, so it is hidden only on that
        // first success.
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;
        // The field is pointed at the model's list instead of copying it; initRv then gives that
        // list to a new adapter or to setData.
        mData = result.getVips();
        memberLevelCurrentAllConsumptionNumber.setText("￥" + result.getTotalPay());
        initRv();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    private void initRv() {
        // The adapter and its click listener are created once; later loads only swap the data, so
        // the userVip passed here stays for the activity's lifetime.
        if (mAdapter == null) {
            mAdapter = new MemberLevelAdapter(this, mData, R.layout.item_member_level_rv, userVip);
            mAdapter.setListener(new MemberLevelAdapter.OnClickListener() {
                @Override
                public void onClick(String vipId) {
                    // The tapped item's id is sent to the detail screen as the "vip_id" extra.
                    startActivity(new Intent(MemberLevelActivity.this, VIPDetailActivity.class).putExtra("vip_id", vipId));
                }
            });
            memberLevelRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; the matching onPause call ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
