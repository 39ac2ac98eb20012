/*
 * Fills the view fields of KnowledgeContestActivity by looking up each required view by id in the
 * window's decor view, after the base binding has done its own part. unbind() clears the fields
 * again and may run only once.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeContestActivity_ViewBinding extends StaticActivity_ViewBinding {
    private KnowledgeContestActivity target;

    @UiThread
    public KnowledgeContestActivity_ViewBinding(KnowledgeContestActivity target) {
        // With no root view given, the whole window's decor view is searched, so every id must
        // exist somewhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KnowledgeContestActivity_ViewBinding(KnowledgeContestActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing view or a view of the wrong type throws, and the
        // quoted field name identifies which binding failed.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    }

    @Override
    public void unbind() {
        KnowledgeContestActivity target = this.target;
        // A second unbind() throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to these views before the base
        // class unbinds its own fields.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.plTip = null;

        super.unbind();
    }
}
