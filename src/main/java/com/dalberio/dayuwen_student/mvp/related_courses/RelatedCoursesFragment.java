/*
 * Shows one list of courses, chosen by an integer state taken from the fragment arguments, and
 * opens CoursesDetailActivity when a row is tapped. The first load happens when the fragment is
 * first shown. The list reloads on pull-to-refresh, on the prompt layout's reload click, or when a
 * bus event carries the refresh action. Every load goes through the presenter, which answers with
 * showListByIng, showListByEnd or showError. The two success callbacks share showCourses, which
 * refills mData and notifies the adapter.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.RelatedCoursesAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.Courses;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相关课程
 */
public class RelatedCoursesFragment extends DynamicFragment<RelatedCoursesPresenter> implements RelatedCoursesContract.View, OnRefreshListener, PromptLayout.OnReloadClick {
    @BindView(R.id.simple_list_rv)
    RecyclerView simpleListRv;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    private int mState;//0：进行中，1：已结束
    /**
     * Passed to the adapter at construction; showCourses clears and refills this same instance
     * instead of reassigning it, then notifies the adapter.
     */
    private List<Courses.ContentBean> mData = new ArrayList<>();
    private RelatedCoursesAdapter mAdapter;

    /**
     * The state goes under the "state" key, which initView reads back; a state other than 0 or 1
     * makes initData and onRefresh request nothing.
     */
    public static RelatedCoursesFragment get(int state) {
        RelatedCoursesFragment fragment = new RelatedCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_related_courses;
    }

    @Override
    protected RelatedCoursesPresenter createPresenter() {
        return new RelatedCoursesPresenter();
    }

    @Override
    protected void initEventAndData(View view) {
        // initView has to run first, because initListener sets the item click listener on the
        // mAdapter that initView creates.
        initView();
        initListener();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads only while nothing has been shown yet, so a list that already holds rows is kept
        // as it is.
        if (mData.isEmpty()) {
            initData();
        }
    }

    private void initView() {
        // Without arguments mState keeps its default of 0, so the fragment acts as the state-0
        // list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mState = bundle.getInt("state");
        }
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new RelatedCoursesAdapter(R.layout.item_related_courses_rv, mData);
        mAdapter.setState(mState);
        simpleListRv.setLayoutManager(new LinearLayoutManager(mContext));
        simpleListRv.setAdapter(mAdapter);
    }

    private void initData() {
        // initData passes true to ask for the presenter's dialog, while onRefresh passes false and
        // leaves progress to the refresh header.
        if (mState == 0) {
            mPresenter.listByIng(true);
        } else if (mState == 1) {
            mPresenter.listByEnd(true);
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
        //点击进入课程详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean travels as a Serializable extra together with the state,
                // so the detail screen gets both.
                Intent intent = new Intent(mContext, CoursesDetailActivity.class);
                intent.putExtra("state", mState);
                intent.putExtra("CoursesDetail", (Serializable) mData.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showListByIng(Courses courses) {
        showCourses(courses);
    }

    @Override
    public void showListByEnd(Courses courses) {
        showCourses(courses);
    }

    @Override
    public void showError(String errorContent) {
        // finishRefresh(false) ends the refresh animation as failed, and the prompt switches to
        // its network-error view; this fragment is registered as its reload listener.
        smartRefreshLayout.finishRefresh(false);
        plTip.showNetError();
        showToast(errorContent);
    }

    private void showCourses(Courses courses) {
        smartRefreshLayout.finishRefresh();
        // Each call replaces the rows: with 5 courses shown, a response of 3 leaves exactly 3.
        mData.clear();
        mData.addAll(courses.getContent());
        mAdapter.notifyDataSetChanged();
        // An empty result shows the empty prompt instead of a blank list.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same dispatch on mState as initData, but without the dialog.
        if (mState == 0) {
            mPresenter.listByIng(false);
        } else if (mState == 1) {
            mPresenter.listByEnd(false);
        }
    }

    @Override
    public void onReload() {
        initData();
    }

    @Subscribe
    public void refreshData(String action) {
        if (action.equals("REFRESH_COURSES_LIST")) {
            initData();
        }
    }
}
