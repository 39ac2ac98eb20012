/*
 * Screen that offers practice modes for one chosen book. It reads the book title and id from the
 * launching intent and shows the title in the toolbar. Taps on the pass or battle images forward
 * both values to the unit-choice or battle screens. The two other images only show a toast. Each
 * tap plays a sound before it is handled, and onResume and onPause report the page to the Umeng
 * analytics agent.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.battle.BattleActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.choose_unit.ChooseUnitActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 练习书籍界面
 */
public class RelatedBookActivity extends StaticActivity {
    @BindView(R.id.reading_related_pass_iv)
    ImageView readingRelatedPassIv;
    @BindView(R.id.reading_related_battle_iv)
    ImageView readingRelatedBattleIv;
    @BindView(R.id.reading_related_battle_end_iv)
    ImageView readingRelatedBattleEndIv;
    @BindView(R.id.reading_related_monopoly_iv)
    ImageView readingRelatedMonopolyIv;

    /**
     * Kept as the string extra. It is forwarded unchanged to ChooseUnitActivity but parsed to an
     * int for BattleActivity.
     */
    private String mBookId;

    @Override
    protected void initEventAndData() {
        // The title extra is read again on each tap and forwarded, so both target screens get the
        // same title.
        initToolbar(getIntent().getStringExtra("choose_book_to_read"));
        mBookId = getIntent().getStringExtra("bookId");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_related_book;
    }

    @OnClick({R.id.reading_related_pass_iv, R.id.reading_related_battle_iv, R.id.reading_related_battle_end_iv, R.id.reading_related_monopoly_iv})
    public void onViewClicked(View view) {
        // Runs for all four ids, including the two that only show a toast.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.reading_related_pass_iv: //闯关链接
                Intent readingRelatedPassIntent = new Intent(mContext, ChooseUnitActivity.class);
                readingRelatedPassIntent.putExtra("choose_book_to_read", getIntent().getStringExtra("choose_book_to_read"));
                readingRelatedPassIntent.putExtra("bookId", mBookId);
                startActivity(readingRelatedPassIntent);
                break;
            case R.id.reading_related_battle_iv:
                // BattleActivity gets an int extra, so mBookId must be a decimal integer string; a
                // missing or non-numeric id makes Integer.parseInt throw NumberFormatException
                // before the activity starts.
                startActivity(new Intent(mContext, BattleActivity.class)
                        .putExtra("choose_book_to_read", getIntent().getStringExtra("choose_book_to_read"))
                        .putExtra("bookId", Integer.parseInt(mBookId)));
                break;
            // The battle-end and monopoly images start no screen and only show a short toast.
            case R.id.reading_related_battle_end_iv:
                Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.reading_related_monopoly_iv:
                Toast.makeText(mContext, "功能开发中", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call and the one in onPause form a pair, so the analytics agent can time each visit
        // to this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
