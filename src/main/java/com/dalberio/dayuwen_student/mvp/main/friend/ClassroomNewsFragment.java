/*
 * Shows a school's class-circle news feed in a list and lets the user like, unlike or reply to
 * each post. When the fragment is first shown, or when an UpdateClassDynamicFragmentEvent arrives,
 * it asks ClassroomNewsPresenter for page 1. The presenter answers through
 * loadMyClassesNewsListSuccess, which stores the rows in mData and builds or refreshes the
 * adapter. Before a like or unlike request, a tap records the row position and its prior status,
 * so setLikeableSuccess can flip that same row locally without a reload. setSchoolId has to be
 * called before the first load, because schoolId goes straight into the request.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ClassroomNewAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.event.UpdateClassDynamicFragmentEvent;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.MyClassNewsModel;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 类圈动态Fragment
 */

public class ClassroomNewsFragment extends DynamicFragment<ClassroomNewsPresenter> implements ClassroomNewsContract.View {

    /**
     * Filled in by ClassroomNewsFragment_ViewBinding from the R.id.simple_list_rv view of the
     * layout returned by getLayoutId.
     */
    @BindView(R.id.simple_list_rv)
    RecyclerView rvList;

    /**
     * School whose news is requested; it stays null unless setSchoolId is called.
     */
    private String schoolId;

    private ClassroomNewAdapter mAdapter;

    private static final int PAGE_SIZE = 10;

    /**
     * Backing list handed to the adapter. A refreshing load swaps in the server's list object, and
     * a non-refreshing load appends to the current one.
     */
    private List<MyClassNewsModel> mData = new ArrayList<>();
    private int currentPageNumber = 1;
    /**
     * Chooses replace or append in loadMyClassesNewsListSuccess; within this class it is only ever
     * true.
     */
    private boolean isRefresh = true;
    /**
     * Set on the first successful load. initData passes its negation as showDialog, so only loads
     * before that first success ask for the progress dialog.
     */
    private boolean isInitLoadData = false;

    /**
     * Position and like status captured when a like or unlike tap fires, then read by
     * setLikeableSuccess when the reply comes back; a second tap before that reply overwrites
     * both.
     */
    private int operatingPosition;
    private String likeable;

    public static ClassroomNewsFragment newInstance() {
        return new ClassroomNewsFragment();
    }


    /**
     * Returns this so it can be chained after newInstance().
     */
    public ClassroomNewsFragment setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    /**
     * RxBus subscriber: any posted UpdateClassDynamicFragmentEvent reloads the first page.
     */
    @Subscribe
    public void update(UpdateClassDynamicFragmentEvent event) {
        initData();
    }

    @Override
    protected ClassroomNewsPresenter createPresenter() {
        return new ClassroomNewsPresenter();
    }

    @Override
    protected void initEventAndData(View view) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * likeable holds the status from before the request. "true" (any case) means the row was
     * liked, so the count drops, for example from "5" to "4", and the unlike look is applied. Any
     * other value raises the count by one. The count string is parsed with Integer.valueOf, so it
     * must be numeric.
     */
    @Override
    public void setLikeableSuccess(String result) {
        //取消点赞
        if ("true".equalsIgnoreCase(likeable)) {
            mData.get(operatingPosition).setLikeStatus("false");
            mData.get(operatingPosition).setLikeCount(String.valueOf(Integer.valueOf(mData.get(operatingPosition).getLikeCount()) - 1));
            // Only the holder at that position is updated, instead of notifying the adapter, so
            // the other rows are not rebound.
            mAdapter.unLike((BaseViewHolder) rvList.findViewHolderForAdapterPosition(operatingPosition), mData.get(operatingPosition).getLikeCount());
        }
        //点赞
        else {
            mData.get(operatingPosition).setLikeStatus("true");
            mData.get(operatingPosition).setLikeCount(String.valueOf(Integer.valueOf(mData.get(operatingPosition).getLikeCount()) + 1));
            mAdapter.like((BaseViewHolder) rvList.findViewHolderForAdapterPosition(operatingPosition), mData.get(operatingPosition).getLikeCount());
        }
    }

    @Override
    public void loadMyClassesNewsListSuccess(PageData<MyClassNewsModel> result) {
        isInitLoadData = true;
        if (isRefresh) {
            // Replaces the reference rather than the contents; initRv then passes the new list to
            // the adapter through setData.
            mData = result.getContent();
        } else {
            mData.addAll(result.getContent());
        }
        initRv();
    }

    private void initRv() {
        // The first call sets up the layout manager, adapter and tap listener. Later calls only
        // push the current mData, which is needed because a refresh may have replaced the list
        // object.
        if (mAdapter == null) {
            rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new ClassroomNewAdapter(getActivity(), mData, R.layout.fragment_classroom_news_rv);
            mAdapter.setListener(new ClassroomNewAdapter.onClickListener() {
                @Override
                public void onLike(int position) {
                    operatingPosition = position;
                    likeable = mData.get(position).getLikeStatus();
                    // Asks the server to set the like state to "true", sending the post id and the
                    // token stored under "register_login_user_token", or "" when none is stored.
                    mPresenter.setLikeable(mData.get(position).getId(), "true", (String) SPUtil.get("register_login_user_token", ""));
                }

                @Override
                public void onUnLike(int position) {
                    operatingPosition = position;
                    likeable = mData.get(position).getLikeStatus();
                    mPresenter.setLikeable(mData.get(position).getId(), "false", (String) SPUtil.get("register_login_user_token", ""));
                }

                @Override
                public void write(MyClassNewsModel model) {
                    // Opens CreateBookCommentActivity marked as coming from the feed, passing the
                    // post id under "intent_class_id".
                    startActivity(new Intent(mContext, CreateBookCommentActivity.class).putExtra("intent_is_from_dynamic", true).putExtra("intent_class_id", model.getId()));
                }
            });
            rvList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mData);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits until the fragment is shown for the first time.
        initData();
    }

    private void initData() {
        // Each load starts again from page 1.
        currentPageNumber = 1;
        mPresenter.loadMyClassesNewsList(schoolId, currentPageNumber, PAGE_SIZE, (String) SPUtil.get("register_login_user_token", ""),  !isInitLoadData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_list;
    }

}
