/*
 * Shows a school's classmate list built from two chained requests. On the first lazy display,
 * initData asks the presenter for page 1 of student activity. loadStudentDynamicDataSuccess keeps
 * that page, collects each entry's id and requests those students' newest records.
 * loadStudentNewRecordDataSuccess stores the records and builds the adapter from both lists. The
 * RecyclerView therefore gets an adapter only after the second request succeeds, and a failure in
 * either step only shows a toast.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ClassroomClassmateListAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.StudentDynamicModel;
import com.dalberio.dayuwen_student.model.StudentNewRecordModel;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassroomClassmateFragment extends DynamicFragment<ClassroomClassmatePresenter> implements ClassroomClassmateContract.View {
    public static ClassroomClassmateFragment newInstance() {
        return new ClassroomClassmateFragment();
    }

    @BindView(R.id.simple_list_rv)
    RecyclerView rvList;
    private String schoolId;
    private List<StudentDynamicModel> mUserData = new ArrayList<>();
    private List<StudentNewRecordModel.Record> mUnitData = new ArrayList<>();
    private int resultSize;
    private int currentPageNumber = 1;
    private static final int PAGE_SIZE = 10;
    private boolean isRefresh = true;
    private ClassroomClassmateListAdapter mAdapter;
    private boolean isInitLoadData = false;

    public ClassroomClassmateFragment setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_list;
    }

    @Override
    protected ClassroomClassmatePresenter createPresenter() {
        return new ClassroomClassmatePresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void loadStudentDynamicDataSuccess(PageData<StudentDynamicModel> pageData) {
        mUserData = pageData.getContent();
        isInitLoadData = true;
        ArrayList<String> ids = new ArrayList<>();
        // Ids are gathered in page order, so the record request covers exactly the students on
        // this page. An empty page sends an empty id list.
        for (int i = 0; i < pageData.getContent().size(); i++) {
            ids.add(pageData.getContent().get(i).getId());
        }
        mPresenter.loadStudentNewRecordData(ids, (String) SPUtil.get("register_login_user_token", ""));
    }

    private void initRv() {
        // A new adapter is created and set on every call, pairing the activity list with the
        // records list.
        mAdapter = new ClassroomClassmateListAdapter(getActivity(), mUserData, R.layout.list_item_classroom_classmate, mUnitData);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void loadStudentNewRecordDataSuccess(StudentNewRecordModel model) {
        // mUnitData has to be replaced before initRv runs, because initRv reads it when it builds
        // the adapter.
        mUnitData = model.getRecord();
        initRv();
    }

    @Override
    protected void initEventAndData(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    private void initData() {
        currentPageNumber = 1;
        mPresenter.loadStudentDynamicData(schoolId, currentPageNumber, PAGE_SIZE, (String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }
}
