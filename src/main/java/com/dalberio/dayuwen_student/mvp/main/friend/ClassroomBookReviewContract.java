/*
 * Declares the contract for the class book-review list: the presenter requests one page of a
 * class's reviews by page index and size with the login token, and the view receives that page or
 * an error.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.BookReviewModel;

public class ClassroomBookReviewContract {

  interface View extends BaseView {

    /**
     * Receives one page of reviews wrapped in PageData rather than a plain list.
     */
    void loadBookReviewListSuccess(PageData<BookReviewModel> result);
  }

  interface Presenter extends BasePresenter<View> {

    /**
     * isShowDialog tells whether a loading dialog is shown during the request.
     */
    void loadBookReviewList(String schoolId, int pageIndex, int pageSize, String token, boolean isShowDialog);
  }
}
