/*
 * Shows one article in a WebView page above a native bar with the comment count, the collection
 * count and a collected or not-collected icon. The essay id comes in as an intent extra; it goes
 * to the presenter for the detail data and to the web page through a JavaScript bridge. Tapping
 * collect toggles the state on the server and then fetches the detail again, so the counts and
 * icon follow. Tapping comment loads comment page 1 into a dialog that is created once and reused.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.CommentDialog;
import com.dalberio.dayuwen_student.model.ArticleDetail;
import com.dalberio.dayuwen_student.model.CommentList;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 类描述  文章详情
 */
public class ArticleDetailActivity extends DynamicActivity<ArticleDetailPresenter> implements ArticleDetailContract.View {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    //评论弹窗
    private CommentDialog mCommentDialog;
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * -1 when the intent carries no essayId; every request and the page then use that value.
     */
    private int mEssayId;

    /**
     * Last collected state reported by the server; the collect button sends its opposite.
     */
    private boolean isCollected;

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initEventAndData() {
        initToolbar("详情");
        mEssayId = getIntent().getIntExtra("essayId", -1);
        // The detail request starts before the page load, and the two results arrive
        // independently.
        mPresenter.essayDetail(mEssayId);
        loadArticleDetail();
    }

    private void loadArticleDetail() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //支持viewport标签
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://app.example/app_view/spcArticle.html");
        // Exposes JsInterface to the page's scripts under the name Android.
        webView.addJavascriptInterface(new JsInterface(), "Android");
    }

    class JsInterface {
        /**
         * This annotation makes the method callable from JavaScript; it returns the id read in
         * initEventAndData.
         */
        @JavascriptInterface
        public int getEssayId() {
            return mEssayId;
        }
    }

    @Override
    public void showError(String s) {
        showToast(s);
    }

    @OnClick({R.id.tv_comment, R.id.tv_collect})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.tv_comment:
                mPresenter.commentPage(pageNumber, pageSize, mEssayId);
                break;
            case R.id.tv_collect:
                // Sends the opposite of the current state; isCollected changes only when
                // showEssayDetail runs after the server replies.
                if (isCollected) {
                    mPresenter.collectionOrNot(mEssayId, false);
                } else {
                    mPresenter.collectionOrNot(mEssayId, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showEssayDetail(ArticleDetail articleDetail) {
        tvCommentCount.setText(articleDetail.getNumber());
        tvCollect.setText(articleDetail.getCollection());
        isCollected = articleDetail.isFlag();
        Drawable drawable;
        if (isCollected) {
            drawable = getResources().getDrawable(R.drawable.ic_collection);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_no_collection);
        }
        // setCompoundDrawables does not size the drawable itself, so bounds are set to its minimum
        // size before it is placed above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void showCollectionOrNot(String status) {
        // Fetches the detail again so the count and icon show the new state.
        showToast(status);
        mPresenter.essayDetail(mEssayId);
    }

    @Override
    public void showCommentPage(CommentList commentList) {
        // Created on first use and kept, so later comment pages refresh the same dialog.
        if (mCommentDialog == null) {
            mCommentDialog = new CommentDialog(mContext, mEssayId);
        }
        if (!mCommentDialog.isShowing()) {
            mCommentDialog.show();
            // The dialog is given the presenter each time it is shown.
            mCommentDialog.setPresenter(mPresenter);
        }
        mCommentDialog.setData(commentList);
    }

    @Override
    public void showAddComment(String status) {
        showToast(status);
        // Reloads comment page 1 so the new comment reaches the open dialog through
        // showCommentPage.
        mPresenter.commentPage(pageNumber, pageSize, mEssayId);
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
