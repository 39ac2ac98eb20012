/*
 * Declares the class screen's contract: the presenter loads one class's detail with a token and a
 * dialog flag, and the view receives the loaded ClassModel or an error.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ClassModel;

public class ClassContract {

  interface View extends BaseView {

    void loadMyClassDetailSuccess(ClassModel result);
  }

  interface Presenter extends BasePresenter<View> {

    /**
     * When showDialog is true, a loading dialog is shown while the request runs.
     */
    void loadMyClassDetail(String schoolId, String token, boolean showDialog);
  }
}
