/*
 * Shows one question at a time from a question bank, lets the student pick options, reveal the
 * correct answer, then fetch the next question. The bank id arrives through the Intent built by
 * open(), initEventAndData sends it to the presenter, and getTrainingQuestionSuccess fills the
 * title, picture and option list from the reply. Option state (checked, clickable, answer shown)
 * lives on the adapter's OptionsBean items, which the handlers change before redrawing.
 * mCurrentType lets one bottom button drive both the reveal step and the next-question step.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.TrainingQuestionAnswerAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.TrainingQuestion;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/****************************************************************************
 *
 * 国学题库答题展示界面
 *
 ****************************************************************************/

public class TrainingQuestionAnswerActivity extends DynamicActivity<TrainingQuestionAnswerPresenter> implements TrainingQuestionAnswerContract.View {

    /**
     * The two states of the bottom button; each loaded question resets it to TYPE_VIEW_ANSWER.
     */
    private static final int TYPE_VIEW_ANSWER = 0;
    private static final int TYPE_NEXT_QUESTION = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.iv_question_picture)
    ImageView ivQuestionPicture;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;

    private TrainingQuestionAnswerAdapter mTrainingQuestionAnswerAdapter;

    /**
     * Starts as the Intent's id (0 if absent) and is overwritten by each loaded question's bank
     * id, which the next request then reuses.
     */
    private int mBankId;
    /**
     * Set only when a question loads; "singleChoice" and "multipleChoice" pick the click and
     * reveal behaviour, and any other value leaves options untouched.
     */
    private String mQuestionType;
    private int mCurrentType = TYPE_VIEW_ANSWER;

    /**
     * The "id" and "title" extras are read back in initView under the same keys.
     */
    public static void open(Context context, int id, String title) {
        Intent intent = new Intent(context, TrainingQuestionAnswerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_training_question_answer;
    }

    @Override
    protected void initEventAndData() {
        // initView must come first: it reads mBankId and creates the adapter that initData and
        // initListener rely on.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBankId = getIntent().getIntExtra("id", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));

        mTrainingQuestionAnswerAdapter = new TrainingQuestionAnswerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mTrainingQuestionAnswerAdapter);
    }

    private void initData() {
        mPresenter.getTrainingQuestion(mBankId);
    }

    private void initListener() {
        mTrainingQuestionAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPoolUtil.getSoundPoolUtil().play();

                List<TrainingQuestion.OptionsBean> data = mTrainingQuestionAnswerAdapter.getData();
                // Single choice keeps exactly one option checked, e.g. tapping position 2 of four
                // options unchecks indices 0, 1 and 3 and checks index 2.
                if (mQuestionType.equals("singleChoice")) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setChecked(true);
                        } else {
                            data.get(i).setChecked(false);
                        }
                    }
                } else if (mQuestionType.equals("multipleChoice")) {
                    // Multiple choice toggles only the tapped option and leaves the others as they
                    // were.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            if (data.get(i).isChecked()) {
                                data.get(i).setChecked(false);
                            } else {
                                data.get(i).setChecked(true);
                            }
                        }
                    }
                }
                mTrainingQuestionAnswerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected TrainingQuestionAnswerPresenter createPresenter() {
        return new TrainingQuestionAnswerPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @OnClick({R.id.iv_close, R.id.tv_next_question})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_next_question:
                // The first press needs at least one checked option; it then locks the options,
                // marks the correct ones and relabels the button so the next press loads a new
                // question.
                if (mCurrentType == TYPE_VIEW_ANSWER) {
                    if (!isAnswerSelected()) {
                        ToastUtil.shortShow("你还没有选择答案");
                        return;
                    }

                    setOptionClickDisabled();
                    showOptionAnswer();

                    tvNextQuestion.setText("下一题");
                    mCurrentType = TYPE_NEXT_QUESTION;
                } else if (mCurrentType == TYPE_NEXT_QUESTION) {
                    // Mode and label are reset only when a reply arrives in
                    // getTrainingQuestionSuccess, so after a failed request the button stays on
                    // next-question and another press retries.
                    mPresenter.getTrainingQuestion(mBankId);
                }
                break;
        }
    }

    /**
     * 判断用户是否选中了答案
     */
    private boolean isAnswerSelected() {
        // Stops at the first checked option; an empty option list gives false.
        boolean isSelectAnswer = false;
        List<TrainingQuestion.OptionsBean> data = mTrainingQuestionAnswerAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                isSelectAnswer = true;
                break;
            }
        }
        return isSelectAnswer;
    }

    /**
     * 设置为不可点
     */
    private void setOptionClickDisabled() {
        // The flag is stored on each OptionsBean, so it disappears together with the options when
        // the next question replaces them.
        List<TrainingQuestion.OptionsBean> data = mTrainingQuestionAnswerAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setClick(false);
        }
        mTrainingQuestionAnswerAdapter.notifyDataSetChanged();
    }

    /**
     * 显示正确答案
     */
    private void showOptionAnswer() {
        List<TrainingQuestion.OptionsBean> data = mTrainingQuestionAnswerAdapter.getData();
        // For single choice only the first option flagged as an answer is marked; for multiple
        // choice every flagged option is marked.
        if (mQuestionType.equals("singleChoice")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIsAnswer()) {
                    data.get(i).setShowAnswer(true);
                    break;
                }
            }
        } else if (mQuestionType.equals("multipleChoice")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIsAnswer()) {
                    data.get(i).setShowAnswer(true);
                }
            }
        }
        mTrainingQuestionAnswerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTrainingQuestionSuccess(TrainingQuestion trainingQuestion) {
        mQuestionType = trainingQuestion.getQuestionType();
        // Taking the bank id from the reply means later requests follow the returned question's
        // bank rather than the id passed to open().
        mBankId = trainingQuestion.getBankId();

        tvQuestionTitle.setText(trainingQuestion.getTitle());

        // TextUtils.isEmpty is true for null as well as "", so a question without a picture hides
        // the image view.
        if (TextUtils.isEmpty(trainingQuestion.getImage())) {
            ivQuestionPicture.setVisibility(View.GONE);
        } else {
            ivQuestionPicture.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadPicture(trainingQuestion.getImage(), ivQuestionPicture);

        // Clearing then adding replaces the previous question's options, and with them their
        // checked and shown-answer state.
        mTrainingQuestionAnswerAdapter.getData().clear();
        mTrainingQuestionAnswerAdapter.addData(trainingQuestion.getOptions());

        tvNextQuestion.setText("查看答案");
        mCurrentType = TYPE_VIEW_ANSWER;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume/onPause calls to MobclickAgent are paired so Umeng analytics records this
        // page's visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
