/*
 * Lists the user's schools and opens ClassActivity for the tapped entry, passing its id as
 * intent_class_id. initEventAndData builds the adapter, click listener, error layout and
 * pull-to-refresh before anything loads. onLazyInitView, a pull refresh and a MainUser event on
 * the RxBus each request the list through ClassroomPresenter. Results and errors both end any
 * running refresh, and the error layout is shown only while nothing has loaded yet. A join button
 * opens MySchoolAreaActivity.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ClassroomAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.model.MySchoolModel;
import com.dalberio.dayuwen_student.mvp.my_school.area.MySchoolAreaActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassroomFragment extends DynamicFragment<ClassroomPresenter> implements ClassroomContract.View {
    @BindView(R.id.fragment_classroom_rv)
    RecyclerView fragmentClassroomRv;
    private final List<MySchoolModel> result = new ArrayList<>();
    private ClassroomAdapter mClassroomAdapter;
    /**
     * Turns true on the first successful load and stays true. Until then, errors show the error
     * layout and requests ask for a progress dialog.
     */
    private boolean isInitLoadData = false;

    public ClassroomFragment() {
    }

    public static ClassroomFragment getFragment() {
        return new ClassroomFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classroom;
    }

    @Override
    protected ClassroomPresenter createPresenter() {
        return new ClassroomPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The spinner is stopped only if one is running, so errors from the lazy or
        // event-triggered load leave the refresh layout untouched.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void loadMySchoolsSuccess(List<MySchoolModel> mMySchoolModels) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        isInitLoadData = true;
        // Clearing the adapter's list before addData makes each result replace the previous one.
        // For example, a refresh that returns 3 schools after an earlier load of 5 leaves 3 rows.
        mClassroomAdapter.getData().clear();
        mClassroomAdapter.addData(mMySchoolModels);
    }

    @Override
    protected void initEventAndData(View view) {
        mClassroomAdapter = new ClassroomAdapter();
        fragmentClassroomRv.setLayoutManager(new LinearLayoutManager(mContext));
        fragmentClassroomRv.setAdapter(mClassroomAdapter);
        mClassroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read from the adapter's current data at the tapped position, so it
                // always matches the latest loaded list.
                startActivity(new Intent(getActivity(), ClassActivity.class)
                        .putExtra("intent_class_id", mClassroomAdapter.getData().get(position).getId()));
            }
        });
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    private void initData() {
        mPresenter.loadMySchools((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    @Subscribe
    public void updateUser(MainUser mainUser) {
        // The token comes from the event rather than from SPUtil, so the list reloads for the user
        // that was just posted.
        mPresenter.loadMySchools(mainUser.getToken(), !isInitLoadData);
    }

    @OnClick(R.id.register_my_school_join)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        startActivity(new Intent(getActivity(), MySchoolAreaActivity.class)
                .putExtra("intent_is_can_continue", false));
    }
}
