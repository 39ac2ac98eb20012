/*
 * Shows friends grouped under header rows, one group per key of the supplied TreeMap, with each
 * friend's nickname, username and avatar in a child row. Group order comes from a key list copied
 * from the map once in the constructor. Child counts and child rows are looked up in the map by
 * that key on every call, so the map must keep a list for each copied key. Each row's challenge
 * button plays the click sound and opens BattleBookActivity with that friend's id.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.FriendListModel;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FriendListAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Held by reference, so later changes to these lists show up in counts and bindings, but keys
     * added or removed after construction are not seen.
     */
    private TreeMap<String, List<FriendListModel.MyFriends>> userListMap;
    /**
     * Keys in the map's ascending key order at construction; a group's position is its index in
     * this list.
     */
    private List<String> groupList;

    public FriendListAdapter(@NonNull Context context, @NonNull TreeMap<String, List<FriendListModel.MyFriends>> userListMap) {
        super(context);
        this.userListMap = userListMap;
        groupList = new ArrayList<>(userListMap.navigableKeySet());
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A key whose value is null would throw here, so every key needs a list, even an empty
        // one.
        return userListMap.get(groupList.get(groupPosition)).size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header titled with its key; no group has a footer, so the footer
        // layout and its binder are never used.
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
        return R.layout.item_friend_list_item;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.item_friend_group_name_tv, groupList.get(groupPosition));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Lookups go through the group key, so childPosition counts within that group only; for
        // example, group 1 and child 0 give the first friend under the second key.
        final FriendListModel.MyFriends user = getUser(groupPosition, childPosition);
        holder.setText(R.id.item_friend_name_tv, user.getNickname());
        holder.setText(R.id.item_friend_phone_tv, user.getUsername());

        ClickEffectTextView textView = holder.get(R.id.item_friend_challenge_btn);
        //点击对战
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mContext.startActivity(new Intent(mContext, BattleBookActivity.class)
                        .putExtra("memberId", Integer.valueOf(user.getId()))
                        .putExtra("IS_FUN_CONTESTS", false));
            }
        });
        CircleImageView avatar = holder.get(R.id.item_friend_avatar_civ);
        GlideUtil.loadAvatarPic(mContext, user.getAvatar(),avatar);
    }

    /**
     * Shared by child binding; childPosition must be below the size of that group's list.
     */
    private FriendListModel.MyFriends getUser(int groupPosition, int childPosition) {
        return userListMap.get(groupList.get(groupPosition)).get(childPosition);
    }
}
