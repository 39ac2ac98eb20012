/*
 * Loads the per-question detail of one answer record and lets the user report a wrong answer for
 * any question. The extras recordId, is_battle and ISFUNCONTESTS choose one of four presenter
 * requests, and every success callback funnels into handleRecord to fill the list. For a report,
 * the tapped position is saved in mSubmitPos, AnswerErrorDialog collects the message, and the
 * presenter's success callback marks that item as submitted. isNetError is shared state: it starts
 * true, so load failures switch the prompt layout to its network-error view, and it becomes false
 * once feedback has been sent.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.RecordDetailAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.AnswerErrorDialog;
import com.dalberio.dayuwen_student.dialog.AnswerQuestionReportErrorDialog;
import com.dalberio.dayuwen_student.model.LookRecord;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.utils.DialogUtils;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LookRecordActivity extends DynamicActivity<LookRecordPresenter> implements LookRecordContract.View, PromptLayout.OnReloadClick {
    @BindView(R.id.tv_accurate_time)
    ClickEffectTextView tvAccurateTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    private RecordDetailAdapter mAdapter;

    /**
     * Copy of the latest detail list; handleRecord clears and refills it before pushing it to the
     * adapter.
     */
    private final List<LookRecord.DetailBean> mData = new ArrayList<>();
    private int mRecordId;
    private Dialog mLoadingDialog;
    private AnswerErrorDialog mAnswerErrorDialog;
    /**
     * Adapter position of the question being reported, read later by the feedback and success
     * callbacks.
     */
    private int mSubmitPos;
    private boolean isBattle;
    private boolean isFunContests;
    /**
     * Posts the delayed loading-dialog dismissal; onDestroy clears it and sets it to null.
     */
    private Handler mHandler = new Handler();
    /**
     * Once a feedback submission sets this false, nothing sets it back, so later failures,
     * including reloads, only show a toast.
     */
    private boolean isNetError = true;

    @Override
    protected LookRecordPresenter createPresenter() {
        return new LookRecordPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_look_record;
    }

    @Override
    public void showError(String msg) {
        // Dismissed on any failure, because the delayed dismissal in handleRecord runs only after
        // a successful non-empty load.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (isNetError) {
            plTip.showNetError();
        }
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        // initView must run first: initData needs mRecordId and the flags from the extras, and
        // initListener needs the adapter created there.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mRecordId = bundle.getInt("recordId");
            isBattle = bundle.getBoolean("is_battle", false);
            isFunContests = bundle.getBoolean("ISFUNCONTESTS", false);
        }
        initToolbar(getStringById(R.string.record_detail));
        mAdapter = new RecordDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // A new loading dialog is created on every call, including reloads from onReload, and the
        // field is overwritten.
        mLoadingDialog = DialogUtils.createLoadingDialog(mContext);
        // Flag table: battle with fun contest calls contestBattleQuestionDetail, battle alone
        // calls battleQuestionDetail, fun contest alone calls contestQuestionDetail, and neither
        // calls questionDetail.
        if (isBattle) {
            if (isFunContests) {
                mPresenter.contestBattleQuestionDetail(mRecordId);
            } else {
                mPresenter.battleQuestionDetail(mRecordId);
            }
        } else {
            if (isFunContests) {
                mPresenter.contestQuestionDetail(mRecordId);
            } else {
                mPresenter.questionDetail(mRecordId);
            }
        }
    }

    private void initListener() {
        plTip.setOnReloadClick(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the dialog opens because the feedback and success callbacks run
                // later and need to know which item was tapped.
                mSubmitPos = position;
                switch (view.getId()) {
                    case R.id.tv_answer_error://答案错误
                        // A question already reported only shows a toast, and the dialog is not
                        // opened.
                        if (mAdapter.getData().get(position).isSubmitReport()) {
                            ToastUtil.shortShow("当前题目已提交过~");
                        } else {
                            // The dialog is created once and reused, but its data and listener are
                            // set again on each tap so they match the current question.
                            if (mAnswerErrorDialog == null) {
                                mAnswerErrorDialog = new AnswerErrorDialog(mContext);
                            }
                            mAnswerErrorDialog.show();
                            mAnswerErrorDialog.setData(mAdapter.getData().get(position));
                            mAnswerErrorDialog.setOnFeedBackListener(new AnswerQuestionReportErrorDialog.OnFeedBackListener() {
                                @Override
                                public void onFeedBack(String msg) {
                                    isNetError = false;
                                    // Fun contests send feedback through addContestRecord and other
                                    // records through addReadRecord. Both use the
                                    // "answerFeedBack" column, and each success handler marks
                                    // mSubmitPos.
                                    if (isFunContests) {
                                        mPresenter.addContestRecord(mAdapter.getData().get(mSubmitPos).getId(), "answerFeedBack", msg);
                                    } else {
                                        mPresenter.addReadRecord(mAdapter.getData().get(mSubmitPos).getId(), "answerFeedBack", msg);
                                    }
                                }

                                @Override
                                public void onClose() {

                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onReload() {
        // A reload repeats the same request chosen by the extras, with a fresh loading dialog.
        initData();
    }

    @Override
    public void showQuestionDetail(LookRecord lookRecord) {
        handleRecord(lookRecord);
    }

    private void handleRecord(LookRecord lookRecord) {
        tvAccurateTime.setVisibility(View.VISIBLE);
        // SimpleDateFormat.format needs a Date or Number here; a millisecond timestamp, for
        // example, prints as "yyyy-MM-dd HH:mm:ss".
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lookRecord.getCreateDate());
        tvAccurateTime.setText(String.format(getStringById(R.string.record_time), time, TimeStampTransformUtil.formatTime(lookRecord.getTotalTime())));
        // Both mData and the adapter's own list are cleared before adding, so a reload replaces
        // rows instead of appending duplicates.
        mData.clear();
        mData.addAll(lookRecord.getDetail());
        mAdapter.getData().clear();
        // Set before addData so the rows are bound in battle mode from the start.
        mAdapter.setBattle(isBattle);
        mAdapter.addData(mData);
        // The delayed dialog dismissal is scheduled only in the non-empty branch.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
            // The loading dialog closes 1000 ms after the content is shown; onDestroy drops this
            // runnable if it has not run yet.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void showContestQuestionDetail(LookRecord lookRecord) {
        handleRecord(lookRecord);
    }

    @Override
    public void showBattleQuestionDetail(LookRecord lookRecord) {
        handleRecord(lookRecord);
    }

    @Override
    public void showContestBattleQuestionDetail(LookRecord lookRecord) {
        handleRecord(lookRecord);
    }

    @Override
    public void addReadRecordSuccess(Object object) {
        // Marks the reported item so a second tap hits the "already submitted" toast. The dialog
        // closes only on success; on failure it stays open and showError only shows a toast.
        mAdapter.getData().get(mSubmitPos).setSubmitReport(true);
        mAdapter.notifyDataSetChanged();
        ToastUtil.shortShow("提交成功~");
        if (mAnswerErrorDialog != null && mAnswerErrorDialog.isShowing()) {
            mAnswerErrorDialog.dismiss();
        }
    }

    @Override
    public void addContestRecordSuccess(Object object) {
        // Same handling as addReadRecordSuccess, for feedback sent through the contest endpoint.
        mAdapter.getData().get(mSubmitPos).setSubmitReport(true);
        mAdapter.notifyDataSetChanged();
        ToastUtil.shortShow("提交成功~");
        if (mAnswerErrorDialog != null && mAnswerErrorDialog.isShowing()) {
            mAnswerErrorDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending dismissal so it cannot touch the dialog after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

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
