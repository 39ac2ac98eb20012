/*
 * Lists training question sets and opens the answer screen for the one tapped. On start it builds
 * the list, asks the presenter for the sets and registers itself as the item click listener. The
 * presenter returns the sets through getTrainingQuestionListSuccess, which replaces the adapter's
 * contents. Errors only show a toast, with no retry prompt, and an item tap passes the chosen
 * set's id and title to the next screen.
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
import com.dalberio.dayuwen_student.adapter.TrainingQuestionAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.TrainingQuestionList;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 训练题页面
 */
public class TrainingQuestionActivity extends DynamicActivity<TrainingQuestionPresenter> implements TrainingQuestionContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    /**
     * Created in initView; initListener and the list callbacks use it, so initView has to run
     * first.
     */
    private TrainingQuestionAdapter mTrainingQuestionAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, TrainingQuestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initListener uses the adapter that initView creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(getStringById(R.string.training_question));
        mTrainingQuestionAdapter = new TrainingQuestionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mTrainingQuestionAdapter);
    }

    private void initData() {
        // Unlike the mock-test list, this call takes no show-dialog flag.
        mPresenter.getTrainingQuestionList();
    }

    private void initListener() {
        mTrainingQuestionAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_training_question;
    }

    @Override
    protected TrainingQuestionPresenter createPresenter() {
        return new TrainingQuestionPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The sound plays before navigation on every item tap.
        SoundPoolUtil.getSoundPoolUtil().play();
        // The position indexes the adapter's current data, so it matches the row on screen when
        // tapped.
        TrainingQuestionAnswerActivity.open(mContext, mTrainingQuestionAdapter.getData().get(position).getId(), mTrainingQuestionAdapter.getData().get(position).getTitle());
    }

    @Override
    public void getTrainingQuestionListSuccess(List<TrainingQuestionList> trainingQuestionListList) {
        // Clears the list in place and then adds, so a repeated load replaces the entries instead
        // of appending.
        mTrainingQuestionAdapter.getData().clear();
        mTrainingQuestionAdapter.addData(trainingQuestionListList);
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
