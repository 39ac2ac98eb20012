/*
 * Shows the title and body of one message, both read from the starting intent's extras, under the
 * message toolbar title. It has no presenter and loads nothing itself. Umeng session counting
 * starts in onResume and stops in onPause.
 */
package com.dalberio.dayuwen_student.mvp.activity_message;

import android.os.Bundle;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 消息详情: the title and full text of one message, as the message list passes them.
 */
public class MessageDetailActivity extends StaticActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.activity_message);
        TextView tvTitle = findViewById(R.id.tv_message_detail_title);
        TextView tvContent = findViewById(R.id.tv_message_detail_content);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, both text views keep the text from the layout. A missing key
        // returns null, and setText shows null as empty text.
        if (extras != null) {
            tvTitle.setText(extras.getString("title"));
            tvContent.setText(extras.getString("content"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so Umeng counts only the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
