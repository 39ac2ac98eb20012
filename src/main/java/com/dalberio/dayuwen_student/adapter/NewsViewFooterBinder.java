/*
 * Binds the footer row of a classroom news item in a multitype list. The NewsFooter wrapper
 * carries a News, and onBindViewHolder writes its like count, comment count and creation time into
 * views. The ViewHolder's ButterKnife.bind call attached those views when the row was inflated.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.News;

import me.drakeet.multitype.ItemViewBinder;

import org.apache.commons.lang3.time.DateFormatUtils;

public class NewsViewFooterBinder extends ItemViewBinder<NewsViewFooterBinder.NewsFooter, NewsViewFooterBinder.ViewHolder> {
    private Context mContext;

    public NewsViewFooterBinder(Context context) {
        mContext = context;
    }

   @NonNull
   @Override
   protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // attachToRoot is false because RecyclerView adds the row to parent itself.
      View view = inflater.inflate(R.layout.list_item_classroom_news_footer, parent, false);
      return new ViewHolder(view);
      }

   @Override
   protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsFooter item) {
       holder.btnLike.setText(String.valueOf(item.news.getLikeCount()));
       // The comment count is the size of the comments list, so that list must not be null.
       holder.btnComment.setText(String.valueOf(item.news.getComments().size()));
       // `HH` is the 24-hour clock, so 13:05 and 01:05 print apart.
       holder.tvDate.setText(DateFormatUtils.format(item.news.getCreateDate(),"yyyy-MM-dd HH:mm:ss"));
   }

   /**
    * Wrapping News in its own class gives the footer a distinct item type, since multitype picks
    * the binder by the item's class.
    */
   public static class NewsFooter {
        public News news;

    }

   static class ViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.classroom_news_list_item_date_tv)
       TextView tvDate;

       @BindView(R.id.classroom_news_list_item_like_btn)
       Button btnLike;

       @BindView(R.id.classroom_news_list_item_comment_btn)
       Button btnComment;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            }
        }
    }
