package com.dalberio.dayuwen_student.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Base of every fragment: inflates getLayoutId, binds the views, registers with RxBus while the
 * view exists and calls initEventAndData. onLazyInitView runs once per view, the first time the
 * fragment is visible: its view is created, it is not hidden (FragmentTransaction.hide/show) and
 * its user-visible hint is set (ViewPager pages).
 */
public abstract class StaticFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    /**
     * The layout's R.id.refresh_layout; null when it has none.
     */
    protected SmartRefreshLayout refreshLayout;

    private View mErrorLayout;
    private TextView mErrorLayoutTv;
    private Unbinder mUnBinder;
    private boolean mViewCreated;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be an Activity; any other context makes this cast throw.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // Looked up by id rather than bound, so subclasses get these views without declaring them.
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mErrorLayout = view.findViewById(R.id.error_layout_rl);
        mErrorLayoutTv = view.findViewById(R.id.error_layout_tv);
        // Registered once per view and unregistered in onDestroyView, so subscriptions live
        // exactly as long as the view.
        RxBus.get().register(this);
        initEventAndData(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onViewCreated. setUserVisibleHint can arrive before the view
        // exists, and dispatchLazyInit waits for this flag.
        mViewCreated = true;
        // Kept for onLazyInitView, which may run later from a visibility change.
        mSavedInstanceState = savedInstanceState;
        dispatchLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchLazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchLazyInit();
        }
    }

    private void dispatchLazyInit() {
        if (mViewCreated && !mLazyInitDone && getUserVisibleHint() && !isHidden()) {
            // Set before the call, so a visibility change inside onLazyInitView cannot run it a
            // second time.
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        // Assumes onViewCreated ran and set mUnBinder.
        mUnBinder.unbind();
        // A new view gets its own lazy init.
        mViewCreated = false;
        mLazyInitDone = false;
        refreshLayout = null;
        mErrorLayout = null;
        mErrorLayoutTv = null;
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData(View view);

    /**
     * Called once the fragment is first visible; loads its data.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    protected Context getApplicationContext() {
        // mActivity is null until onAttach.
        return mActivity.getApplicationContext();
    }

    protected void initRefreshLayout(OnRefreshListener listener) {
        // Requires R.id.refresh_layout in the layout; without it refreshLayout is null and this
        // throws.
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Sets the message of the error layout and keeps it hidden until showErrorLayout.
     */
    protected void initErrorLayout(String msg) {
        // Requires both error views in the layout, or this throws.
        mErrorLayoutTv.setText(msg);
        mErrorLayout.setVisibility(View.GONE);
    }

    protected void showErrorLayout() {
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    protected void hideErrorLayout() {
        mErrorLayout.setVisibility(View.GONE);
    }

    protected String getStringById(int id) {
        return getResources().getString(id);
    }

    protected void showToast(String msg) {
        ToastUtil.shortShow(msg);
    }
}
