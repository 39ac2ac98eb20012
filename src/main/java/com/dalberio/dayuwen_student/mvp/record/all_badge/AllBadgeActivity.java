/*
 * Shows a grid of badges and two summary numbers taken from the launching Intent, with no network
 * request of its own. initView reads the extras and sets up the adapter and a five-column grid.
 * initData then fills the labels and the adapter and switches the prompt layout between empty and
 * content. That order is required because initData uses what initView sets.
 */
package com.dalberio.dayuwen_student.mvp.record.all_badge;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MineBadgeAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MineBadge;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AllBadgeActivity extends DynamicActivity<AllBadgePresenter> implements AllBadgeContract.View {
    @BindView(R.id.all_badge_finish_book_number)
    TextView allBadgeFinishBookNumber;
    @BindView(R.id.all_badge_kemp_study_number)
    TextView allBadgeKempStudyNumber;
    @BindView(R.id.all_badge_rv)
    RecyclerView allBadgeRv;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;


    private MineBadgeAdapter mAdapter;

    /**
     * Set from the BadgeList extra; initData calls size() on it, so the launching Intent must
     * carry that extra.
     */
    private List<MineBadge> mData;
    private String mKnowledgeValue;

    @Override
    protected int getLayout() {
        return R.layout.activity_all_badge;
    }


    @Override
    protected AllBadgePresenter createPresenter() {
        return new AllBadgePresenter();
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

    private void initView() {
        initToolbar(R.string.all_leader_board_toolbar_name);
        mData = (List<MineBadge>) getIntent().getSerializableExtra("BadgeList");
        mKnowledgeValue = getIntent().getStringExtra("KnowledgeValue");
        mAdapter = new MineBadgeAdapter();
        allBadgeRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        allBadgeRv.setAdapter(mAdapter);
    }

    private void initData() {
        // The first label shows the number of badges, so a list of 7 displays "7". The second
        // shows the KnowledgeValue extra exactly as passed.
        allBadgeFinishBookNumber.setText(String.valueOf(mData.size()));
        allBadgeKempStudyNumber.setText(mKnowledgeValue);
        // Clearing before addData keeps the adapter from holding duplicates if initData runs
        // again.
        mAdapter.getData().clear();
        mAdapter.addData(mData);
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen's resume to MobclickAgent analytics, paired with the pause report in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
