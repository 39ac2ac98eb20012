package com.dalberio.dayuwen_student.base;

import android.os.Bundle;

/**
 * Base of a screen with a presenter. The presenter is created and attached before the base
 * class sets up the screen, so initEventAndData can use it, and it is detached when the screen is
 * destroyed, which disposes its running requests. Subclasses implement their contract's View.
 */
public abstract class DynamicActivity<T extends BasePresenter> extends StaticActivity {
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // The cast needs every subclass to implement BaseView, or the screen throws a
        // ClassCastException at start.
        mPresenter.attachView(this, (BaseView) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    protected abstract T createPresenter();
}
