/*
 * Wires CreateBookCommentActivity to its layout. It finds the toolbar icon, title, publish button,
 * text box and counter by id, stores them in the activity's fields, and routes clicks on the icon
 * and the publish button to onViewClicked. The two clickable views are also kept here so unbind
 * can detach their listeners before clearing every field it set.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

public class CreateBookCommentActivity_ViewBinding extends StaticActivity_ViewBinding {
    private CreateBookCommentActivity target;

    private View view2131296541;
    private View view2131297456;

    @UiThread
    public CreateBookCommentActivity_ViewBinding(CreateBookCommentActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateBookCommentActivity_ViewBinding(final CreateBookCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with the field and method named in the
        // description, so a layout change fails at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon' and method 'onViewClicked'");
        target.toolbarBackIcon = Utils.castView(view, R.id.toolbar_back_icon, "field 'toolbarBackIcon'", ImageView.class);
        view2131297456 = view;
        // The debouncing listener ignores extra clicks that arrive before the first is handled, so
        // a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.create_dynamic, "field 'createDynamic' and method 'onViewClicked'");
        target.createDynamic = Utils.castView(view, R.id.create_dynamic, "field 'createDynamic'", ClickEffectTextView.class);
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.remainingTextNumber = Utils.findRequiredViewAsType(source, R.id.remaining_text_number, "field 'remainingTextNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateBookCommentActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBackIcon = null;
        target.toolbarTv = null;
        target.createDynamic = null;
        target.etContent = null;
        target.remainingTextNumber = null;

        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
