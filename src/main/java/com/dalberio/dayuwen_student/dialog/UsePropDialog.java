/*
 * Lists usable props in a vertical RecyclerView and reports the one the user picks. The
 * constructor binds the list view, attaches an adapter built on mData, and then registers on that
 * adapter. Picking an item plays a sound, passes it to the optional listener and closes the
 * dialog, while the close view only closes it. Callers fill the list through setData.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.UsePropAdapter;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.ArrayList;
import java.util.List;

public class UsePropDialog extends Dialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private UsePropAdapter mAdapter;

    public UsePropDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_use_prop);

        ButterKnife.bind(this);
        // initView must run first, because initListener registers on the adapter that initView
        // creates.
        initView();
        initListener();
    }

    private void initView() {
        // mData is already non-null here, because field initializers run before the constructor
        // body even though it is declared further down.
        mAdapter = new UsePropAdapter(R.layout.item_use_prop, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * This single list object is the one handed to the adapter, so it is refilled in place and
     * never replaced.
     */
    private List<UseProp> mData = new ArrayList<>();

    public void setData(List<UseProp> data) {
        // A null argument throws from addAll after the old items have already been cleared.
        mData.clear();
        mData.addAll(data);
        // Redraws every row because the whole content may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        mAdapter.setOnUsePropListener(new UsePropAdapter.OnUsePropListener() {
            @Override
            public void onUsed(UseProp useProp) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnUsePropListener != null) {
                    mOnUsePropListener.onUseProp(useProp);
                }
                // Closes after a pick whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Makes the window as wide as the display in pixels and keeps the height already set.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // iv_close is the only id bound to this handler.
                dismiss();
                break;
        }
    }

    public OnUsePropListener mOnUsePropListener;

    public void setOnUsePropListener(OnUsePropListener onUsePropListener) {
        mOnUsePropListener = onUsePropListener;
    }

    public interface OnUsePropListener {
        void onUseProp(UseProp useProp);
    }
}
