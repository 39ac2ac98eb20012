/*
 * Connects the activity's view fields to its layout and wires the subscribe button's click to
 * onViewClicked, then undoes both in unbind. The constructor first lets the base binding attach
 * its views, then finds each required view by id and assigns it to the target field. unbind clears
 * the fields and the listener, then lets the base class clear its own views. A second unbind
 * throws.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 公众号界面 ButterKnife 注解工具类
 */
public class PublicNumberActivity_ViewBinding extends StaticActivity_ViewBinding {

    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private PublicNumberActivity target;
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View publicNumberSubscribedBtnView;

    @UiThread
    public PublicNumberActivity_ViewBinding(PublicNumberActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicNumberActivity_ViewBinding(final PublicNumberActivity target, View source) {
        // The base binding attaches its views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.publicNumberAvatar = Utils.findRequiredViewAsType(source, R.id.public_number_avatar, "field 'publicNumberAvatar'", CircleImageView.class);
        target.publicNumberName = Utils.findRequiredViewAsType(source, R.id.public_number_name, "field 'publicNumberName'", TextView.class);
        target.publicNumberSummary = Utils.findRequiredViewAsType(source, R.id.public_number_summary, "field 'publicNumberSummary'", TextView.class);
        // Found as a plain View first, so the same reference can be cast into the field and also
        // keep the click listener.
        publicNumberSubscribedBtnView = Utils.findRequiredView(source,
                R.id.public_number_subscribed_btn, "field 'publicNumberSubscribedBtn' and method 'onViewClicked'");
        target.publicNumberSubscribedBtn = Utils.castView(publicNumberSubscribedBtnView,
                R.id.public_number_subscribed_btn, "field 'publicNumberSubscribedBtn'", ClickEffectTextView.class);

        // The debouncing listener ignores a repeat click that comes too quickly, so a double tap
        // sends one subscribe request.
        publicNumberSubscribedBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.publicNumberSubscribedNumber = Utils.findRequiredViewAsType(source, R.id.public_number_subscribed_number, "field 'publicNumberSubscribedNumber'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_number_rv, "field 'mRecyclerView'", RecyclerView.class);

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    }

    @Override
    public void unbind() {
        PublicNumberActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.publicNumberAvatar = null;
        target.publicNumberName = null;
        target.publicNumberSummary = null;
        target.publicNumberSubscribedBtn = null;
        target.publicNumberSubscribedNumber = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
        target.plTip = null;
        target.materialHeader = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // class.
        publicNumberSubscribedBtnView.setOnClickListener(null);
        publicNumberSubscribedBtnView = null;

        // Base class views are cleared after this class's own.
        super.unbind();
    }
}
