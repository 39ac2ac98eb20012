/*
 * Looks up one user by the name passed in the intent and shows their profile so the student can
 * send a friend request. initEventAndData starts the search with the stored login token. The
 * presenter answers through searchUserSuccess, which fills the name, phone, gender icon, avatar
 * and grade badge, and keeps the result. The add button then sends the request with the kept
 * user's id. A successful request shows the server's message and closes the screen, and every
 * failure becomes a toast.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.SearchFriendModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.BadgeView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

// 添加好友
public class AddFriendActivity extends DynamicActivity<AddFriendPresenter> implements AddFriendContract.View {

  @BindView(R.id.add_friend_avatar) CircleImageView addFriendAvatar;
  @BindView(R.id.add_friend_name) TextView addFriendName;
  @BindView(R.id.add_friend_sex) ImageView addFriendSex;
  @BindView(R.id.add_friend_phone) TextView addFriendPhone;

  private String friendName;
  private BadgeView bvGrade;
  /**
   * Stays null until a search succeeds, so the add button has no id to send before then.
   */
  private SearchFriendModel mSearchResult;

  @Override protected AddFriendPresenter createPresenter() {
    return new AddFriendPresenter();
  }

  @Override public void showError(String errorMsg) {
    showToast(errorMsg);
  }

  @Override public void searchUserSuccess(SearchFriendModel result) {
    mSearchResult = result;
    addFriendName.setText(result.getNickname());
    addFriendPhone.setText(result.getUsername());
    // Only a gender equal to "male", ignoring case, gets the man icon; any other value, including
    // null, gets the girl icon.
    if ("male".equalsIgnoreCase(result.getGender())) {
      addFriendSex.setImageResource(R.drawable.icon_man);
    } else {
      addFriendSex.setImageResource(R.drawable.icon_girl);
    }
    GlideUtil.loadAvatarPic(this, result.getAvatar(), addFriendAvatar);
    // A new badge is built on each successful search and attached to the avatar view.
    bvGrade = new BadgeView(this, addFriendAvatar);
    bvGrade.setBadgeBackgroundColor(getResources().getColor(R.color.colorPrimary));
    // Concatenating a String makes setText receive text rather than an int.
    bvGrade.setText(result.getGrade() + "");
    bvGrade.setBadgePosition(BadgeView.POSITION_BOTTOM_RIGHT);
    bvGrade.show();
  }

  @Override public void applyAddNewFriendSuccess(String msg) {
    showToast(msg);
    finish();
  }

  @Override protected void initEventAndData() {
    friendName = getIntent().getStringExtra("intent_new_friend_name");
    initToolbar("详细资料");
    // If no token is stored, SPUtil returns the given default.
    mPresenter.searchUser(friendName, (String) SPUtil.get("register_login_user_token", ""));
  }

  @Override protected int getLayout() {
    return R.layout.activity_add_friend;
  }

  @OnClick(R.id.add_friend_add_btn) public void onViewClicked() {
    // A tap before the search has returned, or after it failed, shows the error toast instead of
    // sending a request.
    if (mSearchResult != null) {
      mPresenter.applyAddNewFriend(mSearchResult.getId(),
          (String) SPUtil.get("register_login_user_token", ""));
    } else {
      showError("未知错误！");
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Umeng analytics needs onResume and onPause paired like this to track page sessions.
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
