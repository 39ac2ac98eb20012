/*
 * Shows one PK battle record passed in the launching Intent and lets the user apply a prop to it.
 * initView fills the screen: the signed-in user's avatar and nickname, the opponent from the
 * record, the crown and result text, the level name, the elapsed time, and the silver and prestige
 * changes. Tapping btn_use_prop asks the presenter for the prop list, which comes back in
 * showRecordGoods and opens a UsePropDialog. Choosing a prop sends its goods id with mRecordId to
 * useNoBuckle, and the reply arrives in showUseNoBuckle or showError.
 */
package com.dalberio.dayuwen_student.mvp.record.battle_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.UsePropDialog;
import com.dalberio.dayuwen_student.model.BattleRecord;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * PK详情界面
 */
public class BattleDetailActivity extends DynamicActivity<BattleDetailPresenter> implements BattleDetailContract.View {


    @BindView(R.id.iv_success)
    CircleImageView ivSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.iv_fail)
    CircleImageView ivFail;
    @BindView(R.id.iv_crown)
    ImageView ivCrown;
    @BindView(R.id.tv_battle_result)
    TextView tvBattleResult;
    @BindView(R.id.tv_battle_pass)
    TextView tvBattlePass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.related_success_silver_money_tv)
    TextView relatedSuccessSilverMoneyTv;
    @BindView(R.id.related_success_silver_money_iv)
    ImageView relatedSuccessSilverMoneyIv;
    @BindView(R.id.rl_silver)
    RelativeLayout rlSilver;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.related_success_gold_money_tv)
    TextView relatedSuccessGoldMoneyTv;
    @BindView(R.id.related_success_gold_money_iv)
    ImageView relatedSuccessGoldMoneyIv;
    @BindView(R.id.rl_gold)
    RelativeLayout rlGold;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.tv_related_success_wing)
    TextView tvRelatedSuccessWing;
    @BindView(R.id.iv_related_success_wing)
    ImageView ivRelatedSuccessWing;
    @BindView(R.id.rl_wing)
    RelativeLayout rlWing;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.tv_related_success_prestige)
    TextView tvRelatedSuccessPrestige;
    @BindView(R.id.iv_related_success_prestige)
    ImageView ivRelatedSuccessPrestige;
    @BindView(R.id.rl_prestige)
    RelativeLayout rlPrestige;
    @BindView(R.id.btn_use_prop)
    ClickEffectTextView btnUseProp;

    /**
     * Created on the first prop list and reused on later taps, so repeat requests refresh one
     * dialog instead of stacking new ones.
     */
    private UsePropDialog mDialog;
    /**
     * Set from the record id in initView and sent as recordId when a prop is used; it stays 0 if
     * no record arrived in the Intent.
     */
    private int mRecordId;

    @Override
    protected int getLayout() {
        return R.layout.activity_battle_detail;
    }

    @Override
    protected BattleDetailPresenter createPresenter() {
        return new BattleDetailPresenter();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    protected void initEventAndData() {
        // The base class calls this hook to fill the screen; the only work is initView.
        initView();
    }

    private void initView() {
        initToolbar(R.string.battle_detail);

        // When the Activity starts without extras, nothing below runs and the views keep their
        // layout defaults.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // The key "BattleRecord" must match the one the launcher used; any other stored type
            // makes this cast throw ClassCastException.
            BattleRecord.ContentBean content = (BattleRecord.ContentBean) extras.getSerializable("BattleRecord");
            // 可能为null
            if (null != content) {
                // The id arrives as a string, so a non-numeric value makes Integer.parseInt throw
                // NumberFormatException, for example "12" gives 12.
                mRecordId = Integer.parseInt(content.getId());

                //胜利方
                GlideUtil.loadPicture((String) SPUtil.get("register_login_user_avatar", ""), ivSuccess);
                // The left slot always shows the signed-in user from SPUtil, with empty strings as
                // defaults, whatever the outcome. Only the crown and the result texts depend on
                // isPass.
                tvSuccess.setText((String) SPUtil.get("register_login_user_nick_name", ""));

                //胜利时显示皇冠
                if (content.isPass()) {
                    ivCrown.setVisibility(View.VISIBLE);
                } else {
                    ivCrown.setVisibility(View.GONE);
                }

                // 失败方
                GlideUtil.loadPicture(content.getAvatar(), ivFail);
                tvFail.setText(content.getNickname());

                //如果是胜利
                if (content.isPass()) {
                    // Both result labels get the same string, success when isPass is true and
                    // record_failed otherwise.
                    tvResult.setText(getStringById(R.string.success));
                    tvBattleResult.setText(getStringById(R.string.success));

                    //如果是战败
                } else {
                    tvResult.setText(getStringById(R.string.record_failed));
                    tvBattleResult.setText(getStringById(R.string.record_failed));
                }

                tvBattlePass.setText(content.getLevelName());

                // 应该显示 00分00秒  ,时间戳为 秒级别
                SimpleDateFormat dateFormat = new SimpleDateFormat("mm分ss秒");
                // The record time is in seconds, but SimpleDateFormat.format takes milliseconds,
                // hence the times 1000. For example "95" becomes 95000 ms and prints as 01分35秒.
                tvTime.setText(dateFormat.format((Long.parseLong(content.getTime()) * 1000)));

                //银币
                if (content.getSilver() != null) {
                    // The silver row and its divider view1 are made visible only when the record
                    // has a silver value. With null, both keep whatever visibility the layout
                    // gives them.
                    view1.setVisibility(View.VISIBLE);
                    rlSilver.setVisibility(View.VISIBLE);

                    // A negative value already carries its minus sign and is shown as it is. Zero
                    // or a positive value is put into the R.string.add format. Non-numeric text
                    // makes parseInt throw.
                    if (Integer.parseInt(content.getSilver()) < 0) {
                        relatedSuccessSilverMoneyTv.setText(content.getSilver());
                    } else {
                        relatedSuccessSilverMoneyTv.setText(String.format(getStringById(R.string.add), content.getSilver()));
                    }
                }
                //声望
                if (content.getPrestigeValue() != null) {
                    // Prestige follows the same rule as silver, using divider view4 and the
                    // prestige row.
                    view4.setVisibility(View.VISIBLE);
                    rlPrestige.setVisibility(View.VISIBLE);

                    if (Integer.parseInt(content.getPrestigeValue()) < 0) {
                        tvRelatedSuccessPrestige.setText(content.getPrestigeValue());
                    } else {
                        tvRelatedSuccessPrestige.setText(String.format(getStringById(R.string.add), content.getPrestigeValue()));
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_use_prop)
    public void onViewClicked() {
        // Starts the prop-list request; the result comes back in showRecordGoods, or in showError
        // on failure.
        mPresenter.recordGoods();
    }


    @Override
    public void showRecordGoods(List<UseProp> data) {
        if (mDialog == null) {
            mDialog = new UsePropDialog(mContext);
        }
        // The dialog is shown first and then given the new list. The listener is replaced on every
        // call, so only the latest one acts.
        mDialog.show();
        mDialog.setData(data);
        mDialog.setOnUsePropListener(new UsePropDialog.OnUsePropListener() {
            @Override
            public void onUseProp(UseProp pressUseProp) {
                // The prop's goods id is a string and is parsed here. The record id is the one
                // stored by initView.
                mPresenter.useNoBuckle(Integer.parseInt(pressUseProp.getGoodsId()), mRecordId);
            }
        });
    }

    @Override
    public void showUseNoBuckle(String msg) {
        showToast(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent onResume and onPause calls are paired so the analytics SDK can time
        // how long this page is in the foreground.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
