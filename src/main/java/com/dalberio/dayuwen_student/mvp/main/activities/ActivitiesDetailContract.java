/*
 * Defines the view and presenter interfaces of the activity detail screen, where each presenter
 * request reports success to the view method on the same topic, for example uploadImage to
 * showUploadImage and getActivityById to showGetActivityById, and reports failure through
 * showError.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.IsRegistration;

import java.io.File;

/**
 * 活动详情
 */

public class ActivitiesDetailContract {
    interface View extends BaseView {

        void showActivityRegistration(String msg);

        void showUpdateMyIcon(String msg);

        /**
         * Receives the string returned by a successful image upload, which the activity uses as
         * the image URL for updateMyIcon.
         */
        void showUploadImage(String msg);

        void showGetActivityById(IsRegistration registration);

    }

    interface Presenter extends BasePresenter<ActivitiesDetailContract.View> {
        // 活动报名
        void activityRegistration(int id);
        //上传作品
        void updateMyIcon(int activityId,String contentImgUrl);
        // 图片上传接口
        void uploadImage(File file,String imageType);
        // 根据ID得到活动
        void getActivityById(int id);
    }
}
