package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

import java.io.File;
import java.util.List;

/**
 * Contract for the feed post screen: the view gets one callback per uploaded picture and one when
 * the post is sent.
 */
public class CreateDynamicContract {
    interface View extends BaseView {
        /**
         * 上传图片成功
         *
         * @param picUrl 图片路径
         */
        void uploadPictureSuccess(String picUrl);

        /**
         * 发送班课圈信息成功
         *
         * @param msg 成功提示
         */
        void sendClassCircleSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 上传图片
         *
         * @param file  图片file
         * @param sign 上传标识，如 defaultImage
         */
        void uploadPicture(File file, String sign);

        /**
         * 发送班课圈信息
         *
         * @param classId    班课id
         * @param content    发送文字内容
         * @param imagePaths 图片路径
         * @param token      用户token
         */
        void sendClassCircle(String classId, String content, List<String> imagePaths, String token);
    }
}
