/*
 * Lists an article's comments and sends new ones. setPresenter must be called before a send does
 * anything. onClick passes the trimmed text with the essay id to
 * ArticleDetailPresenter.addComment, and setData refills the shared list and the empty hint. The
 * adapter holds the same mData list, so setData changes it in place and then notifies the adapter.
 * The window sits at the bottom of the screen and is two thirds of its height.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.CommentAdapter;
import com.dalberio.dayuwen_student.model.CommentList;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.ArticleDetailPresenter;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of one article, with a box to write a new one. Sending goes through the article
 * screen's presenter, which reloads the comments into this dialog when the comment is saved.
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Fixed for the dialog's life, so every comment sent from this dialog goes to this essay.
     */
    private final int mEssayId;
    private ArticleDetailPresenter mPresenter;

    private EditText etComment;
    private TextView tvEmpty;
    private CommentAdapter mAdapter;
    /**
     * Handed to the adapter at construction. It must be changed in place, never replaced by a new
     * list, or the adapter would keep showing the old one.
     */
    private final List<CommentList.ContentBean> mData = new ArrayList<>();

    public CommentDialog(@NonNull Context context, int essayId) {
        super(context, R.style.Dialog);
        mEssayId = essayId;
        setContentView(R.layout.dialog_comment);

        etComment = findViewById(R.id.et_comment);
        tvEmpty = findViewById(R.id.tv_comment_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_comment);
        mAdapter = new CommentAdapter(context, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.tv_comment_send).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setPresenter(ArticleDetailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Replaces the shown comments; called again after each new comment is saved, so the box is
     * emptied here too.
     */
    public void setData(CommentList commentList) {
        mData.clear();
        // A null content list shows as no comments, with the empty hint visible.
        if (commentList.getContent() != null) {
            mData.addAll(commentList.getContent());
        }
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        etComment.setText("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a 1920-pixel-tall screen the dialog is 1920 * 2 / 3 = 1280 pixels high. The
            // multiplication runs first, so integer division only drops the fraction.
            window.setLayout(dm.widthPixels, dm.heightPixels * 2 / 3);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_send:
                // Only the send button plays the click sound; closing is silent.
                SoundPoolUtil.getSoundPoolUtil().play();
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.shortShow("评论内容不能为空");
                    return;
                }
                // Without a presenter the text stays in the box and nothing is sent.
                if (mPresenter != null) {
                    mPresenter.addComment(content, mEssayId);
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
