package com.dalberio.dayuwen_student.mvp.related_courses;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Courses;

/**
 * Contract for loading the official course lists, one method pair per tab.
 */
public interface RelatedCoursesContract {
    interface Presenter extends BasePresenter<RelatedCoursesContract.View>{

        /**
         * Loads the ongoing courses; isShowDialog chooses whether a loading dialog appears (true on
         * the first load, false on pull to refresh).
         */
        void listByIng(boolean isShowDialog);

        /**
         * Same as listByIng but for ended courses.
         */
        void listByEnd(boolean isShowDialog);
    }
    interface View extends BaseView{

        /**
         * Receives one page of ongoing courses.
         */
        void showListByIng(Courses courses);

        void showListByEnd(Courses courses);
    }

}
