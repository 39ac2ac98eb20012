/*
 * Shows level records on the home page, each with an avatar, a book name and a level name.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.LevelRecord;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class HomeLevelRecordAdapter extends BaseQuickAdapter<LevelRecord.LevelRecordBean, BaseViewHolder> {


    public HomeLevelRecordAdapter() {
        super(R.layout.item_home_official_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelRecord.LevelRecordBean item) {
        // The no-login avatar drawable is passed to GlideUtil together with the avatar address.
        GlideUtil.loadPicture(item.getAvatar(), helper.getView(R.id.official_rv_item_iv), R.drawable.official_toolbar_no_login_avatar);
        // A null book or level name leaves that text view as it was, while an empty string is
        // still set.
        if (item.getBookName() != null) {
            helper.setText(R.id.tv_book_name, item.getBookName());
        }
        if (item.getLevelName() != null) {
            helper.setText(R.id.tv_chapter_name, item.getLevelName());
        }
    }
}
