/*
 * Shows a category's contest levels in a four-column grid and starts the question screen for a
 * chosen level. The level list is loaded on start, on pull-to-refresh, on reload and on the local
 * broadcast "ACTION_REFRESH_CONTEST_LEVEL_LIST". showLevelList highlights the first unpassed level
 * and replaces the adapter data. Tapping a level up to that index stores its position and id and
 * asks the presenter for its questions. showContestQuestionList then saves the title and level id
 * to preferences and opens ContestPassActivity, or shows a dialog when no questions come back.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ContestLevelListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.NoFoundQuestionDialog;
import com.dalberio.dayuwen_student.dialog.StaminaDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.StudyUnit;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class ContestLevelListActivity extends DynamicActivity<StudyUnitPresenter>
        implements StudyUnitContract.View,
        BaseQuickAdapter.OnItemClickListener, OnRefreshListener, PromptLayout.OnReloadClick {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ContestLevelListAdapter mContestLevelListAdapter;
    private int mCategoryId;
    private StaminaDialog mStaminaDialog;
    /**
     * Position of the last tapped level, read later when that level's question list arrives.
     */
    private int mCurrentPos;
    private int mLevelId;
    private NoFoundQuestionDialog mNoFoundQuestionDialog;
    private RefreshBroadcastReceiver mReceiver;
    /**
     * Stays true until the first level tap. While it is true, errors cover the grid with the
     * network-error prompt; afterwards only the toast or stamina dialog appears, and the loaded
     * grid stays visible.
     */
    private boolean isListDataError = true;

    /**
     * Unlike KnowledgeContestStudyActivity.open, the extras go into a Bundle, which initView reads
     * back with getExtras.
     */
    public static void open(Context context, String title, int categoryId) {

        Intent intent = new Intent(context, ContestLevelListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("categoryId", categoryId);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected StudyUnitPresenter createPresenter() {
        return new StudyUnitPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contest_level_list;
    }

    /**
     * Failure callback shared by both levelList and contestQuestionList.
     */
    @Override
    public void showError(String msg) {

        // finishRefresh(false) marks the refresh as failed. Pull-to-refresh then stays off until a
        // later showLevelList turns it back on.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);

        if (isListDataError)
            plTip.showNetError();

        // Only this exact message opens the stamina dialog; any other text is shown as a toast.
        if (msg.equals("您当前体力值不足")) {
            showStaminaDialog();
        } else
            showToast(msg);

    }

    //体力值不足对话框
    private void showStaminaDialog() {

        // The dialog is created on first use and reused after that.
        if (mStaminaDialog == null) {
            mStaminaDialog = new StaminaDialog(mContext);

        }
        mStaminaDialog.show();

        // Buy opens the goods payment screen with goods id "2". Use posts "SWITCH_HOME_GOODS" on
        // RxBus and asks ActivityManager to finish the activities other than MainActivity.
        mStaminaDialog.setOnDialogViewClick(new StaminaDialog.OnDialogViewClick() {
            @Override
            public void onBuyStamina() {

                startActivity(new Intent(mContext, PayGoodsActivity.class).putExtra("intent_goods_id", "2"));
            }

            @Override
            public void onUseStamina() {

                RxBus.get().post("SWITCH_HOME_GOODS");

                ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
            }
        });
    }

    /**
     * initView must run before initListener, because the adapter it creates is what receives the
     * item listener.
     */
    @Override
    protected void initEventAndData() {

        initView();

        initData();

        initListener();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the title stays unset and mCategoryId keeps its default of 0.
        if (bundle != null) {
            tvTitle.setText(bundle.getString("title"));
            mCategoryId = bundle.getInt("categoryId");
        }

        mReceiver = new RefreshBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("ACTION_REFRESH_CONTEST_LEVEL_LIST");
        // Registered here and unregistered in onDestroy. While it is registered, a matching
        // broadcast reloads the list without the dialog.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);

        mContestLevelListAdapter = new ContestLevelListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(mContestLevelListAdapter);
    }

    private class RefreshBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // The filter admits only this action, so this check repeats the filter's condition.
            if (action.equals("ACTION_REFRESH_CONTEST_LEVEL_LIST")) {

                mPresenter.levelList(mCategoryId, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void initData() {

        // Passing true shows the loading dialog for the first load and for reloads from the
        // prompt.
        mPresenter.levelList(mCategoryId, true);
    }

    private void initListener() {

        mContestLevelListAdapter.setOnItemClickListener(this);

        smartRefreshLayout.setOnRefreshListener(this);

        plTip.setOnReloadClick(this);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {

        finish();
    }

    @Override
    public void showLevelList(StudyUnit studyUnit) {

        // Success callback for the level list. It ends the refresh and re-enables pull-to-refresh,
        // which a failed load had turned off.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        // The highlight index is computed from the new list before that list replaces the
        // adapter's data.
        mContestLevelListAdapter.setIndex(getNextLevelIndex(studyUnit.getList()));

        // Clearing and then adding replaces the old levels rather than appending to them.
        mContestLevelListAdapter.getData().clear();
        mContestLevelListAdapter.addData(studyUnit.getList());

        if (studyUnit.getList().isEmpty()) {
            plTip.showEmpty();
        } else
            plTip.showContent();
    }

    /**
     * Returns the position of the first unpassed level. If all are passed it returns the last
     * position, so every level stays open. Example: pass flags [true, true, false, false] give 2.
     */
    private int getNextLevelIndex(List<StudyUnit.ListBean> listBeans) {

        int index = listBeans.size() - 1;
        for (int i = 0; i < listBeans.size(); i++) {
            if (!listBeans.get(i).isPass()) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void showContestQuestionList(List<AnswerQuestion> answerQuestions) {

        // On a null or empty response, this shows the no-question dialog (created once) and stays
        // on this screen.
        if (answerQuestions == null || answerQuestions.isEmpty()) {

            if (mNoFoundQuestionDialog == null) {
                mNoFoundQuestionDialog = new NoFoundQuestionDialog(mContext);
            }

            mNoFoundQuestionDialog.show();

            return;
        }

        // Uses the mCurrentPos and mLevelId stored by the latest tap. commit writes the
        // preferences synchronously, before the next screen starts.
        SPUtil.getEditor().putString("CONTEST_TITLE", mContestLevelListAdapter.getData().get(mCurrentPos).getName())
                .putInt("CONTEST_LEVELID", mLevelId).commit();

        Bundle bundle = new Bundle();
        bundle.putString("title", mContestLevelListAdapter.getData().get(mCurrentPos).getName());
        bundle.putInt("levelId", mLevelId);
        // The list is passed as Serializable; the cast relies on the received list object being
        // serializable.
        bundle.putSerializable("AnswerQuestion", (Serializable) answerQuestions);
        start2Activity(bundle, ContestPassActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Reuses the same rule as the adapter's highlight. With every level passed the index is
        // the last position, so every level opens.
        int index = getNextLevelIndex(mContestLevelListAdapter.getData());

        // Example: with index 2, taps on positions 0 to 2 request that level's questions, while
        // positions 3 and up only show the locked toast.
        if (position > index) {
            ToastUtil.shortShow("关卡尚未解锁");
        } else {

            // From this tap on, errors keep the grid visible instead of showing the network-error
            // prompt.
            isListDataError = false;

            mCurrentPos = position;

            mLevelId = mContestLevelListAdapter.getData().get(position).getId();

            // The response arrives asynchronously; mCurrentPos and mLevelId hold the tapped level until
            // showContestQuestionList uses them.
            mPresenter.contestQuestionList(mLevelId);

            // Posts an UpdateRecordFragmentEvent for every tap on an open level, before its
            // questions arrive.
            RxBus.get().post(new UpdateRecordFragmentEvent());
        }
    }

    /**
     * Pull-to-refresh reloads without the loading dialog.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        mPresenter.levelList(mCategoryId, false);
    }

    /**
     * A reload tap on the error prompt repeats the first load, dialog included.
     */
    @Override
    public void onReload() {

        initData();
    }

    /**
     * Reports resume and pause to the analytics agent, paired with onPause below.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }
}
