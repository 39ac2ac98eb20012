/*
 * Shows the student's friends grouped under pinyin initials, along with counts of pending friend
 * requests and teams. Loading starts on lazy init, on pull-to-refresh or on an
 * UpdateFriendFragmentEvent, each time through initData and FriendPresenter, which answers with
 * loadFriendListSuccess or showError. On success each nickname is turned into pinyin, friends are
 * bucketed into the sorted groupedFriendList map, and a new FriendListAdapter is built over that
 * map. isInitLoadData, set on the first success, decides whether errors replace the screen and
 * whether a loading dialog shows.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.FriendListAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.event.UpdateFriendFragmentEvent;
import com.dalberio.dayuwen_student.model.FriendListModel;
import com.dalberio.dayuwen_student.mvp.record.member_level.MemberLevelActivity;
import com.dalberio.dayuwen_student.util.HanziToPinyin;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Description: 好友
 */
public class FriendFragment extends DynamicFragment<FriendPresenter> implements FriendContract.View {

    @BindView(R.id.friend_add_friend_iv)
    ImageView ivAddFriend;
    @BindView(R.id.friend_team_iv)
    ImageView ivTeam;
    @BindView(R.id.friend_new_friend_count_tv)
    TextView tvNewFriendNotificationCount;
    @BindView(R.id.friend_new_friend_count_ll)
    LinearLayout rlNewFriendNotification;
    @BindView(R.id.item_friend_list_rv)
    RecyclerView rvFriendList;
    //添加好友右上角小红点
    @BindView(R.id.fl_add_friend)
    FrameLayout flAddFriend;
    @BindView(R.id.fl_mine_team)
    FrameLayout flMineTeam;
    /**
     * Red badges on the add-friend and team icons, created in initEventAndData.
     * loadFriendListSuccess sets their numbers, so that setup must run first.
     */
    private Badge mAddFriendBadge;
    private Badge mMineTeamBadge;
    /**
     * False until the first successful load. While it is false, loads show a dialog and errors
     * show the error layout rather than only a toast.
     */
    private boolean isInitLoadData = false;
    @BindView(R.id.tv_friend_upper_limit)
    TextView tvFriendUpperLimit;

    /**
     * VIP level id from the last loaded list, sent on to MemberLevelActivity. It stays 0 until a
     * load succeeds.
     */
    private int mVipId;
    //根据拼音首字母分组，升序排序
    private TreeMap<String, List<FriendListModel.MyFriends>> groupedFriendList = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String lhs, String rhs) {
            // Keys compare by their upper-cased first character. The hash of a one-character
            // string equals that character's code, so "A".hashCode() is 65 and "Z".hashCode() is
            // 90.
            int lhsFirstChar = ("" + lhs.charAt(0)).toUpperCase().hashCode();
            int rhsFirstChar = ("" + rhs.charAt(0)).toUpperCase().hashCode();

            int ret = 0;
            // Letters A to Z sort by code and come before every other key. Example: "#" against
            // "B" gives 1, so the "#" group is listed last, while "#" (35) and "1" (49) order by
            // code between themselves. Keys with the same first character count as one key in the
            // TreeMap.
            boolean lhsIsNonLetter = !(lhsFirstChar >= "A".hashCode() && lhsFirstChar <= "Z".hashCode());
            boolean rhsIsNonLetter = !(rhsFirstChar >= "A".hashCode() && rhsFirstChar <= "Z".hashCode());

            if (lhsIsNonLetter && !rhsIsNonLetter) {
                ret = 1;
            } else if (!lhsIsNonLetter && rhsIsNonLetter) {
                ret = -1;
            } else {
                ret = lhsFirstChar - rhsFirstChar;
            }

            return ret;
        }
    });

    public static FriendFragment getFragment() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    /**
     * Stops a running pull-to-refresh, and shows the error layout only if nothing has loaded yet.
     * After a success the old list stays and only the toast appears.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            showErrorLayout();

        }
    }

    @Override
    protected FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    /**
     * Pull-to-refresh reloads through initData. Each badge is bound to its FrameLayout and placed
     * at the top-end corner.
     */
    @Override
    protected void initEventAndData(android.view.View rootView) {
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        mAddFriendBadge = new QBadgeView(mActivity).bindTarget(flAddFriend);
        mAddFriendBadge.setBadgeBackgroundColor(Color.parseColor("#ed6354"));
        mAddFriendBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        mAddFriendBadge.setBadgeTextColor(Color.WHITE);
        mAddFriendBadge.setBadgeTextSize(14, true);
        mAddFriendBadge.setShowShadow(false);
        mMineTeamBadge = new QBadgeView(mActivity).bindTarget(flMineTeam);
        mMineTeamBadge.setBadgeBackgroundColor(Color.parseColor("#ed6354"));
        mMineTeamBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        mMineTeamBadge.setBadgeTextColor(Color.WHITE);
        mMineTeamBadge.setBadgeTextSize(14, true);
        mMineTeamBadge.setShowShadow(false);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load waits for the lazy-init callback instead of running from
        // initEventAndData.
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    /**
     * 会员升级
     */
    @OnClick(R.id.tv_view_detail)
    public void onViewClick(android.view.View view) {
        // Only tv_view_detail is handled. The VIP id goes as a string extra under "user_vip".
        switch (view.getId()) {
            case R.id.tv_view_detail:
                startActivity(new Intent(mContext, MemberLevelActivity.class)
                        .putExtra("user_vip", String.valueOf(mVipId)));
                break;
        }
    }

    private void initData() {
        // The dialog flag is true only before the first successful load.
        mPresenter.loadFriendList(!isInitLoadData);
    }

    @Override
    public void loadFriendListSuccess(FriendListModel model) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        isInitLoadData = true;
        // The new-request row shows only when at least one application is pending. The same count
        // feeds the badge and the row's text.
        if (model.getApplyFriendNumber() > 0) {
            rlNewFriendNotification.setVisibility(View.VISIBLE);
        } else {
            rlNewFriendNotification.setVisibility(View.GONE);
        }
        //提示小红点
        mAddFriendBadge.setBadgeNumber(model.getApplyFriendNumber());
        mMineTeamBadge.setBadgeNumber(model.getTeamQuantity());
        tvNewFriendNotificationCount.setText(getResources().getString(R.string.new_friend_notification_count, model.getApplyFriendNumber()));
        //计算好友昵称拼音及首字母，用于分组
        for (int i = 0, size = model.getMyFriends().size(); i < size; i++) {
            FriendListModel.MyFriends item = model.getMyFriends().get(i);
            item.setPinyin(HanziToPinyin.getPinYin(item.getNickname()));
            if (!item.getPinyin().isEmpty()) {
                item.setPinyinFirstChar(String.valueOf(item.getPinyin().charAt(0)).toUpperCase());
            } else {
                item.setPinyinFirstChar("#");
            }
        }
        // Passing false clears the map first, so a reload replaces the old groups instead of
        // adding duplicates.
        parseFriendList(model.getMyFriends(), false);
        // A new layout manager and adapter are created on every success, so the list is rebuilt
        // from groupedFriendList each time.
        rvFriendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        FriendListAdapter adapter = new FriendListAdapter(mActivity, groupedFriendList);
        rvFriendList.setAdapter(adapter);
        tvFriendUpperLimit.setText("当前vip等级好友上限为" + model.getMaxFriendNumber() + "，");
        mVipId = model.getVipId();
    }

    /**
     * Puts each friend into the list for its pinyinFirstChar, creating that list on a new key. It
     * then sorts every group by full pinyin with String.compareTo. With isAppend true, the
     * existing groups are kept and re-sorted together with the new entries.
     */
    private void parseFriendList(List<FriendListModel.MyFriends> friendsList, boolean isAppend) {
        if (!isAppend) {
            groupedFriendList.clear();
        }
        for (FriendListModel.MyFriends item : friendsList) {
            List<FriendListModel.MyFriends> list = groupedFriendList.get(item.getPinyinFirstChar());
            if (list == null) {
                List<FriendListModel.MyFriends> subList = new ArrayList<>();
                subList.add(item);
                groupedFriendList.put(item.getPinyinFirstChar(), subList);
            } else {
                list.add(item);
            }
        }
        //Collections.sort list升序
        for (String key : groupedFriendList.keySet()) {
            Collections.sort(groupedFriendList.get(key), new Comparator<FriendListModel.MyFriends>() {
                @Override
                public int compare(FriendListModel.MyFriends lhs, FriendListModel.MyFriends rhs) {
                    return lhs.getPinyin().compareTo(rhs.getPinyin());
                }
            });
        }
    }

    @OnClick(R.id.friend_new_friend_count_ll)
    void clickNewFriendNotification() {
        // Each navigation click plays the shared sound before opening its screen.
        SoundPoolUtil.getSoundPoolUtil().play();
        startActivity(new Intent(getActivity(), FriendVerificationActivity.class));
    }

    @OnClick(R.id.friend_add_friend_iv)
    void clickAddFriend() {
        SoundPoolUtil.getSoundPoolUtil().play();
        startActivity(new Intent(getApplicationContext(), FriendAddActivity.class));
    }

    @OnClick(R.id.friend_team_iv)
    void clickTeam() {
        SoundPoolUtil.getSoundPoolUtil().play();
        TeamActivity.open(mActivity);
    }

    @Subscribe
    public void updateLayout(UpdateFriendFragmentEvent event) {
        initData();
    }
}
