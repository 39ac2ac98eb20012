/*
 * Shows the name of one search result row. The same generic adapter serves books, goods and essays
 * by checking each item's runtime type.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Search;

import java.util.List;

/**
 * 类描述: 搜索页面的Adapater类, 采用泛型可以共用
 */

public class SearchAdapter<T>  extends BaseQuickAdapter<T, BaseViewHolder> {

    public SearchAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        TextView nameTv = helper.getView(R.id.item_search_first_content_tv);

        // Only the three Search bean types are handled. An item of any other type sets no text on
        // the row.
        if (item instanceof Search.BookBean) {
            nameTv.setText(((Search.BookBean) item).getName());
        } else if (item instanceof Search.GoodsBean) {
            nameTv.setText(((Search.GoodsBean) item).getName());
        } else if (item instanceof Search.EssayBean) {
            nameTv.setText(((Search.EssayBean) item).getName());
        }
    }
}
