/*
 * Links RelatedBookActivity's four image fields to views in the layout and sends their clicks to
 * onViewClicked. The constructor finds each view by id, casts it to ImageView, stores it in the
 * activity field, keeps the raw view here and attaches a debouncing click listener. unbind
 * reverses this: it nulls the activity fields, detaches the listeners, then lets the base class
 * clean up. Only one unbind is allowed per binding.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RelatedBookActivity_ViewBinding extends StaticActivity_ViewBinding {
    /**
     * Non-null while the bindings are live; unbind uses it as the guard against being called
     * twice.
     */
    private RelatedBookActivity target;

    /**
     * The raw views are held here as well as in the activity, so unbind can still detach their
     * listeners after it has nulled the activity fields.
     */
    private View readingRelatedPassIvView;
    private View readingRelatedBattleIvView;
    private View readingRelatedBattleEndIvView;
    private View readingRelatedMonopolyIvView;

    @UiThread
    public RelatedBookActivity_ViewBinding(RelatedBookActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelatedBookActivity_ViewBinding(final RelatedBookActivity target, View source) {
        // The base binding runs first and binds the fields of StaticActivity.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method so that
        // error points to what was expected.
        view = Utils.findRequiredView(source, R.id.reading_related_pass_iv, "field 'readingRelatedPassIv' and method 'onViewClicked'");
        target.readingRelatedPassIv = Utils.castView(view, R.id.reading_related_pass_iv, "field 'readingRelatedPassIv'", ImageView.class);
        readingRelatedPassIvView = view;
        // Butter Knife's debouncing listener ignores a repeat click until the main thread
        // re-enables clicks, so one quick double tap does not start a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same lookup, store and listener steps as for the pass image.
        view = Utils.findRequiredView(source, R.id.reading_related_battle_iv, "field 'readingRelatedBattleIv' and method 'onViewClicked'");
        target.readingRelatedBattleIv = Utils.castView(view, R.id.reading_related_battle_iv, "field 'readingRelatedBattleIv'", ImageView.class);
        readingRelatedBattleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reading_related_battle_end_iv, "field 'readingRelatedBattleEndIv' and method 'onViewClicked'");
        target.readingRelatedBattleEndIv = Utils.castView(view, R.id.reading_related_battle_end_iv, "field 'readingRelatedBattleEndIv'", ImageView.class);
        readingRelatedBattleEndIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reading_related_monopoly_iv, "field 'readingRelatedMonopolyIv' and method 'onViewClicked'");
        target.readingRelatedMonopolyIv = Utils.castView(view, R.id.reading_related_monopoly_iv, "field 'readingRelatedMonopolyIv'", ImageView.class);
        readingRelatedMonopolyIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RelatedBookActivity target = this.target;
        // A second unbind on the same binding ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.readingRelatedPassIv = null;
        target.readingRelatedBattleIv = null;
        target.readingRelatedBattleEndIv = null;
        target.readingRelatedMonopolyIv = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it through them.
        readingRelatedPassIvView.setOnClickListener(null);
        readingRelatedPassIvView = null;
        readingRelatedBattleIvView.setOnClickListener(null);
        readingRelatedBattleIvView = null;
        readingRelatedBattleEndIvView.setOnClickListener(null);
        readingRelatedBattleEndIvView = null;
        readingRelatedMonopolyIvView.setOnClickListener(null);
        readingRelatedMonopolyIvView = null;

        // The base class is unbound last, after this subclass has cleared its own views.
        super.unbind();
    }
}
