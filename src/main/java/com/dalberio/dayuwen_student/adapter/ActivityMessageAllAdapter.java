/*
 * Fills message list rows from ActivityMessageModel: a trimmed creation date, an icon chosen by
 * message type, the title and the content. A tap on the row is forwarded, with the row's position,
 * to the single listener registered through setListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;

import java.util.List;

/**
 * Activity消息列表的Adapter类
 *
 */
public class ActivityMessageAllAdapter extends BaseAdapter<ActivityMessageModel> {
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnClickListener mListener;

    /**
     * 设置列表内view的点击监听器
     *
     * @param listener
     */
    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the position that was passed to onBind when the tapped row was bound.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    public ActivityMessageAllAdapter(@NonNull Context context, List<ActivityMessageModel> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, final ActivityMessageModel model, final int position) {
        // Dates longer than two characters lose their last two: a six-character value "abcdef"
        // shows as "abcd". Null values, or values of two characters or fewer, show the
        // unknown-time placeholder instead.
        if (model.getCreateDate() != null && model.getCreateDate().length() > 2) {
            ((TextView) holder.getView(R.id.activity_message_item_date)).setText(model.getCreateDate().substring(0, model.getCreateDate().length() - 2));
        } else {
            ((TextView) holder.getView(R.id.activity_message_item_date)).setText("未知时间");
        }
        // Matching ignores case. A type that is null or matches none of the three leaves the
        // ImageView's current image unchanged.
        if ("activity_message".equalsIgnoreCase(model.getMessageType())) {
            ((ImageView) holder.getView(R.id.activity_message_item_iv)).setImageResource(R.drawable.activity_message_all_activity);
        } else if ("notice_message".equalsIgnoreCase(model.getMessageType())) {
            ((ImageView) holder.getView(R.id.activity_message_item_iv)).setImageResource(R.drawable.activity_message_all_notice);
        } else if ("system_message".equalsIgnoreCase(model.getMessageType())) {
            ((ImageView) holder.getView(R.id.activity_message_item_iv)).setImageResource(R.drawable.activity_message_all_system);
        }
        ((TextView) holder.getView(R.id.activity_message_item_title)).setText(model.getTitle());
        ((TextView) holder.getView(R.id.activity_message_item_content)).setText(model.getContent());
        // mListener is read when the tap happens, so a listener set after binding still gets
        // clicks. The position sent is the one captured in this closure at bind time.
        holder.setOnClickListener(R.id.message_activity_all_item_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClick(position);
                }
            }
        });
    }
}
