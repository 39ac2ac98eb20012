package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.BookReviewModel;

/**
 * Contract for loading class book reviews one page at a time.
 */
public class ClassroomBookReviewContract {

  interface View extends BaseView {

    void loadBookReviewListSuccess(PageData<BookReviewModel> result);
  }

  interface Presenter extends BasePresenter<View> {

    /**
     * The refresh flag tells the view whether this page replaces the list or adds to it.
     */
    void loadBookReviewList(String schoolId, int pageIndex, int pageSize, String token, boolean refresh);
  }
}
