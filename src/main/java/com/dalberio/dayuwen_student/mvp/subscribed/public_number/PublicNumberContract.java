package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ArticleList;

public class PublicNumberContract {

    interface View extends BaseView {
        void showEssayPage(ArticleList articleList);
        void showSubOrNot(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * showDialog chooses whether a loading dialog appears; the pull to refresh path passes
         * false.
         */
        void essayPage(int columnId, boolean showDialog);
        /**
         * isSub true asks to subscribe and false asks to cancel.
         */
        void subOrNot(int columnId, boolean isSub);
    }
}
