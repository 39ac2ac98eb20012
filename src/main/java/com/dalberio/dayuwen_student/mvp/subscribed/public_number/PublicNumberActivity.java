/*
 * Shows one column's header (avatar, name, summary, subscriber count) and its article list, and
 * lets the user subscribe or unsubscribe. On start it builds the views, reads the entry source and
 * that page's item data from the intent, fills the header and asks the presenter for the articles.
 * The presenter answers through showEssayPage or showError. The subscribe button calls subOrNot,
 * and on success showSubOrNot flips the local state, moves the count by one and posts an RxBus
 * refresh event. The entry source decides which flag holds the state: mIsSubscribe for MINE_COLUMN
 * and total_column, mIsSub for HOME_COLUMN, where the server's reply sets it.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ArticleListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ArticleList;
import com.dalberio.dayuwen_student.model.ColumnList;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.model.MySub;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号界面
 */
public class PublicNumberActivity extends DynamicActivity<PublicNumberPresenter> implements
        PublicNumberContract.View, OnRefreshListener, PromptLayout.OnReloadClick, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.public_number_avatar)
    CircleImageView publicNumberAvatar;     //订阅号图标
    @BindView(R.id.public_number_name)
    TextView publicNumberName;              //订阅号名称
    @BindView(R.id.public_number_summary)
    TextView publicNumberSummary;           //订阅号描述
    @BindView(R.id.public_number_subscribed_btn)
    ClickEffectTextView publicNumberSubscribedBtn;    //订阅/取消订阅按钮
    @BindView(R.id.public_number_subscribed_number)
    TextView publicNumberSubscribedNumber;  //订阅数量
    @BindView(R.id.public_number_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;

    private ArticleListAdapter mAdapter;
    /**
     * Mirrors the adapter's list, and onItemClick reads it by adapter position, so showEssayPage
     * must refill both together.
     */
    private final List<ArticleList.ContentBean> mData = new ArrayList<>();

    /**
     * Both texts are loaded in initView, which must run before initData and the callbacks that set
     * the button text.
     */
    private String mSubscribeText; //表示订阅的文字
    private String mCancelSubscribeText;//表示取消订阅的文字，根据进入这个界面的入口决定使用的文字

    private String mJumpSource;          //跳转到公众号的入口
    /**
     * Used only for the MINE_COLUMN and total_column entries; HOME_COLUMN uses mIsSub instead.
     */
    private boolean mIsSubscribe;        //订阅或取消订阅
    /**
     * Stays false until the first article list reply sets it from isSub().
     */
    private boolean mIsSub;              //从首页进入时的订阅状态
    private String avatar;                  //订阅号图标
    private String name;                    //订阅号名称
    private String summary;                 //订阅号描述
    /**
     * Parsed once from the intent extra, then only moved by plus or minus one after each confirmed
     * toggle; it is never re-read from the server.
     */
    private int subscribedNumber;           //订阅数量
    private int mColumnId;                  //公众号Id
    /**
     * Starts true so a failed first load shows the network error prompt. After the button is
     * pressed once it stays false, so later failures, even of a refresh, only show a toast.
     */
    private boolean isArticleListError = true; //出错时是否显示文章列表的网络错误提示

    @Override
    protected PublicNumberPresenter createPresenter() {
        return new PublicNumberPresenter();
    }

    @Override
    public void showError(String msg) {
        // Marks the refresh as failed and disables pull to refresh, so the prompt's reload
        // (onReload) is the way to retry; showEssayPage turns refresh back on.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        if (isArticleListError) {
            plTip.showNetError();
        }
        showToast(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_public_number;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initView creates the adapter and the button texts, initData uses the
        // texts and starts the request whose reply fills the adapter, and listeners are attached
        // last.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar("");

        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mSubscribeText = getResources().getString(R.string.subscribe);
        mCancelSubscribeText = getResources().getString(R.string.column_cancel_subscribed);

        mAdapter = new ArticleListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // This source string is read once and drives the branches here and in onViewClicked,
        // showEssayPage and showSubOrNot.
        mJumpSource = getIntent().getStringExtra("COLUMN_FROM_WHICH_PAGE");
        //不同页面显示公众号的状态（订阅与取消订阅）
        switch (mJumpSource) {
            // Entry from "my subscriptions" means the column is already subscribed, so the state
            // is forced to true without reading an extra.
            case "MINE_COLUMN": //我的订阅
                mIsSubscribe = true;
                MySub.ContentBean mineColumnItemData = (MySub.ContentBean) getIntent().getSerializableExtra("MINE_COLUMN_ITEM_DATA");
                publicNumberSubscribedBtn.setText(mCancelSubscribeText);

                avatar = mineColumnItemData.getImage();
                name = mineColumnItemData.getName();
                summary = mineColumnItemData.getPeople();
                // Count and id arrive as strings; for example "12" becomes 12 and is shown as the
                // subscriber count.
                subscribedNumber = Integer.parseInt(mineColumnItemData.getCount());
                mColumnId = Integer.parseInt(mineColumnItemData.getId());
                break;

            case "total_column": //全部专栏
                // Defaults to false when the caller did not put the extra.
                mIsSubscribe = getIntent().getBooleanExtra("IS_SUBSCRIBED", false);
                ColumnList.ContentBean columnItemData = (ColumnList.ContentBean) getIntent().getSerializableExtra("COLUMN_ITEM_DATA");
                if (mIsSubscribe) {
                    publicNumberSubscribedBtn.setText(mCancelSubscribeText);
                } else {
                    publicNumberSubscribedBtn.setText(mSubscribeText);
                }

                avatar = columnItemData.getImage();
                name = columnItemData.getName();
                summary = columnItemData.getPeople();
                subscribedNumber = Integer.parseInt(columnItemData.getCount());
                mColumnId = Integer.parseInt(columnItemData.getId());
                break;

            case "HOME_COLUMN": //首页
                // This branch sets no subscribe state or button text; both come from the article
                // list reply in showEssayPage.
                HomeColumn homeColumnItemData = (HomeColumn) getIntent().getSerializableExtra("HOME_COLUMN_ITEM_DATA");

                avatar = homeColumnItemData.getImage();
                name = homeColumnItemData.getName();
                summary = homeColumnItemData.getPeople();
                subscribedNumber = Integer.parseInt(homeColumnItemData.getCount());
                mColumnId = Integer.parseInt(homeColumnItemData.getId());
                break;
            // For an unknown source, avatar, name and summary stay null and mColumnId stays 0, yet
            // the list request below still runs with id 0.
            default:
                break;
        }

        GlideUtil.loadPicture(avatar, publicNumberAvatar);
        publicNumberName.setText(name);
        publicNumberSummary.setText(summary);
        // The count is passed as a string into the how_many_subscribe format. The article request
        // that follows shows a loading dialog.
        publicNumberSubscribedNumber.setText(String.format(mContext.getString(R.string.how_many_subscribe), String.valueOf(subscribedNumber)));

        //请求公众号文章列表
        mPresenter.essayPage(mColumnId, true);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
    }

    @OnClick(R.id.public_number_subscribed_btn)
    public void onViewClicked() {
        // From here on, request failures no longer switch the list to the network error prompt.
        isArticleListError = false;
        SoundPoolUtil.getSoundPoolUtil().play();

        // The request asks for the opposite of the current state. For example, a subscribed column
        // sends false, which unsubscribes.
        switch (mJumpSource) {
            case "MINE_COLUMN":  //我的订阅
            case "total_column": //全部专栏
                if (mIsSubscribe) { //取消订阅
                    mPresenter.subOrNot(mColumnId, false);
                } else {            //订阅
                    mPresenter.subOrNot(mColumnId, true);
                }
                break;

            // Before the first article reply arrives, mIsSub is still false, so a press sends a
            // subscribe request.
            case "HOME_COLUMN": //首页
                if (mIsSub) { //取消订阅
                    mPresenter.subOrNot(mColumnId, false);
                } else {            //订阅
                    mPresenter.subOrNot(mColumnId, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 公众号文章列表请求成功
     *
     * @param articleList 公众号文章列表
     */
    @Override
    public void showEssayPage(ArticleList articleList) {
        // Ends the pull-to-refresh as successful and turns refresh back on after a showError may
        // have disabled it.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        // Only the home entry takes its state from the server; the other entries keep what the
        // intent gave.
        if (mJumpSource.equals("HOME_COLUMN")) {
            mIsSub = articleList.isSub();
            if (mIsSub) {
                publicNumberSubscribedBtn.setText(mCancelSubscribeText);
            } else {
                publicNumberSubscribedBtn.setText(mSubscribeText);
            }
        }

        mData.clear();
        mData.addAll(articleList.getContent());

        // The adapter's own list is cleared, then addData appends the new items and notifies the
        // adapter, so old rows do not stay on screen.
        mAdapter.getData().clear();
        mAdapter.addData(mData);

        // An empty page shows the prompt's empty state in place of the list.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    /**
     * 订阅/取消订阅操作成功
     *
     * @param msg 订阅/取消订阅操作提示信息
     */
    @Override
    public void showSubOrNot(String msg) {
        // Called only when subOrNot succeeds, so the local state flips only after the server
        // confirms it.
        showToast(msg);

        switch (mJumpSource) {
            case "MINE_COLUMN": //我的订阅
                //处理订阅/取消订阅的结果
                dealSubscribeOrCancelSubscribeResult();

                //跳转到我的订阅界面，点击我的订阅的公众号，进入公众号中订阅/取消订阅，我的订阅界面要刷新数据
                RxBus.get().post("REFRESH_MINE_SUBSCRIBE_DATA");
                break;

            case "total_column": //全部专栏
                //处理订阅/取消订阅的结果
                dealSubscribeOrCancelSubscribeResult();

                //跳转到全部专栏界面，点击全部专栏的公众号，进入公众号中订阅/取消订阅，首页或全部专栏界面要刷新数据
                RxBus.get().post("REFRESH_HOME_OR_TOTAL_COLUMN_DATA");
                break;

            case "HOME_COLUMN": //首页
                // For example, with mIsSub true and a count of 5, the count becomes 4, the button
                // shows the subscribe text, and mIsSub then becomes false.
                if (mIsSub) {
                    subscribedNumber = subscribedNumber - 1;
                    publicNumberSubscribedBtn.setText(mSubscribeText);
                } else {
                    subscribedNumber = subscribedNumber + 1;
                    publicNumberSubscribedBtn.setText(mCancelSubscribeText);
                }
                publicNumberSubscribedNumber.setText(String.format(getResources().getString(R.string.how_many_subscribe), String.valueOf(subscribedNumber)));

                //切换订阅状态
                mIsSub = !mIsSub;

                //跳转到首页，点击首页的公众号，进入公众号中订阅/取消订阅，首页或全部专栏界面要刷新数据
                RxBus.get().post("REFRESH_HOME_OR_TOTAL_COLUMN_DATA");
                break;
            default:
                break;
        }
    }

    /**
     * 订阅/取消订阅操作成功后，处理界面显示结果
     * 点击订阅操作，mIsSubscribe当前为false，操作后变成true，之前订阅数量是subscribedNumber，现在变成subscribedNumber+1;
     * 点击取消订阅操作，mIsSubscribe当前为true，操作后变成false，之前订阅数量是subscribedNumber，现在变成subscribedNumber-1;
     * 经过归纳总结，当前mIsSubscribe是true，那就点击取消订阅操作，当前mIsSubscribe是false，那就点击订阅操作。
     */
    private void dealSubscribeOrCancelSubscribeResult() {
        // Shared by the MINE_COLUMN and total_column branches; HOME_COLUMN repeats the same steps
        // on mIsSub.
        if (mIsSubscribe) {
            subscribedNumber = subscribedNumber - 1;
            publicNumberSubscribedBtn.setText(mSubscribeText);
        } else {
            subscribedNumber = subscribedNumber + 1;
            publicNumberSubscribedBtn.setText(mCancelSubscribeText);
        }
        publicNumberSubscribedNumber.setText(String.format(getResources().getString(R.string.how_many_subscribe), String.valueOf(subscribedNumber)));

        //切换订阅状态
        mIsSubscribe = !mIsSubscribe;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh passes false so no loading dialog appears; the refresh header shows the
        // progress.
        mPresenter.essayPage(mColumnId, false);
    }

    @Override
    public void onReload() {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Reloading from the error prompt shows the loading dialog, as the first load does.
        mPresenter.essayPage(mColumnId, true);
    }

    /**
     * 点击公众号文章列表项，跳转到文章详情界面
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SoundPoolUtil.getSoundPoolUtil().play();

        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        // The article id is stored as a string and parsed to an int extra, taken from mData at the
        // clicked position.
        intent.putExtra("essayId", Integer.parseInt(mData.get(position).getId()));
        mContext.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics session is paired: it starts here and ends in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
