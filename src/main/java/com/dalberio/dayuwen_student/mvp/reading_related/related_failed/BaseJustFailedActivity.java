/*
 * Shows a failed round's result: an image, a message, right and wrong counts, and three buttons
 * for replay, home and details. A subclass picks the pass or battle look through setPassFailedView
 * or setBattleFailedView and supplies the three abstract click handlers, which onViewClicked calls
 * after playing a sound. The presenter reports question lists back through the show methods.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related_failed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public abstract class BaseJustFailedActivity extends DynamicActivity<BaseJustFailedPresenter> implements BaseJustFailedContract.View {

    @BindView(R.id.iv_failure)
    ImageView ivFailure;
    @BindView(R.id.tv_failure)
    TextView tvFailure;
    @BindView(R.id.btn_battle_again)
    ClickEffectTextView btnBattleAgain;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.tv_wrong_count)
    TextView tvWrongCount;
    @BindView(R.id.btv_answer_threshold)
    ClickEffectTextView btvAnswerThreshold;

    @Override
    protected BaseJustFailedPresenter createPresenter() {
        return new BaseJustFailedPresenter();
    }

    /**
     * This and the six show methods after it are empty, so a list from the presenter is dropped
     * unless the subclass overrides the matching one.
     */
    @Override
    public void showBattleQuestionList(List<BattleOther> models) {

    }

    @Override
    public void showContestBattleQuestionList(List<BattleOther> models) {

    }

    @Override
    public void showContestPassQuestionList(List<AnswerQuestion> models) {

    }

    @Override
    public void showReadBookBattleQuestionList(List<BattleOther> models) {

    }

    @Override
    public void showReadBookPassQuestionList(List<AnswerQuestion> models) {

    }

    @Override
    public void showReadBookPassUnitTest(List<AnswerQuestion> models) {

    }

    @Override
    public void showMistakesQuestionList(List<AnswerQuestion> models) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        // Hawk returns the default false when the key was never stored, so the layout's threshold
        // text is replaced only when the flag is true.
        if (Hawk.<Boolean>get("IS_BOSS_LEVEL", false)) {
            btvAnswerThreshold.setText("\u7b54\u5bf924\u9898\u5373\u53ef\u95ef\u5173\u6210\u529f\uff0c\u7ee7\u7eed\u52a0\u6cb9\u5662~");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_related_failed;
    }

    /**
     * The sound plays before dispatch, so all three buttons give the same feedback whatever the
     * subclass does.
     */
    @OnClick({R.id.btn_battle_again, R.id.tv_back_home, R.id.btn_look_detail})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.btn_battle_again:
                onGameAgain();
                break;
            case R.id.tv_back_home:
                onBackHome();
                break;
            case R.id.btn_look_detail:
                onLookDetail();
                break;
        }
    }

    protected abstract void onGameAgain();

    protected abstract void onBackHome();

    protected abstract void onLookDetail();


    /**
     * The event is posted on the bus before activities are finished with MainActivity as the
     * target; switchRecordFragment differs only in the event string.
     */
    protected void switchHomeFragment() {
        RxBus.get().post("SWITCH_HOME_FRAGMENT");
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    protected void switchRecordFragment() {
        RxBus.get().post("SWITCH_RECORD_FRAGMENT");
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    /**
     * Both setters fill the same five views and differ only in image and strings. Counts go
     * through String.valueOf because TextView.setText(int) treats an int as a string resource id,
     * so a count of 3 would be looked up as resource 3 instead of shown.
     */
    protected void setPassFailedView(int rightCount, int wrongCount) {
        ivFailure.setImageResource(R.drawable.related_failed_five_star);
        tvFailure.setText(getStringById(R.string.related_failed_hint));
        btnBattleAgain.setText(getStringById(R.string.pass_again));
        tvRightCount.setText(String.valueOf(rightCount));
        tvWrongCount.setText(String.valueOf(wrongCount));
    }

    protected void setBattleFailedView(int rightCount, int wrongCount) {
        ivFailure.setImageResource(R.drawable.battle_failure);
        tvFailure.setText(getStringById(R.string.battle_failure));
        btnBattleAgain.setText(getStringById(R.string.battle_again));
        tvRightCount.setText(String.valueOf(rightCount));
        tvWrongCount.setText(String.valueOf(wrongCount));
    }
}
