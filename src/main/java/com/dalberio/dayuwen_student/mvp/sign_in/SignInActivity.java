/*
 * Shows the user's sign-in calendar. It loads the sign-in list through the presenter, shows the
 * running total as three digit views, the date range and a reward hint, and fills a four-column
 * grid. Tapping a grid cell sends a sign-in request; on success the list is reloaded and two bus
 * events are posted. The isInitLoadData flag governs the flow: before the first successful load a
 * loading dialog and the error layout are used, and afterwards reloads are silent and failures
 * only toast.
 */
package com.dalberio.dayuwen_student.mvp.sign_in;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.SignInAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.event.UpdateRecordGoodsFragmentEvent;
import com.dalberio.dayuwen_student.model.SignInModel;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends DynamicActivity<SignInPresenter> implements SignInContract.View {

    @BindView(R.id.sign_in_ten_digits)
    TextView signInTenDigits;
    @BindView(R.id.sign_in_digits)
    TextView signInDigits;
    @BindView(R.id.sign_in_hundreds_digits)
    TextView signInHundredsDigits;
    @BindView(R.id.sign_in_rv)
    RecyclerView signInRv;
    @BindView(R.id.sign_in_hint)
    TextView signInHint;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Replaced by the server list on every successful load; signInSuccess reads it by the tapped
     * position.
     */
    private List<SignInModel.SignInListBean> mData = new ArrayList<>();
    private SignInAdapter mAdapter;
    /**
     * Consecutive-day count from the last load, handed to the adapter so it can mark which cell
     * may be signed.
     */
    private int mCanSignInPosition;
    private SignInModel result;
    /**
     * Position of the last tapped cell, kept so signInSuccess can name the reward of that cell.
     */
    private int mSignPosition;
    /**
     * False until the first successful load; it controls the loading dialog and whether the error
     * layout is shown.
     */
    private boolean isInitLoadData = false;

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected void initEventAndData() {

        initToolbar(R.string.sign_in_toolbar_name);
        initErrorLayout("暂无数据");
        // Pull-to-refresh repeats the same load, and loadSignInListSuccess or showError ends the
        // refresh animation.
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        signInRv.setLayoutManager(new GridLayoutManager(this, 4));
        initData();
    }

    private void initData() {
        // The dialog flag is true only before the first successful load, so refreshes and
        // post-sign-in reloads show no dialog.
        mPresenter.loadSignInList((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    /**
     * Creates the adapter once and wires its click to the sign-in request; later loads only push
     * the new position and list into the existing adapter.
     */
    private void initRv() {
        if (mAdapter == null) {
            mAdapter = new SignInAdapter(this, mData, R.layout.item_sign_in_rv, mCanSignInPosition);
            mAdapter.setListener(new SignInAdapter.OnClickListener() {
                @Override
                public void click(int position) {
                    mSignPosition = position;
                    mPresenter.signIn((String) SPUtil.get("register_login_user_token", ""));
                }
            });
            signInRv.setAdapter(mAdapter);
        } else {
            mAdapter.setCanSignInPosition(mCanSignInPosition);
            mAdapter.setData(mData);
        }

    }

    @Override
    public void loadSignInListSuccess(SignInModel result) {

        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();

        if(!isInitLoadData){
            hideErrorLayout();
        }

        this.result = result;
        isInitLoadData = true;

        mData = result.getSignInList();

        // Splits the total into digits, e.g. 237 gives 2, 3 and 7; a total of 1000 or more puts
        // two digits in the hundreds view, e.g. 1234 shows 12 there.
        signInHundredsDigits.setText(String.valueOf(result.getTotalDay() / 100));
        signInTenDigits.setText(String.valueOf((result.getTotalDay() / 10) % 10));
        signInDigits.setText(String.valueOf(result.getTotalDay() % 10));
        tvStartTime.setText(String.format(getStringById(R.string.start_time), TimeStampTransformUtil.getYearMonthDay(result.getSignInDate().getStartDate())));
        tvEndTime.setText(String.format(getStringById(R.string.end_time), TimeStampTransformUtil.getYearMonthDay(result.getSignInDate().getEndDate())));
        // Builds the reward text in the order gold, goods, silver, ingot, and a part gets the
        // separator only when a later kind is non-empty. For example, gold 5, no goods, silver 0
        // and ingot 3 gives the gold part, a separator, then the ingot part. Integer.parseInt
        // throws if any count string is not a number.
        StringBuilder builder = new StringBuilder();
        if (Integer.parseInt(result.getSignExperience().getGold()) != 0) {
            if (result.getSignExperience().getGoods().size() == 0 && Integer.parseInt(result.getSignExperience().getSilver()) == 0 && Integer.parseInt(result.getSignExperience().getIngot()) == 0) {
                builder.append("金币x" + result.getSignExperience().getGold());
            } else {
                builder.append("金币x" + result.getSignExperience().getGold() + "、");
            }
        }

        for (int i = 0; i < result.getSignExperience().getGoods().size(); i++) {

            if (Integer.parseInt(result.getSignExperience().getSilver()) == 0 && Integer.parseInt(result.getSignExperience().getIngot()) == 0) {
                builder.append(result.getSignExperience().getGoods().get(i).getName() + "x" + result.getSignExperience().getGoods().get(i).getSum());
            } else {
                builder.append(result.getSignExperience().getGoods().get(i).getName() + "x" + result.getSignExperience().getGoods().get(i).getSum() + "、");
            }
        }

        if (Integer.parseInt(result.getSignExperience().getSilver()) != 0) {
            if (Integer.parseInt(result.getSignExperience().getIngot()) == 0) {
                builder.append("银币x" + result.getSignExperience().getSilver());
            } else {
                builder.append("银币x" + result.getSignExperience().getSilver() + "、");
            }

        }
        if (Integer.parseInt(result.getSignExperience().getIngot()) != 0) {
            builder.append("元宝x" + result.getSignExperience().getIngot());
        }

        signInHint.setText("本次签到获得" + builder.toString());
        // Stored before initRv so the adapter receives the fresh consecutive-day count.
        mCanSignInPosition = result.getLianXuDay();
        initRv();

    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();

        // Once a load has succeeded the last data stays on screen, so the error layout is kept for
        // a failed first load.
        if(!isInitLoadData){
            showErrorLayout();
        }
    }

    @Override
    public void signInSuccess(String msg) {
        // Read before initData so the title comes from the list the user tapped.
        showToast("恭喜获得" + mData.get(mSignPosition).getTitle());
        initData();
        // Notifies bus subscribers of these two event types so other screens can refresh after the
        // sign-in.
        RxBus.get().post(new UpdateRecordFragmentEvent());
        RxBus.get().post(new UpdateRecordGoodsFragmentEvent());
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to the analytics agent; it is paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
