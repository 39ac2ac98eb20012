/*
 * Shows article entries with a cover image, a title and a read count, using the single item layout
 * passed to the base adapter.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ArticleList;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleList.ContentBean, BaseViewHolder> {
    public ArticleListAdapter() {
        super(R.layout.item_public_number_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.ContentBean item) {
        GlideUtil.loadPicture(item.getImage(),helper.getView(R.id.public_number_item_iv));
        helper.setText(R.id.public_number_item_title,item.getName());
        // The count is inserted into the R.string.reading pattern with String.format, so the
        // pattern's placeholder has to accept the value getNumbers returns.
        helper.setText(R.id.public_number_item_read_number,String.format(mContext.getString(R.string.reading),item.getNumbers()));
    }
}
