/*
 * Shows the latest title for each of three message categories and opens the full list for a tapped
 * category. On start it asks ActivityMessagePresenter for the message summary with a loading
 * dialog, and each pull-to-refresh asks again without one. The presenter answers through
 * showGetMessageList or showError, and both end the refresh animation. A tap on a category row
 * puts that category's type string into a bundle and starts ActivityMessageAllActivity with it.
 */
package com.dalberio.dayuwen_student.mvp.activity_message;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;
import com.dalberio.dayuwen_student.mvp.activity_message.activity_message_all.ActivityMessageAllActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivityMessageActivity extends DynamicActivity<ActivityMessagePresenter> implements ActivityMessageContract.View, OnRefreshListener {
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_activities_title)
    TextView tvActivitiesTitle;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_system_title)
    TextView tvSystemTitle;

    /**
     * Created on the first row tap and reused afterwards; each tap overwrites the same key, so it
     * only ever carries the latest category.
     */
    private Bundle mBundle;

    @Override
    protected ActivityMessagePresenter createPresenter() {
        return new ActivityMessagePresenter();
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.activity_message);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // The first load passes true so a loading dialog is shown; refreshes pass false and rely
        // on the refresh header instead.
        initData(true);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData(boolean showDialog) {
        mPresenter.getMessageList(showDialog);
    }

    @Override
    public void showError(String errorMsg) {
        // Passing false marks the refresh as failed; the titles already on screen are left as they
        // were.
        smartRefreshLayout.finishRefresh(false);
        showToast(errorMsg);
    }

    @Override
    public void showGetMessageList(List<ActivityMessageModel> list) {
        smartRefreshLayout.finishRefresh();
        // A null or empty list only ends the refresh and leaves the previous titles in place.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String messageType = list.get(i).getMessageType(); //messageType 类型 “activity_message” 活动通知 “system_message”系统消息“notice_message”通知消息
                String title = list.get(i).getTitle(); //title标题
                // Items are applied in list order, so when two items share a type the later title
                // wins, and types other than the three known ones are ignored; e.g.
                // [activity_message "A", activity_message "B"] leaves "B" in the activities row.
                if (messageType.equals("activity_message")) {
                    tvActivitiesTitle.setText(title);
                } else if (messageType.equals("notice_message")) {
                    tvNotifyTitle.setText(title);
                } else if (messageType.equals("system_message")) {
                    tvSystemTitle.setText(title);
                }
            }

        }
    }

    @OnClick({R.id.ll_activities_msg, R.id.ll_notify_msg, R.id.ll_system_msg})
    public void onViewClicked(View view) {
        if (mBundle == null)
            mBundle = new Bundle();
        // The key name must match the one ActivityMessageAllActivity reads from its intent extras.
        switch (view.getId()) {
            case R.id.ll_activities_msg://活动消息
                mBundle.putString("activity_message_type", "activity_message");
                break;
            case R.id.ll_notify_msg://通知消息
                mBundle.putString("activity_message_type", "notice_message");
                break;
            case R.id.ll_system_msg://系统消息
                mBundle.putString("activity_message_type", "system_message");
                break;
        }
        start2Activity(mBundle, ActivityMessageAllActivity.class);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so each visible period of this screen is
        // reported to analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_activity;
    }
}
