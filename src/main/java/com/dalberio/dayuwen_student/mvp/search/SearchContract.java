/*
 * Pairs the search screen's view and presenter: the presenter runs a text search and a per-book
 * unlock check, and the view receives each answer through the matching show method.
 */
package com.dalberio.dayuwen_student.mvp.search;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Search;

public interface SearchContract {
    interface View extends BaseView {
        void showSearch(Search search);

        void showBookIsLockBymemberId(boolean isUnlocked);
    }

    interface Presenter extends BasePresenter<View> {
        void search(String content);

        /**
         * Takes an int, so callers parse the book's string id before calling.
         */
        void bookIsLockBymemberId(int bookId);
    }
}
