/*
 * Lets the user pick friends from a grouped, alphabetised list and then either create a new team
 * from them or invite them into an existing team. On start, the intent's team id decides the mode,
 * and then the presenter loads the friend list. Each successful load rebuilds the pinyin groups, a
 * fresh adapter and its selection listener, which collects the ticked friends. The Done button
 * checks that someone is ticked, then sends their ids with the stored login token; in create mode
 * it first goes through a name dialog. Either success toasts the returned message and closes the
 * screen.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.CreateTeamAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.CreateTeamDialog;
import com.dalberio.dayuwen_student.model.FriendListModel;
import com.dalberio.dayuwen_student.model.FriendListModel.MyFriends;
import com.dalberio.dayuwen_student.util.HanziToPinyin;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class CreateTeamActivity extends DynamicActivity<CreateTeamPresenter> implements CreateTeamContract.View {

    @BindView(R.id.toolbar_back_icon)
    ImageView toolbarBackIcon;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.create_dynamic)
    TextView createDynamic;
    @BindView(R.id.simple_list_rv)
    RecyclerView simpleListRv;

    /**
     * Holds friends ticked in the adapter, in the order they were ticked; it is cleared when
     * the list reloads.
     */
    private List<MyFriends> mAddTeamMemberList = new ArrayList<>();
    private CreateTeamAdapter mAdapter;
    /**
     * Becomes true after the first successful load and stays true. It decides whether the
     * presenter shows a loading dialog and whether an error replaces the screen with the error
     * layout.
     */
    private boolean isInitLoadData = false;
    /**
     * Maps a group key (an upper-case first letter or "#") to its friends, with letters first. For
     * a one-character string, hashCode is that character's code, so the comparator compares
     * upper-cased first characters. Keys outside A–Z sort after every letter, so "B" comes before
     * "#", and "A" before "B" because 65 - 66 = -1.
     */
    private TreeMap<String, List<MyFriends>> groupedFriendList = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            int o1FirstChar = (o1.charAt(0) + "").toUpperCase().hashCode();
            int o2FirstChar = (o2.charAt(0) + "").toUpperCase().hashCode();
            boolean o1IsNonLetter = o1FirstChar < "A".hashCode() || o1FirstChar > "Z".hashCode();
            boolean o2IsNonLetter = o2FirstChar < "A".hashCode() || o2FirstChar > "Z".hashCode();
            if (o1IsNonLetter && !o2IsNonLetter) return +1;
            if (!o1IsNonLetter && o2IsNonLetter) return -1;
            return o1FirstChar - o2FirstChar;
        }
    });
    /**
     * A non-null, non-empty value selects invite mode; it is read once in initEventAndData.
     */
    private String teamId;
    private CreateTeamDialog mDialog;
    private boolean isAddNewMember;


    /**
     * Starts the screen without the team id extra, so it opens in create-team mode.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, CreateTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_team;
    }

    @Override
    protected CreateTeamPresenter createPresenter() {
        return new CreateTeamPresenter();
    }

    /**
     * Shared by load, create and invite failures. Once a list has loaded, the current list stays
     * on screen and only the toast shows.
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
    public void loadFriendListSuccess(FriendListModel model) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        isInitLoadData = true;

        // Fills in each friend's pinyin and group key before grouping. A nickname with no pinyin
        // goes into "#"; otherwise the key is the first pinyin letter upper-cased, so pinyin "li"
        // gives "L".
        for (int i = 0, len = model.getMyFriends().size(); i < len; i++) {
            MyFriends friends = model.getMyFriends().get(i);
            friends.setPinyin(HanziToPinyin.getPinYin(friends.getNickname()));
            if (friends.getPinyin().isEmpty()) {
                friends.setPinyinFirstChar("#");
            } else {
                friends.setPinyinFirstChar(String.valueOf(friends.getPinyin().charAt(0)).toUpperCase());
            }
        }

        parseFriendList(model.getMyFriends(), false);
        // Each load replaces the layout manager and the adapter, so initListener must run after
        // setAdapter because it registers on the new mAdapter.
        simpleListRv.setLayoutManager(new LinearLayoutManager(this));
        mAddTeamMemberList.clear();
        mAdapter = new CreateTeamAdapter(this, groupedFriendList, isAddNewMember, model.getIds());
        simpleListRv.setAdapter(mAdapter);
        initListener();
    }

    @Override
    public void createTeamSuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void inviteFriendSuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    protected void initEventAndData() {
        // The team id extra picks the mode: present and non-empty means adding members to that
        // team, otherwise a new team is created.
        teamId = getIntent().getStringExtra("current_team_id");
        if (teamId != null && !"".equals(teamId)) {
            toolbarTv.setText("添加团员");
            isAddNewMember = true;
        } else {
            toolbarTv.setText("添加团队");
            isAddNewMember = false;
        }

        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        createDynamic.setText("完成");
        toolbarBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        initData();

    }

    /**
     * Asks for the loading dialog only until the first load succeeds; pull-to-refresh reloads come
     * here too.
     */
    private void initData() {
        mPresenter.loadFriendList(!isInitLoadData);
    }

    private void initListener() {
        mAdapter.setOnSelectTeamListener(new CreateTeamAdapter.OnSelectTeamListener() {
            @Override
            public void onSelect(MyFriends member) {
                // Appends without a duplicate check; onCancel removes the first equal entry.
                mAddTeamMemberList.add(member);
            }

            @Override
            public void onCancel(MyFriends member) {
                mAddTeamMemberList.remove(member);
            }
        });
    }

    /**
     * Buckets friends under their pinyinFirstChar, then sorts each bucket by full pinyin with
     * String.compareTo, which orders by character code and so is case-sensitive. With isLoadMore
     * false, the old groups are dropped first.
     */
    private void parseFriendList(List<MyFriends> dataList, boolean isLoadMore) {
        if (!isLoadMore) {
            groupedFriendList.clear();
        }

        // 按照拼音进行分组
        for (MyFriends friend : dataList) {
            List<MyFriends> friends = groupedFriendList.get(friend.getPinyinFirstChar());
            if (friends == null) {
                friends = new ArrayList<>();
                friends.add(friend);
                groupedFriendList.put(friend.getPinyinFirstChar(), friends);
            } else {
                friends.add(friend);
            }
        }

        // 组内按照拼音排序
        for (String key : groupedFriendList.keySet()) {
            Collections.sort(groupedFriendList.get(key), new Comparator<MyFriends>() {
                @Override
                public int compare(MyFriends o1, MyFriends o2) {
                    return o1.getPinyin().compareTo(o2.getPinyin());
                }
            });
        }
    }

    @OnClick(R.id.create_dynamic)
    public void onViewClicked() {
        // The click sound plays even when nothing is selected and nothing is sent.
        SoundPoolUtil.getSoundPoolUtil().play();
        if (mAddTeamMemberList.isEmpty()) {
            showToast("至少选择一人");
            return;
        }

        // Invite mode sends the ticked ids in selection order, with the team id and the stored
        // token, which defaults to an empty string.
        if (teamId != null && !"".equals(teamId)) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < mAddTeamMemberList.size(); i++) {
                ids.add(mAddTeamMemberList.get(i).getId());
            }
            mPresenter.inviteFriend(ids, teamId, (String) SPUtil.get("register_login_user_token", ""));
        } else {
            // Create mode asks for a team name first; the listener is set again on each click,
            // replacing the earlier one.
            if (mDialog == null) {
                mDialog = new CreateTeamDialog(mContext);
            }
            mDialog.show();
            mDialog.setOnTeamNameListener(new CreateTeamDialog.OnTeamNameListener() {
                @Override
                public void onTeamName(String teamName) {
                    SoundPoolUtil.getSoundPoolUtil().play();
                    // Ids are collected when the name is confirmed, so they reflect the selection
                    // at that moment.
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < mAddTeamMemberList.size(); i++) {
                        ids.add(mAddTeamMemberList.get(i).getId());
                    }
                    mPresenter.createTeam(ids, teamName, (String) SPUtil.get("register_login_user_token", ""));
                }
            });
        }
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
