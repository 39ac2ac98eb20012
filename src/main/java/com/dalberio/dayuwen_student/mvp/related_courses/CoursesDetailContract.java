/*
 * Defines the course detail screen's contract: the presenter checks or submits a registration by
 * numeric course id, and the view receives either the registration state or the success message.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.CoursesRegistration;

public interface CoursesDetailContract {
    interface Presenter extends BasePresenter<CoursesDetailContract.View> {

        void isRegistration(int courseId);

        void courseRegistration(int courseId);

    }

    interface View extends BaseView {


        void showIsRegistration(CoursesRegistration coursesRegistration);

        void showCourseRegistration(String successMsg);
    }

}
