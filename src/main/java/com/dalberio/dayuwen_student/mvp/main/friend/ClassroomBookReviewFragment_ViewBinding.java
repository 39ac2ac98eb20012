/*
 * Connects ClassroomBookReviewFragment to its layout. The constructor finds the RecyclerView with
 * id simple_list_rv in the source view and stores it in the fragment's rvList, and unbind clears
 * that field.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class ClassroomBookReviewFragment_ViewBinding implements Unbinder {
    private ClassroomBookReviewFragment target;

    @UiThread
    public ClassroomBookReviewFragment_ViewBinding(ClassroomBookReviewFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassroomBookReviewFragment target = this.target;
        // The first unbind nulls target, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
