/*
 * Binds CreateTeamActivity's back icon, title, Done button and list views from the layout, and
 * routes Done clicks to onViewClicked. The Done view is kept in a field so that unbind can remove
 * its listener. unbind releases everything once, and base-class bindings are released last.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class CreateTeamActivity_ViewBinding extends StaticActivity_ViewBinding {
    private CreateTeamActivity target;

    private View view2131296541;

    @UiThread
    public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.toolbarBackIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon'", ImageView.class);
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        // findRequiredView throws if the id is missing. The same view is stored as createDynamic
        // and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.create_dynamic, "field 'createDynamic' and method 'onViewClicked'");
        target.createDynamic = Utils.castView(view, R.id.create_dynamic, "field 'createDynamic'", TextView.class);
        view2131296541 = view;
        // Debounced, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.simpleListRv = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'simpleListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreateTeamActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBackIcon = null;
        target.toolbarTv = null;
        target.createDynamic = null;
        target.simpleListRv = null;

        view2131296541.setOnClickListener(null);
        view2131296541 = null;

        super.unbind();
    }
}
