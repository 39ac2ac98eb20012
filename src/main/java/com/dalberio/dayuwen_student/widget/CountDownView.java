/*
 * Text view that counts down whole seconds and shows the remaining time as minutes and seconds.
 * Callers set the count with setCountDownTime and then call start, which emits one value per
 * second from that count down to zero, updates the text on the main thread, and reports each value
 * and the completion to the listener. The subscription is kept so that end, or detaching from the
 * window, can stop it.
 */
package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时TextView
 */

public class CountDownView extends AppCompatTextView {
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Count in seconds; it is multiplied by 1000 before formatting because the formatter takes
     * milliseconds.
     */
    private long mTime;

    private Disposable mDisposable;
    public OnCountDownListener mOnCountDownListener;

    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (mSimpleDateFormat == null) {
            // The pattern has no hour field, so counts of an hour or more show only their minutes
            // and seconds.
            mSimpleDateFormat = new SimpleDateFormat("mm:ss");
        }
    }

    public void setCountDownTime(long time) {
        mTime = time;
    }

    public void start() {
        setText(getTime(mTime * 1000));
        // take(mTime + 1) lets the tick that maps to zero through: for mTime 3 the ticks 0 to 3
        // become 3, 2, 1, 0, after which the stream completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // mTime is read on every tick, so changing it with setCountDownTime
                        // mid-run shifts the values shown.
                        return mTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        setText(getTime(aLong * 1000));
                        if (mOnCountDownListener != null) {
                            mOnCountDownListener.onCountDown(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the timer; the listener is not told.
                        end();
                    }

                    @Override
                    public void onComplete() {
                        setText("00:00");
                        end();
                        if (mOnCountDownListener != null) {
                            mOnCountDownListener.onCountDownCompleted();
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        end();
    }

    /**
     * Does nothing before start or once disposed; it leaves the text as it is and does not call
     * the listener.
     */
    public void end() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    private String getTime(long time) {
        return mSimpleDateFormat.format(time);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mOnCountDownListener = listener;
    }

    public interface OnCountDownListener {
        void onCountDown(long t);

        void onCountDownCompleted();
    }

}
