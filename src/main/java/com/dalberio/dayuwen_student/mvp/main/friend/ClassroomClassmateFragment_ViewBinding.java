/*
 * Connects ClassroomClassmateFragment to its layout. The constructor finds the RecyclerView with
 * id simple_list_rv in the source view and assigns it to rvList, and unbind sets that field back
 * to null.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class ClassroomClassmateFragment_ViewBinding implements Unbinder {
    private ClassroomClassmateFragment target;

    @UiThread
    public ClassroomClassmateFragment_ViewBinding(ClassroomClassmateFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassroomClassmateFragment target = this.target;
        // The first unbind clears target, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
