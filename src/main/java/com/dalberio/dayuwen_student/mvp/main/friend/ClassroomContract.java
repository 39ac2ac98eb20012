/*
 * Declares the exchange for the school list. The presenter loads the user's schools with a token
 * and a dialog flag, and the view receives the resulting list.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MySchoolModel;

import java.util.List;

public class ClassroomContract {
    interface View extends BaseView {
        void loadMySchoolsSuccess(List<MySchoolModel> mMySchoolModels);
    }

    interface Presenter extends BasePresenter<View> {
        void loadMySchools(String token, boolean isShowDialog);
    }
}
