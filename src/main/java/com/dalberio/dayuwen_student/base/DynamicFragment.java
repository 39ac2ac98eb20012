package com.dalberio.dayuwen_student.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base of a fragment with a presenter. The presenter lives as long as the fragment's view: it is
 * created and attached before initEventAndData and detached, which disposes its running
 * requests, when the view is destroyed. Subclasses implement their contract's View.
 */
public abstract class DynamicFragment<T extends BasePresenter> extends StaticFragment {
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // The cast needs every subclass to implement BaseView. mActivity is the context the
        // presenter keeps.
        mPresenter.attachView(mActivity, (BaseView) this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detached with the view, not the fragment, so a fragment on the back stack stops its
        // requests while it has no view.
        mPresenter.detachView();
        super.onDestroyView();
    }

    protected abstract T createPresenter();
}
