/*
 * Shows the student's mistake book as a total count above a list of mistake groups. The first lazy
 * load, and any reload from the prompt's retry, fetch with a loading dialog. The bus string
 * REFRESH_RECORD_MISTAKES refetches without one. showMistakeBook refills both the backing list and
 * the adapter. Tapping a row or the detail button plays a sound and opens MistakesActivity or
 * MistakesRecordActivity.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MistakesAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.Mistakes;
import com.dalberio.dayuwen_student.mvp.record.mistakes.MistakesActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes_record.MistakesRecordActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MistakesFragment extends DynamicFragment<MistakesPresenter> implements MistakesContract.View, PromptLayout.OnReloadClick, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.record_mistakes_total_tv)
    TextView recordMistakesTotalTv;
    @BindView(R.id.record_mistakes_rv)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    private MistakesAdapter mAdapter;
    private final List<Mistakes.MistakeBean> mData = new ArrayList<>();

    public static MistakesFragment getFragment(){
        return new MistakesFragment();
    }

    @Override
    protected MistakesPresenter createPresenter() {
        return new MistakesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mistakes;
    }

    /**
     * Every error both shows a toast and switches the prompt to the network-error state. The retry
     * button can then reload through onReload.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        plTip.showNetError();
    }

    @Override
    protected void initEventAndData(View view) {
        initView();
        initListener();

    }

    private void initView() {
        mAdapter = new MistakesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initData(true);
    }

    private void initData(boolean showDialog) {
        mPresenter.mistakeBook(showDialog);
    }

    private void initListener() {
        plTip.setOnReloadClick(this);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.record_mistakes_detail)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        startActivity(new Intent(mContext, MistakesRecordActivity.class));
    }

    /**
     * A null result is ignored, and the count, list and prompt keep their previous state.
     * Otherwise the list is replaced, not appended, and an empty list shows the empty prompt.
     */
    @Override
    public void showMistakeBook(Mistakes mistakes) {
        if (mistakes != null){
            recordMistakesTotalTv.setText(mistakes.getCount());
            mData.clear();
            mData.addAll(mistakes.getMistake());
            mAdapter.getData().clear();
            mAdapter.addData(mData);
            if (mData.isEmpty()){
                plTip.showEmpty();
            }else {
                plTip.showContent();
            }
        }
    }

    /**
     * Gets every String posted on the bus. Only REFRESH_RECORD_MISTAKES reloads, and it does so
     * without the loading dialog.
     */
    @Subscribe
    public void refreshData(String data){
        if (data.equals("REFRESH_RECORD_MISTAKES")){
            initData(false);
        }
    }

    /**
     * Called by the prompt's retry button after showError. It reloads with the dialog.
     */
    @Override
    public void onReload() {
        initData(true);
    }

    /**
     * Reads the tapped item from mData, which showMistakeBook keeps in step with the adapter. Its
     * id and name go to MistakesActivity as the extras "id" and "title".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SoundPoolUtil.getSoundPoolUtil().play();
        Intent intent = new Intent(mContext, MistakesActivity.class);
        intent.putExtra("id",mData.get(position).getId());
        intent.putExtra("title",mData.get(position).getName());
        startActivity(intent);
    }
}
