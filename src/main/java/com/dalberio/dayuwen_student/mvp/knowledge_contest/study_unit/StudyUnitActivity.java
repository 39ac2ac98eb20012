/*
 * Lists the levels of one contest category and, when a level is tapped, fetches that level's
 * questions and opens the answering screen with them. open() puts the title and category id into
 * the intent. initEventAndData builds the list, requests the levels with a dialog, and hooks up
 * refresh, reload and item taps. Pull-to-refresh repeats the request without a dialog. The tapped
 * position and level id are kept in fields so showContestQuestionList can read the level's name
 * and id when the reply arrives.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.StudyUnitAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.NoFoundQuestionDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.StudyUnit;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyUnitActivity extends DynamicActivity<StudyUnitPresenter> implements
    StudyUnitContract.View, OnRefreshListener, PromptLayout.OnReloadClick, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.material_header)
  MaterialHeader materialHeader;
  @BindView(R.id.choose_unit_rv)
  RecyclerView chooseUnitRv;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.pl_tip)
  PromptLayout plTip;

  /**
   * Mirrors the adapter's items; positions from item clicks index into this list.
   */
  private final List<StudyUnit.ListBean> mData = new ArrayList<>();

  private int mCategoryId, mLevelId, mCurrentPos;
  private StudyUnitAdapter mAdapter;
  /**
   * Starts true so a failed first load shows the network-error layout; the first item tap sets it
   * false, and later errors only show a toast.
   */
  private boolean isListDataError = true;
  private NoFoundQuestionDialog mNoFoundQuestionDialog;

  public static void open(Context context, String title, int categoryId) {
    Intent intent = new Intent(context, StudyUnitActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putInt("categoryId", categoryId);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public void showError(String message) {
    // Refresh is turned off after any error, so the prompt layout's reload is the way back;
    // showLevelList turns it on again.
    smartRefreshLayout.finishRefresh(false);
    smartRefreshLayout.setEnableRefresh(false);
    if (isListDataError) {
      plTip.showNetError();
    }
    showToast(message);
  }

  @Override
  protected StudyUnitPresenter createPresenter() {
    return new StudyUnitPresenter();
  }

  @Override
  protected void initEventAndData() {
    initView();
    initData();
    initListener();
  }

  private void initView() {
    Bundle bundle = getIntent().getExtras();
    // Without extras, initToolbar is skipped and the category id stays 0.
    if (bundle != null) {
      initToolbar(bundle.getString("title"));
      mCategoryId = bundle.getInt("categoryId");
    }
    materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

    mAdapter = new StudyUnitAdapter();
    chooseUnitRv.setLayoutManager(new LinearLayoutManager(mContext));
    chooseUnitRv.setAdapter(mAdapter);
  }

  private void initData() {
    // true shows a loading dialog on the first load and on reload, unlike pull-to-refresh, which
    // passes false.
    mPresenter.levelList(mCategoryId, true);
  }

  private void initListener() {
    mAdapter.setOnItemClickListener(this);
    smartRefreshLayout.setOnRefreshListener(this);
    plTip.setOnReloadClick(this);
  }

  @Override
  public void showLevelList(StudyUnit studyUnit) {
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.setEnableRefresh(true);
    mData.clear();
    mData.addAll(studyUnit.getList());
    // The adapter's own list is cleared and refilled from mData rather than replaced.
    mAdapter.getData().clear();
    mAdapter.addData(mData);
    if (mData.isEmpty()) {
      plTip.showEmpty();
    } else {
      plTip.showContent();
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    mPresenter.levelList(mCategoryId, false);
  }

  @Override
  public void onReload() {
    initData();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // From here on, request errors only show a toast, because the level list is already on screen.
    isListDataError = false;
    mCurrentPos = position;
    mLevelId = mData.get(position).getId();
    // No guard against taps while a request is pending, so a second tap replaces mCurrentPos and
    // mLevelId before the first reply comes back.
    mPresenter.contestQuestionList(mLevelId);
    // The event is posted at tap time, before the question list reply arrives.
    RxBus.get().post(new UpdateRecordFragmentEvent());
  }

  @Override
  public void showContestQuestionList(List<AnswerQuestion> list) {
    // A null or empty list keeps the user on this screen and shows a single dialog that is created
    // once and reused.
    if (list == null || list.isEmpty()) {
      if (mNoFoundQuestionDialog == null) {
        mNoFoundQuestionDialog = new NoFoundQuestionDialog(mContext);
      }
      mNoFoundQuestionDialog.show();
    } else {
      // The level name and id are saved before the answering screen starts; for example, a tap on
      // position 2 saves the name of mData item 2 together with that item's id.
      SPUtil.getEditor()
          .putString("CONTEST_TITLE", mData.get(mCurrentPos).getName())
          .putInt("CONTEST_LEVELID", mLevelId)
          .commit();
      Bundle bundle = new Bundle();
      bundle.putString("title", mData.get(mCurrentPos).getName());
      bundle.putInt("levelId", mLevelId);
      // The cast works only if the list's concrete class implements Serializable.
      bundle.putSerializable("AnswerQuestion", (Serializable) list);
      start2Activity(bundle, ContestPassActivity.class);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Umeng session tracking is paired across onResume and onPause.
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
