/*
 * Declares the library screen's single load request and its success callback. Unlike the
 * collection presenter, the caller supplies the login token.
 */
package com.dalberio.dayuwen_student.mvp.my_library;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MyLibraryModel;

public class MyLibraryContract {
    interface View extends BaseView {
        void loadMyLibraryDataSuccess(MyLibraryModel model);
    }

    interface Presenter extends BasePresenter<MyLibraryContract.View> {
        void loadMyLibraryData(String registerLoginUserToken,boolean showDialog);
    }
}
