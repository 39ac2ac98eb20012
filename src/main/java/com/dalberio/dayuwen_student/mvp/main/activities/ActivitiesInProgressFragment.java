/*
 * Shows the in-progress activities and opens a detail page for a tapped entry. Both list callbacks
 * replace a local copy and the adapter contents. A tap hands the whole entry at that position to
 * ActivitiesDetailActivity without another request.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.adapter.ActivitiesListAdapter;
import com.dalberio.dayuwen_student.model.Activities;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 进行中的活动
 */
public class ActivitiesInProgressFragment extends BaseActivitiesListFragment {

    // 进行中的活动数据
    private final List<Activities> mData = new ArrayList<>();

    public static ActivitiesInProgressFragment get(String activity) {
        ActivitiesInProgressFragment fragment = new ActivitiesInProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITIES_FROM_WHICH_ACTIVITY", activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ActivitiesListAdapter buildAdapter() {
        return ActivitiesListAdapter.Builder()
                .showActivitiesInProgressInfo(true)
                .showActivitiesHasEndedInfo(false)
                .build();
    }

    @Override
    protected int getType() {
        return TYPE_IN_PROGRESS;
    }

    @Override
    public void showActivityIngList(List<Activities> list) {
        inflateData(list);
    }

    @Override
    public void showGetMyActivityByIng(List<Activities> list) {
        inflateData(list);
    }

    /**
     * 填充数据
     *
     * @param list 返回的数据
     */
    private void inflateData(List<Activities> list) {
        // Restores pull-to-refresh, which the base showError disables after a failure.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setEnableRefresh(true);
        mData.clear();
        mData.addAll(list);
        // Clearing and refilling the adapter from mData keeps both lists aligned, so a tapped
        // position indexes mData directly.
        mAdapter.getData().clear();
        mAdapter.addData(mData);
        // An empty result, for example zero activities returned, shows the empty prompt instead of
        // the list.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }


    @Override
    public void showError(String message) {
        super.showError(message);
        // Any failure here replaces the list with the network-error prompt, whose reload button
        // calls onReload in the base class.
        plTip.showNetError();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent(mContext, ActivitiesDetailActivity.class);
        // The Activities object goes in as an intent extra, so it must be Parcelable or
        // Serializable.
        intent.putExtra("ACTIVITIES_IN_PROGRESS_DATA", mData.get(position));
        startActivity(intent);
    }

}
