/*
 * Shows a member's battle record list and opens the battle for a chosen level. On start it reads
 * the fun-contests flag and memberId from the intent, asks the presenter for the record, and fills
 * the header and the list when showMemberLevelRecord arrives. Choosing a level stores its two
 * positions and record id, then requests that record's questions. showQuestionList saves the
 * record details to shared preferences and passes the same details to BattleBookDetailActivity. It
 * reads the stored positions and mMember, so both must already be set when the questions arrive.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.BattleBookAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.BattleBook;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BattleBookActivity extends DynamicActivity<BattleBookPresenter>
        implements BattleBookContract.View {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    private BattleBookAdapter mAdapter;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<BattleBook.ListBean> mData = new ArrayList<>();
    private BattleBook.MemberBean mMember;
    private int mMemberId;
    private int mRecordId;
    /**
     * mFirstPos indexes mData and mSecondPos indexes that entry's book list; both come from the
     * last onBattle callback.
     */
    private int mFirstPos;
    private int mSecondPos;
    private boolean isFunContests;

    @Override
    protected BattleBookPresenter createPresenter() {
        return new BattleBookPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_battle_book;
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initData uses mMemberId, which initView sets, and initListener needs the
        // mAdapter that initView creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        isFunContests = getIntent().getBooleanExtra("IS_FUN_CONTESTS", false);
        // -1 is sent to the presenter when the intent carries no memberId.
        mMemberId = getIntent().getIntExtra("memberId", -1);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        initToolbar(R.string.battle);
        mAdapter = new BattleBookAdapter(mContext, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mPresenter.memberLevelRecord(mMemberId, true);
    }

    private void initListener() {
        mAdapter.setOnBattleListener(new BattleBookAdapter.OnBattleListener() {
            @Override
            public void onBattle(int firstPos, int secondPos, int recordId) {
                mFirstPos = firstPos;
                mSecondPos = secondPos;
                mRecordId = recordId;
                // The positions are saved first because showQuestionList reads them when the
                // result arrives.
                mPresenter.questionList(mRecordId);
            }
        });
    }

    @Override
    public void showMemberLevelRecord(BattleBook battleBookInfo) {
        // mMember is kept so showQuestionList can send its nickname and avatar as the other side's
        // name and avatar.
        mMember = battleBookInfo.getMember();
        GlideUtil.loadPicture(mMember.getAvatar(), ivAvatar);
        tvName.setText(mMember.getNickname());
        GlideUtil.loadPicture(battleBookInfo.getIcon(), ivIcon);
        tvPhone.setText(mMember.getUsername());
        mData.clear();
        mData.addAll(battleBookInfo.getList());
        mAdapter.notifyDataSetChanged();
        // The prompt layout shows an empty state when the list is empty, and the content
        // otherwise.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void showQuestionList(List<BattleOther> battleOther) {
        // A null or empty question list opens nothing.
        if (battleOther == null) return;
        if (battleOther.isEmpty()) return;
        // commit writes synchronously, so these values are stored before the detail screen starts;
        // they repeat the intent extras below.
        SPUtil
                .getEditor()
                .putInt("RECORDID", mRecordId)
                .putString("OTHERNAME" , mMember.getNickname())
                .putString("OTHERAVATAR" , mMember.getAvatar())
                .putBoolean("ISFUNCONTESTS" , isFunContests)
                .putString("BATTLE_PASSNAME" , mData.get(mFirstPos).getBookName()+mData.get(mFirstPos).getBookList().get(mSecondPos).getLevelName())
                .commit();
        Intent intent = new Intent(mContext, BattleBookDetailActivity.class);
        intent.putExtra("BattleOther", (Serializable) battleOther);
        intent.putExtra("recordId", mRecordId);
        intent.putExtra("otherName", mMember.getNickname());
        intent.putExtra("otherAvatar", mMember.getAvatar());
        intent.putExtra("IS_FUN_CONTESTS", isFunContests);
        // The pass name joins the book name and the level name with nothing between them, e.g.
        // book A and level 3 give A3.
        intent.putExtra("passName", mData.get(mFirstPos).getBookName()+mData.get(mFirstPos).getBookList().get(mSecondPos).getLevelName());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking pairs this onResume with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
