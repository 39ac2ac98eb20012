package com.dalberio.dayuwen_student.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ArticleList;
import com.dalberio.dayuwen_student.utils.GlideUtil;

/**
 * Shows an article row with its cover image, title and read count.
 */
public class ArticleListAdapter extends BaseQuickAdapter<ArticleList.ContentBean, BaseViewHolder> {
    public ArticleListAdapter() {
        super(R.layout.item_public_number_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.ContentBean item) {
        final ArticleList.ContentBean bean = item;
        ImageView iv= (ImageView) helper.getView(R.id.public_number_item_iv);
        GlideUtil.loadPicture(bean.getImage(),iv);
        helper.setText(R.id.public_number_item_title,bean.getName());
        // The reading string resource must hold a format placeholder that accepts the value of
        // getNumbers().
        helper.setText(R.id.public_number_item_read_number,String.format(mContext.getString(R.string.reading),bean.getNumbers()));
    }
}
