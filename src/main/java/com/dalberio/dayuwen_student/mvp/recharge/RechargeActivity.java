/*
 * Shows a grid of recharge packages and the user's VIP progress, lets the user pick one package,
 * orders it, and then hands payment to either the ali page or the wx flow. Loading starts in
 * initEventAndData and again on pull-to-refresh: it asks the presenter for VIP info and the
 * package list, and the presenter's success callbacks fill the text and the grid. A tap on the
 * recharge button asks the presenter for order info for the selected package, and that success
 * opens the pay-type dialog, whose confirm button branches on payType. isInitLoadData,
 * mCurrentSelectItem and payType are shared by these callbacks and are kept across refreshes.
 */
package com.dalberio.dayuwen_student.mvp.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ReChargeAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ReChargeModel;
import com.dalberio.dayuwen_student.model.RechargeOrderInfoModel;
import com.dalberio.dayuwen_student.model.RechargeVipInfo;
import com.dalberio.dayuwen_student.model.WXPay;
import com.dalberio.dayuwen_student.model.WxPayParams;
import com.dalberio.dayuwen_student.mvp.record.vip_detail.VIPDetailActivity;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.WxPayUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 充值
 */

public class RechargeActivity extends DynamicActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.recharge_rv)
    RecyclerView rechargeRv;
    @BindView(R.id.tv_upgrade_request)
    TextView tvUpgradeRequest;

    /**
     * The last package list from getReChargeListSuccess, replaced rather than merged on each
     * refresh, and indexed by mCurrentSelectItem when ordering.
     */
    private List<ReChargeModel> result = new ArrayList<>();
    private ReChargeAdapter mAdapter;

    /**
     * Starts at 0, so the first package is preselected; it is kept across refreshes and reapplied
     * to the adapter in initRv.
     */
    private int mCurrentSelectItem = 0;//当前选中的item
    private Dialog mDialog;

    /**
     * Set by getOrderInfoSuccess just before the dialog opens; the confirm handler reads its ali
     * or wx URL.
     */
    private RechargeOrderInfoModel mOrderInfoResult;

    /**
     * 0 selects the ali page and 1 the wx flow; it starts at 0 and keeps the last choice between
     * dialog openings.
     */
    private int payType;//支付方式

    /**
     * False until the first package list arrives. It decides whether loading shows the presenter's
     * dialog, whether errors show the error layout, and whether the recharge button may place an
     * order.
     */
    private boolean isInitLoadData = false;
    /**
     * Level from the latest VIP info, 0 until it arrives, and passed as a string extra to
     * VIPDetailActivity.
     */
    private int mVip;


    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.recharge);

        // Three packages per row.
        rechargeRv.setLayoutManager(new GridLayoutManager(this, 3));

        initErrorLayout("暂无数据");
        // Pull-to-refresh reruns both requests.
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        initData();


    }

    /**
     * Starts two independent requests whose callbacks may arrive in either order. The list request
     * shows the loading dialog only on the first load, because !isInitLoadData is true only then.
     */
    private void initData() {
        mPresenter.getCurrentVipLevelInfo();
        mPresenter.getReChargeList(!isInitLoadData);
    }

    @Override
    public void getOrderInfoSuccess(RechargeOrderInfoModel result) {
        // Stored before the dialog opens, so any confirm click sees this order.
        mOrderInfoResult = result;
        showPayTypeDialog();
    }

    @Override
    public void getCurrentVipLevelInfoSuccess(RechargeVipInfo info) {
        mVip = info.getVip();
        // Levels below 10 show the remaining spend; 10 and above show the top-level message. For
        // example, vip 3 with price 200 gives "再消费200元升级到vip3".
        if (mVip < 10) {
            tvUpgradeRequest.setText("再消费" + info.getPrice() + "元升级到vip" + info.getVip());
        } else {
            tvUpgradeRequest.setText("vip等级已达到最高");
        }
    }

    /**
     * 弹出支付方式选择框
     */
    private void showPayTypeDialog() {
        showDialog();
    }

    @Override
    public void getReChargeListSuccess(List<ReChargeModel> result) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;
        initRv();
    }

    private void initRv() {
        // The first call creates the adapter and its click listener; later calls reuse it, pushing
        // the new data and reapplying the saved selection.
        if (mAdapter == null) {
            mAdapter = new ReChargeAdapter(this, result, R.layout.item_recharge_rv, mCurrentSelectItem);
            mAdapter.setListener(new ReChargeAdapter.OnCLickListener() {
                @Override
                public void click(int position) {
                    mAdapter.setCurrentSelectItem(position);
                    mAdapter.updateSelected((BaseViewHolder) rechargeRv.findViewHolderForAdapterPosition(mCurrentSelectItem), false);
                    mAdapter.updateSelected((BaseViewHolder) rechargeRv.findViewHolderForAdapterPosition(position), true);
                    mCurrentSelectItem = position;
                }
            });

            rechargeRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(result);
            mAdapter.setCurrentSelectItem(mCurrentSelectItem);
        }
    }

    private void showDialog() {
        // The dialog is built once and reused; later calls only show it, and the row clicks keep
        // the icons in step with payType.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.Dialog);
            WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            View view = getLayoutInflater().inflate(R.layout.dialog_select_pay_type, null);
            initView(view);
            // 设置布局
            mDialog.setContentView(view,
                    new LinearLayout.LayoutParams(5 * dm.widthPixels / 6, (int) (dm.heightPixels / 2.19)));
            // Outside touches do not dismiss the dialog; only the close or confirm buttons do.
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.show();
    }

    private void initView(View view) {

        view.findViewById(R.id.select_pay_type_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });

        final ImageView aliIv = view.findViewById(R.id.select_pay_type_ali_iv);
        final ImageView wxIv = view.findViewById(R.id.select_pay_type_wx_iv);
        //进来的时候
        switch (payType) {
            case 0:
                aliIv.setImageResource(R.drawable.dialog_select_pay_type_selected);
                wxIv.setImageResource(R.drawable.dialog_select_pay_type_normal);
                break;
            case 1:
                wxIv.setImageResource(R.drawable.dialog_select_pay_type_selected);
                aliIv.setImageResource(R.drawable.dialog_select_pay_type_normal);
                break;
        }
        view.findViewById(R.id.select_pay_type_ali_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the icon swap when this option is already selected.
                if (payType != 0) {
                    aliIv.setImageResource(R.drawable.dialog_select_pay_type_selected);
                    wxIv.setImageResource(R.drawable.dialog_select_pay_type_normal);
                    payType = 0;
                }
            }
        });
        view.findViewById(R.id.select_pay_type_wx_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType != 1) {
                    wxIv.setImageResource(R.drawable.dialog_select_pay_type_selected);
                    aliIv.setImageResource(R.drawable.dialog_select_pay_type_normal);
                    payType = 1;
                }
            }
        });
        view.findViewById(R.id.select_pay_type_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then pays using the order fetched for the selected package.
                mDialog.cancel();
                switch (payType) {
                    case 0:
                        // The ali path opens AliPayActivity with the order's ali URL as the "url"
                        // extra.
                        startActivity(new Intent(RechargeActivity.this, AliPayActivity.class).
                                putExtra("url", mOrderInfoResult.getAliappUrl()));
                        break;
                    case 1:
                        toWxPay();
                        break;
                }
            }
        });

    }

    /**
     * 开启微信支付
     */
    private void toWxPay() {
        // Adds a thirdAppId parameter with "&", which expects the order's wx URL to already carry
        // a query string.
        final String url = mOrderInfoResult.getWxappUrl() + "&thirdAppId=YOUR_WX_APP_ID";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        // enqueue runs the request off the main thread, and its callbacks arrive on an OkHttp
        // background thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Only a successful status with a body is parsed; any other response does nothing.
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads and consumes the body, so it can be read only once.
                    WxPayParams params = JsonUtil.fromJson(response.body().string(), WxPayParams.class);
                    if (params != null) {
                        // Copies each field of the parsed result into a WXPay, which WxPayUtil
                        // then uses to start payment.
                        WXPay wxPay = new WXPay();
                        wxPay.setAppid(params.getResult().getAppid());
                        wxPay.setNoncestr(params.getResult().getNoncestr());
                        wxPay.setPackageX(params.getResult().getPackageX());
                        wxPay.setPartnerid(params.getResult().getPartnerid());
                        wxPay.setSign(params.getResult().getSign());
                        wxPay.setTimestamp(params.getResult().getTimestamp());
                        wxPay.setPrepayid(params.getResult().getPrepayid());
                        WxPayUtil.getWxPayUtil().pay(mContext, wxPay);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_view_vip_privileges, R.id.recharge_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_vip_privileges:
                startActivity(new Intent(mContext, VIPDetailActivity.class).putExtra("vip_id", String.valueOf(mVip)));
                break;
            case R.id.recharge_btn://充值请求数据
                // Ignored until the first list has loaded. It sends the selected package id and
                // the stored login token, which defaults to an empty string.
                if (isInitLoadData) {
                    mPresenter.getOrderInfo(result.get(mCurrentSelectItem).getId(), (String) SPUtil.get("register_login_user_token", ""));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent session tracking, paired with the onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
