/*
 * Shows the ended activities and opens a result page for a tapped entry. Both list callbacks
 * refill a local copy and the adapter. A tap stores its position, sets the shared error flag and
 * asks the presenter for the result by id. showActivityResult pairs the returned text with the
 * title at that stored position.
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
 *@Description: 已结束的活动
 */
public class ActivitiesHasEndedFragment extends BaseActivitiesListFragment {

    // 已结束的活动数据
    private final List<Activities> mData = new ArrayList<>();
    // 当前item位置
    private int mCurrentPos;

    public static ActivitiesHasEndedFragment get(String activity) {
        ActivitiesHasEndedFragment fragment = new ActivitiesHasEndedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITIES_FROM_WHICH_ACTIVITY", activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ActivitiesListAdapter buildAdapter() {
        return ActivitiesListAdapter.Builder()
                .showActivitiesInProgressInfo(false)
                .showActivitiesHasEndedInfo(true)
                .build();
    }

    @Override
    protected int getType() {
        return TYPE_HAS_ENDED;
    }

    @Override
    public void showActivityEndList(List<Activities> list) {
        inflateData(list);
    }

    @Override
    public void showGetMyActivityByEnd(List<Activities> list) {
        inflateData(list);
    }

    /**
     * 填充数据
     *
     * @param list 返回的数据
     */
    private void inflateData(List<Activities> list) {
        // A successful load turns pull-to-refresh back on, which the base showError switches off
        // after a failure.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setEnableRefresh(true);
        mData.clear();
        mData.addAll(list);
        // The adapter's list is emptied and refilled from mData, so both hold the same entries and
        // a tapped position indexes mData directly.
        mAdapter.getData().clear();
        mAdapter.addData(mData);
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void showActivityResult(String content) {
        Intent intent = new Intent(mContext, ActivitiesEndingDetailActivity.class);
        Bundle bundle = new Bundle();
        // Relies on mCurrentPos, set by the last tap, still pointing at the tapped entry in mData.
        bundle.putString("title", mData.get(mCurrentPos).getTitle());
        bundle.putString("content", content);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // A failed result request keeps the list and only restores refresh; a failed list load
        // shows the network-error prompt instead.
        if(isActivitiesDetailError){
            smartRefreshLayout.setEnableRefresh(true);
        }else{
            plTip.showNetError();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        isActivitiesDetailError = true;
        mCurrentPos = position;
        // The id must parse as a decimal int, otherwise parseInt throws NumberFormatException.
        mPresenter.activityResult(Integer.parseInt(mData.get(position).getId()));
    }
}
