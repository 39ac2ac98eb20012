/*
 * Declares the two-step exchange behind the classmate list. The presenter first loads a page of
 * student activity for a school, then loads the newest records for a list of student ids, and the
 * View has one callback for each result.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.StudentDynamicModel;
import com.dalberio.dayuwen_student.model.StudentNewRecordModel;

import java.util.List;

public class ClassroomClassmateContract {
    interface View extends BaseView {
        void loadStudentDynamicDataSuccess(PageData<StudentDynamicModel> pageData);

        void loadStudentNewRecordDataSuccess(StudentNewRecordModel model);
    }

    interface Presenter extends BasePresenter<View> {
        void loadStudentDynamicData(String schoolId, int pageNumber, int pageSize, String token, boolean isShowDialog);

        void loadStudentNewRecordData(List<String> ids, String token);
    }
}
