/*
 * Shows the logged-in user's shopping cart and keeps it in step with the server through
 * ShoppingCartPresenter. Each user action (quantity change, select, deselect, select all, delete)
 * goes to the presenter with the token read from SPUtil. The matching success callback then sets
 * the three totals from the returned model, patches mShoppingCartData locally and redraws only the
 * affected row through its view holder. mOperatingItem and mOperatingNumber carry the tapped row
 * and the new quantity from the request to its callback, so a callback applies to whichever row
 * was tapped last. After each change, setAllSelect works out the select-all icon and flag from the
 * items' isSelected strings.
 */
package com.dalberio.dayuwen_student.mvp.mall.shopping_cart;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ShoppingCartAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.OperatingShoppingCartModel;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;
import com.dalberio.dayuwen_student.mvp.mall.confirm_pay.ConfirmPayActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.CustomPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends DynamicActivity<ShoppingCartPresenter> implements ShoppingCartContract.View {

    @BindView(R.id.shopping_cart_rv)
    RecyclerView shoppingCartRv;
    @BindView(R.id.shopping_cart_select_all_btn)
    ImageView shoppingCartSelectAllBtn;
    @BindView(R.id.shopping_cart_select_all_tv)
    TextView shoppingCartSelectAllTv;
    @BindView(R.id.shopping_cart_silver_money_iv)
    ImageView shoppingCartSilverMoneyIv;
    @BindView(R.id.shopping_cart_silver_money_number)
    TextView shoppingCartSilverMoneyNumber;
    @BindView(R.id.shopping_cart_money_line)
    TextView shoppingCartMoneyLine;
    @BindView(R.id.shopping_cart_gold_money_iv)
    ImageView shoppingCartGoldMoneyIv;
    @BindView(R.id.shopping_cart_gold_money_number)
    TextView shoppingCartGoldMoneyNumber;
    @BindView(R.id.shopping_cart_to_pay_btn)
    TextView shoppingCartToPayBtn;
    @BindView(R.id.shopping_cart_ingots_money_number)
    TextView shoppingCartIngotsMoneyNumber;

    private ShoppingCartAdapter mAdapter;
    /**
     * Replaced outright by the server's item list on each load; the adapter then gets the new
     * reference through setData.
     */
    private List<ShoppingCartModel.CartItem> mShoppingCartData = new ArrayList<>();

    /**
     * Whether every item is selected. The select-all button flips it before its request is sent,
     * and setAllSelect recomputes it from the item data.
     */
    private boolean isAllSelect = true;
    /**
     * False until the first successful load. While false, loads show the loading view and errors
     * show the error layout; after that, a failed refresh keeps the current list.
     */
    private boolean isInitLoadData = false;
    private ShoppingCartModel result;
    private int mOperatingItem;//记录当前正在被修改的item
    private CustomPopupWindow mPopupWindow;
    /**
     * Quantity sent in the latest onNumberChanged request. It is written into the item and its row
     * only once the server confirms.
     */
    private int mOperatingNumber;

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter();
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.shopping_cart_toolbar_name);
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        shoppingCartRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        // Passing !isInitLoadData asks the presenter to show the loading view only for the first
        // load; later reloads from onStart or pull-to-refresh run without it.
        mPresenter.getShoppingCartData((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    /**
     * Reloads every time the activity becomes visible, so coming back from ConfirmPayActivity
     * fetches the cart again.
     */
    @Override
    protected void onStart() {
        //这里刷新界面的时候不显示pb
        initData();
        super.onStart();
    }

    @OnClick({R.id.shopping_cart_select_all_btn, R.id.shopping_cart_to_pay_btn})
    public void onViewClicked(View view) {
        // Plays the click sound for both buttons before any check.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.shopping_cart_select_all_btn:
                // The flag flips at once, but the icon and item states change only when
                // allSelectSuccess or cancelAllSelectSuccess arrives.
                if (isAllSelect) {
                    isAllSelect = false;
                    mPresenter.cancelAllSelect((String) SPUtil.get("register_login_user_token", ""));
                } else {
                    isAllSelect = true;
                    mPresenter.allSelect((String) SPUtil.get("register_login_user_token", ""));
                }
                break;
            case R.id.shopping_cart_to_pay_btn:
                //支付前先判断有无选中商品
                boolean isSelect = false;
                for (int i = 0; i < mShoppingCartData.size(); i++) {
                    // isSelected is a string; only a case-insensitive "true" counts, and null or
                    // any other value does not.
                    if ("true".equalsIgnoreCase(mShoppingCartData.get(i).getIsSelected())) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    // The intent carries no cart data.
                    startActivity(new Intent(this, ConfirmPayActivity.class));
                } else {
                    showToast("至少选择一个！");
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void getShoppingCartDataSuccess(ShoppingCartModel result) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;

        mShoppingCartData = result.getCart().getCartItem();
        setAllSelect();

        shoppingCartSilverMoneyNumber.setText(String.valueOf(result.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(result.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(result.getIngotTotal()));

        initRv();
    }

    private void initRv() {
        // The adapter and its listener are built once; later loads only hand the existing adapter
        // the new list.
        if (mAdapter == null) {
            mAdapter = new ShoppingCartAdapter(this, mShoppingCartData, R.layout.item_shopping_cart_rv);
            // Each callback stores the row position in mOperatingItem before calling the
            // presenter, so the matching success callback knows which row to update.
            mAdapter.setListener(new ShoppingCartAdapter.OnOperatingListener() {
                @Override
                public void onNumberChanged(int position, int number) {
                    mOperatingItem = position;
                    mOperatingNumber = number;
                    // Sends the id of the item at that position in the current list; the quantity
                    // is applied locally only after onNumberChangedSuccess.
                    mPresenter.onNumberChanged(mShoppingCartData.get(position).getId(), number,
                            (String) SPUtil.get("register_login_user_token", ""));
                }

                @Override
                public void delete(int position) {
                    mOperatingItem = position;

                    // Deletion waits for confirmation in the popup, and the position stored above
                    // is the row the confirm button deletes.
                    showDeleteDialog();
                }

                @Override
                public void select(int position) {
                    mOperatingItem = position;

                    mPresenter.select(mShoppingCartData.get(position).getId(),
                            (String) SPUtil.get("register_login_user_token", ""));
                }

                @Override
                public void cancelSelect(int position) {
                    mOperatingItem = position;

                    mPresenter.cancelSelect(mShoppingCartData.get(position).getId(),
                            (String) SPUtil.get("register_login_user_token", ""));
                }
            });
            shoppingCartRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mShoppingCartData);
        }
    }

    private void showDeleteDialog() {
        // Sizes the popup from the screen: on a 1080x1920 pixel display it is 864 wide (4/5) and
        // 480 high (1/4).
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Builds a centred, focusable popup that dims the activity to alpha 0.5. A new window is
        // built on every delete tap and kept in mPopupWindow so the click handlers can dismiss it.
        mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentViewId(R.layout.dialog_delete)
                .setWidth(outMetrics.widthPixels * 4 / 5)
                .setHeight(outMetrics.heightPixels / 4)
                .setFocusable(true)
                .setTouchable(true)
                .setActivityAndAlpha(this, 0.5f)
                .setAnimationStyle(-1)
                .build()
                .showAtLocation(R.layout.activity_shopping_cart, Gravity.CENTER, 0, 0);

        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_cancel_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_confirm_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
                // mOperatingItem is read when confirm is pressed, so it holds the row from the
                // last delete tap.
                mPresenter.delete(mShoppingCartData.get(mOperatingItem).getId(), (String) SPUtil.get("register_login_user_token", ""));
            }
        });
    }

    @Override
    public void onNumberChangedSuccess(OperatingShoppingCartModel model) {
        shoppingCartSilverMoneyNumber.setText(String.valueOf(model.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(model.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(model.getIngotTotal()));
        mShoppingCartData.get(mOperatingItem).setQuantity(String.valueOf(mOperatingNumber));
        mAdapter.onNumberChanged(getViewHolder(mOperatingItem), String.valueOf(mOperatingNumber));
    }

    @Override
    public void deleteSuccess(OperatingShoppingCartModel model) {
        shoppingCartSilverMoneyNumber.setText(String.valueOf(model.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(model.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(model.getIngotTotal()));
        mShoppingCartData.remove(mOperatingItem);
        mAdapter.setData(mShoppingCartData);

        setAllSelect();
    }

    @Override
    public void selectSuccess(OperatingShoppingCartModel model) {
        shoppingCartSilverMoneyNumber.setText(String.valueOf(model.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(model.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(model.getIngotTotal()));
        mShoppingCartData.get(mOperatingItem).setIsSelected("true");
        mAdapter.select(getViewHolder(mOperatingItem));

        setAllSelect();
    }

    @Override
    public void cancelSelectSuccess(OperatingShoppingCartModel model) {
        shoppingCartSilverMoneyNumber.setText(String.valueOf(model.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(model.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(model.getIngotTotal()));
        mShoppingCartData.get(mOperatingItem).setIsSelected("false");
        mAdapter.cancelSelect(getViewHolder(mOperatingItem));

        setAllSelect();
    }

    @Override
    public void allSelectSuccess(OperatingShoppingCartModel model) {
        shoppingCartSilverMoneyNumber.setText(String.valueOf(model.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(model.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(model.getIngotTotal()));

        shoppingCartSelectAllBtn.setImageResource(R.drawable.shopping_cart_select_all);
        if (mShoppingCartData != null) {
            for (int i = 0; i < mShoppingCartData.size(); i++) {
                mShoppingCartData.get(i).setIsSelected("true");
                mAdapter.select(getViewHolder(i));
            }
        }
    }

    @Override
    public void cancelAllSelectSuccess(OperatingShoppingCartModel model) {
        shoppingCartSilverMoneyNumber.setText(String.valueOf(model.getSilverTotal()));
        shoppingCartGoldMoneyNumber.setText(String.valueOf(model.getGoldTotal()));
        shoppingCartIngotsMoneyNumber.setText(String.valueOf(model.getIngotTotal()));

        shoppingCartSelectAllBtn.setImageResource(R.drawable.shopping_cart_no_select_all);
        if (mShoppingCartData != null) {
            for (int i = 0; i < mShoppingCartData.size(); i++) {
                mShoppingCartData.get(i).setIsSelected("false");
                mAdapter.cancelSelect(getViewHolder(i));
            }
        }
    }

    /**
     * Starts from true and drops to false at the first item whose isSelected equals "false" in any
     * case, so an empty list, or values that are not "false", count as all selected. For example,
     * ["true","FALSE"] gives false. With a null list the flag is set to true and the icon is left
     * as it was.
     */
    private void setAllSelect() {
        isAllSelect = true;
        if (mShoppingCartData != null) {
            for (int i = 0; i < mShoppingCartData.size(); i++) {
                if ("false".equalsIgnoreCase(mShoppingCartData.get(i).getIsSelected())) {
                    isAllSelect = false;
                    break;
                }
            }
            if (isAllSelect) {
                shoppingCartSelectAllBtn.setImageResource(R.drawable.shopping_cart_select_all);
            } else {
                shoppingCartSelectAllBtn.setImageResource(R.drawable.shopping_cart_no_select_all);
            }
        }
    }

    /**
     * 根据position获得对应的viewHolder
     */
    private BaseViewHolder getViewHolder(int position) {
        // Looks up by adapter position, so it matches indices in mShoppingCartData while the
        // adapter holds that same list.
        return (BaseViewHolder) shoppingCartRv.findViewHolderForAdapterPosition(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Works with the MobclickAgent.onPause call in onPause to report this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
