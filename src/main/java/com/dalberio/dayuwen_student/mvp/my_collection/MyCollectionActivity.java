/*
 * Lists the user's saved articles in pages of pageSize, with pull-to-refresh to reload from page 1
 * and load-more to fetch the next page through MyCollectionPresenter. The toolbar's right button
 * toggles a manage mode that shows a check box on each row and a bottom panel with a select-all
 * box and a remove button. Removing sends the checked ids to the presenter, and
 * showCancelCollection later drops the rows recorded in rowIdList from mData. mData is shared with
 * the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.dalberio.dayuwen_student.mvp.my_collection;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MineCollectionAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MineCollection;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.ArticleDetailActivity;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.LogUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends DynamicActivity<MyCollectionPresenter> implements MyCollectionContract.View {

    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.my_collection_rv)
    RecyclerView myCollectionRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.my_subscribe_item_subscribed_btn)
    ClickEffectTextView mySubscribeItemSubscribedBtn;
    @BindView(R.id.my_collection_cancel_rl)
    RelativeLayout myCollectionCancelRl;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    /**
     * Each entry carries its own checked and showCheckBox flags; this activity sets them, and the
     * adapter gets them through this shared list.
     */
    private List<MineCollection.ContentBean> mData = new ArrayList<>();
    private MineCollectionAdapter mAdapter;

    /**
     * isManaged tracks manage mode, and isAllChoose is the state the select-all box acts on;
     * pageNumber is the page last requested, starting at 1.
     */
    private boolean isManaged = false;
    private boolean isAllChoose = false;
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * idList holds the ids to send for removal; rowIdList keeps one slot per row of mData, with
     * -1 for unchecked rows, so the response can remove rows by index.
     */
    private List<Integer> idList = new ArrayList<>();
    private List<Integer> rowIdList = new ArrayList<>();

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    /**
     * On any failure, refresh and load-more are both turned off and the network-error prompt is
     * shown, so the list cannot be pulled again until showMyCollection re-enables refresh.
     */
    @Override
    public void showError(String msg) {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initToolbarWithRight(R.string.my_collection_toolbar_name, R.string.my_collection_manage);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new MineCollectionAdapter(mContext, mData);
        myCollectionRv.setLayoutManager(new LinearLayoutManager(mContext));
        myCollectionRv.setAdapter(mAdapter);
    }

    private void initData() {
        // The first load asks for page 1 with true as the third argument; refresh and load-more
        // pass false.
        mPresenter.myCollection(pageNumber, pageSize, true);
    }

    private void initListener() {
        mAdapter.setOnViewClickListener(new MineCollectionAdapter.OnViewClickListener() {
            @Override
            public void onCheck(int position) {
                SoundPoolUtil.getSoundPoolUtil().play();
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        if (mData.get(i).isChecked()) {
                            mData.get(i).setChecked(false);
                        } else {
                            mData.get(i).setChecked(true);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Any unchecked row clears isAllChoose and the select-all box. Checking the last
                // unchecked row does not set them, so select-all stays off until the box itself is
                // tapped.
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isChecked()) {
                        isAllChoose = false;
                        cbChoose.setChecked(false);
                        break;
                    }
                }
            }

            @Override
            public void onClick(MineCollection.ContentBean contentBean) {
                SoundPoolUtil.getSoundPoolUtil().play();
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                intent.putExtra("essayId", Integer.parseInt(contentBean.getId()));
                mContext.startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNumber advances before the request, so showMyCollection sees a page above 1
                // and appends instead of clearing.
                pageNumber++;
                mPresenter.myCollection(pageNumber, pageSize, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showMyCollection replace mData instead of appending to it.
                pageNumber = 1;
                mPresenter.myCollection(pageNumber, pageSize, false);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    /**
     * Toggles manage mode; with no rows it only shows a toast and leaves isManaged unchanged.
     */
    @Override
    protected void setRightOnclick(View v) {
        SoundPoolUtil.getSoundPoolUtil().play();

        if (mData.isEmpty()) {
            showToast("你还没有任何收藏");
            return;
        }

        // Leaving manage mode re-enables refresh, hides the panel, hides every check box and
        // unchecks every row, so the next time manage mode opens nothing is selected.
        if (isManaged) {

            smartRefreshLayout.setEnableRefresh(true);

            //列表消失
            myCollectionCancelRl.setVisibility(View.GONE);
            toolbarRightTv.setText("管理");
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setShowCheckBox(false);
            }
            //全选取消
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setChecked(false);
            }
            isAllChoose = false;
            cbChoose.setChecked(false);

        } else {

            // Entering manage mode turns refresh off, so a reload cannot replace mData while rows
            // are being checked.
            smartRefreshLayout.setEnableRefresh(false);

            //列表出现
            myCollectionCancelRl.setVisibility(View.VISIBLE);
            toolbarRightTv.setText("取消");
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setShowCheckBox(true);
            }
        }
        isManaged = !isManaged;
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.cb_choose, R.id.my_subscribe_item_subscribed_btn})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.cb_choose:
                //全选
                if (isAllChoose) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(false);
                    }

                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setChecked(true);
                    }
                }

                isAllChoose = !isAllChoose;
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.my_subscribe_item_subscribed_btn:
                idList.clear();
                rowIdList.clear();
                // Builds both lists in one pass so each index in rowIdList lines up with the
                // same row in mData; for example, checked rows 0 and 2 of three give idList [a, c]
                // and rowIdList [a, -1, c].
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isChecked()) {
                        idList.add(Integer.parseInt(mData.get(i).getId()));
                        rowIdList.add(Integer.parseInt(mData.get(i).getId()));
                    } else {
                        rowIdList.add(-1);
                    }
                }
                LogUtil.e("idList", JsonUtil.toJson(idList));
                LogUtil.e("rowIdList", JsonUtil.toJson(rowIdList));
                // When no row is checked, no request is sent, and rowIdList holds only -1 entries.
                if (idList.size() == 0) {
                    showToast("你还没有选择文章");
                    return;
                }
                // rowIdList stays as built here and is read again by showCancelCollection, so
                // mData must keep the same rows until the response arrives.
                mPresenter.cancelCollection(idList);
                break;
        }
    }

    @Override
    public void showMyCollection(MineCollection mineCollection) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);

        // Page 1, from the first load or a refresh, replaces the rows; any later page is appended.
        if (pageNumber == 1) {
            mData.clear();
        }
        mData.addAll(mineCollection.getContent());
        mAdapter.notifyDataSetChanged();

        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }

        // A short page means there is no more data: for example, 7 items with pageSize 10 turn
        // load-more off, while exactly 10 keep it on even if the next page turns out empty.
        if (mineCollection.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showCancelCollection(String result) {
        showToast(result);
        // walk backwards so earlier removals don't shift the indices still to be removed
        for (int i = rowIdList.size() - 1; i >= 0; i--) {
            // Each index not marked -1 is removed; with rowIdList [a, -1, c], row 2 and then row 0
            // are removed, leaving the old row 1.
            if (rowIdList.get(i) != -1) {
                mData.remove(i);
            }
        }
        mAdapter.notifyDataSetChanged();

        // When the last row is removed, the empty prompt is shown, refresh is re-enabled, and the
        // panel and toolbar label return to their normal look.
        if (mData.isEmpty()) {
            plTip.showEmpty();
            smartRefreshLayout.setEnableRefresh(true);

            //列表消失
            myCollectionCancelRl.setVisibility(View.GONE);
            toolbarRightTv.setText("管理");
        }
    }


    /**
     * Analytics session tracking starts and pauses with the activity's visibility.
     */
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
