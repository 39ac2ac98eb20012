/*
 * Lists the schools of one area and lets the user open a school's class picker or go to the
 * add-school screen. On start it reads a continue flag and the area id from the intent, sets up
 * the toolbar, the error layout and pull-to-refresh, and then asks the presenter for the schools.
 * The presenter answers through loadSchoolsSuccess or showError, and pull-to-refresh sends the
 * same request again. isInitLoadData separates the first load, which can use the error layout and
 * a loading dialog, from later refreshes, which only stop the refresh spinner. The continue flag
 * is passed on to every screen started from here.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AreaSearchResultAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.SchoolModel;
import com.dalberio.dayuwen_student.mvp.my_school.add.AddNewSchoolActivity;
import com.dalberio.dayuwen_student.mvp.my_school.search_result_school.AreaSearchResultSchoolActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AreaSearchResultActivity extends DynamicActivity<AreaSearchResultPresenter> implements AreaSearchResultContract.View {

    @BindView(R.id.area_search_rv)
    RecyclerView areaSearchRv;
    private String mAreaId;
    /**
     * Replaced as a whole by each successful load, not merged, so a refresh shows exactly the
     * server's latest list.
     */
    private List<SchoolModel> mData = new ArrayList<>();
    private AreaSearchResultAdapter mAdapter;
    /**
     * Decides whether the toolbar gets the right-hand continue button; it is also forwarded to the
     * school and add-school screens so they make the same choice.
     */
    private boolean isCanContinue = true;
    /**
     * Becomes true after the first successful load and stays true, so the error layout and the
     * loading dialog belong only to the first attempt.
     */
    private boolean isInitLoadData = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_area_search_result;
    }

    @Override
    protected AreaSearchResultPresenter createPresenter() {
        return new AreaSearchResultPresenter();
    }

    @Override
    public void loadSchoolsSuccess(List<SchoolModel> schools) {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (!isInitLoadData)
            hideErrorLayout();
        mData = schools;
        isInitLoadData = true;
        initRv();
        if (schools.isEmpty()) showToast("暂无找到学校！");
    }

    @Override
    public void showError(String message) {
        showToast(message);
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (!isInitLoadData)
            showErrorLayout();
    }

    @Override
    protected void initEventAndData() {
        // A missing extra counts as true, so the continue button appears unless a caller passes
        // false.
        isCanContinue = getIntent().getBooleanExtra("intent_is_can_continue", true);
        if (isCanContinue) {
            initToolbarWithRight(R.string.register_my_school, R.string.register_continue);
        } else {
            initToolbar(R.string.register_my_school);
        }
        // Despite the key name, this value is the area id passed to loadSchools.
        mAreaId = getIntent().getStringExtra("intent_class_id");
        initErrorLayout("暂无数据");
        // Refresh calls the same initData as the first load, so it reuses the stored area id.
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        areaSearchRv.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    @Override
    protected void setRightOnclick(View view) {
        // Only reachable when isCanContinue put a right button on the toolbar; it jumps straight
        // to MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }

    private void initData() {
        // The token is read from SPUtil under register_login_user_token with an empty default, and
        // the dialog flag is the inverse of isInitLoadData, so only the first request asks for a
        // loading dialog.
        mPresenter.loadSchools(mAreaId, (String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    private void initRv() {
        // The adapter is built once with its click listener; later results only hand the new list
        // to setData, so the listener and the layout manager stay in place.
        if (mAdapter == null) {
            mAdapter = new AreaSearchResultAdapter(this, mData, R.layout.item_area_sresult_rv);
            mAdapter.setListener(new AreaSearchResultAdapter.OnClickListener() {
                @Override
                public void onClick(SchoolModel model) {
                    // The tapped school's id goes under intent_class_id and its name under
                    // intent_school_name, which the class picker uses as its toolbar title.
                    startActivity(new Intent(AreaSearchResultActivity.this, AreaSearchResultSchoolActivity.class)
                            .putExtra("intent_class_id", model.getId())
                            .putExtra("intent_school_name", model.getName())
                            .putExtra("intent_is_can_continue", isCanContinue));
                }
            });
            areaSearchRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mData);
        }
    }

    @OnClick(R.id.area_search_no_found)
    public void onViewClicked(View view) {
        // The click sound plays before the view id is checked.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.area_search_no_found:
                startActivity(new Intent(AreaSearchResultActivity.this, AddNewSchoolActivity.class)
                        .putExtra("intent_is_can_continue", isCanContinue));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //在每个Activity中加入该方法
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
