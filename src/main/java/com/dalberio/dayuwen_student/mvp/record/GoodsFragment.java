/*
 * Lists the logged-in user's goods and lets the user use them. The list loads lazily with a
 * loading dialog, and it reloads quietly on an UpdateRecordGoodsFragmentEvent or after a physical
 * bottle is used. The adapter's click callbacks either open the turntable screen, for energy, or
 * ask the presenter to use a physical bottle. A successful use shows the server's message, reloads
 * the list, shows a full-screen confirmation popup and posts an UpdateRecordFragmentEvent. Both
 * requests read the token saved under register_login_user_token.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.RecordGoodsAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.event.UpdateRecordGoodsFragmentEvent;
import com.dalberio.dayuwen_student.model.RecordGoodsModel;
import com.dalberio.dayuwen_student.mvp.turntable.TurntableActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.CustomPopupWindow;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends DynamicFragment<GoodsPresenter> implements GoodsContract.View, RecordGoodsAdapter.onCLickListener {

    @BindView(R.id.record_goods_rv)
    RecyclerView recordGoodsRv;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    private RecordGoodsAdapter mRecordGoodsAdapter;
    /**
     * Decides whether an error also switches the prompt to the network-error state. It starts true
     * and becomes false once usePhysical runs. From then on, errors only show a toast.
     */
    private boolean isListError = true;
    private CustomPopupWindow mPopupWindow;
    /**
     * This list is given to the adapter's constructor. The success method refills this same list
     * and then calls notifyDataSetChanged, so the list object must not be swapped for a new one.
     */
    private List<RecordGoodsModel> mGoodsData = new ArrayList<>();

    public static GoodsFragment getFragment() {
        return new GoodsFragment();
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods;
    }

    @Override
    public void showError(String error) {
        if (isListError){
            plTip.showNetError();
        }
        showToast(error);
    }

    /**
     * Clears the list and adds everything from the result, so a reload replaces the old items. An
     * empty result shows the empty prompt, and any item shows the content.
     */
    @Override
    public void getMyGoodsSuccess(List<RecordGoodsModel> list) {
        mGoodsData.clear();
        mGoodsData.addAll(list);
        mRecordGoodsAdapter.notifyDataSetChanged();
        if (mGoodsData.isEmpty()){
            plTip.showEmpty();
        }else {
            plTip.showContent();
        }
    }

    /**
     * Runs four steps in order: toast the server message, reload the list quietly, show the
     * confirmation popup, and post the event that tells the record screen to update.
     */
    @Override
    public void usePhysicalBottleSuccess(String data) {
        showToast(data);
        initData(false);
        showUseDialog();
        RxBus.get().post(new UpdateRecordFragmentEvent());
    }

    @Override
    protected void initEventAndData(View view) {
        initView();
        initListener();
    }

    private void initListener() {
        mRecordGoodsAdapter.setListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initData(true);
    }

    /**
     * Reads the saved token with an empty string as default, so with no stored login the request
     * is still sent with an empty token.
     */
    private void initData(boolean showDialog) {
        String token = (String) SPUtil.get("register_login_user_token", "");
        mPresenter.getMyGoods(token, showDialog);
    }

    @Subscribe
    public void update(UpdateRecordGoodsFragmentEvent event){
        initData(false);
    }

    private void initView() {
        recordGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordGoodsAdapter = new RecordGoodsAdapter(mContext, mGoodsData, R.layout.item_record_goods_all_rv);
        recordGoodsRv.setAdapter(mRecordGoodsAdapter);
    }

    /**
     * Sizes the popup to the full screen width and height from the display metrics and dims the
     * activity to alpha 0.5. A new popup is built on each call. Tapping the success image
     * dismisses it.
     */
    private void showUseDialog() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        mPopupWindow = new CustomPopupWindow
                .Builder()
                .setContext(getActivity())
                .setContentViewId(R.layout.pw_godds_use)
                .setWidth(outMetrics.widthPixels)//屏幕宽度
                .setHeight(outMetrics.heightPixels)//屏幕高度
                .setFocusable(true)//是否获取焦点
                .setTouchable(false)//是否设置PopupWindow可触摸
                .setActivityAndAlpha(getActivity(), 0.5f)//添加蒙层效果的时候需要设置
                .setAnimationStyle(-1) //设置动画
                .build()
                .showAtLocation(R.layout.activity_main, Gravity.CENTER, 0, 0);
        mPopupWindow.setChildOnClickListener(R.id.use_goods_success_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Using energy makes no request here and just opens the turntable activity.
     */
    @Override
    public void useEnergy() {
        startActivity(new Intent(mContext, TurntableActivity.class));
    }

    /**
     * Clears isListError before the request, so a failure to use the bottle leaves the list
     * visible and only shows a toast.
     */
    @Override
    public void usePhysical(RecordGoodsModel recordGoodsModel) {
        isListError = false;
        mPresenter.usePhysicalBottle(recordGoodsModel.getGoodsId(), (String) SPUtil.get("register_login_user_token", ""));
    }
}
