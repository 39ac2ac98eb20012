/*
 * Shows friends grouped under section headers, with one group per key of the sorted map and one
 * child row per friend in that key's list. The constructor copies the map's keys, in ascending
 * order, into groupList. Group position i therefore maps to the i-th key, and both
 * getChildrenCount and getUser resolve through that list, so keys added to the map later are not
 * seen. Each child row's challenge button plays a sound and opens the battle detail screen with
 * the friend and the category id from setCategoryId. The id stays 0 until setCategoryId is called.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ContestFriend;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.battle.ContestBattleDetailActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ContestFriendListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing data: each key is a group title and must map to a non-null list, because the group
     * count and row lookups call size() and get() on it directly.
     */
    private TreeMap<String, List<ContestFriend>> userListMap;
    private List<String> groupList;
    private int mCategoryId;

    public ContestFriendListAdapter(@NonNull Context context, @NonNull TreeMap<String, List<ContestFriend>> userListMap) {
        super(context);
        this.userListMap = userListMap;
        // Snapshot of the keys in the map's sorted order; every group position indexes into this
        // list.
        groupList = new ArrayList<>(userListMap.navigableKeySet());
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
        // No footer layout is needed because hasFooter returns false for every group.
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
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final ContestFriend user = getUser(groupPosition, childPosition);

        holder.setText(R.id.item_friend_name_tv, user.getNickname());
        holder.setText(R.id.item_friend_phone_tv, user.getUsername());
        // A new listener is attached on each bind, so a recycled row always opens the battle for
        // the friend it currently shows.
        holder.get(R.id.item_friend_challenge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPoolUtil.getSoundPoolUtil().play();
                Intent intent = new Intent(mContext, ContestBattleDetailActivity.class);
                // The friend travels as an Intent extra, so ContestFriend must be a type putExtra
                // accepts, such as Parcelable or Serializable.
                intent.putExtra("ContestFriend", user);
                // mCategoryId is read when the button is tapped, not at bind time, so a later
                // setCategoryId also applies to rows already on screen.
                intent.putExtra("categoryId", mCategoryId);
                mContext.startActivity(intent);
            }
        });
        CircleImageView avatarView = holder.get(R.id.item_friend_avatar_civ);
        GlideUtil.loadAvatarPic(mContext, user.getAvatar(), avatarView);
    }

    private ContestFriend getUser(int groupPosition, int childPosition) {
        return userListMap.get(groupList.get(groupPosition)).get(childPosition);
    }

    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }
}
