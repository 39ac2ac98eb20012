/*
 * Shows one class-circle post in detail: the author's avatar and name, the text, the date, images,
 * the avatars of members who liked it, and the comments. initEventAndData reads the post id from
 * the intent, sets up the toolbar, error layout and pull-to-refresh, builds adapters over empty
 * lists, and then requests the post. loadCommentInfoDataSuccess fills the header views, replaces
 * the list fields, and calls initRv to push those lists into the existing adapters. The same load
 * runs again on pull-to-refresh and on UpdateClassDynamicFragmentEvent. A failure before the first
 * success shows the error layout instead of content.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.CommentInfoAdapter;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateClassDynamicFragmentEvent;
import com.dalberio.dayuwen_student.model.CommentInfoModel;
import com.dalberio.dayuwen_student.mvp.main.PreviewActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.SameWidthHeightImageView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类圈动态 讨论详情
 */

public class CommentInfoActivity extends DynamicActivity<CommentInfoPresenter> implements CommentInfoContract.View {

    @BindView(R.id.comment_info_avatar)
    CircleImageView commentInfoAvatar;
    @BindView(R.id.comment_info_name)
    TextView commentInfoName;
    @BindView(R.id.comment_info_content)
    TextView commentInfoContent;
    @BindView(R.id.comment_info_image_rv)
    RecyclerView commentInfoImageRv;
    @BindView(R.id.comment_info_date)
    TextView commentInfoDate;
    @BindView(R.id.comment_info_like_iv)
    ImageView commentInfoLikeIv;
    @BindView(R.id.comment_info_like_rv)
    RecyclerView commentInfoLikeRv;
    @BindView(R.id.comment_info_comment_rv)
    RecyclerView commentInfoCommentRv;
    @BindView(R.id.error_layout_iv)
    ImageView errorLayoutIv;
    @BindView(R.id.error_layout_tv)
    TextView errorLayoutTv;
    @BindView(R.id.error_layout_ll)
    LinearLayout errorLayoutLl;
    @BindView(R.id.error_layout_rl)
    RelativeLayout errorLayoutRl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The last payload received. It is stored here but not read again inside this class.
     */
    private CommentInfoModel result;
    /**
     * Post id from the "intent_class_id" extra, used both for loading and for opening the reply
     * screen.
     */
    private String classesCircleId;

    private BaseAdapter<String> mInfoContentImageAdapter;
    private BaseAdapter<CommentInfoModel.LikeMember> mLikeAdapter;
    private CommentInfoAdapter mCommentInfoAdapter;
    /**
     * These three lists are replaced only when the matching server field is non-null. A null field
     * keeps the previous list, so the adapters always get a list.
     */
    private List<String> mContentImages = new ArrayList<>();
    private List<CommentInfoModel.LikeMember> mLikeAvatars = new ArrayList<>();
    private List<CommentInfoModel.ClassesCircleComments> mClassesCircleComments = new ArrayList<>();
    /**
     * Set on the first success. After that, errors only show a toast and no longer cover the
     * loaded content with the error layout.
     */
    private boolean isInitLoadData = false;

    @Override
    protected CommentInfoPresenter createPresenter() {
        return new CommentInfoPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The refresh spinner is stopped on failure as well as on success.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData){
            showErrorLayout();
        }
    }

    @Override
    public void loadCommentInfoDataSuccess(CommentInfoModel result) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;
        if (result.getImage() != null) {
            mContentImages = result.getImage();
        }
        if (result.getLikeMember() != null) {
            mLikeAvatars = result.getLikeMember();
        }
        if (result.getClassesCircleComments() != null) {
            mClassesCircleComments = result.getClassesCircleComments();
        }

        GlideUtil.loadAvatarPic(this, result.getAvatar(), commentInfoAvatar);
        commentInfoName.setText(result.getStudentName());
        commentInfoContent.setText(result.getContent());
        // Drops the last two characters of createDate; a 21-character value, for example, shows
        // only its first 19.
        commentInfoDate.setText(result.getCreateDate().substring(0, result.getCreateDate().length() - 2));

        initRv();
    }

    @Override
    protected void initEventAndData() {
        classesCircleId = getIntent().getStringExtra("intent_class_id");
        initToolbar(R.string.comment_info_toolbar_name);
        initErrorLayout("暂无数据");

        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Called before any data arrives, so all three adapters exist over empty lists. After a
        // load, the same method only calls setData.
        initRv();
        initData();
    }

    private void initRv() {
//      动态图片
        if (mInfoContentImageAdapter == null) {
            // Images are laid out in a three-column grid.
            commentInfoImageRv.setLayoutManager(new GridLayoutManager(this, 3));
            mInfoContentImageAdapter = new BaseAdapter<String>(this, mContentImages, R.layout.item_classroom_news_rv) {
                @Override
                protected void onBind(BaseViewHolder holder, final String url, final int position) {
                    SameWidthHeightImageView swhiv = holder.getView(R.id.classroom_news_item_swhiv);

                    GlideUtil.loadPic(mContext, url, swhiv);

                    swhiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the field at tap time, so the preview opens at the tapped
                            // index over the latest image list. The cast requires that list to be
                            // an ArrayList at runtime.
                            PreviewActivity.open(mContext, (ArrayList<String>) mContentImages, position);
                        }
                    });
                }
            };
            commentInfoImageRv.setAdapter(mInfoContentImageAdapter);
        } else {
            mInfoContentImageAdapter.setData(mContentImages);
        }

//      点赞显示头像
        if (mLikeAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // Liker avatars scroll in a single horizontal row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            commentInfoLikeRv.setLayoutManager(layoutManager);
            mLikeAdapter = new BaseAdapter<CommentInfoModel.LikeMember>(this, mLikeAvatars, R.layout.item_comment_info_like_avatar) {
                @Override
                protected void onBind(BaseViewHolder holder, CommentInfoModel.LikeMember model,final int position) {
                    GlideUtil.loadPic(mContext, model.getAvatar(), holder.getView(R.id.comment_info_item_like_avatar));
                }
            };
            commentInfoLikeRv.setAdapter(mLikeAdapter);
        } else {
            mLikeAdapter.setData(mLikeAvatars);
        }

//      评论内容
        if (mCommentInfoAdapter == null) {
            commentInfoCommentRv.setLayoutManager(new LinearLayoutManager(this));
            mCommentInfoAdapter = new CommentInfoAdapter(this, mClassesCircleComments, R.layout.item_comment_info_comment_rv);
            commentInfoCommentRv.setAdapter(mCommentInfoAdapter);
        } else {
            mCommentInfoAdapter.setData(mClassesCircleComments);
        }
    }

    private void initData() {
        // Sends the post id and the stored login token, or "" when none is stored.
        mPresenter.loadCommentInfoData(classesCircleId, (String) SPUtil.get("register_login_user_token", ""));
    }

    @Subscribe
    public void update(UpdateClassDynamicFragmentEvent event) {
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call above so that the analytics agent can close the timed
        // session.
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.comment_info_write_ll)
    public void onViewClicked() {
        // Uses the same extras as the feed's reply action, but takes the post id from the intent
        // instead of from a list row.
        startActivity(new Intent(mContext, CreateBookCommentActivity.class).putExtra("intent_is_from_dynamic", true).putExtra("intent_class_id", classesCircleId));
    }
}
