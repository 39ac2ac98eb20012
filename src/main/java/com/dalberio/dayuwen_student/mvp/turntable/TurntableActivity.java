/*
 * Runs a 16-cell prize wheel screen. The first load goes from initEventAndData through the
 * presenter to loadTurntableDataSuccess, which stores the cells in mData and labels each cell by
 * its type, or to showError on failure. A tap on the play button asks the presenter for a result.
 * getTurntableResultSuccess then finds the winning cell, works out mStopStep and starts a
 * TurntableHandler message loop that moves the highlight one cell per message, slows near the end
 * and shows the prize text. currentItem, mStepCount, mStopStep and mWinningIndex are shared by
 * that loop, onRefresh and onDestroy, and zero energy opens a dialog that offers to leave or to
 * buy.
 */
package com.dalberio.dayuwen_student.mvp.turntable;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.InsufficientEnergyBottleDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordGoodsFragmentEvent;
import com.dalberio.dayuwen_student.model.TurntableModel;
import com.dalberio.dayuwen_student.model.TurntableResult;
import com.dalberio.dayuwen_student.mvp.main.official.BattleDynamicActivity;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as the presenter's view, as the pull-to-refresh listener and as the listener for the energy
 * dialog's two buttons.
 */
public class TurntableActivity extends DynamicActivity<TurntablePresenter> implements TurntableContract.View
        , OnRefreshListener, InsufficientEnergyBottleDialog.OnDialogClickListener{

    /**
     * Disabled while a request or a spin is running. onViewClicked turns it off, and
     * TURNTABLE_EXIT, showError and loadTurntableDataSuccess turn it back on.
     */
    @BindView(R.id.turntable_play_btn)
    ImageView turntablePlayBtn;
    /**
     * Shows the energy count, not a time: it is set from getEnergyNumber on load and from
     * getMyEnergy after each spin.
     */
    @BindView(R.id.turntable_timer)
    TextView turntableTimer;

    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    /**
     * A pull calls onRefresh. showError switches pulling off and loadTurntableDataSuccess switches
     * it back on.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Switches between the network-error view, used when an early load fails, and the normal
     * content.
     */
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    /**
     * Each cell N from 1 to 16 has five views: a background, a goods-name text, an icon, a label
     * text and a selected overlay. Code positions count from 0, so position p uses the views of
     * cell p + 1. While a cell is highlighted, its overlay is visible and its background is
     * hidden.
     */
    @BindView(R.id.iv1_bg)
    ImageView iv1Bg;
    @BindView(R.id.iv1_goods_name)
    TextView iv1GoodsName;
    @BindView(R.id.iv1_iv)
    ImageView iv1Iv;
    @BindView(R.id.iv1_tv)
    TextView iv1Tv;
    @BindView(R.id.iv1_selected)
    ImageView iv1Selected;

    @BindView(R.id.iv2_bg)
    ImageView iv2Bg;
    @BindView(R.id.iv2_goods_name)
    TextView iv2GoodsName;
    @BindView(R.id.iv2_iv)
    ImageView iv2Iv;
    @BindView(R.id.iv2_tv)
    TextView iv2Tv;
    @BindView(R.id.iv2_selected)
    ImageView iv2Selected;

    @BindView(R.id.iv3_bg)
    ImageView iv3Bg;
    @BindView(R.id.iv3_goods_name)
    TextView iv3GoodsName;
    @BindView(R.id.iv3_iv)
    ImageView iv3Iv;
    @BindView(R.id.iv3_tv)
    TextView iv3Tv;
    @BindView(R.id.iv3_selected)
    ImageView iv3Selected;

    @BindView(R.id.iv4_bg)
    ImageView iv4Bg;
    @BindView(R.id.iv4_goods_name)
    TextView iv4GoodsName;
    @BindView(R.id.iv4_iv)
    ImageView iv4Iv;
    @BindView(R.id.iv4_tv)
    TextView iv4Tv;
    @BindView(R.id.iv4_selected)
    ImageView iv4Selected;

    @BindView(R.id.iv5_bg)
    ImageView iv5Bg;
    @BindView(R.id.iv5_goods_name)
    TextView iv5GoodsName;
    @BindView(R.id.iv5_iv)
    ImageView iv5Iv;
    @BindView(R.id.iv5_tv)
    TextView iv5Tv;
    @BindView(R.id.iv5_selected)
    ImageView iv5Selected;

    @BindView(R.id.iv6_bg)
    ImageView iv6Bg;
    @BindView(R.id.iv6_goods_name)
    TextView iv6GoodsName;
    @BindView(R.id.iv6_iv)
    ImageView iv6Iv;
    @BindView(R.id.iv6_tv)
    TextView iv6Tv;
    @BindView(R.id.iv6_selected)
    ImageView iv6Selected;

    @BindView(R.id.iv7_bg)
    ImageView iv7Bg;
    @BindView(R.id.iv7_goods_name)
    TextView iv7GoodsName;
    @BindView(R.id.iv7_iv)
    ImageView iv7Iv;
    @BindView(R.id.iv7_tv)
    TextView iv7Tv;
    @BindView(R.id.iv7_selected)
    ImageView iv7Selected;

    @BindView(R.id.iv8_bg)
    ImageView iv8Bg;
    @BindView(R.id.iv8_goods_name)
    TextView iv8GoodsName;
    @BindView(R.id.iv8_iv)
    ImageView iv8Iv;
    @BindView(R.id.iv8_tv)
    TextView iv8Tv;
    @BindView(R.id.iv8_selected)
    ImageView iv8Selected;

    @BindView(R.id.iv9_bg)
    ImageView iv9Bg;
    @BindView(R.id.iv9_goods_name)
    TextView iv9GoodsName;
    @BindView(R.id.iv9_iv)
    ImageView iv9Iv;
    @BindView(R.id.iv9_tv)
    TextView iv9Tv;
    @BindView(R.id.iv9_selected)
    ImageView iv9Selected;

    @BindView(R.id.iv10_bg)
    ImageView iv10Bg;
    @BindView(R.id.iv10_goods_name)
    TextView iv10GoodsName;
    @BindView(R.id.iv10_iv)
    ImageView iv10Iv;
    @BindView(R.id.iv10_tv)
    TextView iv10Tv;
    @BindView(R.id.iv10_selected)
    ImageView iv10Selected;

    @BindView(R.id.iv11_bg)
    ImageView iv11Bg;
    @BindView(R.id.iv11_goods_name)
    TextView iv11GoodsName;
    @BindView(R.id.iv11_iv)
    ImageView iv11Iv;
    @BindView(R.id.iv11_tv)
    TextView iv11Tv;
    @BindView(R.id.iv11_selected)
    ImageView iv11Selected;

    @BindView(R.id.iv12_bg)
    ImageView iv12Bg;
    @BindView(R.id.iv12_goods_name)
    TextView iv12GoodsName;
    @BindView(R.id.iv12_iv)
    ImageView iv12Iv;
    @BindView(R.id.iv12_tv)
    TextView iv12Tv;
    @BindView(R.id.iv12_selected)
    ImageView iv12Selected;

    @BindView(R.id.iv13_bg)
    ImageView iv13Bg;
    @BindView(R.id.iv13_goods_name)
    TextView iv13GoodsName;
    @BindView(R.id.iv13_iv)
    ImageView iv13Iv;
    @BindView(R.id.iv13_tv)
    TextView iv13Tv;
    @BindView(R.id.iv13_selected)
    ImageView iv13Selected;

    @BindView(R.id.iv14_bg)
    ImageView iv14Bg;
    @BindView(R.id.iv14_goods_name)
    TextView iv14GoodsName;
    @BindView(R.id.iv14_iv)
    ImageView iv14Iv;
    @BindView(R.id.iv14_tv)
    TextView iv14Tv;
    @BindView(R.id.iv14_selected)
    ImageView iv14Selected;

    @BindView(R.id.iv15_bg)
    ImageView iv15Bg;
    @BindView(R.id.iv15_goods_name)
    TextView iv15GoodsName;
    @BindView(R.id.iv15_iv)
    ImageView iv15Iv;
    @BindView(R.id.iv15_tv)
    TextView iv15Tv;
    @BindView(R.id.iv15_selected)
    ImageView iv15Selected;

    @BindView(R.id.iv16_bg)
    ImageView iv16Bg;
    @BindView(R.id.iv16_goods_name)
    TextView iv16GoodsName;
    @BindView(R.id.iv16_iv)
    ImageView iv16Iv;
    @BindView(R.id.iv16_tv)
    TextView iv16Tv;
    @BindView(R.id.iv16_selected)
    ImageView iv16Selected;

    /**
     * -1 means nothing has been highlighted yet. After a spin it keeps the cell where the pointer
     * stopped, so the next spin starts from there. Only onRefresh resets it.
     */
    private int currentItem = -1;//16个格子，position范围0-15
    /**
     * Created in initEventAndData and set to null in onDestroy.
     */
    private TurntableHandler mHandler;
    private static final int TURNTABLE_ITEM_SIZE = 16;
    /**
     * Message codes for the handler: one step of the pointer, and the end of a spin.
     */
    private static final int REPLACE_ITEM = 0x00000017;
    private static final int TURNTABLE_EXIT = 0x00000019;
    /**
     * Cell contents in wheel order, so index p is shown in cell p + 1. Replaced on every
     * successful load.
     */
    private List<TurntableModel.TurntableBodyList> mData;
    /**
     * The last spin result from the server, null until the first spin answers. onViewClicked reads
     * its energy, and onDestroy uses it to tell whether a spin ever started.
     */
    private TurntableResult mTurntableResult;
    /**
     * The number of steps a spin still takes, measured against mStepCount. It is set in
     * getTurntableResultSuccess.
     */
    private int mStopStep;//停留的item
    /**
     * -1 whenever no spin is running. replace raises it by one per step.
     */
    private int mStepCount = -1;//指针当前的item
    private SoundPool mSoundPool;//播放转盘转动的声音
    /**
     * Position in mData of the last winning cell.
     */
    private int mWinningIndex;
    /**
     * True until the first tap on the play button. showError uses it to choose the full
     * network-error view over a toast.
     */
    private boolean isInitLoadData = true;
    /**
     * Created the first time it is needed and reused after that.
     */
    private InsufficientEnergyBottleDialog mInsufficientEnergyBottleDialog;

    /**
     * 不停的更换选中的item
     */
    private void replace() {
        // Steps the highlight one cell clockwise and wraps from the last cell (15) back to 0.
        // mStepCount counts the steps taken in this spin, starting from -1. The handler
        // compares that count with mStopStep to decide when to slow down and stop.
        if (currentItem == TURNTABLE_ITEM_SIZE - 1) {
            currentItem = 0;
        } else {
            currentItem++;
        }
        setSelected();
        // Counted after the cell changes, so after k steps of a spin mStepCount is k - 1. The
        // handler reads it right after this call returns.
        mStepCount++;
    }

    /**
     * Moves the visible highlight to currentItem and plays a tick. Only the new cell and the one
     * just before it (wrapping from 0 back to 15) are changed, so this depends on the pointer
     * moving exactly one cell per call. A jump would leave the old overlay showing.
     */
    private void setSelected() {
        // The sound setting counts as on when nothing is stored. The play arguments are sound id
        // 1, full left and right volume, priority 0, no loop and normal rate.
        if ((boolean) SPUtil.get("IS_OPEN_SOUND", true)) {
            mSoundPool.play(1, 1, 1, 0, 0, 1);
        }

        // Position 0 treats cell 16 as the cell before it, which matches the wrap in replace.
        switch (currentItem) {
            case 0:
                iv1Selected.setVisibility(View.VISIBLE);
                iv16Selected.setVisibility(View.INVISIBLE);
                iv1Bg.setVisibility(View.INVISIBLE);
                iv16Bg.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv2Selected.setVisibility(View.VISIBLE);
                iv1Selected.setVisibility(View.INVISIBLE);
                iv2Bg.setVisibility(View.INVISIBLE);
                iv1Bg.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv3Selected.setVisibility(View.VISIBLE);
                iv2Selected.setVisibility(View.INVISIBLE);
                iv3Bg.setVisibility(View.INVISIBLE);
                iv2Bg.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv4Selected.setVisibility(View.VISIBLE);
                iv3Selected.setVisibility(View.INVISIBLE);
                iv4Bg.setVisibility(View.INVISIBLE);
                iv3Bg.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv5Selected.setVisibility(View.VISIBLE);
                iv4Selected.setVisibility(View.INVISIBLE);
                iv5Bg.setVisibility(View.INVISIBLE);
                iv4Bg.setVisibility(View.VISIBLE);
                break;
            case 5:
                iv6Selected.setVisibility(View.VISIBLE);
                iv5Selected.setVisibility(View.INVISIBLE);
                iv6Bg.setVisibility(View.INVISIBLE);
                iv5Bg.setVisibility(View.VISIBLE);
                break;
            case 6:
                iv7Selected.setVisibility(View.VISIBLE);
                iv6Selected.setVisibility(View.INVISIBLE);
                iv7Bg.setVisibility(View.INVISIBLE);
                iv6Bg.setVisibility(View.VISIBLE);
                break;
            case 7:
                iv8Selected.setVisibility(View.VISIBLE);
                iv7Selected.setVisibility(View.INVISIBLE);
                iv8Bg.setVisibility(View.INVISIBLE);
                iv7Bg.setVisibility(View.VISIBLE);
                break;
            case 8:
                iv9Selected.setVisibility(View.VISIBLE);
                iv8Selected.setVisibility(View.INVISIBLE);
                iv9Bg.setVisibility(View.INVISIBLE);
                iv8Bg.setVisibility(View.VISIBLE);
                break;
            case 9:
                iv10Selected.setVisibility(View.VISIBLE);
                iv9Selected.setVisibility(View.INVISIBLE);
                iv10Bg.setVisibility(View.INVISIBLE);
                iv9Bg.setVisibility(View.VISIBLE);
                break;
            case 10:
                iv11Selected.setVisibility(View.VISIBLE);
                iv10Selected.setVisibility(View.INVISIBLE);
                iv11Bg.setVisibility(View.INVISIBLE);
                iv10Bg.setVisibility(View.VISIBLE);
                break;
            case 11:
                iv12Selected.setVisibility(View.VISIBLE);
                iv11Selected.setVisibility(View.INVISIBLE);
                iv12Bg.setVisibility(View.INVISIBLE);
                iv11Bg.setVisibility(View.VISIBLE);
                break;
            case 12:
                iv13Selected.setVisibility(View.VISIBLE);
                iv12Selected.setVisibility(View.INVISIBLE);
                iv13Bg.setVisibility(View.INVISIBLE);
                iv12Bg.setVisibility(View.VISIBLE);
                break;
            case 13:
                iv14Selected.setVisibility(View.VISIBLE);
                iv13Selected.setVisibility(View.INVISIBLE);
                iv14Bg.setVisibility(View.INVISIBLE);
                iv13Bg.setVisibility(View.VISIBLE);
                break;
            case 14:
                iv15Selected.setVisibility(View.VISIBLE);
                iv14Selected.setVisibility(View.INVISIBLE);
                iv15Bg.setVisibility(View.INVISIBLE);
                iv14Bg.setVisibility(View.VISIBLE);
                break;
            case 15:
                iv16Selected.setVisibility(View.VISIBLE);
                iv15Selected.setVisibility(View.INVISIBLE);
                iv16Bg.setVisibility(View.INVISIBLE);
                iv15Bg.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The login token is read from SPUtil, with an empty string when none is stored. isShowRefresh
     * is true for the first load and false when called from onRefresh.
     */
    private void initData(boolean isShowRefresh) {
        mPresenter.loadTurntableData((String) SPUtil.get("register_login_user_token", ""), isShowRefresh);
    }

    /**
     * Labels the cells from mData, comparing each type without regard to case. Positions above 15
     * match no case in either setter's switch, and a type that matches no branch leaves its cell
     * as it was. Example: a "gold" entry at position 2 with getGoldNumber 5 loads its icon into
     * cell 3 and shows "X5".
     */
    private void initView() {
        for (int i = 0; i < mData.size(); i++) {
            // Logs the position and the type joined into one string, for example "3gold".
            Log.e("initView: ", i + mData.get(i).getType());
            // Challenge and again entries get only a fixed text label, with no icon and no amount.
            if ("challenge".equalsIgnoreCase(mData.get(i).getType())) {
                setAgainData(i, "挑战一次");
            } else if ("again".equalsIgnoreCase(mData.get(i).getType())) {
                setAgainData(i, "再来一次");
            } else if ("experienceValue".equalsIgnoreCase(mData.get(i).getType())) {
                // Each amount type reads its own getter and shows the count after an "X".
                setGoodsImageData(i, "X" + mData.get(i).getExperienceValueNumber());
            } else if ("ingot".equalsIgnoreCase(mData.get(i).getType())) {
                setGoodsImageData(i, "X" + mData.get(i).getIngotNumber());
            } else if ("gold".equalsIgnoreCase(mData.get(i).getType())) {
                setGoodsImageData(i, "X" + mData.get(i).getGoldNumber());
            } else if ("silver".equalsIgnoreCase(mData.get(i).getType())) {
                setGoodsImageData(i, "X" + mData.get(i).getSilverNumber());
            } else if ("goods".equalsIgnoreCase(mData.get(i).getType())) {
                // Goods entries show a fixed label where the other types show an amount.
                setGoodsImageData(i, "道具");
            }
        }
    }

    /**
     * Makes cell i + 1 text-only: the icon and the name are hidden with GONE, and str goes into
     * the label text.
     */
    private void setAgainData(int i, String str) {
        switch (i) {
            case 0:
                iv1Iv.setVisibility(View.GONE);
                iv1Tv.setText(str);
                iv1GoodsName.setVisibility(View.GONE);
                break;
            case 1:
                iv2Iv.setVisibility(View.GONE);
                iv2Tv.setText(str);
                iv2GoodsName.setVisibility(View.GONE);
                break;
            case 2:
                iv3Iv.setVisibility(View.GONE);
                iv3Tv.setText(str);
                iv3GoodsName.setVisibility(View.GONE);
                break;
            case 3:
                iv4Iv.setVisibility(View.GONE);
                iv4Tv.setText(str);
                iv4GoodsName.setVisibility(View.GONE);
                break;
            case 4:
                iv5Iv.setVisibility(View.GONE);
                iv5Tv.setText(str);
                iv5GoodsName.setVisibility(View.GONE);
                break;
            case 5:
                iv6Iv.setVisibility(View.GONE);
                iv6Tv.setText(str);
                iv6GoodsName.setVisibility(View.GONE);
                break;
            case 6:
                iv7Iv.setVisibility(View.GONE);
                iv7Tv.setText(str);
                iv7GoodsName.setVisibility(View.GONE);
                break;
            case 7:
                iv8Iv.setVisibility(View.GONE);
                iv8Tv.setText(str);
                iv8GoodsName.setVisibility(View.GONE);
                break;
            case 8:
                iv9Iv.setVisibility(View.GONE);
                iv9Tv.setText(str);
                iv9GoodsName.setVisibility(View.GONE);
                break;
            case 9:
                iv10Iv.setVisibility(View.GONE);
                iv10Tv.setText(str);
                iv10GoodsName.setVisibility(View.GONE);
                break;
            case 10:
                iv11Iv.setVisibility(View.GONE);
                iv11Tv.setText(str);
                iv11GoodsName.setVisibility(View.GONE);
                break;
            case 11:
                iv12Iv.setVisibility(View.GONE);
                iv12Tv.setText(str);
                iv12GoodsName.setVisibility(View.GONE);
                break;
            case 12:
                iv13Iv.setVisibility(View.GONE);
                iv13Tv.setText(str);
                iv13GoodsName.setVisibility(View.GONE);
                break;
            case 13:
                iv14Iv.setVisibility(View.GONE);
                iv14Tv.setText(str);
                iv14GoodsName.setVisibility(View.GONE);
                break;
            case 14:
                iv15Iv.setVisibility(View.GONE);
                iv15Tv.setText(str);
                iv15GoodsName.setVisibility(View.GONE);
                break;
            case 15:
                iv16Iv.setVisibility(View.GONE);
                iv16Tv.setText(str);
                iv16GoodsName.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Makes cell i + 1 an icon cell: it loads mData[i]'s icon through GlideUtil, puts str in the
     * name text and hides the label text. It reads mData directly, so mData must be set before the
     * call.
     */
    private void setGoodsImageData(int i, String str) {
        switch (i) {
            case 0:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv1Iv);
                iv1GoodsName.setText(str);
                iv1Tv.setVisibility(View.GONE);
                break;
            case 1:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv2Iv);
                iv2GoodsName.setText(str);
                iv2Tv.setVisibility(View.GONE);
                break;
            case 2:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv3Iv);
                iv3GoodsName.setText(str);
                iv3Tv.setVisibility(View.GONE);
                break;
            case 3:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv4Iv);
                iv4GoodsName.setText(str);
                iv4Tv.setVisibility(View.GONE);
                break;
            case 4:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv5Iv);
                iv5GoodsName.setText(str);
                iv5Tv.setVisibility(View.GONE);
                break;
            case 5:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv6Iv);
                iv6GoodsName.setText(str);
                iv6Tv.setVisibility(View.GONE);
                break;
            case 6:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv7Iv);
                iv7GoodsName.setText(str);
                iv7Tv.setVisibility(View.GONE);
                break;
            case 7:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv8Iv);
                iv8GoodsName.setText(str);
                iv8Tv.setVisibility(View.GONE);
                break;
            case 8:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv9Iv);
                iv9GoodsName.setText(str);
                iv9Tv.setVisibility(View.GONE);
                break;
            case 9:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv10Iv);
                iv10GoodsName.setText(str);
                iv10Tv.setVisibility(View.GONE);
                break;
            case 10:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv11Iv);
                iv11GoodsName.setText(str);
                iv11Tv.setVisibility(View.GONE);
                break;
            case 11:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv12Iv);
                iv12GoodsName.setText(str);
                iv12Tv.setVisibility(View.GONE);
                break;
            case 12:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv13Iv);
                iv13GoodsName.setText(str);
                iv13Tv.setVisibility(View.GONE);
                break;
            case 13:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv14Iv);
                iv14GoodsName.setText(str);
                iv14Tv.setVisibility(View.GONE);
                break;
            case 14:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv15Iv);
                iv15GoodsName.setText(str);
                iv15Tv.setVisibility(View.GONE);
                break;
            case 15:
                GlideUtil.loadPic(this, mData.get(i).getIcon(), iv16Iv);
                iv16GoodsName.setText(str);
                iv16Tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts a spin. Before any spin mTurntableResult is null, so this energy check is skipped.
     * The first tap is guarded only by the zero-energy check in loadTurntableDataSuccess.
     */
    @OnClick(R.id.turntable_play_btn)
    public void onViewClicked() {
        if (mTurntableResult != null && mTurntableResult.getMyEnergy() == 0) {
            showInsufficientEnergyBottleDialog();
            return;
        }
        // From here on, failed requests show a toast instead of the network-error view.
        isInitLoadData = false;
        SoundPoolUtil.getSoundPoolUtil().play();
        // Blocks a second tap until the spin ends or the request fails.
        turntablePlayBtn.setClickable(false);
        // The answer arrives in getTurntableResultSuccess or in showError.
        mPresenter.getTurntableResult((String) SPUtil.get("register_login_user_token", ""));
    }

    /**
     * Drives the spin animation: each REPLACE_ITEM message moves the pointer one cell and
     * schedules the next message. The class is static and holds the activity only weakly, so
     * pending delayed messages do not keep a closed activity reachable. A message does nothing
     * once the reference is cleared.
     */
    static class TurntableHandler extends Handler {
        private WeakReference<TurntableActivity> reference;

        public TurntableHandler(TurntableActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == REPLACE_ITEM) {
                if (reference.get() != null) {
                    reference.get().replace();
                    // Stepping goes on while mStepCount is at most mStopStep, so a spin makes
                    // mStopStep + 2 calls to replace in total.
                    if (reference.get().mStopStep >= reference.get().mStepCount) {
                        // The last four steps slow down, with a delay of 1000 - 250 × (mStopStep -
                        // mStepCount) ms. With mStopStep 16, mStepCount 13 gives 250 ms, 14 gives
                        // 500 ms, 15 gives 750 ms and 16 gives 1000 ms.
                        if (reference.get().mStopStep - reference.get().mStepCount < 4) {
                            this.sendEmptyMessageDelayed(REPLACE_ITEM, 1000 - (reference.get().mStopStep - reference.get().mStepCount) * 250);
                        } else {
                            // The fast phase, moving one cell every 50 ms.
                            this.sendEmptyMessageDelayed(REPLACE_ITEM, 50);
                        }
                    } else {
                        // mStepCount has passed mStopStep, so the pointer rests on the
                        // winning cell. The result is shown after a 250 ms pause.
                        this.sendEmptyMessageDelayed(TURNTABLE_EXIT, 250);
                    }
                }
            } else if (msg.what == TURNTABLE_EXIT) {
                if (reference.get() != null) {
                    // Re-enables the button that onViewClicked disabled. Clearing
                    // mStepCount marks that no spin is in progress, and onDestroy checks
                    // that mark.
                    reference.get().turntablePlayBtn.setClickable(true);
                    // Shows the introduction text of the winning entry.
                    reference.get().showToast(reference.get().mData.get(reference.get().mWinningIndex).getIntroduction());
                    reference.get().mStepCount = -1;
                    // Opens BattleDynamicActivity only when the winning type equals "challenge".
                    // This comparison is case-sensitive.
                    if (reference.get().mData.get(reference.get().mWinningIndex).getType().equals("challenge")) {
                        reference.get().start2Activity(null, BattleDynamicActivity.class);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending message, so a running spin stops here and
        // TURNTABLE_EXIT never runs.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // If the user leaves in the middle of a spin, the prize text is still shown so the result
        // is not silently lost. mStepCount is -1 only when no spin is running.
        if (mTurntableResult != null) {
            if (mStepCount != -1) {
                showToast(mData.get(mWinningIndex).getIntroduction());
            }
        }
        super.onDestroy();
    }

    /**
     * Handles both failed loads and failed spin requests. It marks the refresh as failed and
     * switches pull-to-refresh off, and in both cases the play button is enabled again.
     */
    @Override
    public void showError(String errorMsg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        // isInitLoadData stays true until the first tap, so a failed refresh before any spin also
        // shows the network-error view.
        if (isInitLoadData) {
            plTip.showNetError();
        } else {
            showToast(errorMsg);
        }
        turntablePlayBtn.setClickable(true);
    }

    @Override
    protected TurntablePresenter createPresenter() {
        return new TurntablePresenter();
    }

    /**
     * Applies a fresh wheel: it ends the refresh, switches pull-to-refresh back on, shows the
     * content and enables the play button before relabelling the cells.
     */
    @Override
    public void loadTurntableDataSuccess(TurntableModel turntableModel) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        plTip.showContent();
        turntablePlayBtn.setClickable(true);
        // The cell labels and the winning lookup in getTurntableResultSuccess both read this list,
        // so it has to be set before initView runs.
        mData = turntableModel.getTurntableBodyList();
        turntableTimer.setText(String.valueOf(turntableModel.getEnergyNumber()));
        initView();
        // With zero energy, the dialog opens right after loading.
        if (turntableModel.getEnergyNumber() == 0) {
            showInsufficientEnergyBottleDialog();
        }
    }

    /**
     * The listener is set again on every show, and it is always this activity.
     */
    private void showInsufficientEnergyBottleDialog() {
        if (mInsufficientEnergyBottleDialog == null) {
            mInsufficientEnergyBottleDialog = new InsufficientEnergyBottleDialog(mContext);
        }
        mInsufficientEnergyBottleDialog.show();
        mInsufficientEnergyBottleDialog.setOnDialogClickListener(this);
    }

    @Override
    public void getTurntableResultSuccess(TurntableResult turntableResult) {
        mTurntableResult = turntableResult;
        // Notifies RxBus subscribers as soon as the result arrives, before the animation runs.
        RxBus.get().post(new UpdateRecordGoodsFragmentEvent());
        // Finds the winning cell by matching the result id against the ids in mData. If no entry
        // matches, mStopStep and mWinningIndex keep their previous values (0 before any spin) and
        // the spin still starts.
        for (int i = 0; i < mData.size(); i++) {
            if (turntableResult.getId() == mData.get(i).getId()) {
                // Works out how many more steps the spin takes so that it ends on cell i. The
                // handler stops once mStepCount passes mStopStep, which is after mStopStep
                // + 2 calls to replace(). So the final cell is currentItem + mStopStep + 2 = i +
                // mData.size(), which is cell i when the list has 16 entries. For example, with
                // currentItem 3 and i 5, mStopStep is 2 + 16 - 2 = 16. That gives 18 steps, and (3
                // + 18) mod 16 = 5.
                if (i - currentItem > -8) {
                    // In this branch i - currentItem is at least -7, so mStopStep is at least 7
                    // and every spin makes at least 9 steps. On the first spin currentItem is -1,
                    // so this branch is always taken.
                    mStopStep = i - currentItem + mData.size() - 2;//停留的item
                } else {
                    // Used when the winning cell is 8 or more positions behind the pointer, and
                    // adds a second lap. The first formula would give as few as one step here.
                    // Example: currentItem 14 and i 2 give mStopStep 2 - 14 + 32 - 2 = 18, so the
                    // spin makes 20 steps, and (14 + 20) mod 16 = 2.
                    mStopStep = i - currentItem + mData.size() * 2 - 2;//停留的item
                }
                // mWinningIndex keeps the winning position so that TURNTABLE_EXIT and onDestroy
                // can read its introduction and type.
                mWinningIndex = i;
                break;
            }
        }
        // Shows the remaining energy that came back with the result.
        turntableTimer.setText(String.valueOf(turntableResult.getMyEnergy()));

        // Starts the spin. Each REPLACE_ITEM message schedules the next one until mStopStep is
        // passed.
        mHandler.sendEmptyMessage(REPLACE_ITEM);
    }

    /**
     * The handler and the sound pool are created before the first request, so later callbacks can
     * use them.
     */
    @Override
    protected void initEventAndData() {
        initToolbar(R.string.turntable_toolbar_name);
        // Colours the pull-to-refresh header with the app's primary colour.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mHandler = new TurntableHandler(this);
        // Allows up to three streams, so quick ticks can overlap.
        mSoundPool = new SoundPool.Builder().setMaxStreams(3).build();
        mSoundPool.load(this, R.raw.turntable, 1);
        initData(true);
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A pull removes all messages, which stops a running spin without showing its result. The
     * button stays disabled until loadTurntableDataSuccess or showError runs. Resetting
     * currentItem and mStepCount makes the next spin start from -1, just like a first spin.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mHandler.removeCallbacksAndMessages(null);
        turntablePlayBtn.setClickable(false);
        currentItem = -1;
        mStepCount = -1;
        initData(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_turntable;
    }

    @Override
    public void onWander() {
        // Dialog callback that closes this screen.
        finish();
    }

    @Override
    public void onBuy() {
        // Opens the purchase screen with the fixed goods id extra "1".
        startActivity(new Intent(mContext, PayGoodsActivity.class).putExtra("intent_goods_id","1"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause for page analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
