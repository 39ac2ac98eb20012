/*
 * Binds plain String items, used as image addresses, to rows that hold one ImageView.
 * onCreateViewHolder inflates the image layout and ButterKnife binds the field, then
 * onBindViewHolder hands the string to Glide.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalberio.dayuwen_student.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * With String registered as the item class, String items in the multitype list are drawn by this
 * binder.
 */
public class NewsViewImageBinder extends ItemViewBinder<String, NewsViewImageBinder.ViewHolder> {
    private Context mContext;

    public NewsViewImageBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_classroom_news_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        // Glide's into cancels any earlier load for the same view, so a recycled row does not
        // later show its previous item's image.
        Glide.with(mContext).load(item).into(holder.ivImage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classroom_news_list_item_image_iv)
        ImageView ivImage;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
