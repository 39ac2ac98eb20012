/*
 * Pairs the school-list view with its presenter: the presenter loads an area's schools with a
 * token and a dialog flag, and the view receives the resulting list.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.SchoolModel;

import java.util.List;

public class AreaSearchResultContract {
    interface View extends BaseView{

        void loadSchoolsSuccess(List<SchoolModel> schools);

    }

    interface Presenter extends BasePresenter<View>{

        void loadSchools(String areaId,String token,boolean isShowDialog);

    }
}
