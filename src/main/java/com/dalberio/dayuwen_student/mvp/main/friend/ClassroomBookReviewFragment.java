/*
 * Shows a vertical list of book reviews for one school. It loads page 1 on the first lazy display
 * and again whenever an UpdateClassWriteFragmentEvent arrives on the RxBus. initData hands
 * schoolId, page, page size and the stored login token to ClassroomBookReviewPresenter, which
 * calls back loadBookReviewListSuccess or showError. A success replaces mData with the page
 * content, and initRv either creates the adapter once or passes it the new list. setSchoolId has
 * to be called before the first lazy load, because initData is the only place schoolId is read.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ClassroomBookReviewListAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.event.UpdateClassWriteFragmentEvent;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.BookReviewModel;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ClassroomBookReviewFragment extends DynamicFragment<ClassroomBookReviewPresenter> implements ClassroomBookReviewContract.View {

    @BindView(R.id.simple_list_rv)
    RecyclerView rvList;
    private List<BookReviewModel> mData = new ArrayList<>();
    private int currentPageNumber = 1;
    private static final int PAGE_SIZE = 10;
    private String schoolId;
    private boolean isRefresh = true;
    private ClassroomBookReviewListAdapter mAdapter;
    /**
     * Set true by the first successful load. initData passes its negation, so only loads before
     * that first success ask for a progress dialog.
     */
    private boolean isInitLoadData = false;

    public ClassroomBookReviewFragment setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    @Subscribe
    public void update(UpdateClassWriteFragmentEvent event) {
        initData();
    }

    public static ClassroomBookReviewFragment newInstance() {
        return new ClassroomBookReviewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_list;
    }

    @Override
    protected ClassroomBookReviewPresenter createPresenter() {
        return new ClassroomBookReviewPresenter();
    }

    @Override
    protected void initEventAndData(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    private void initData() {
        currentPageNumber = 1;
        // The page is reset to 1 before each call, so both the first display and an update event
        // fetch the first 10 reviews.
        mPresenter.loadBookReviewList(schoolId, currentPageNumber, PAGE_SIZE, (String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void loadBookReviewListSuccess(PageData<BookReviewModel> data) {
        isInitLoadData = true;
        if (isRefresh) {
            mData = data.getContent();
        } else {
            mData.addAll(data.getContent());
        }
        initRv();
    }

    private void initRv() {
        if (mAdapter == null) {
            // The first result creates the adapter with the list item layout and attaches it.
            // Later results reuse that adapter through setData rather than attaching a new one.
            mAdapter = new ClassroomBookReviewListAdapter(getActivity(), mData, R.layout.list_item_classroom_book_review);
            rvList.setAdapter(mAdapter);
        }else {
            mAdapter.setData(mData);
        }
    }
}
