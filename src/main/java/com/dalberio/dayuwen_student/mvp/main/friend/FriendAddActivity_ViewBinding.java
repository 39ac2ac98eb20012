/*
 * Binds FriendAddActivity's search field, detail panel, avatar, name, phone, gender icon and badge
 * frame from the layout, and routes confirm-button clicks to clickAddFriendBtn. The confirm button
 * is looked up only for its click and is not stored on the activity, so this class keeps it in
 * confirmBtnView to remove the listener in unbind. unbind must run once: it nulls every bound
 * field, clears the listener and then lets the base class release its own views.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendAddActivity_ViewBinding extends StaticActivity_ViewBinding {
    private FriendAddActivity target;

    /**
     * Needed only so that unbind can detach the click listener.
     */
    private View confirmBtnView;

    @UiThread
    public FriendAddActivity_ViewBinding(FriendAddActivity target) {
        // Searches from the window's decor view, so binding must happen after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendAddActivity_ViewBinding(final FriendAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.metSearch = Utils.findRequiredViewAsType(source, R.id.activity_friend_add_search_met, "field 'metSearch'", EditText.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.activity_friend_add_detail_ll, "field 'llDetail'", LinearLayout.class);
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.activity_friend_add_avatar_civ, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_friend_add_name_tv, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_friend_add_phone_tv, "field 'tvPhone'", TextView.class);
        target.activityFriendAddSexIv = Utils.findRequiredViewAsType(source, R.id.activity_friend_add_sex_iv, "field 'activityFriendAddSexIv'", ImageView.class);
        target.flBadge = Utils.findRequiredViewAsType(source, R.id.fl_badge, "field 'flBadge'", FrameLayout.class);
        // findRequiredView throws if the button id is absent from the layout, and names
        // clickAddFriendBtn in its message.
        view = Utils.findRequiredView(source, R.id.activity_friend_add_confirm_btn, "method 'clickAddFriendBtn'");
        confirmBtnView = view;
        // Debounced, so rapid repeat taps do not send several friend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddFriendBtn();
            }
        });
    }

    @Override
    public void unbind() {
        FriendAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.metSearch = null;
        target.llDetail = null;
        target.civAvatar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.activityFriendAddSexIv = null;
        target.flBadge = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;

        super.unbind();
    }
}
