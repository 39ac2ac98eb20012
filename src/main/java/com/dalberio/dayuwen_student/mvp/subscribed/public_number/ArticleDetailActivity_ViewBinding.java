/*
 * Binds ArticleDetailActivity's web view and three text views to its layout and sends taps on the
 * comment and collect views to onViewClicked. The two clickable views are also kept in fields, so
 * that unbind can detach their listeners after clearing the activity's fields. unbind may run only
 * once.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ArticleDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
    private ArticleDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View tvCommentView;
    private View tvCollectView;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        View view;
        // Lookup and cast are separate steps because the same view also gets a listener; either
        // step throws if the id is missing or the type is wrong.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a fast repeat tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound without a listener, so taps on the count are not routed anywhere here.
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // target is cleared on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvComment = null;
        target.tvCommentCount = null;
        target.tvCollect = null;

        // Removing the listeners stops the anonymous listeners from keeping a reference to the
        // activity after unbinding.
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;

        super.unbind();
    }
}
