/*
 * Sends the daily-question answer to the server and reports the outcome to the attached view. The
 * answer string goes out as a JSON request body, HttpResultFunc unwraps the response, and
 * SubscriberCallBack turns the result into either showUploadResult or showError on mView.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.DailyUploadResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DailyQuestionPresenter extends RxPresenter<DailyQuestionContract.View> implements DailyQuestionContract.Presenter {

    @Override
    public void dailyQuestionUpload(String commitData) {

        // commitData is sent as it is with a JSON media type and is neither checked nor serialized
        // here, so callers must pass ready-made JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commitData);

        addSubscription(mApiServer.dailyQuestionUpload(body)
                        .map(new HttpResultFunc<DailyUploadResult>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<DailyUploadResult>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(DailyUploadResult dailyUploadResult) {
                        mView.showUploadResult(dailyUploadResult);
                    }
                })
        );
    }
}
