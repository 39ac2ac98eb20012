/*
 * Sends the two avatar network requests through mApiServer and registers each with
 * addSubscription. Every outcome is reported to the view: failures go to showError and successes
 * to the matching View callback.
 */
package com.dalberio.dayuwen_student.mvp.user_info;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void uploadPicture(File file, String imageType) {
        // The whole file becomes one multipart part named file, sent with its own file name and a
        // multipart/form-data media type; imageType travels as a separate argument.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The response passes through HttpResultFunc before SubscriberCallBack, whose onSuccess
        // here receives the uploaded picture's URL.
        addSubscription(mApiServer.uploadPicture(body, imageType).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String avatarUrl) {
                        mView.uploadPictureSuccess(avatarUrl);
                    }
                }));
    }

    @Override
    public void updateAvatar(String avatarUrl, String token) {
        // Here the success value is treated as a message for the view to show, not as data.
        addSubscription(mApiServer.modifyAvatar(avatarUrl, token).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        mView.updateAvatarSuccess(msg);
                    }
                }));
    }
}
