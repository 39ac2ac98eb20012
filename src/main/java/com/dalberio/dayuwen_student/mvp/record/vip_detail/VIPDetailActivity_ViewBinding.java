/*
 * Connects VIPDetailActivity's annotated fields and click method to the views of its layout. The
 * constructor first lets StaticActivity_ViewBinding bind its share. It then assigns the seven
 * detail views to the activity's fields and hooks the recharge and mall buttons to onViewClicked
 * through debouncing listeners. unbind clears the same fields and listeners in matching order,
 * then calls the parent's unbind.
 */
package com.dalberio.dayuwen_student.mvp.record.vip_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class VIPDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
    private VIPDetailActivity target;

    private View view2131297578;
    private View view2131297546;

    @UiThread
    public VIPDetailActivity_ViewBinding(VIPDetailActivity target) {
        // With no explicit root, lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VIPDetailActivity_ViewBinding(final VIPDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is absent or the view has another class; the quoted field
        // name appears in that error.
        target.vipDetailIv = Utils.findRequiredViewAsType(source, R.id.vip_detail_iv, "field 'vipDetailIv'", ImageView.class);
        target.vipDetailNumber = Utils.findRequiredViewAsType(source, R.id.vip_detail_number, "field 'vipDetailNumber'", TextView.class);
        target.vipDetailPhysicalLimitNumber = Utils.findRequiredViewAsType(source, R.id.vip_detail_physical_limit_number, "field 'vipDetailPhysicalLimitNumber'", TextView.class);
        target.vipDetailEverydayGetSilverNumber = Utils.findRequiredViewAsType(source, R.id.vip_detail_everyday_get_silver_number, "field 'vipDetailEverydayGetSilverNumber'", TextView.class);
        target.vipDetailFriendLimitNumber = Utils.findRequiredViewAsType(source, R.id.vip_detail_friend_limit_number, "field 'vipDetailFriendLimitNumber'", TextView.class);
        target.vipDetailEveryPayLimitNumber = Utils.findRequiredViewAsType(source, R.id.vip_detail_every_pay_limit_number, "field 'vipDetailEveryPayLimitNumber'", TextView.class);
        target.vipDetailGiftPackageNumber = Utils.findRequiredViewAsType(source, R.id.vip_detail_gift_package_number, "field 'vipDetailGiftPackageNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        // The recharge button is kept in view2131297578 so unbind can remove its listener.
        view2131297578 = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a rapid double tap does not open the recharge screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mall, "method 'onViewClicked'");
        // The mall button is kept in view2131297546 for the same reason.
        view2131297546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VIPDetailActivity target = this.target;
        // A second unbind call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching both listeners lets the activity and its views be
        // released after unbinding.
        target.vipDetailIv = null;
        target.vipDetailNumber = null;
        target.vipDetailPhysicalLimitNumber = null;
        target.vipDetailEverydayGetSilverNumber = null;
        target.vipDetailFriendLimitNumber = null;
        target.vipDetailEveryPayLimitNumber = null;
        target.vipDetailGiftPackageNumber = null;

        view2131297578.setOnClickListener(null);
        view2131297578 = null;
        view2131297546.setOnClickListener(null);
        view2131297546 = null;

        // The parent's bindings are released after this class's own.
        super.unbind();
    }
}
