/*
 * Shows the mistake sets for one id taken from the launching intent, loaded from either the
 * battle-detail or the mistake-record request depending on an intent flag. Initial load,
 * pull-to-refresh and the prompt's reload button all go through initData, and both success
 * callbacks share one list-replacing routine. Tapping the battle row asks the presenter for a
 * question list and, if it is non-empty, opens MistakesQuestionActivity with it. The isListError
 * flag decides whether a failure replaces the list with a network-error prompt or only shows a
 * toast.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MistakesSetAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.MistakesSet;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MistakesActivity extends DynamicActivity<MistakesPresenter> implements MistakesContract.View, OnRefreshListener, PromptLayout.OnReloadClick {

    @BindView(R.id.mistakes_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private MistakesSetAdapter mAdapter;
    /**
     * Holds the last successfully loaded list; each load replaces it entirely rather than
     * appending.
     */
    private final List<MistakesSet> mData = new ArrayList<>();

    /**
     * Defaults to -1 when the extra is absent; passed as a book id or a record id depending on
     * isMistakesBattleRecord.
     */
    private int mId;
    private String mPassName;
    /**
     * Set true by every list load and false by the battle-row tap; showError reads whichever value
     * was set last.
     */
    private boolean isListError = true;


    private boolean isMistakesBattleRecord;//是否是 PK记录 错题集 接口
    @Override
    protected MistakesPresenter createPresenter() {
        return new MistakesPresenter();
    }


    @Override
    public void showError(String msg) {
        // Both success and failure end the refresh and re-enable pulling, so the gesture stays
        // usable after an error.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        if (isListError) {
            plTip.showNetError();
        }
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        // Passes true so the presenter's callback is asked to show its dialog on the first load;
        // pull-to-refresh passes false instead.
        initData(true);
        initListener();
    }


    private void initView() {
        mId = getIntent().getIntExtra("id", -1);
        mPassName = getIntent().getStringExtra("title");
        isMistakesBattleRecord = getIntent().getBooleanExtra("is_mistakes_battle_record", false);
        // If the "title" extra is missing, mPassName is null and String.format inserts the text
        // "null".
        initToolbar(String.format(getStringById(R.string.wrong_title_set), mPassName));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new MistakesSetAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initData(boolean isShowDialog) {
        isListError = true;
        if (isMistakesBattleRecord) {
            mPresenter.battleDetail(mId, isShowDialog);
        } else {
            mPresenter.mistakeRecord(mId, isShowDialog);
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
    }


    @Override
    public void showMistakeRecord(List<MistakesSet> data) {
        setMistakeSet(data);
    }

    @Override
    public void showBattleDetail(List<MistakesSet> data) {
        setMistakeSet(data);
    }

    /**
     * Expects a non-null list, since ArrayList.addAll throws NullPointerException on null.
     */
    private void setMistakeSet(List<MistakesSet> data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        mData.clear();
        mData.addAll(data);
        // Clearing the adapter's own list before adding makes a refresh replace the rows instead
        // of duplicating them.
        mAdapter.getData().clear();
        mAdapter.addData(mData);
        // An empty result shows the empty prompt in place of the list.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(false);
    }


    @Override
    public void onReload() {
        initData(true);
    }

    @OnClick(R.id.ll_battle)
    public void onViewClicked() {
        // Cleared before the request so a failure here only toasts and leaves the shown list in
        // place.
        isListError = false;
        mPresenter.battleMistake(mId);
    }


    @Override
    public void showBattleMistake(List<AnswerQuestion> data) {
        // Null and empty results both end in the same toast; only a non-empty list opens the
        // question screen.
        if (data == null) {
            showToast("暂无题目");
            return;
        }

        if (!data.isEmpty()) {
            // Stores the id and name under BOOKID and PASSNAME in preferences as well as passing
            // them in the bundle.
            SPUtil.getEditor().putInt("BOOKID", mId).putString("PASSNAME", mPassName).commit();
            Bundle bundle = new Bundle();
            // The cast requires the list's runtime class to implement Serializable, otherwise it
            // throws ClassCastException.
            bundle.putSerializable("AnswerQuestionList", (Serializable) data);
            bundle.putString("passName", mPassName);
            bundle.putInt("bookId", mId);

            start2Activity(bundle, MistakesQuestionActivity.class);
        } else {
            showToast("暂无题目");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mistakes;
    }
}
