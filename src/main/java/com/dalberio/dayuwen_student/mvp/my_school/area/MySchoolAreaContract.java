/*
 * Defines the area screen's contract: the presenter loads the province tree, and the view receives
 * it through loadAreaDataSuccess or gets a failure message.
 */
package com.dalberio.dayuwen_student.mvp.my_school.area;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ProvinceModel;

import java.util.List;

public interface MySchoolAreaContract {

    interface View extends BaseView {
        void loadAreaDataSuccess(List<ProvinceModel> list);
    }

    interface Presenter extends BasePresenter<View> {
        void loadAreaData();
    }
}
