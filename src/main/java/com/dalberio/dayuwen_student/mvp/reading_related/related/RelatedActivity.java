/*
 * Difficulty picker for a reading pass. It reads the book and pass context from the launching
 * intent and shows three cards (easy, normal, hard) in a ViewPager styled as a gallery. It also
 * asks the presenter for the difficulty list that maps card names to ids. Tapping a card resolves
 * that id and requests questions, by level when passMode is 0 or as a unit exam when it is 1. Both
 * replies reach goToPass, which either shows a no-questions dialog or saves the context and opens
 * AnswerQuestionActivity. Two other buttons fetch H5 page data and open RelatedWebViewActivity.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.NoFoundQuestionDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.H5Model;
import com.dalberio.dayuwen_student.model.Related;
import com.dalberio.dayuwen_student.mvp.reading_related.answer_question.AnswerQuestionActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相关的界面
 */
public class RelatedActivity extends DynamicActivity<RelatedPresenter> implements RelatedContract.View {

    @BindView(R.id.related_module_vp)
    ViewPager relatedModuleVp;
    private List<View> viewPagerChildViewList = new ArrayList<>();
    /**
     * Filled only by showDifficult. Until the difficult() request returns it is empty, so a card
     * tapped earlier resolves to id -1.
     */
    private List<Related> mLevelModeList = new ArrayList<>();//难度ID数组

    /**
     * Set on each card tap and reused by goToPass, both for preferences and for the intent.
     */
    private int mDifficultId;

    private int mBookId;
    private int mPassMode;
    private String mPassName;
    private int mLevelId;
    private int mBookUnitId;
    private String mExamType;

    private NoFoundQuestionDialog mNoFoundQuestionDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_related;
    }

    @Override
    protected RelatedPresenter createPresenter() {
        return new RelatedPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
    }

    /**
     * 根据难度名称来获取难度id，找不到时返回-1
     */
    private int getDifficultId(String levelName) {
        // A linear scan that returns the first entry whose name matches. Integer.parseInt throws
        // NumberFormatException if a matching id is not numeric.
        for (int i = 0; i < mLevelModeList.size(); i++) {
            if (levelName.equals(mLevelModeList.get(i).getName())) {
                return Integer.parseInt(mLevelModeList.get(i).getId());
            }
        }
        return -1;
    }

    private void initView() {
        // Missing int extras default to -1. Fields that the pass mode does not read keep their
        // Java defaults: in mode 0, mBookUnitId stays 0 and mExamType stays null; in mode 1,
        // mLevelId stays 0.
        mBookId = getIntent().getIntExtra("bookId", -1);
        mPassMode = getIntent().getIntExtra("passMode", -1);
        mPassName = getIntent().getStringExtra("passName");
        switch (mPassMode) {
            case 0:
                mLevelId = getIntent().getIntExtra("levelId", -1);
                break;
            case 1:
                mBookUnitId = getIntent().getIntExtra("bookUnitId", -1);
                mExamType = getIntent().getStringExtra("examType");
                break;
            default:
                break;
        }
        // 初始化toolbar
        initToolbar(R.string.related);
        // Each card is inflated with no parent, so layout_* attributes on the item's root are
        // ignored. The adapter attaches the card to the pager later.
        View simpleView = getLayoutInflater().inflate(R.layout.item_related_vp, null);
        ((ImageView) simpleView.findViewById(R.id.related_module_iv)).setImageResource(R.drawable.related_simple_module);
        ((TextView) simpleView.findViewById(R.id.related_module_tv)).setText("斩除恶霸");
        simpleView.findViewById(R.id.related_module_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPassData("简单");
            }
        });
        // The order of insertion is the page order: easy is page 0, normal is page 1, hard is page
        // 2.
        viewPagerChildViewList.add(simpleView);
        View ordinaryeView = getLayoutInflater().inflate(R.layout.item_related_vp, null);
        ((ImageView) ordinaryeView.findViewById(R.id.related_module_iv)).setImageResource(R.drawable.related_ordinary_module);
        ((TextView) ordinaryeView.findViewById(R.id.related_module_tv)).setText("斩除恶霸");
        ordinaryeView.findViewById(R.id.related_module_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPassData("普通");
            }
        });
        viewPagerChildViewList.add(ordinaryeView);
        View difficultView = getLayoutInflater().inflate(R.layout.item_related_vp, null);
        ((ImageView) difficultView.findViewById(R.id.related_module_iv)).setImageResource(R.drawable.related_difficult_module);
        ((TextView) difficultView.findViewById(R.id.related_module_tv)).setText("斩除恶霸");
        difficultView.findViewById(R.id.related_module_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPassData("困难");
            }
        });
        viewPagerChildViewList.add(difficultView);

        // A limit of 3 with only three pages keeps every card attached, so the neighbours stay
        // drawn beside the current card.
        relatedModuleVp.setOffscreenPageLimit(viewPagerChildViewList.size());
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The pager takes three fifths of the screen width, for example 1080 px gives 648 px. The
        // neighbouring cards show in the remaining space.
        int width = (int) (widthPixels * 3.0f / 5.0f);
        ViewGroup.LayoutParams layoutParams = relatedModuleVp.getLayoutParams();
        // Existing params have only their width changed. New params fill the parent's height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = width;
        }
        relatedModuleVp.setLayoutParams(layoutParams);
        // The negative margin pulls adjacent pages 78 pixels inward so they overlap the edges of
        // the centre card.
        relatedModuleVp.setPageMargin(-78);
        // Passing true draws the pages in reverse order, as the transformer requires.
        relatedModuleVp.setPageTransformer(true, new GallyPageTransformer());
        relatedModuleVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPagerChildViewList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own view, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same view objects are reused. destroyItem must remove a card before it is
                // added again, because adding a view that already has a parent throws.
                View view = viewPagerChildViewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewPagerChildViewList.get(position));
            }
        });
        // The normal card, page 1, starts in the centre.
        relatedModuleVp.setCurrentItem(1);
    }

    public class GallyPageTransformer implements ViewPager.PageTransformer {

        private static final float minScale = 0.85f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            // position is the page's offset from the centre, in page widths. Pages beyond one page
            // away stay at the minimum scale of 0.85.
            if (position < -1) { // [-∞,-1)
                view.setScaleX(minScale);
                view.setScaleY(minScale);
            } else if (position <= 1) { // [-1,1]
                // The scale shrinks with distance but never goes below 0.85. For example, position
                // 0.1 gives 0.9 and position 0.5 is clamped to 0.85. With a 400x500 page at scale
                // 0.9, hMargin is about 13.33 and vMargin about 16.67, so a left-side page shifts
                // right by 5 px and a right-side page shifts left by 5 px.
                float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
                float vMargin = pageHeight * (1 - scaleFactor) / 3;
                float hMargin = pageWidth * (1 - scaleFactor) / 3;
                if (position < 0) {
                    view.setTranslationX(hMargin - vMargin / 2);
                } else {
                    view.setTranslationX(-hMargin + vMargin / 2);
                }

                //缩放
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+∞]
                view.setScaleX(minScale);
                view.setScaleY(minScale);
            }
        }
    }

    /**
     * 获取关卡相关数据
     */
    private void getPassData(String levelName) {
        // The record-refresh event is posted on every tap, before the request and even if no
        // questions are found.
        RxBus.get().post(new UpdateRecordFragmentEvent());
        // Resolves to -1 if the list is not loaded yet or has no entry with this name. The -1 is
        // still sent to the presenter.
        mDifficultId = getDifficultId(levelName);
        // Any passMode other than 0 or 1 sends no request, so the tap only posts the event.
        switch (mPassMode) {
            case 0:
                mPresenter.questionList(mDifficultId, mLevelId);
                break;
            case 1:
                mPresenter.unitExam(mBookId, mBookUnitId, mDifficultId);
                break;
            default:
                break;
        }

    }

    private void initData() {
        // Loads the difficulty list that getDifficultId depends on. Its reply arrives through
        // showDifficult.
        mPresenter.difficult();
    }

    /**
     * The toolbar back icon is bound here as well and simply finishes the activity.
     */
    @OnClick({R.id.related_understand_system_ll, R.id.related_teach_play_ll, R.id.toolbar_back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.related_understand_system_ll:
                mPresenter.understand();
                break;
            case R.id.related_teach_play_ll:
                mPresenter.teachPlay();
                break;
            case R.id.toolbar_back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUnderstand(H5Model model) {
        // Only the title and a flag are passed: 1 means the understand-system page and 2 means the
        // teach-play page. No other field of the model is forwarded.
        Bundle bundle = new Bundle();
        bundle.putString("title", model.getTitle());
        bundle.putInt("flag", 1);
        start2Activity(bundle, RelatedWebViewActivity.class);
    }

    @Override
    public void showTeachPlay(H5Model model) {
        Bundle bundle = new Bundle();
        bundle.putString("title", model.getTitle());
        bundle.putInt("flag", 2);
        start2Activity(bundle, RelatedWebViewActivity.class);
    }

    @Override
    public void showDifficult(List<Related> list) {
        // The list is replaced rather than appended to, so a repeated fetch does not create
        // duplicates.
        mLevelModeList.clear();
        mLevelModeList.addAll(list);
    }

    @Override
    public void showQuestionList(List<AnswerQuestion> list) {
        goToPass(list);
    }

    @Override
    public void showUnitExam(List<AnswerQuestion> list) {
        goToPass(list);
    }

    private void goToPass(List<AnswerQuestion> list) {
        // A null or empty reply shows the dialog. The dialog is created on first use and reused
        // after that.
        if (list == null || list.isEmpty()) {
            if (mNoFoundQuestionDialog == null) {
                mNoFoundQuestionDialog = new NoFoundQuestionDialog(mContext);
            }
            mNoFoundQuestionDialog.show();
            return;
        }
        // commit writes the whole pass context synchronously under upper-case keys, before the
        // next screen starts. The same values are also sent as lower-case intent extras below.
        SPUtil.getEditor()
                .putInt("BOOKID", mBookId)
                .putInt("DIFFICULTID", mDifficultId)
                .putInt("PASSMODE", mPassMode)
                .putString("PASSNAME", mPassName)
                .putInt("LEVELID", mLevelId)
                .putInt("BOOKUNITID", mBookUnitId)
                .putString("EXAMTYPE", mExamType)
                .commit();
        Intent intent = new Intent(mContext, AnswerQuestionActivity.class);
        // The cast throws ClassCastException if the list's runtime class is not Serializable, and
        // its AnswerQuestion elements must also be serializable for the extra to be written.
        intent.putExtra("AnswerQuestionList", (Serializable) list);
        intent.putExtra("bookId", mBookId);
        intent.putExtra("difficultId", mDifficultId);
        intent.putExtra("passMode", mPassMode);
        intent.putExtra("passName", mPassName);
        // These mode-specific extras follow the same branches that initView used to read them.
        switch (mPassMode) {
            case 0:
                intent.putExtra("levelId", mLevelId);
                break;
            case 1:
                intent.putExtra("bookUnitId", mBookUnitId);
                intent.putExtra("examType", mExamType);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics onResume here must stay paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
