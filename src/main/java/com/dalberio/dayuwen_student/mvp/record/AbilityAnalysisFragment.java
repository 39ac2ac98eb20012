/*
 * Shows two server lists in two lists on screen: capability-analysis rows in a vertical list and
 * good-at-topic items in a three-column grid. The first lazy load runs the presenter's getData
 * with a loading dialog. The presenter then calls back showGetMembercapability and
 * showGetGoodForquestion, and each of these refills its own backing list and adapter. A String
 * event on RxBus reloads both lists without the dialog. Tapping a capability row opens a reusable
 * dialog with that row's title and description.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.CapabilityAnalysisAdapter;
import com.dalberio.dayuwen_student.adapter.GoodAtTopicAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.dialog.CapabilityAnalysisDialog;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AbilityAnalysisFragment extends DynamicFragment<AbilityAnalysisPresenter> implements AbilityAnalysisContract.View{
    @BindView(R.id.rv_capability_analysis)
    RecyclerView rvCapabilityAnalysis;
    @BindView(R.id.rv_good_at_topic)
    RecyclerView rvGoodAtTopic;
    private CapabilityAnalysisAdapter mCapabilityAnalysisAdapter;
    private GoodAtTopicAdapter mGoodAtTopicAdapter;
    private CapabilityAnalysisDialog mCapabilityAnalysisDialog;
    /**
     * Each backing list holds a copy of the last list the presenter delivered; the show methods
     * clear it and refill it on every load.
     */
    private final List<CapabilityAnalysis> mCapabilityData = new ArrayList<>();
    private final List<CapabilityAnalysis> mGoodAtTopicData = new ArrayList<>();
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.pl_tip_good_at_topic)
    PromptLayout plTipGoodAtTopic;

    public static AbilityAnalysisFragment getFragment(){
        return new AbilityAnalysisFragment();
    }

    @Override
    protected AbilityAnalysisPresenter createPresenter() {
        return new AbilityAnalysisPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ability_analysis;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    protected void initEventAndData(View view) {
        initView();
    }

    /**
     * Must run before any data arrives, because both show methods and the click listener use the
     * adapters created here.
     */
    private void initView() {
        mCapabilityAnalysisAdapter = new CapabilityAnalysisAdapter();
        rvCapabilityAnalysis.setLayoutManager(new LinearLayoutManager(mContext));
        rvCapabilityAnalysis.setAdapter(mCapabilityAnalysisAdapter);

        mGoodAtTopicAdapter = new GoodAtTopicAdapter();
        rvGoodAtTopic.setLayoutManager(new GridLayoutManager(mContext,3));
        rvGoodAtTopic.setAdapter(mGoodAtTopicAdapter);

        // The position indexes the adapter's own data. The show method keeps that data in step
        // with mCapabilityData, so the tapped row matches the item sent to the dialog.
        mCapabilityAnalysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CapabilityAnalysis item = mCapabilityAnalysisAdapter.getData().get(position);
                showCapabilityAnalysisDialog(item);
            }
        });
    }

    /**
     * Builds the dialog on first use only and reuses it afterwards. It is shown first and then
     * given the tapped item's title and description.
     */
    private void showCapabilityAnalysisDialog(CapabilityAnalysis item) {
        if (mCapabilityAnalysisDialog == null){
            mCapabilityAnalysisDialog = new CapabilityAnalysisDialog(mActivity);
        }
        mCapabilityAnalysisDialog.show();
        mCapabilityAnalysisDialog.setData(item.getTitle(),item.getDescription());
    }

    /**
     * The first load passes true, so a loading dialog is shown. Later reloads from the bus event
     * pass false.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData(true);
    }

    private void initData(boolean showDialog) {
        mPresenter.getData(showDialog);
    }

    /**
     * Replaces rather than appends: the backing list and the adapter's data are both cleared
     * before the new items are added, so repeated loads never stack duplicates. This list does not
     * switch any prompt state.
     */
    @Override
    public void showGetMembercapability(List<CapabilityAnalysis> capabilityAnalyses) {
        mCapabilityData.clear();
        mCapabilityData.addAll(capabilityAnalyses);
        mCapabilityAnalysisAdapter.getData().clear();
        mCapabilityAnalysisAdapter.addData(mCapabilityData);
    }

    /**
     * Same replace step as the capability list, then switches the good-at-topic prompt. An empty
     * result shows the empty state, and one or more items show the content.
     */
    @Override
    public void showGetGoodForquestion(List<CapabilityAnalysis> capabilityAnalyses) {
        mGoodAtTopicData.clear();
        mGoodAtTopicData.addAll(capabilityAnalyses);
        mGoodAtTopicAdapter.getData().clear();
        mGoodAtTopicAdapter.addData(mGoodAtTopicData);
        if (mGoodAtTopicData.isEmpty()){
            plTipGoodAtTopic.showEmpty();
        }else {
            plTipGoodAtTopic.showContent();
        }
    }

    /**
     * Gets every String posted on the bus. Only the exact string
     * REFRESH_RECORD_CAPABILITY_ANALYSIS triggers a reload, and the reload runs quietly without
     * the dialog.
     */
    @Subscribe
    public void onRefreshData(String s){
        if (s.equals("REFRESH_RECORD_CAPABILITY_ANALYSIS")){
            initData(false);
        }
    }
}
