/*
 * Thanks the user after a book recommendation. The back button plays the tap sound, then closes
 * every open RecommendBookActivity through ActivityManager, and then closes this screen, so back
 * does not lead to the form again. onResume and onPause report the page to Umeng analytics.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.recommend_book;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 推荐成功: thanks the user for the recommended book; back closes the recommend form as well.
 */
public class RecommendBookSuccessActivity extends StaticActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_recommend_book_success;
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.recommend_book_toolbar_name);
    }

    @OnClick(R.id.recommend_book_success_back_btn)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        ActivityManager.get().finishActivity(RecommendBookActivity.class);
        finish();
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
