/*
 * Binds the header row of a classroom news item: the author's avatar, loaded with Glide into a
 * CircleImageView, the author's name and the post content, all read from the News inside a
 * NewsHeader. The ViewHolder fills its @BindView fields through ButterKnife when it is created,
 * before any bind uses them.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.News;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class NewsViewHeaderBinder extends ItemViewBinder<NewsViewHeaderBinder.NewsHeader, NewsViewHeaderBinder.ViewHolder> {

    private Context mContext;

    public NewsViewHeaderBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_classroom_news_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsHeader item) {
        // Glide is scoped to the context given to the constructor, and the News must have a user,
        // because getUser() is dereferenced twice.
        Glide.with(mContext).load(item.news.getUser().getAvatar()).into(holder.civAvatar);
        holder.tvContent.setText(item.news.getContent());
        holder.tvName.setText(item.news.getUser().getName());
    }

    /**
     * Its own wrapper class lets multitype send header items to this binder, even though footer
     * items wrap the same News type.
     */
    public static class NewsHeader {
        public News news;

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classroom_news_list_item_avatar_civ)
        CircleImageView civAvatar;

        @BindView(R.id.classroom_news_list_item_name_tv)
        TextView tvName;

        @BindView(R.id.classroom_news_list_item_content_tv)
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
