package com.dalberio.dayuwen_student.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalberio.dayuwen_student.Constants;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.utils.DialogUtils;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Base of every screen. It applies the font scale chosen in the settings, sets the layout, binds
 * the views, registers with ActivityManager and RxBus, hands the intent extras to getBundle and
 * then calls initEventAndData. The shared toolbar, refresh layout and error layout are bound by
 * StaticActivity_ViewBinding when the layout has them.
 */
public abstract class StaticActivity extends AppCompatActivity {
    protected Context mContext;

    /**
     * Bound by StaticActivity_ViewBinding; null when the layout has no such view. The binding
     * also sends clicks on the toolbar's back icon to setToolbarBack and on its right text to
     * setRightOnclick.
     */
    TextView mToolbarModuleName;
    TextView mToolbarRightTv;
    View mErrorLayout;
    TextView mErrorLayoutTv;
    protected SmartRefreshLayout refreshLayout;

    private Unbinder mUnBinder;
    private Dialog mLoadingDialog;

    /**
     * The scale is read when the activity is created, so a new scale shows in screens opened
     * after the change (MainActivity recreates itself for that).
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // A copy of the configuration, so the base context's own stays unchanged.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        // 1.0, the normal size, when no scale has been saved.
        configuration.fontScale = (float) SPUtil.get(Constants.FONT_SCALE, 1.0f);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.get().addActivity(this);
        setContentView(getLayout());
        // Bound right after setContentView, since the binding looks its views up in the layout
        // just set.
        mUnBinder = ButterKnife.bind(this);
        // Registered once per screen and unregistered in onDestroy.
        RxBus.get().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundle(extras);
        }
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so no dialog is left on a finishing window.
        cancelLoadingDialog();
        RxBus.get().unregister(this);
        mUnBinder.unbind();
        ActivityManager.get().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();

    /**
     * Receives the intent extras before initEventAndData; called only when there are extras.
     */
    protected void getBundle(Bundle extras) {
    }

    @Override
    public void onBackPressed() {
        // Routed through onBackPressedSupport, so subclasses override only that. Its default is
        // the normal back.
        onBackPressedSupport();
    }

    /**
     * Handles the back key; subclasses override it to block or change going back.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    protected void initToolbar(int titleId) {
        initToolbar(getString(titleId));
    }

    protected void initToolbar(String title) {
        // mToolbarModuleName is null when the layout has no toolbar, so only screens with one may
        // call this.
        mToolbarModuleName.setText(title);
    }

    protected void initToolbarWithRight(int titleId, int rightTextId) {
        initToolbarWithRight(getString(titleId), rightTextId);
    }

    protected void initToolbarWithRight(String title, int rightTextId) {
        initToolbar(title);
        mToolbarRightTv.setText(rightTextId);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    protected void setToolbarTitle(String title) {
        mToolbarModuleName.setText(title);
    }

    /**
     * Click on the toolbar's back icon.
     */
    protected void setToolbarBack(View view) {
        finish();
    }

    /**
     * Click on the toolbar's right text.
     */
    protected void setRightOnclick(View view) {
    }

    protected void initRefreshLayout(OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Sets the message of the error layout and keeps it hidden until showErrorLayout.
     */
    protected void initErrorLayout(String msg) {
        // Throws a NullPointerException when the layout has no error layout.
        mErrorLayoutTv.setText(msg);
        mErrorLayout.setVisibility(View.GONE);
    }

    protected void showErrorLayout() {
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    protected void hideErrorLayout() {
        mErrorLayout.setVisibility(View.GONE);
    }

    protected void showLoadingDialog() {
        // The first call only creates the dialog through DialogUtils. Later calls show the kept
        // one again.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtils.createLoadingDialog(this);
        } else {
            mLoadingDialog.show();
        }
    }

    protected void cancelLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected String getStringById(int id) {
        return getResources().getString(id);
    }

    protected void showToast(String msg) {
        ToastUtil.shortShow(msg);
    }

    protected void start2Activity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras, so its getBundle is not called.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
