/*
 * Uploads one image file and sends a class-circle post through the API service, reporting each
 * result to the view. uploadPicture is called once per image and hands the returned URL string to
 * uploadPictureSuccess. After the view has gathered every URL, it calls sendClassCircle with the
 * text, the URL list and the token, and the success message goes to sendClassCircleSuccess. Both
 * kinds of failure go to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateDynamicPresenter extends RxPresenter<CreateDynamicContract.View> implements CreateDynamicContract.Presenter {

    /**
     * 上传图片
     *
     * @param file  图片file
     * @param sign 上传标识，如 defaultImage
     */
    @Override
    public void uploadPicture(File file, String sign) {
        // The whole file becomes the request body with media type multipart/form-data. It is then
        // wrapped as a form part named file that carries the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The sign travels as a separate argument beside the file part.
        addSubscription(mApiServer.uploadPicture(body, sign).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String s) {
                        mView.showError(s);
                    }

                    @Override
                    public void onSuccess(String picUrl) {
                        mView.uploadPictureSuccess(picUrl);
                    }
                }));
    }

    /**
     * 发送班课圈信息
     *
     * @param classId    班课id
     * @param content    发送文字内容
     * @param imagePaths 图片路径
     * @param token      用户token
     */
    @Override
    public void sendClassCircle(String classId, String content, List<String> imagePaths, String token) {
        // imagePaths holds the uploaded URLs the activity collected, not local file paths, and is
        // passed on unchanged.
        addSubscription(mApiServer.sendClassCircle(classId, content, imagePaths, token).map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onFailure(String s) {
                        mView.showError(s);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        mView.sendClassCircleSuccess(msg);
                    }
                })
        );
    }
}
