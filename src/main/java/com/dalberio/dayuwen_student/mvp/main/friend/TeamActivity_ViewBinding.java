/*
 * Connects TeamActivity's bound fields and click handlers to views found under a given root view,
 * and undoes all of it in unbind. The constructor looks up each required view by id and assigns it
 * to the matching activity field. For the three clickable views it also attaches a
 * DebouncingOnClickListener that forwards to the activity's handler. Those views are kept in
 * view2131297430, view2131297422 and view2131296894 so that unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamActivity_ViewBinding extends StaticActivity_ViewBinding {
  private TeamActivity target;

  private View view2131297430;

  private View view2131297422;

  private View view2131296894;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // The one-argument form uses the window's decor view as the root, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    // The superclass binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.team_new_team_count_rl, "field 'rlNewTeamNotification' and method 'clickNewTeamNotification'");
    target.rlNewTeamNotification = Utils.castView(view, R.id.team_new_team_count_rl, "field 'rlNewTeamNotification'", RelativeLayout.class);
    view2131297430 = view;
    // The debouncing listener ignores taps repeated in quick succession, so a double tap does not
    // open the verify screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNewTeamNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.team_create_iv, "field 'teamCreateIv' and method 'onViewClicked'");
    target.teamCreateIv = Utils.castView(view, R.id.team_create_iv, "field 'teamCreateIv'", ImageView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The create icon and the team detail row both call the same onViewClicked, which then
        // switches on the view id.
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are only looked up and cast to their declared types.
    target.tvNewTeam = Utils.findRequiredViewAsType(source, R.id.team_new_team_count_tv, "field 'tvNewTeam'", TextView.class);
    target.teamMemberAvatarFirst = Utils.findRequiredViewAsType(source, R.id.team_member_avatar_first, "field 'teamMemberAvatarFirst'", CircleImageView.class);
    target.teamMemberAvatarSecond = Utils.findRequiredViewAsType(source, R.id.team_member_avatar_second, "field 'teamMemberAvatarSecond'", CircleImageView.class);
    target.teamMemberAvatarThird = Utils.findRequiredViewAsType(source, R.id.team_member_avatar_third, "field 'teamMemberAvatarThird'", CircleImageView.class);
    target.teamMemberAvatarFourth = Utils.findRequiredViewAsType(source, R.id.team_member_avatar_fourth, "field 'teamMemberAvatarFourth'", CircleImageView.class);
    target.teamMemberAvatarFifth = Utils.findRequiredViewAsType(source, R.id.team_member_avatar_fifth, "field 'teamMemberAvatarFifth'", CircleImageView.class);
    target.myTeamName = Utils.findRequiredViewAsType(source, R.id.my_team_name, "field 'myTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_team_detail, "field 'llTeamDetail' and method 'onViewClicked'");
    target.llTeamDetail = Utils.castView(view, R.id.ll_team_detail, "field 'llTeamDetail'", LinearLayout.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no view references after unbinding.
    target.rlNewTeamNotification = null;
    target.teamCreateIv = null;
    target.tvNewTeam = null;
    target.teamMemberAvatarFirst = null;
    target.teamMemberAvatarSecond = null;
    target.teamMemberAvatarThird = null;
    target.teamMemberAvatarFourth = null;
    target.teamMemberAvatarFifth = null;
    target.myTeamName = null;
    target.llTeamDetail = null;

    // Listeners are removed from the stored views before those references are dropped. Only then
    // does the superclass clear its own bindings.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;

    super.unbind();
  }
}
