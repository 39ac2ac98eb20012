package com.dalberio.dayuwen_student.base;

import android.content.Context;

/**
 * The presenter side of an MVP contract. The base activities and fragments attach the view when
 * they are created and detach it when they are destroyed.
 */
public interface BasePresenter<T extends BaseView> {
    /**
     * Called before the screen sets itself up, so the presenter has its view from the start.
     */
    void attachView(Context context, T view);

    void detachView();
}
