/*
 * Shows a class news feed. Each row binds a MyClassNewsModel's author, text, trimmed date, avatar,
 * comment count and like state, and nests a three-column grid of its images. Taps go three ways:
 * an image opens PreviewActivity at that image, the row opens CommentInfoActivity with the item
 * id, and the comment and like areas call the onClickListener given to setListener. like and
 * unLike are public, so a row can be restyled outside onBind when its holder is at hand.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.MyClassNewsModel;
import com.dalberio.dayuwen_student.mvp.main.PreviewActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.CommentInfoActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.widget.SameWidthHeightImageView;

import java.util.ArrayList;
import java.util.List;

public class ClassroomNewAdapter extends BaseAdapter<MyClassNewsModel> {

    /**
     * Null until setListener runs; both callback sites check it, so taps before then reach no
     * listener, though the comment tap still plays its sound.
     */
    private onClickListener mListener;

    public void setListener(onClickListener listener) {
        mListener = listener;
    }

    /**
     * Like toggles report the adapter position, while writing a comment hands over the whole
     * model.
     */
    public interface onClickListener {
        void onLike(int position);

        void onUnLike(int position);

        void write(MyClassNewsModel model);
    }

    public ClassroomNewAdapter(@NonNull Context context, List<MyClassNewsModel> data, @LayoutRes int layoutResId) {
        super(context, data, layoutResId);
    }

    /**
     * The date shown drops its last two characters, so a 21-character value shows its first 19; a
     * date shorter than two characters makes substring throw.
     */
    @Override
    protected void onBind(BaseViewHolder holder, final MyClassNewsModel data, final int position) {
        ((TextView)holder.getView(R.id.fragment_classroom_item_name)).setText(data.getStudentName());
        ((TextView)holder.getView(R.id.fragment_classroom_item_content)).setText(data.getContent());
        ((TextView)holder.getView(R.id.fragment_classroom_item_date)).setText(data.getCreateDate().substring(0,data.getCreateDate().length()-2));
        GlideUtil.loadAvatarPic(mContext,data.getAvatar(),holder.getView(R.id.fragment_classroom_item_avatar));
        RecyclerView recyclerView = holder.getView(R.id.fragment_classroom_item_rv);
        // A new GridLayoutManager and a new inner adapter are attached on every bind, replacing
        // those left on a recycled row; with three per line, seven images take three lines.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final List<String> imageList = data.getImage();
        recyclerView.setAdapter(new BaseAdapter<String>(mContext, imageList, R.layout.item_classroom_news_rv) {
            @Override
            protected void onBind(BaseViewHolder imageHolder, String image, final int imagePosition) {
                SameWidthHeightImageView imageView = imageHolder.getView(R.id.classroom_news_item_swhiv);
                GlideUtil.loadPic(mContext, image, imageView);
                // The whole image list and the tapped index go to PreviewActivity, so the preview
                // starts at that image; the cast needs getImage to return an ArrayList.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreviewActivity.open(mContext, (ArrayList<String>) imageList, imagePosition);
                    }
                });
            }
        });
        ((TextView)holder.getView(R.id.fragment_classroom_item_write_number)).setText(data.getCommentCount());
        // The sound plays even without a listener, and the model itself, not its position, is
        // passed on.
        holder.setOnClickListener(R.id.fragment_classroom_item_write_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mListener != null) {
                    mListener.write(data);
                }
            }
        });
        // Unlike the comment area, this plays the sound only when a listener is set; the position
        // is the one captured when the row was bound.
        holder.setOnClickListener(R.id.fragment_classroom_item_like_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    SoundPoolUtil.getSoundPoolUtil().play();
                    // A like status equal to "true" in any letter case counts as liked and leads
                    // to onUnLike; any other value, null included, leads to onLike.
                    if ("true".equalsIgnoreCase(data.getLikeStatus())) {
                        mListener.onUnLike(position);
                    } else {
                        mListener.onLike(position);
                    }
                }
            }
        });
        // A tap on the rest of the row starts CommentInfoActivity directly, with the item id under
        // the extra key intent_class_id and no listener involved.
        holder.setOnClickListener(R.id.fragment_classroom_item_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mContext.startActivity(new Intent(mContext, CommentInfoActivity.class).
                        putExtra("intent_class_id",data.getId()));
            }
        });
        // Both branches set the same four views, so a recycled row never keeps the previous item's
        // like look.
        if ("true".equalsIgnoreCase(data.getLikeStatus())) {
            like(holder,data.getLikeCount());
        } else {
            unLike(holder,data.getLikeCount());
        }
    }

    /**
     * Sets gray count text, the no-like background and the un-like icon for the row held by
     * holder.
     */
    public void unLike(BaseViewHolder holder,String likeCount) {
        ((TextView)holder.getView(R.id.fragment_classroom_item_like_number)).setText(likeCount);
        ((TextView)holder.getView(R.id.fragment_classroom_item_like_number)).setTextColor(ContextCompat.getColor(mContext,R.color.gray));
        holder.getView(R.id.fragment_classroom_item_like_ll).setBackgroundResource(R.drawable.my_class_no_like_bg);
        ((ImageView)holder.getView(R.id.fragment_classroom_item_like_btn)).setImageResource(R.drawable.icon_un_like);
    }

    /**
     * Mirror of unLike with white text, the like background and the like icon; the count is shown
     * as given, so a caller toggling the state must pass the updated count.
     */
    public void like(BaseViewHolder holder,String likeCount) {
        ((TextView)holder.getView(R.id.fragment_classroom_item_like_number)).setText(likeCount);
        ((TextView)holder.getView(R.id.fragment_classroom_item_like_number)).setTextColor(ContextCompat.getColor(mContext,R.color.white));
        holder.getView(R.id.fragment_classroom_item_like_ll).setBackgroundResource(R.drawable.my_class_like_bg);
        ((ImageView)holder.getView(R.id.fragment_classroom_item_like_btn)).setImageResource(R.drawable.icon_like);
    }
}
