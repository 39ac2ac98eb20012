/*
 * Lists every message of one category, chosen by the type string received in the intent extras,
 * and opens a tapped message. initView reads the type and builds the adapter over mData. initData
 * then asks ActivityMessageAllPresenter for that category, with a dialog on first load and without
 * one on pull-to-refresh. Results replace mData and switch the PromptLayout between content and
 * empty, while errors end the refresh and show a toast. A tap passes the message's title and
 * content to a join screen for activity messages, or to a detail screen for other types.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_all;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ActivityMessageAllAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;
import com.dalberio.dayuwen_student.mvp.activity_message.MessageDetailActivity;
import com.dalberio.dayuwen_student.mvp.activity_message.activity_message_join.ActivityMessageJoinActivity;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActivityMessageAllActivity extends DynamicActivity<ActivityMessageAllPresenter> implements ActivityMessageAllContract.View, OnRefreshListener, ActivityMessageAllAdapter.OnClickListener {
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null when the intent has no extras; the request is then sent with a null type, and taps open
     * the detail screen.
     */
    private String messageType;
    private ActivityMessageAllAdapter mAdapter;
    /**
     * Starts true so load errors show the network-error prompt. It turns false after the first
     * message tap and stays false, after which errors only show a toast and the current list stays
     * visible.
     */
    private boolean isListError = true;

    /**
     * The single list shared with the adapter; it is refilled in place rather than replaced, so
     * the adapter and onClick positions index the same items.
     */
    private final List<ActivityMessageModel> mData = new ArrayList<>();

    @Override
    protected ActivityMessageAllPresenter createPresenter() {
        return new ActivityMessageAllPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        smartRefreshLayout.finishRefresh(false);
        if (isListError)
            plTip.showNetError();
        showToast(errorMsg);
    }

    @Override
    public void getMessageListSuccess(List<ActivityMessageModel> list) {
        smartRefreshLayout.finishRefresh();
        // Clearing before adding makes each successful load replace the old items instead of
        // appending; e.g. a refresh returning 2 items after a load of 5 leaves 2.
        mData.clear();
        mData.addAll(list);
        mAdapter.setData(mData);
        if (mData.isEmpty())
            plTip.showEmpty();
        else
            plTip.showContent();
    }

    @Override
    protected void initEventAndData() {
        // initView must run first: it sets messageType for the request and creates mAdapter, which
        // initListener then registers on.
        initView();
        initData(true);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        mAdapter.setListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData(boolean showDialog) {
        mPresenter.getMessageList(messageType, showDialog);
    }


    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            messageType = extras.getString("activity_message_type");//activity_message_type  类型 “activity_message” 活动通知 “system_message”系统消息“notice_message”通知消息
        initToolbar(R.string.activity_message);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new ActivityMessageAllAdapter(mContext, mData, R.layout.item_message_activity_all_rv);
        rvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessageList.setAdapter(mAdapter);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onClick(int position) {
        isListError = false;
        // position indexes mData directly, so it must come from the adapter built over this same
        // list.
        String title = mData.get(position).getTitle();
        String content = mData.get(position).getContent();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        // The null-safe equals sends a null or unknown type to MessageDetailActivity; only
        // activity_message opens ActivityMessageJoinActivity.
        start2Activity(bundle, "activity_message".equals(messageType) ? ActivityMessageJoinActivity.class : MessageDetailActivity.class);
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

    @Override
    protected int getLayout() {
        return R.layout.activity_message_activity_all;
    }


}
