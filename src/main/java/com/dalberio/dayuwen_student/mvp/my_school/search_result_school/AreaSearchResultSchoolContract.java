/*
 * Declares the view and presenter roles for the school search results screen: the presenter loads
 * classes for a grade and school and sends join-class requests, and the view receives the results.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result_school;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.FindClassModel;

import java.util.List;

public class AreaSearchResultSchoolContract {
    interface View extends BaseView {

        void findClassSuccess(List<FindClassModel> data);

        void applyAddClassSuccess(String msg);

    }


    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog is passed on to the request so that a silent refresh can avoid showing a
         * progress dialog.
         */
        void findClass(String grade, String schoolId, String token,boolean showDialog);

        void applyAddClass(String classesId, String token);

    }

}
