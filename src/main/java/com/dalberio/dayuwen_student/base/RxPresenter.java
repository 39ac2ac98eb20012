package com.dalberio.dayuwen_student.base;

import android.content.Context;

import com.dalberio.dayuwen_student.http.ApiServer;
import com.dalberio.dayuwen_student.http.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter: holds the view, its context and the API, runs requests on the io scheduler and
 * delivers results on the main thread. Requests still running when the view detaches are
 * disposed, so no callback reaches a destroyed screen.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    protected Context mContext;
    protected ApiServer mApiServer = HttpMethods.getInstance().create(ApiServer.class);
    private CompositeDisposable mCompositeDisposable;

    protected <M> void addSubscription(Observable<M> observable, DisposableObserver<? super M> observer) {
        // Created on first use and again after detachView, since a disposed CompositeDisposable
        // disposes anything added to it later.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is what the composite keeps for
        // disposal.
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void attachView(Context context, T view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        // mView is null from here on, so code running after a detach must not reach it.
        mView = null;
        mContext = null;
    }
}
