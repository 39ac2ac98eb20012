/*
 * Finds a user by the typed text and offers to send them a friend request. A search starts from
 * the keyboard's search action or from a tap on the field's right-hand icon. A result fills a
 * detail panel with nickname, username, gender icon, avatar and a grade badge, and is kept for the
 * add button. The add button sends the kept result's id with the stored token; on success the
 * field is cleared and the panel hidden. One specific server message opens a friend-limit dialog
 * that offers the recharge screen, and every other error is a toast.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.FriendUpperLimitDialog;
import com.dalberio.dayuwen_student.model.SearchFriendModel;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringUtils;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FriendAddActivity extends DynamicActivity<FriendAddPresenter> implements FriendAddContract.View {

    @BindView(R.id.activity_friend_add_search_met)
    EditText metSearch;
    @BindView(R.id.activity_friend_add_detail_ll)
    LinearLayout llDetail;
    @BindView(R.id.activity_friend_add_avatar_civ)
    CircleImageView civAvatar;
    @BindView(R.id.activity_friend_add_name_tv)
    TextView tvName;
    @BindView(R.id.activity_friend_add_phone_tv)
    TextView tvPhone;
    @BindView(R.id.activity_friend_add_sex_iv)
    ImageView activityFriendAddSexIv;
    @BindView(R.id.fl_badge)
    FrameLayout flBadge;
    /**
     * The last search result, which the add button needs; it is still kept after a successful
     * request.
     */
    private SearchFriendModel mSearchResult;
    /**
     * Created on the first friend-limit error and reused after that.
     */
    private FriendUpperLimitDialog mFriendUpperLimitDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_add;
    }

    @Override
    protected FriendAddPresenter createPresenter() {
        return new FriendAddPresenter();
    }

    @Override
    public void showError(String msg) {
        // Only an exact match of this text opens the dialog; any other wording falls to the toast
        // branch.
        if (msg.equals("好友人数已上限，可升级VIP扩大好友数")) {
            if (mFriendUpperLimitDialog == null) {
                mFriendUpperLimitDialog = new FriendUpperLimitDialog(mContext);
            }
            mFriendUpperLimitDialog.show();
            mFriendUpperLimitDialog.setOnFriendUpperLimitClick(new FriendUpperLimitDialog.OnFriendUpperLimitClick() {
                @Override
                public void onRecharge() {
                    startActivity(new Intent(mContext, RechargeActivity.class));
                }
            });
        } else {
            showToast(msg);
        }
    }

    @Override
    public void searchUserSuccess(SearchFriendModel data) {
        mSearchResult = data;

        tvName.setText(data.getNickname());
        tvPhone.setText(data.getUsername());
        // Any gender other than "male", in any letter case, including null, shows the girl icon.
        if ("male".equalsIgnoreCase(data.getGender())) {
            activityFriendAddSexIv.setImageResource(R.drawable.icon_man);
        } else {
            activityFriendAddSexIv.setImageResource(R.drawable.icon_girl);
        }
        GlideUtil.loadPicture(data.getAvatar(), civAvatar);

        // A new badge is bound to flBadge for each result, and the grade string must parse as an
        // integer.
        Badge badge = new QBadgeView(mContext)
                .bindTarget(flBadge);
        badge.setBadgeNumber(Integer.parseInt(data.getGrade()));
        badge.setShowShadow(false);
        badge.setBadgeTextSize(12, true);
        badge.setBadgeTextColor(Color.WHITE);
        badge.setBadgeGravity(Gravity.BOTTOM | Gravity.END);
        badge.setGravityOffset(4, 0, true);
        badge.setBadgeBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        showDetail();

    }

    @Override
    public void applyAddNewFriendSuccess(String msg) {
        showToast(msg);
        metSearch.setText("");
        llDetail.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData() {
        initToolbar("添加好友");

        // Returns true for every action, so the keyboard's own handling is skipped for all of
        // them; only the search action runs a search.
        metSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });

        metSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //EditText右侧的图标
                Drawable drawable = metSearch.getCompoundDrawables()[2];
                if (drawable == null) {
                    //没有右侧图标时不处理
                    return false;
                }
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    //OnTouch方法每点击一次会触发down和up，只在up的时候操作，不然会执行两次
                    return false;
                }
                // Counts as an icon tap when x is past the width minus twice the right padding
                // minus the icon width. For example, 600 - 2*20 - 48 = 512, so the tap needs x >
                // 512. Returning false still lets the field take focus and move the cursor.
                if (motionEvent.getX() > metSearch.getWidth() - metSearch.getPaddingRight() * 2 - drawable.getMinimumWidth()) {
                    //点在右侧图标上时进行搜索
                    search();
                }
                return false;
            }
        });
    }

    /**
     * Plays the click sound, then needs a non-null, non-empty key; a key of only spaces passes
     * StringUtils.isEmpty and is sent.
     */
    private void search() {
        // 搜索数据
        SoundPoolUtil.getSoundPoolUtil().play();
        String key = metSearch.getText().toString();
        if (StringUtils.isEmpty(key)) {
            showToast(getString(R.string.activity_friend_add_search_hint) + "不能为空");
        } else {
            mPresenter.searchUser(key, (String) SPUtil.get("register_login_user_token", ""));
        }
    }

    @OnClick(R.id.activity_friend_add_confirm_btn)
    void clickAddFriendBtn() {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Without a prior result, the message goes through showError, which shows it as a toast.
        if (mSearchResult != null) {
            mPresenter.applyAddNewFriend(mSearchResult.getId(), (String) SPUtil.get("register_login_user_token", ""));
        } else {
            showError("未知错误，请重新搜索试试！");
        }

    }

    private void showDetail() {
        // The title keeps this caption after a successful request, because
        // applyAddNewFriendSuccess only hides the panel.
        setToolbarTitle("详细资料");
        llDetail.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
