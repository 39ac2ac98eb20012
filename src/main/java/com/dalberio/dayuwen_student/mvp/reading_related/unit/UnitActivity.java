/*
 * Shows the levels of one book unit split across two side-by-side lists, and starts the unit's
 * final exam once every level has stars. initView reads the book, unit, exam icon and exam type
 * from the intent extras and sets up both adapters. The presenter's levelList runs on start, on
 * pull-to-refresh and on a local refresh broadcast, and answers through showError or
 * showLevelList. showLevelList keeps the whole list in mData, splits it between the left and right
 * adapters, and gives the adapter that holds the first zero-star level its local index. The exam
 * image checks mData before it opens RelatedActivity2.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.unit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.LeftUnitPassAdapter;
import com.dalberio.dayuwen_student.adapter.RightUnitPassAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Unit;
import com.dalberio.dayuwen_student.mvp.reading_related.related.RelatedActivity2;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元页
 */

public class UnitActivity extends DynamicActivity<UnitPresenter> implements UnitContract.View,
        OnRefreshListener {
    @BindView(R.id.unit_left_rv)
    RecyclerView passUnitLeftRv;
    @BindView(R.id.unit_right_rv)
    RecyclerView passUnitRightRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.iv_battle)
    ImageView ivBattle;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * Full level list from the latest load, which the exam click checks; the two adapter lists
     * below hold only its two halves.
     */
    private List<Unit> mData = new ArrayList<>();
    private LeftUnitPassAdapter mLeftPassAdapter;
    private RightUnitPassAdapter mRightPassAdapter;
    /**
     * Backing lists handed to the adapters once; they are cleared and refilled in place, so the
     * adapters keep the same references.
     */
    private List<Unit> mLeftPassData = new ArrayList<>();
    private List<Unit> mRightPassData = new ArrayList<>();
    private String mBookId;
    /**
     * Holds -1 when the "bookUnitId" extra is absent.
     */
    private int mBookUnitId;
    private String mExamIcon;
    private String mExamType;
    private RefreshBroadcastReceiver mReceiver;

    @Override
    protected int getLayout() {
        return R.layout.activity_unit;
    }

    @Override
    protected UnitPresenter createPresenter() {
        return new UnitPresenter();
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so a refresh broadcast reloads the list
        // only while this screen exists.
        mReceiver = new RefreshBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(999);
        intentFilter.addAction("ACTION_REFRESH_READING_UNIT_LEVEL_LIST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
        mBookId = getIntent().getStringExtra("bookId");
        mBookUnitId = getIntent().getIntExtra("bookUnitId", -1);
        mExamIcon = getIntent().getStringExtra("examIcon");
        mExamType = getIntent().getStringExtra("examType");
        initToolbar("《" + getIntent().getStringExtra("choose_book_to_read") + "》" + getIntent().getStringExtra("unitName"));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        GlideUtil.loadPicture(mExamIcon, ivBattle);
        // 初始化左边关卡的RV
        mLeftPassAdapter = new LeftUnitPassAdapter(mContext, R.layout.item_pass_unit_rv, mLeftPassData);
        passUnitLeftRv.setLayoutManager(new LinearLayoutManager(mContext));
        passUnitLeftRv.setAdapter(mLeftPassAdapter);
        // mBookId must hold digits: Integer.parseInt throws NumberFormatException on a null or
        // non-numeric "bookId" extra, here and on every later load.
        mLeftPassAdapter.setBookId(Integer.parseInt(mBookId));
        // 初始化右边关卡的RV
        mRightPassAdapter = new RightUnitPassAdapter(mContext, R.layout.item_pass_unit_rv, mRightPassData);
        passUnitRightRv.setLayoutManager(new LinearLayoutManager(mContext));
        passUnitRightRv.setAdapter(mRightPassAdapter);
        mRightPassAdapter.setBookId(Integer.parseInt(mBookId));
    }

    /**
     * 初始化数据。
     */
    private void initData() {
        // Passing true shows the loading dialog for this first load; the pull-to-refresh and
        // broadcast reloads pass false.
        mPresenter.levelList(Integer.parseInt(mBookId), mBookUnitId, true);
    }

    /**
     * 初始化事件。
     */
    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // finishRefresh(false) ends the refresh header as failed; without it the header would keep
        // spinning after a failed pull-to-refresh.
        smartRefreshLayout.finishRefresh(false);
        ivBattle.setVisibility(View.GONE);
        passUnitLeftRv.setVisibility(View.GONE);
        passUnitRightRv.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
        tvError.setText("网络错误");
    }

    @Override
    public void showLevelList(List<Unit> data) {
        // mData is replaced even for an empty result, so the exam check always sees the latest
        // list.
        smartRefreshLayout.finishRefresh();
        mData.clear();
        mData.addAll(data);
        if (data.isEmpty()) {// 空空如也
            passUnitLeftRv.setVisibility(View.GONE);
            passUnitRightRv.setVisibility(View.GONE);
            ivBattle.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
            tvError.setText("空空如也，啥也没有");
        } else {
            llError.setVisibility(View.GONE);
            ivBattle.setVisibility(View.VISIBLE);
            passUnitLeftRv.setVisibility(View.VISIBLE);
            passUnitRightRv.setVisibility(View.VISIBLE);
            // 第一步要计算出左右分屏的时候各自需要展示多少，假设在双数情况下将双数关给左边
            int firstScreenEndPos = 0;
            if (data.size() % 2 == 0) { firstScreenEndPos = (data.size() + 2) / 2; }
            else { firstScreenEndPos = (data.size() + 1) / 2; }
            // 假如在上一个步骤中认为在左边的关卡中就有最先解封功能
            int indexOfTheFirstUnlockPos = getTheFirstUnlockPos(data);
            if (indexOfTheFirstUnlockPos < firstScreenEndPos) mLeftPassAdapter.setTheFirstUnlockPos(indexOfTheFirstUnlockPos);
            else mRightPassAdapter.setTheFirstUnlockPos(indexOfTheFirstUnlockPos - firstScreenEndPos);
            // 开始分屏
            mLeftPassData.clear();
            // addAll copies the elements of each subList into the backing lists before each
            // adapter is notified.
            mLeftPassData.addAll(data.subList(0, firstScreenEndPos));
            mLeftPassAdapter.notifyDataSetChanged();
            mRightPassData.clear();
            mRightPassData.addAll(data.subList(firstScreenEndPos, data.size()));
            mRightPassAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取最先解封的关卡的位置，没有则返回-1。
     */
    private int getTheFirstUnlockPos(List<Unit> data) {
        // Each star string must be numeric, or parseInt throws before the scan finishes.
        for (int i = 0; i < data.size(); i++) {
            int star = Integer.parseInt(data.get(i).getStar());
            if (star == 0) return i;
        }
        return -1;
    }

    /**
     * 是否可以开启大关
     */
    private boolean isCanStartLargePass(List<Unit> data) {
        // Counts levels with a non-zero star value and returns true only when that count equals
        // the list size. An empty list therefore also gives true, because 0 equals 0.
        int starCount = 0;
        for (int i = 0; i < data.size(); i++) {
            int star = Integer.parseInt(data.get(i).getStar());
            if (star != 0) starCount++;
        }
        if (starCount == data.size()) return true;
        else return false;
    }


    @OnClick({R.id.toolbar_back_icon, R.id.iv_battle})
    public void onViewClicked(View view) {
        // The click sound plays for both the back icon and the exam image before the branch.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                finish();
                break;
            case R.id.iv_battle:
                if (isCanStartLargePass(mData)) {
                    Intent intent = new Intent(mContext, RelatedActivity2.class);
                    intent.putExtra("passMode", 1);
                    intent.putExtra("bookId", Integer.parseInt(mBookId));
                    intent.putExtra("bookUnitId", mBookUnitId);
                    intent.putExtra("examType", mExamType);
                    String passName = "";
                    // mExamType must be non-null here, because a switch on a null String throws
                    // NullPointerException. A type matching none of the four cases leaves passName
                    // empty.
                    switch (mExamType) {
                        case "childTest":
                            passName = "童试";
                            break;
                        case "TownshipTest":
                            passName = "乡试";
                            break;
                        case "meetingTest":
                            passName = "会试";
                            break;
                        case "TempleTest":
                            passName = "殿试";
                            break;
                    }
                    intent.putExtra("passName", passName);
                    startActivity(intent);
                } else showToast("你的关卡尚未全部通关");
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads without the loading dialog. The result comes back through showLevelList or
        // showError, and both of them end the refresh animation.
        mPresenter.levelList(Integer.parseInt(mBookId), mBookUnitId, false);
    }

    private class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The literal must match the action added to the filter in initView.
            if (action.equals("ACTION_REFRESH_READING_UNIT_LEVEL_LIST")) {
                mPresenter.levelList(Integer.parseInt(mBookId), mBookUnitId, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching this activity once
        // it is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent onResume and onPause calls pair up in the matching lifecycle methods
        // to report page sessions to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
