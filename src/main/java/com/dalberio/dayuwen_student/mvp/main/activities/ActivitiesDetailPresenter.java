/*
 * Sends the detail screen's four network requests. Each method gets an observable from mApiServer,
 * maps its result through HttpResultFunc, and registers it with addSubscription through a
 * SubscriberCallBack. Failures go to showError and successes go to the matching view method. Three
 * requests attach the login token stored under "register_login_user_token", while the image upload
 * sends none.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.IsRegistration;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivitiesDetailPresenter extends RxPresenter<ActivitiesDetailContract.View>
        implements ActivitiesDetailContract.Presenter {
    @Override
    public void activityRegistration(int id) {
        // The token is read from shared preferences each time with an empty-string default, so a
        // request without a stored login still goes out with "" as the token.
        addSubscription(mApiServer.activityRegistration(id,
                (String) SPUtil.get("register_login_user_token", ""))
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.showActivityRegistration(data);
            }
        }));

    }

    /**
     * The activity calls this only after an upload has succeeded, passing the uploaded image's
     * returned string as contentImgUrl.
     */
    @Override
    public void updateMyIcon(int activityId, String contentImgUrl) {
        addSubscription(mApiServer.updateMyIcon(activityId,
                contentImgUrl,
                (String) SPUtil.get("register_login_user_token", ""))
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.showUpdateMyIcon(data);
            }
        }));

    }

    @Override
    public void uploadImage(File file,String imageType) {
        // The file becomes a multipart part under the form field "file", keeping its own file
        // name, while imageType is sent as a separate argument of the upload call.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photos = MultipartBody.Part.createFormData("file", file.getName(), body);
        addSubscription(mApiServer.uploadPicture(photos,imageType)
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.showUploadImage(data);
            }
        }));
    }

    /**
     * The IsRegistration result tells the activity whether the current user has registered; a
     * missing registration time means the user has not.
     */
    @Override
    public void getActivityById(int id) {
        addSubscription(mApiServer.getActivityById(id,
                (String) SPUtil.get("register_login_user_token", ""))
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<IsRegistration>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(IsRegistration data) {
                mView.showGetActivityById(data);
            }
        }));
    }
}
