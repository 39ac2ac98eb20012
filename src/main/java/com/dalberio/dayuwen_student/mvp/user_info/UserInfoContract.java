/*
 * Declares the two-step avatar change between screen and presenter: uploadPicture yields a URL
 * through uploadPictureSuccess, which then drives updateAvatar and updateAvatarSuccess.
 */
package com.dalberio.dayuwen_student.mvp.user_info;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

import java.io.File;

public class UserInfoContract {
    interface View extends BaseView {
        void uploadPictureSuccess(String avatarUrl);

        /**
         * 更新头像成功
         */
        void updateAvatarSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void uploadPicture(File file, String imageType);

        void updateAvatar(String avatarUrl, String token);
    }
}
