/*
 * Wires MainActivity's layout into the activity's fields and click handlers, then undoes that
 * wiring on unbind. The constructor finds each view in the source tree, stores most of them on the
 * activity, and attaches debounced click listeners. The drawer's avatar and six menu rows call
 * onMenuItemClick, while the five bottom tab containers call onViewClicked. Every view that gets a
 * listener is also kept in a private field here, because unbind needs it to detach that listener.
 * The parent binding is set up first and torn down last, and unbind may run only once.
 */
package com.dalberio.dayuwen_student;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and a null here is how a second unbind call
   * is detected.
   */
  private MainActivity target;

  /**
   * Avatar view, kept only so unbind can remove the click listener set on it; the activity's
   * ivAvatar field is nulled separately.
   */
  private View view2131296953;

  /**
   * This and the next five fields hold the drawer rows wired to onMenuItemClick, in the order they
   * are bound: message, activity, subscription, collection, order, settings.
   */
  private View view2131296941;

  private View view2131296937;

  private View view2131296945;

  private View view2131296939;

  private View view2131296943;

  private View view2131296935;

  /**
   * This and the next four fields hold the bottom tab containers. These views are never stored on
   * the activity, so these fields are the only reference unbind can use to clear their listeners.
   */
  private View view2131296402;

  private View view2131296399;

  private View view2131296408;

  private View view2131296405;

  private View view2131296411;

  /**
   * Binds against the window's decor view, so every lookup below searches the whole window; the
   * activity's layout must already be set, or the required lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The parent binding resolves its own fields first, so its views are bound before this
    // class's.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener: it is fetched untyped, cast for
    // the field, remembered for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted description names the field in that error. A layout that drops
    // one of these views therefore fails at bind time rather than later with a null field.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.bottomViewHomeIv = Utils.findRequiredViewAsType(source, R.id.bottom_view_home_iv, "field 'bottomViewHomeIv'", ImageView.class);
    target.bottomViewHomeTv = Utils.findRequiredViewAsType(source, R.id.bottom_view_home_tv, "field 'bottomViewHomeTv'", TextView.class);
    target.bottomViewFriendIv = Utils.findRequiredViewAsType(source, R.id.bottom_view_friend_iv, "field 'bottomViewFriendIv'", ImageView.class);
    target.bottomViewFriendTv = Utils.findRequiredViewAsType(source, R.id.bottom_view_friend_tv, "field 'bottomViewFriendTv'", TextView.class);
    target.bottomViewMyLibraryIv = Utils.findRequiredViewAsType(source, R.id.bottom_view_my_library_iv, "field 'bottomViewMyLibraryIv'", ImageView.class);
    target.bottomViewMyLibraryTv = Utils.findRequiredViewAsType(source, R.id.bottom_view_my_library_tv, "field 'bottomViewMyLibraryTv'", TextView.class);
    target.bottomViewMallIv = Utils.findRequiredViewAsType(source, R.id.bottom_view_mall_iv, "field 'bottomViewMallIv'", ImageView.class);
    target.bottomViewMallTv = Utils.findRequiredViewAsType(source, R.id.bottom_view_mall_tv, "field 'bottomViewMallTv'", TextView.class);
    target.bottomViewRecordIv = Utils.findRequiredViewAsType(source, R.id.bottom_view_record_iv, "field 'bottomViewRecordIv'", ImageView.class);
    target.bottomViewRecordTv = Utils.findRequiredViewAsType(source, R.id.bottom_view_record_tv, "field 'bottomViewRecordTv'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.main_nav_header_user_name, "field 'tvUsername'", TextView.class);
    // The description names both the field and the handler because this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.main_nav_header_user_avatar, "field 'ivAvatar' and method 'onMenuItemClick'");
    target.ivAvatar = Utils.castView(view, R.id.main_nav_header_user_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296953 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single call. The clicked
    // view is passed on so onMenuItemClick can tell the avatar apart from the menu rows that share
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.main_nav_header_user_sex, "field 'ivSex'", ImageView.class);
    target.tvPrestigeValue = Utils.findRequiredViewAsType(source, R.id.main_nav_header_prestige_content, "field 'tvPrestigeValue'", TextView.class);
    target.mainNavHeaderPrestigeLl = Utils.findRequiredViewAsType(source, R.id.main_nav_header_prestige_ll, "field 'mainNavHeaderPrestigeLl'", LinearLayout.class);
    target.tvKnowledgeValue = Utils.findRequiredViewAsType(source, R.id.main_nav_header_knowledge_content, "field 'tvKnowledgeValue'", TextView.class);
    target.mainNavHeaderKnowledgeLl = Utils.findRequiredViewAsType(source, R.id.main_nav_header_knowledge_ll, "field 'mainNavHeaderKnowledgeLl'", LinearLayout.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.main_nav_header_badge_content, "field 'tvBadge'", TextView.class);
    target.mainNavHeaderBadgeLl = Utils.findRequiredViewAsType(source, R.id.main_nav_header_badge_ll, "field 'mainNavHeaderBadgeLl'", LinearLayout.class);
    target.mainNavHeaderRl = Utils.findRequiredViewAsType(source, R.id.main_nav_header_rl, "field 'mainNavHeaderRl'", RelativeLayout.class);
    target.mainNavContentMessageContent = Utils.findRequiredViewAsType(source, R.id.main_nav_content_message_content, "field 'mainNavContentMessageContent'", TextView.class);
    // Same pattern as the avatar: the row container is stored on the activity and given a
    // listener, while the TextView bound just above only receives content.
    view = Utils.findRequiredView(source, R.id.main_nav_content_message_ll, "field 'mainNavContentMessageLl' and method 'onMenuItemClick'");
    target.mainNavContentMessageLl = Utils.castView(view, R.id.main_nav_content_message_ll, "field 'mainNavContentMessageLl'", LinearLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.mainNavContentActivityContent = Utils.findRequiredViewAsType(source, R.id.main_nav_content_activity_content, "field 'mainNavContentActivityContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_nav_content_activity_ll, "field 'mainNavContentActivityLl' and method 'onMenuItemClick'");
    target.mainNavContentActivityLl = Utils.castView(view, R.id.main_nav_content_activity_ll, "field 'mainNavContentActivityLl'", LinearLayout.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.mainNavContentSubscriptionContent = Utils.findRequiredViewAsType(source, R.id.main_nav_content_subscription_content, "field 'mainNavContentSubscriptionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_nav_content_subscription_ll, "field 'mainNavContentSubscriptionLl' and method 'onMenuItemClick'");
    target.mainNavContentSubscriptionLl = Utils.castView(view, R.id.main_nav_content_subscription_ll, "field 'mainNavContentSubscriptionLl'", LinearLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.mainNavContentCollectionContent = Utils.findRequiredViewAsType(source, R.id.main_nav_content_collection_content, "field 'mainNavContentCollectionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_nav_content_collection_ll, "field 'mainNavContentCollectionLl' and method 'onMenuItemClick'");
    target.mainNavContentCollectionLl = Utils.castView(view, R.id.main_nav_content_collection_ll, "field 'mainNavContentCollectionLl'", LinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.mainNavContentOrderContent = Utils.findRequiredViewAsType(source, R.id.main_nav_content_order_content, "field 'mainNavContentOrderContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_nav_content_order_ll, "field 'mainNavContentOrderLl' and method 'onMenuItemClick'");
    target.mainNavContentOrderLl = Utils.castView(view, R.id.main_nav_content_order_ll, "field 'mainNavContentOrderLl'", LinearLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.mainNavBottomSettingsContent = Utils.findRequiredViewAsType(source, R.id.main_nav_bottom_settings_content, "field 'mainNavBottomSettingsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_nav_bottom_settings_ll, "field 'mainNavBottomSettingsLl' and method 'onMenuItemClick'");
    target.mainNavBottomSettingsLl = Utils.castView(view, R.id.main_nav_bottom_settings_ll, "field 'mainNavBottomSettingsLl'", LinearLayout.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuItemClick(p0);
      }
    });
    target.mainNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mainNavView'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Tab containers are bound for their click only: the description names just the method, and
    // the view is never written into the activity. The activity reaches each tab's icon and label
    // only through the Iv and Tv fields bound earlier.
    view = Utils.findRequiredView(source, R.id.bottom_view_home_ll, "method 'onViewClicked'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view_friend_ll, "method 'onViewClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view_my_library_ll, "method 'onViewClicked'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view_mall_ll, "method 'onViewClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view_record_ll, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in reverse order of binding: fields on the activity are nulled, then listeners are
   * removed, then the parent clears its own state.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws here
    // instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // After this point the activity must not use any of these fields; they stay null until a new
    // binding is created.
    target.flContainer = null;
    target.bottomViewHomeIv = null;
    target.bottomViewHomeTv = null;
    target.bottomViewFriendIv = null;
    target.bottomViewFriendTv = null;
    target.bottomViewMyLibraryIv = null;
    target.bottomViewMyLibraryTv = null;
    target.bottomViewMallIv = null;
    target.bottomViewMallTv = null;
    target.bottomViewRecordIv = null;
    target.bottomViewRecordTv = null;
    target.tvUsername = null;
    target.ivAvatar = null;
    target.ivSex = null;
    target.tvPrestigeValue = null;
    target.mainNavHeaderPrestigeLl = null;
    target.tvKnowledgeValue = null;
    target.mainNavHeaderKnowledgeLl = null;
    target.tvBadge = null;
    target.mainNavHeaderBadgeLl = null;
    target.mainNavHeaderRl = null;
    target.mainNavContentMessageContent = null;
    target.mainNavContentMessageLl = null;
    target.mainNavContentActivityContent = null;
    target.mainNavContentActivityLl = null;
    target.mainNavContentSubscriptionContent = null;
    target.mainNavContentSubscriptionLl = null;
    target.mainNavContentCollectionContent = null;
    target.mainNavContentCollectionLl = null;
    target.mainNavContentOrderContent = null;
    target.mainNavContentOrderLl = null;
    target.mainNavBottomSettingsContent = null;
    target.mainNavBottomSettingsLl = null;
    target.mainNavView = null;
    target.drawerLayout = null;

    // Each anonymous listener captures target, so a view that outlives the activity would
    // otherwise keep the activity reachable. Nulling the field afterwards also drops this
    // binding's reference to the view itself.
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;

    // Runs last, mirroring the constructor, which binds the parent first.
    super.unbind();
  }
}
