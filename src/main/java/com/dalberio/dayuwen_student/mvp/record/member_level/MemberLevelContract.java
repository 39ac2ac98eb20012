/*
 * Declares the view and presenter roles for the member-level screen: the presenter loads the VIP
 * list with a token and a dialog flag, and the view receives the model or, through BaseView, an
 * error.
 */
package com.dalberio.dayuwen_student.mvp.record.member_level;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MemberLevelModel;

public class MemberLevelContract {
    interface View extends BaseView {
        void loadVipListSuccess(MemberLevelModel model);
    }

    interface Presenter extends BasePresenter<View> {
        void loadVipList(String token, boolean showDialog);
    }
}
