/*
 * Shows the user's schoolmates for one contest category, grouped under the upper-case first letter
 * of each nickname's pinyin. initEventAndData reads the category id and then asks the presenter
 * for the friend list. showMyFriends fills in each friend's pinyin and first letter, regroups them
 * into the shared groupedFriendList map, and hands that map with the category id to a new adapter.
 * Pull-to-refresh repeats the request with isShow false; after an error, which turns refresh off,
 * the prompt's reload repeats the first request.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ContestFriendListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ContestFriend;
import com.dalberio.dayuwen_student.util.HanziToPinyin;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class ContestBattleActivity extends DynamicActivity<ContestBattlePresenter> implements ContestBattleContract.View, OnRefreshListener, PromptLayout.OnReloadClick {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private int mCategoryId;
    /**
     * Keys are ordered with letter groups A to Z first and all other groups, such as #, after
     * them; for example, keys B, # and A iterate as A, B, #.
     */
    private TreeMap<String, List<ContestFriend>> groupedFriendList = new TreeMap<String, List<ContestFriend>>(new Comparator<String>() {
        @Override
        public int compare(String key1, String key2) {
            // 字母开头的分组排在非字母分组之前
            String first1 = "" + key1.charAt(0);
            String first2 = "" + key2.charAt(0);

            first1 = first1.toUpperCase();
            first2 = first2.toUpperCase();
            // For a one-character string, String.hashCode equals that character's code, so these
            // checks test whether the upper-cased first character lies between 'A' and 'Z'.
            boolean isLetter1 = first1.hashCode() >= "A".hashCode()
                    && first1.hashCode() <= "Z".hashCode();
            boolean isLetter2 = first2.hashCode() >= "A".hashCode()
                    && first2.hashCode() <= "Z".hashCode();
            if (isLetter1 && !isLetter2) {
                return -1;
            } else if (!isLetter1 && isLetter2) {
                return 1;
            } else {
                // Keys of the same kind are ordered by character code; for example, A against C
                // gives 65 - 67 = -2, so A comes first.
                return first1.hashCode() - first2.hashCode();
            }
        }
    });

    public static void open(Context context, int categoryId) {
        Intent intent = new Intent(context, ContestBattleActivity.class);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contest_battle;
    }

    @Override
    protected ContestBattlePresenter createPresenter() {
        return new ContestBattlePresenter();
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Falls back to 0 when the intent carries no categoryId, as happens if the activity is
        // started without open.
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        initToolbar(R.string.contest_battle_toolbar_name);
    }

    private void initData() {
        mPresenter.myFriends(true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showMyFriends(List<ContestFriend> contestFriendList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        // An empty list returns before the map is rebuilt, so any groups and adapter from an
        // earlier load stay behind the empty prompt.
        if (contestFriendList.isEmpty()) {
            plTip.showEmpty();
            return;
        } else {
            plTip.showContent();
        }

        for (int i = 0; i < contestFriendList.size(); i++) {
            ContestFriend friend = contestFriendList.get(i);
            // The first letter is derived from the pinyin: an empty pinyin puts the friend under
            // #, and otherwise, for example, zhangsan becomes Z.
            friend.setPinyin(HanziToPinyin.getPinYin(friend.getNickname()));
            if (friend.getPinyin().isEmpty()) {
                friend.setFirstLetter("#");
            } else {
                friend.setFirstLetter(String.valueOf(friend.getPinyin().charAt(0)).toUpperCase());
            }
        }
        // parseFriendList groups and sorts by the pinyin and first letter set in the loop above,
        // so it must run after that loop.
        parseFriendList(contestFriendList, false);

        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Every successful load builds a new layout manager and adapter over the same map
        // instance, which parseFriendList has just refilled.
        ContestFriendListAdapter adapter = new ContestFriendListAdapter(mContext, groupedFriendList);
        adapter.setCategoryId(mCategoryId);
        recyclerView.setAdapter(adapter);
    }

    /**
     * When mergeIntoExisting is false the map is cleared first, so a refresh replaces the groups
     * instead of adding duplicates. When it is true the friends are merged into the existing groups.
     */
    private void parseFriendList(List<ContestFriend> friends, boolean mergeIntoExisting) {
        if (!mergeIntoExisting) {
            groupedFriendList.clear();
        }

        for (ContestFriend friend : friends) {

            List<ContestFriend> list = groupedFriendList.get(friend.getFirstLetter());
            if (list == null) {
                List<ContestFriend> newlist = new ArrayList<ContestFriend>();
                newlist.add(friend);
                groupedFriendList.put(friend.getFirstLetter(), newlist);
            } else {
                list.add(friend);
            }
        }

        //排序(实现了中英文混排)
        for (String key : groupedFriendList.keySet()) {
            // Within a group, friends are ordered by String.compareTo on their pinyin, that is, by
            // character code, so li comes before liu and liu before wang.
            Collections.sort(groupedFriendList.get(key), new Comparator<ContestFriend>() {
                @Override
                public int compare(final ContestFriend bean1, final ContestFriend bean2) {
                    return bean1.getPinyin().compareTo(bean2.getPinyin());
                }
            });
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.myFriends(false);
    }

    @Override
    public void showError(String msg) {
        // Refresh is turned off here and turned back on only by a successful showMyFriends, so
        // after an error the net-error prompt's reload is the way to retry.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        showToast(msg);
        plTip.showNetError();
    }

    @Override
    public void onReload() {
        initData();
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
