/*
 * Base for the two activity-list tabs. It builds the adapter the subclass supplies and loads data
 * the first time it is shown. initData picks one of four presenter requests from the factory
 * argument (all or mine) and from getType (in progress or ended). Success callbacks are empty
 * here, so each subclass overrides only the ones it needs. showError shows a toast and disables
 * refresh, and subclasses add their own prompt.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ActivitiesListAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.Activities;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Description: 活动基类
 */
public abstract class BaseActivitiesListFragment extends DynamicFragment<BaseActivitiesListPresenter>
        implements BaseActivitiesListContract.View,
        OnRefreshListener,
        PromptLayout.OnReloadClick,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Filled in by BaseActivitiesListFragment_ViewBinding, which looks each view up by id and sets
     * it back to null in unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;

    // 进行中的活动
    public static final int TYPE_IN_PROGRESS = 1;
    // 已结束的活动
    public static final int TYPE_HAS_ENDED = 2;

    // TOTAL_ACTIVITIES || MINE_ACTIVITIES
    protected String mWhichActivity;
    // Adapter
    protected ActivitiesListAdapter mAdapter;
    // 错误是否来自活动结果请求
    protected boolean isActivitiesDetailError = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activities_list;
    }

    @Override
    protected BaseActivitiesListPresenter createPresenter() {
        return new BaseActivitiesListPresenter();
    }

    @Override
    protected void initEventAndData(View view) {
        // Order matters: the argument must be read before any load, and initView must create
        // mAdapter before initListener registers the item listener on it.
        onGetValue();
        initView();
        initListener();
    }

    @Override
    public void showError(String message) {
        showToast(message);
        // finishRefresh(false) ends the spinner as failed. Disabling refresh blocks
        // pull-to-refresh until a subclass turns it back on after a successful load.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    private void onGetValue() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mWhichActivity = bundle.getString("ACTIVITIES_FROM_WHICH_ACTIVITY");
        }
    }

    private void initView() {
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = buildAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 懒加载：首次显示时加载数据
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load shows the dialog; pull-to-refresh passes false and the reload prompt
        // passes true.
        initData(true);
    }

    /**
     * 初始化数据
     */
    private void initData(boolean isShowDialog) {
        int type = getType();
        // mWhichActivity must be non-null, which the subclass get factories ensure. Any value
        // other than the two names, or an unknown type, sends no request.
        if (mWhichActivity.equals("TOTAL_ACTIVITIES")) {
            switch (type) {
                case TYPE_IN_PROGRESS:
                    mPresenter.activityIngList(isShowDialog);
                    break;
                case TYPE_HAS_ENDED:
                    // Clearing the flag here makes a failure of this list load count as a list
                    // error, not as a failed result request in ActivitiesHasEndedFragment.
                    isActivitiesDetailError = false;
                    mPresenter.activityEndList(isShowDialog);
                    break;
            }
        } else if (mWhichActivity.equals("MINE_ACTIVITIES")) {
            switch (type) {
                case TYPE_IN_PROGRESS:
                    mPresenter.getMyActivityByIng(isShowDialog);
                    break;
                case TYPE_HAS_ENDED:
                    isActivitiesDetailError = false;
                    mPresenter.getMyActivityByEnd(isShowDialog);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData(false);
    }

    @Override
    public void onReload() {
        SoundPoolUtil.getSoundPoolUtil().play();
        initData(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Subclasses call super first, so every tap plays the click sound before their own
        // handling.
        SoundPoolUtil.getSoundPoolUtil().play();
    }

    protected abstract int getType();

    protected abstract ActivitiesListAdapter buildAdapter();

    /**
     * Empty defaults; each subclass overrides only the callbacks for its own list type.
     */
    @Override
    public void showActivityEndList(List<Activities> list) {}

    @Override
    public void showActivityIngList(List<Activities> list) {}

    @Override
    public void showActivityResult(String content) {}

    @Override
    public void showGetMyActivityByEnd(List<Activities> list) {}

    @Override
    public void showGetMyActivityByIng(List<Activities> list) {}
}
