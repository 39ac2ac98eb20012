/*
 * Shows the user's VIP level and a list of goods at full display width. The constructor binds the
 * views and sets up a three-column grid. Callers then fill the title with setVipLevel and the grid
 * with setData. The only handled tap is close, which dismisses the dialog.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.VipLevelAdapter;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

import java.util.List;

public class VipLevelDialog extends Dialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    private VipLevelAdapter mVipLevelAdapter;

    public VipLevelDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_vip_level);
        setCanceledOnTouchOutside(false);

        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it needs recyclerView to be filled in.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mVipLevelAdapter = new VipLevelAdapter();
        // Places items three to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(mVipLevelAdapter);
    }

    public void setVipLevel(String level) {
        // A level of "3" shows "当前vip等级为3", and null shows "当前vip等级为null" through string
        // concatenation.
        tvVipLevel.setText("当前vip等级为" + level);
    }

    public void setData(List<VIPDetailModel.Goods> data) {
        // Clears the adapter's own list first, so each call replaces the grid's content instead of
        // appending to it.
        mVipLevelAdapter.getData().clear();
        mVipLevelAdapter.addData(data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Closes without notifying anyone.
        dismiss();
    }
}
