/*
 * RxJava observer that passes a request's result to an ApiCallback and shows a loading dialog
 * while it runs. onStart creates the dialog and onNext forwards each value to onSuccess.
 * onComplete or onError dismiss the dialog, and onError maps network exceptions to Chinese
 * messages.
 */
package com.dalberio.dayuwen_student.http;

import android.app.Dialog;
import android.content.Context;

import com.dalberio.dayuwen_student.utils.DialogUtils;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class SubscriberCallBack<M> extends DisposableObserver<M> {
    private ApiCallback mApiCallback;
    private Context mContext;
    private Dialog dialog;
    /**
     * Defaults to showing the dialog; setShowDialog must be called before subscribing, since the
     * dialog is created in onStart.
     */
    private boolean isShowDialog = true;
    public SubscriberCallBack(Context context, ApiCallback apiCallback) {
        mContext = context;
        mApiCallback = apiCallback;
    }

    /**
     * Returns this so the call can be chained at construction.
     */
    public SubscriberCallBack<M> setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
        return this;
    }

    @Override
    public void onComplete() {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if(dialog!=null){
            dialog.dismiss();
        }
        // Checks run in order: socket timeout, refused connection, Retrofit HTTP error status,
        // then anything else. An ApiException from HttpResultFunc thus reaches onFailure with the
        // server's text.
        if (e instanceof SocketTimeoutException) {
            mApiCallback.onFailure("网络连接超时，请稍后再试");
        } else if (e instanceof ConnectException) {
            mApiCallback.onFailure("服务器开小差，请稍后再试");
        } else if (e instanceof HttpException) {
            mApiCallback.onFailure("服务器连接超时，请检查网络状态");
        } else {
            mApiCallback.onFailure(e.getMessage());
        }
    }

    @Override
    public void onNext(M m) {
        try{
            // A NullPointerException thrown inside onSuccess is only printed, not passed to
            // onError.
            mApiCallback.onSuccess(m);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // The dialog is created at most once per observer, and only with a non-null context.
        if(mContext!=null&&dialog==null && isShowDialog){
            dialog = DialogUtils.createLoadingDialog(mContext);
        }
        super.onStart();
    }
}
