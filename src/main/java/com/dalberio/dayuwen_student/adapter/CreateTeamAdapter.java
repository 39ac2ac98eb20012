/*
 * Lists friends under sorted section headers and lets the user tick friends to form or extend a
 * team. Group positions index into a snapshot of the map's keys taken in the constructor. Tick
 * state is kept in selectedFriends rather than in the views, so a recycled row shows the right
 * checkbox. A tap toggles a friend only when a listener is set, the friend has no team and, in
 * add-member mode, the friend's id is not among the invitations. Each toggle updates
 * selectedFriends and reports onSelect or onCancel.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.FriendListModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CreateTeamAdapter extends GroupedRecyclerViewAdapter {

    private TreeMap<String, List<FriendListModel.MyFriends>> userListMap;
    private List<String> groupList;
    /**
     * When true, each tap is checked against ids so that a friend who was already invited cannot
     * be picked again.
     */
    private boolean isAddNewMember;

    /**
     * Receives every selection change; while it is null, taps play the sound and change nothing
     * else.
     */
    public OnSelectTeamListener onSelectTeamListener;
    /**
     * Existing invitations; they are read only in add-member mode, so the list may be null
     * otherwise.
     */
    private List<FriendListModel.Ids> ids;
    /**
     * Friends currently ticked, across all groups; contains and remove rely on the model's equals.
     */
    private List<FriendListModel.MyFriends> selectedFriends = new ArrayList<>();

    public CreateTeamAdapter(@NonNull Context context, @NonNull TreeMap<String, List<FriendListModel.MyFriends>> userListMap,
                             boolean isAddNewMember, List<FriendListModel.Ids> ids) {
        super(context);
        this.userListMap = userListMap;
        groupList = new ArrayList<>(userListMap.navigableKeySet());
        this.isAddNewMember = isAddNewMember;
        this.ids = ids;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return userListMap.get(groupList.get(groupPosition)).size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_friend_list_item_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_create_team;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.item_friend_group_name_tv, groupList.get(groupPosition));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final FriendListModel.MyFriends friend = getUser(groupPosition, childPosition);
        holder.setText(R.id.tv_name, friend.getNickname());
        holder.setText(R.id.tv_phone, friend.getUsername());
        GlideUtil.loadAvatarPic(mContext, friend.getAvatar(), holder.get(R.id.item_friend_avatar_civ));
        final CheckBox checkBox = holder.get(R.id.cb_choose);
        // Restores the tick from selectedFriends, because a recycled CheckBox may still hold the
        // previous row's state.
        checkBox.setChecked(selectedFriends.contains(friend));
        // A non-empty team name shows the joined-team label; otherwise the label is hidden so that
        // a recycled row does not keep it.
        if (!TextUtils.isEmpty(friend.getTeamName())) {
            holder.setText(R.id.tv_tream, "已加入" + friend.getTeamName());
            holder.setVisible(R.id.tv_tream, true);
        } else {
            holder.setVisible(R.id.tv_tream, false);
        }
        holder.get(R.id.ll_selector_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (onSelectTeamListener != null) {
                    // A friend who is already in a team is rejected with a toast before any
                    // selection changes.
                    if (!TextUtils.isEmpty(friend.getTeamName())) {
                        ToastUtil.shortShow("该成员已有团队！");
                        return;
                    }
                    if (isAddNewMember) {
                        // Linear scan of the invitations; friend.getId() must be non-null because
                        // equals is called on it.
                        for (int i = 0; i < ids.size(); i++) {
                            if (friend.getId().equals(ids.get(i).getInvitedId())) {
                                ToastUtil.shortShow("该成员已被邀请过，无法再邀请！");
                                return;
                            }
                        }
                    }
                    // The CheckBox is toggled by hand, and its new state decides whether the
                    // friend is added or removed, which keeps selectedFriends and the view in
                    // step.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        selectedFriends.add(friend);
                        onSelectTeamListener.onSelect(friend);
                    } else {
                        selectedFriends.remove(friend);
                        onSelectTeamListener.onCancel(friend);
                    }
                }
            }
        });
    }

    public void setOnSelectTeamListener(OnSelectTeamListener onSelectTeamListener) {
        this.onSelectTeamListener = onSelectTeamListener;
    }

    public interface OnSelectTeamListener {
        void onSelect(FriendListModel.MyFriends friend);

        void onCancel(FriendListModel.MyFriends friend);
    }

    private FriendListModel.MyFriends getUser(int groupPosition, int childPosition) {
        return userListMap.get(groupList.get(groupPosition)).get(childPosition);
    }
}
