/*
 * Lists the units of a book and opens UnitActivity for the one tapped. The list comes from
 * ChooseUnitPresenter through showResult or showError. The first load and the error prompt's
 * reload show a dialog; pull-to-refresh does not. Each launch passes along the book name and book
 * id from this screen's intent, plus the unit's id, name and icon, and an exam type chosen from
 * the row position.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.choose_unit;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.BookUnitAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.BookUnit;
import com.dalberio.dayuwen_student.mvp.reading_related.unit.UnitActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择单元
 */
public class ChooseUnitActivity extends DynamicActivity<ChooseUnitPresenter>
        implements ChooseUnitContract.View {

    @BindView(R.id.choose_unit_rv) RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header) MaterialHeader materialHeader;
    @BindView(R.id.pl_tip) PromptLayout plTip;

    /**
     * Rows shown by the list; it is handed to BookUnitAdapter, and showResult replaces its
     * contents as a whole.
     */
    private List<BookUnit> mData = new ArrayList<>();

    private BookUnitAdapter mAdapter;

    /**
     * Kept as the string read from the "bookId" extra and forwarded to UnitActivity unchanged.
     */
    private String mBookId;

    @Override
    protected ChooseUnitPresenter createPresenter() {
        return new ChooseUnitPresenter();
    }


    @Override
    public void showError(String message) {
        // After a failure, pull-to-refresh stays disabled until a later success re-enables it; the
        // error prompt's reload loads again.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        // The error prompt is shown on every failure, even when rows from an earlier load are
        // present.
        plTip.showNetError();
        showToast(message);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BookUnitAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                SoundPoolUtil.getSoundPoolUtil().play();

                BookUnit bookUnit = mData.get(position);
                Intent intent = new Intent(mContext, UnitActivity.class);
                intent.putExtra("choose_book_to_read",
                        getIntent().getStringExtra("choose_book_to_read"));
                intent.putExtra("bookId",mBookId);
                // The unit id is held as a string; an id that is not numeric throws
                // NumberFormatException before the screen opens.
                intent.putExtra("bookUnitId", Integer.parseInt(bookUnit.getId()));
                intent.putExtra("unitName", bookUnit.getName());
                intent.putExtra("examIcon",bookUnit.getExamIcon());
                // 考试类型由单元的位置决定
                String  type = "";
                switch (position) {
                    case 0:
                        type = "childTest";
                        break;
                    case 1:
                        type = "TownshipTest";
                        break;
                    case 2:
                        type = "meetingTest";
                        break;
                    case 3:
                        type = "TempleTest";
                        break;
                }
                intent.putExtra("examType",type);
                startActivity(intent);
            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header shows progress here, so no dialog is requested.
                mPresenter.unitList(false);
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload reuses initData, so it shows the dialog just as the first load does.
                initData();
            }
        });
    }

    private void initData() {
        mPresenter.unitList(true);
    }

    private void initView() {
        initToolbar("《"+getIntent().getStringExtra("choose_book_to_read")+"》单元选择");
        mBookId = getIntent().getStringExtra("bookId");
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.colorPrimary));
        mAdapter = new BookUnitAdapter(mContext, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showResult(List<BookUnit> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        // An empty result only switches to the empty prompt; rows already in mData are left
        // unchanged.
        if(list.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
            // A non-empty result replaces every existing row rather than appending to them.
            mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the MobclickAgent analytics library; the two calls are
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_unit;
    }
}
