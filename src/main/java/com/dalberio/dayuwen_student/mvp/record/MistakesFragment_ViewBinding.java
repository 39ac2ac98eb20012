/*
 * Connects a MistakesFragment to its inflated layout. The constructor looks up the list, the
 * total-count text and the prompt layout by id and stores them in the fragment's fields. It also
 * attaches a debounced click handler to the detail button that calls the fragment's onViewClicked.
 * unbind reverses all of this and works only once, because a second call throws.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class MistakesFragment_ViewBinding implements Unbinder {
    private MistakesFragment target;

    private View view2131297208;

    @UiThread
    public MistakesFragment_ViewBinding(final MistakesFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from source or has another type; the
        // quoted text describes the field in that failure.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.record_mistakes_rv, "field 'recyclerView'", RecyclerView.class);
        target.recordMistakesTotalTv = Utils.findRequiredViewAsType(source, R.id.record_mistakes_total_tv, "field 'recordMistakesTotalTv'", TextView.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        // The detail button is looked up only to attach the click handler, so the found view is kept
        // in a field and unbind() can detach the listener again.
        view = Utils.findRequiredView(source, R.id.record_mistakes_detail, "method 'onViewClicked'");
        view2131297208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MistakesFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind fail at once instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recordMistakesTotalTv = null;
        target.plTip = null;

        view2131297208.setOnClickListener(null);
        view2131297208 = null;
    }
}
