/*
 * Declares how the record screen and its presenter talk. The view receives the user level, money
 * profile and VIP detail models, while the presenter takes a waiting-dialog flag for getData and a
 * level string for getVipLevelGift.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MyMoneyInfoModel;
import com.dalberio.dayuwen_student.model.UserLevelModel;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

public class RecordContract {
    interface View extends BaseView {
        void loadUserLevelSuccess(UserLevelModel model);

        void loadMoneySuccess(MyMoneyInfoModel model);

        void getVipLevelGiftSuccess(VIPDetailModel model);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(boolean isShow);
        void getVipLevelGift(String level);

    }
}
