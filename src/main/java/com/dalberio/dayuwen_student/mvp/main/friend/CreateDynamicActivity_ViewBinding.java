/*
 * Binds CreateDynamicActivity's text box and image grid by id, and routes clicks on the toolbar
 * back icon and the publish button to onViewClicked. Those two views are held only so that unbind
 * can remove their listeners. unbind then clears the two bound fields as well.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class CreateDynamicActivity_ViewBinding extends StaticActivity_ViewBinding {
    private CreateDynamicActivity target;

    private View view2131297456;
    private View view2131296541;

    @UiThread
    public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.gvCreateDynamic = Utils.findRequiredViewAsType(source, R.id.gv_create_dynamic, "field 'gvCreateDynamic'", RecyclerView.class);
        // The description names only the method, because the activity keeps no field for this
        // view. A missing id still throws at bind time.
        view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onViewClicked'");
        view2131297456 = view;
        // The debouncing listener ignores extra clicks that arrive before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_dynamic, "method 'onViewClicked'");
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateDynamicActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.gvCreateDynamic = null;

        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;

        // The base binding is released after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
