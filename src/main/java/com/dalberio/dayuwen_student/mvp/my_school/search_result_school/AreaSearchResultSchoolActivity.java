/*
 * Shows the classes of one school by stage and grade and lets the user apply to join the selected
 * class. Three stage tabs choose which grade labels fill a horizontal grade row, and the stage
 * plus the grade position are turned into a class code. That code, the school id and the stored
 * token go to the presenter's findClass, whose result fills a three-column class grid. Tapping a
 * class selects it, and the add button sends that class's id to applyAddClass, which opens the
 * join-success screen on success. Pull-to-refresh repeats the query for the current stage and
 * grade.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result_school;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.FindClassAdapter;
import com.dalberio.dayuwen_student.adapter.GradeAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.FindClassModel;
import com.dalberio.dayuwen_student.mvp.my_school.JoinClassSuccessActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AreaSearchResultSchoolActivity extends DynamicActivity<AreaSearchResultSchoolPresenter> implements AreaSearchResultSchoolContract.View {

    @BindView(R.id.search_result_school_primary_school_tv)
    TextView searchResultSchoolPrimarySchoolTv;
    @BindView(R.id.search_result_school_primary_school_cv)
    CardView searchResultSchoolPrimarySchoolCv;
    @BindView(R.id.search_result_school_primary_school_ll)
    RelativeLayout searchResultSchoolPrimarySchoolLl;
    @BindView(R.id.search_result_school_junior_high_school_tv)
    TextView searchResultSchoolJuniorHighSchoolTv;
    @BindView(R.id.search_result_school_junior_high_school_cv)
    CardView searchResultSchoolJuniorHighSchoolCv;
    @BindView(R.id.search_result_school_junior_high_school_ll)
    RelativeLayout searchResultSchoolJuniorHighSchoolLl;
    @BindView(R.id.area_result_school_high_school_tv)
    TextView areaResultSchoolHighSchoolTv;
    @BindView(R.id.area_result_school_high_school_cv)
    CardView areaResultSchoolHighSchoolCv;
    @BindView(R.id.area_result_school_high_school_ll)
    RelativeLayout areaResultSchoolHighSchoolLl;
    @BindView(R.id.area_result_school_grade_rv)
    RecyclerView areaResultSchoolGradeRv;
    @BindView(R.id.area_result_school_class_rv)
    RecyclerView areaResultSchoolClassRv;
    @BindView(R.id.area_search_school_add)
    TextView areaSearchSchoolAdd;

    /**
     * Grade labels for the three stages; the stage tabs switch the grade adapter between these
     * lists.
     */
    private List<String> mXData = new ArrayList<>();// 小学
    private List<String> mCData = new ArrayList<>();// 初中
    private List<String> mGData = new ArrayList<>();// 高中

    /**
     * Selected grade within the current stage's list; it goes back to 0 whenever the stage
     * changes.
     */
    private int currentPosition = 0;
    private GradeAdapter mGradeAdapter;
    private FindClassAdapter mClassAdapter;
    private String schoolId;
    private boolean isCanContinue = true;
    /**
     * Selected stage tab, with 0 for primary, 1 for junior high and 2 for senior high;
     * initClassData and updateTabLayout both read it with this numbering.
     */
    private int index = 0;
    /**
     * Turns true after the first successful class query, so only a failure before that shows the
     * error layout.
     */
    private boolean isInitLoadData = false;
    /**
     * Replaced by each query result, not merged; the add button reads it to find the class to
     * join.
     */
    private List<FindClassModel> mClassData = new ArrayList<>();// 班级数据
    /**
     * Position of the selected class in mClassData; it is reset to 0 whenever a new class list
     * arrives after the first one.
     */
    private int mCurrentSelectClassPosition = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_area_search_result_school;
    }

    @Override
    protected AreaSearchResultSchoolPresenter createPresenter() {
        return new AreaSearchResultSchoolPresenter();
    }

    @Override
    public void findClassSuccess(List<FindClassModel> data) {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (!isInitLoadData)
            hideErrorLayout();
        mClassData = data;
        isInitLoadData = true;
        initClassRv();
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
        isCanContinue = getIntent().getBooleanExtra("intent_is_can_continue", true);
        if (isCanContinue) {
            // The toolbar title is the school name passed by the school list; the right-hand
            // continue button appears only when the continue flag allows it.
            initToolbarWithRight(getIntent().getStringExtra("intent_school_name"), R.string.register_continue);
        } else {
            initToolbar(getIntent().getStringExtra("intent_school_name"));
        }
        // Under this key the school list passes the tapped school's id, and it is used as the
        // school id for every class query.
        schoolId = getIntent().getStringExtra("intent_class_id");
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initClassData();
            }
        });
        // The class grid shows three classes per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        areaResultSchoolClassRv.setLayoutManager(manager);
        initGradeRv();
        initClassData();
    }

    /**
     * Fills the label lists and shows the primary grades first, which matches the starting stage
     * index of 0.
     */
    private void initGradeRv() {
        mXData.clear();
        mXData.add("一年级");
        mXData.add("二年级");
        mXData.add("三年级");
        mXData.add("四年级");
        mXData.add("五年级");
        mXData.add("六年级");
        mCData.add("初一");
        mCData.add("初二");
        mCData.add("初三");
        mGData.add("高一");
        mGData.add("高二");
        mGData.add("高三");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The item view cache is sized to the number of primary grades, six, so each primary grade
        // item can be kept in the cache.
        areaResultSchoolGradeRv.setItemViewCacheSize(mXData.size());
        areaResultSchoolGradeRv.setLayoutManager(manager);
        mGradeAdapter = new GradeAdapter(this, mXData, R.layout.item_search_result_school_grade);
        mGradeAdapter.setListener(new GradeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping the grade that is already selected does nothing. Otherwise the old and
                // the new items are redrawn so the highlight moves, and the classes for the new
                // grade are fetched.
                if (currentPosition != position) {
                    mGradeAdapter.setCurrentPosition(position);
                    mGradeAdapter.notifyItemChanged(currentPosition);
                    mGradeAdapter.notifyItemChanged(position);
                    currentPosition = position;
                    initClassData();
                }
            }
        });
        areaResultSchoolGradeRv.setAdapter(mGradeAdapter);
    }

    @Override
    public void applyAddClassSuccess(String msg) {
        showToast(msg);
        startActivity(new Intent(AreaSearchResultSchoolActivity.this, JoinClassSuccessActivity.class)
                .putExtra("intent_is_can_continue", isCanContinue));
    }

    @Override
    protected void setRightOnclick(View view) {
        // Only reachable when the continue flag put a right button on the toolbar; it jumps to
        // MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Builds the class code from the stage and the grade: x, c or g for the stage, then an
     * underscore and the grade position plus one. For example, index 1 with currentPosition 2
     * gives c_3, and index 0 with currentPosition 0 gives x_1.
     */
    private void initClassData() {
        String classCode = "";
        switch (index) {
            case 0:
                switch (currentPosition) {
                    case 0:
                        classCode = "x_1";
                        break;
                    case 1:
                        classCode = "x_2";
                        break;
                    case 2:
                        classCode = "x_3";
                        break;
                    case 3:
                        classCode = "x_4";
                        break;
                    case 4:
                        classCode = "x_5";
                        break;
                    case 5:
                        classCode = "x_6";
                        break;
                }
                break;
            case 1:
                classCode = mCData.get(currentPosition);
                switch (currentPosition) {
                    case 0:
                        classCode = "c_1";
                        break;
                    case 1:
                        classCode = "c_2";
                        break;
                    case 2:
                        classCode = "c_3";
                        break;
                }
                break;
            case 2:
                classCode = mGData.get(currentPosition);
                switch (currentPosition) {
                    case 0:
                        classCode = "g_1";
                        break;
                    case 1:
                        classCode = "g_2";
                        break;
                    case 2:
                        classCode = "g_3";
                        break;
                }
                break;
        }
        // The dialog flag is false while a pull-to-refresh is running, so a refresh shows only its
        // spinner and any other query asks for a loading dialog.
        mPresenter.findClass(classCode, schoolId, (String) SPUtil.get("register_login_user_token", ""), !refreshLayout.isRefreshing());
    }

    private void initClassRv() {
        // The adapter is created once with the current selection and a click listener, and is then
        // attached to the grid.
        if (mClassAdapter == null) {
            mClassAdapter = new FindClassAdapter(this, mClassData, R.layout.item_search_result_school_class);
            mClassAdapter.setSelectPosition(mCurrentSelectClassPosition);
            mClassAdapter.setListener(new FindClassAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Same pattern as the grade row: a repeated tap is ignored, and otherwise the
                    // old and the new items are redrawn to move the highlight.
                    if (mCurrentSelectClassPosition != position) {
                        mClassAdapter.setSelectPosition(position);
                        mClassAdapter.notifyItemChanged(mCurrentSelectClassPosition);
                        mClassAdapter.notifyItemChanged(position);
                        mCurrentSelectClassPosition = position;
                    }
                }
            });
            areaResultSchoolClassRv.setAdapter(mClassAdapter);
        } else {
            // A new list returns the selection to its first class, so a position left over from
            // the previous grade's list is not used for joining.
            mCurrentSelectClassPosition = 0;
            mClassAdapter.setSelectPosition(mCurrentSelectClassPosition);
            mClassAdapter.setData(mClassData);
        }
    }

    @OnClick({R.id.search_result_school_primary_school_ll, R.id.search_result_school_junior_high_school_ll,
            R.id.area_result_school_high_school_ll, R.id.area_search_school_add})
    public void onViewClicked(View view) {
        // The click sound plays for every bound view, including a tap on the stage tab that is
        // already active.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            // Each stage branch does nothing if that stage is already active. Otherwise it clears
            // the old tab, highlights the new one, sets the grade back to the first, gives the
            // grade adapter that stage's labels and reloads the classes.
            case R.id.area_result_school_high_school_ll:
                // 高中
                if (index != 2) {
                    // The old tab is cleared while index still holds the old stage, so this call
                    // must come before index is reassigned.
                    updateTabLayout(index, false);
                    updateTabLayout(2, true);
                    index = 2;
                    currentPosition = 0;
                    mGradeAdapter.setCurrentPosition(currentPosition);
                    mGradeAdapter.setData(mGData);
                    initClassData();
                }
                break;
            case R.id.search_result_school_primary_school_ll:
                if (index != 0) {
                    updateTabLayout(index, false);
                    updateTabLayout(0, true);
                    index = 0;
                    currentPosition = 0;
                    mGradeAdapter.setCurrentPosition(currentPosition);
                    mGradeAdapter.setData(mXData);
                    initClassData();
                }
                break;
            case R.id.search_result_school_junior_high_school_ll:
                if (index != 1) {
                    updateTabLayout(index, false);
                    updateTabLayout(1, true);
                    index = 1;
                    currentPosition = 0;
                    mGradeAdapter.setCurrentPosition(currentPosition);
                    mGradeAdapter.setData(mCData);
                    initClassData();
                }
                break;
            case R.id.area_search_school_add:
                // With no classes loaded, a null or empty list, a toast is shown and no request is
                // sent.
                if (mClassData == null || mClassData.isEmpty()) {
                    ToastUtil.shortShow("暂无可选择的班级");
                    return;
                }
                // Joins the class at the current selection, using the same stored token as the
                // class query.
                mPresenter.applyAddClass(mClassData.get(mCurrentSelectClassPosition).getId(), (String) SPUtil.get("register_login_user_token", ""));
                break;
        }
    }

    /**
     * The index parameter hides the field, so callers choose which tab to change. An active tab
     * gets colorPrimary text and a visible underline card, and an inactive one gets titleTextColor
     * and an INVISIBLE card, which keeps its space so the tabs do not shift.
     */
    private void updateTabLayout(int index, boolean showLine) {
        switch (index) {
            case 0:
                searchResultSchoolPrimarySchoolTv.setTextColor(showLine ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.titleTextColor));
                searchResultSchoolPrimarySchoolCv.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
                break;
            case 1:
                searchResultSchoolJuniorHighSchoolTv.setTextColor(showLine ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.titleTextColor));
                searchResultSchoolJuniorHighSchoolCv.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2:
                areaResultSchoolHighSchoolTv.setTextColor(showLine ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.titleTextColor));
                areaResultSchoolHighSchoolCv.setVisibility(showLine ? View.VISIBLE : View.INVISIBLE);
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
