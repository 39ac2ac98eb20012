package com.dalberio.dayuwen_student.mvp.my_school.add;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ProvinceModel;

import java.util.List;

/**
 * Pairs the view and presenter for the screen that applies to join a school or class not already
 * listed.
 */
public class AddNewSchoolContract {

    interface View extends BaseView {

        void loadAreaDataSuccess(List<ProvinceModel> list);

        void applyOtherSchoolClassSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void loadAreaData();

        /**
         * Argument order matches the presenter and the request: area, class name, grade, school
         * name, token.
         */
        void applyOtherSchoolClass(String areaId, String classesName, String grade, String schoolName, String token);
    }
}
