/*
 * Pairs the recommendation presenter, which takes a book name, a reason and a token, with a view
 * that receives the server's result string.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.recommend_book;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;

public interface RecommendBookContract {
    interface Presenter extends BasePresenter<View> {
        void recommend(String bookName, String recommendReason, String token);
    }

    interface View extends BaseView {
        void showResult(String result);
    }
}
