/*
 * Binds the user's library books through the project's BaseAdapter: onBind loads each cover with
 * GlideUtil, shows the book name and attaches a click handler to the card. Taps go to the optional
 * OnClickListener set with setListener and carry the bound Book itself rather than a position.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.MyLibraryModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class MyLibraryAdapter extends BaseAdapter<MyLibraryModel.Book> {
    public interface OnClickListener {
        void onClick(MyLibraryModel.Book book);
    }

    private OnClickListener mListener;

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public MyLibraryAdapter(@NonNull Context context, List<MyLibraryModel.Book> data, int layoutItemId) {
        super(context, data, layoutItemId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, final MyLibraryModel.Book data, int position) {
        GlideUtil.loadPicture(data.getImage(), holder.getView(R.id.my_library_item_iv));
        ((TextView) holder.getView(R.id.my_library_item_book_name)).setText(data.getName());
        // The handler keeps the Book from this bind in the final parameter data, and the null
        // check lets the list work before any listener has been set.
        holder.setOnClickListener(R.id.my_library_item_cv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(data);
                }
            }
        });
    }
}
