/*
 * Declares the exchange for a school's class news. The presenter loads a page of news and sets a
 * like state for one news item by its id. The view receives either the page or a message on
 * success.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.MyClassNewsModel;

public class ClassroomNewsContract {
    interface View extends BaseView {
        void loadMyClassesNewsListSuccess(PageData<MyClassNewsModel> pageData);

        void setLikeableSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void loadMyClassesNewsList(String schoolId, int currentPageNumber, int pageSize, String token, boolean isShowDialog);

        void setLikeable(String newsId, String isLike, String token);
    }
}
