/*
 * Shows the list of mock tests and starts an examination from a chosen entry. On start it sets up
 * the list, asks the presenter for the tests with a loading dialog and attaches listeners.
 * Pull-to-refresh reloads without the dialog, and the prompt layout's reload button repeats the
 * first load. Tapping an item's start button saves its position and requests that test's paper
 * questions; when they arrive, the saved position picks the test handed to ExaminationActivity. A
 * failed request turns refresh off and shows the network-error prompt until a later success turns
 * refresh back on.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MockTestListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestion;
import com.dalberio.dayuwen_student.model.MockTestList;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 模拟考试列表页面
 */
public class MockTestListActivity extends DynamicActivity<MockTestListPresenter> implements MockTestListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    private MockTestListAdapter mMockTestListAdapter;

    /**
     * Position of the item whose start button was tapped last; it is read again when that test's
     * questions arrive, so it must still point at the same entry then.
     */
    private int mClickPosition;

    public static void open(Context context) {
        Intent intent = new Intent(context, MockTestListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar("模拟考试列表");
        mMockTestListAdapter = new MockTestListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mMockTestListAdapter);
    }

    private void initData() {
        // true shows the loading dialog; the pull-to-refresh path passes false instead.
        mPresenter.getMockTestList(true);
    }

    private void initListener() {

        mMockTestListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click sound plays for any child click, even on a view other than the start
                // button.
                SoundPoolUtil.getSoundPoolUtil().play();
                switch (view.getId()) {
                    case R.id.tv_start:
                        mClickPosition = position;
                        // Only fetches the questions by the test's id; the exam screen opens
                        // later, in getExaminationPaperQuestionSuccess.
                        mPresenter.getExaminationPaperQuestion(mMockTestListAdapter.getData().get(position).getId());
                        break;

                    default:
                        break;

                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMockTestList(false);
            }
        });

        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload goes through initData, so it shows the loading dialog just like the first
                // load.
                initData();
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_mock_test_list;
    }

    @Override
    protected MockTestListPresenter createPresenter() {
        return new MockTestListPresenter();
    }

    @Override
    public void showError(String msg) {
        // Ends any running refresh as failed, then turns pull-to-refresh off so the user retries
        // through the prompt layout's reload button.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    public void getMockTestListSuccess(List<MockTestList> mockTestLists) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        // Clears the adapter's list in place before adding, so each successful load replaces the
        // entries instead of appending to them.
        mMockTestListAdapter.getData().clear();
        mMockTestListAdapter.addData(mockTestLists);
        // An empty result shows the empty prompt instead of a blank list.
        if (mockTestLists.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void getExaminationPaperQuestionSuccess(List<ExaminationPaperQuestion> examinationPaperQuestionList) {
        // mClickPosition picks the test; if the list reloaded between the tap and this answer, the
        // position indexes the new list.
        ExaminationActivity.open(mContext, mMockTestListAdapter.getData().get(mClickPosition), examinationPaperQuestionList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so MobclickAgent can track the session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
