/*
 * Declares the view and presenter roles for the per-grade book list. The presenter loads pages of
 * books for a grade and unlocks a book, and it reports back through showResult and
 * lockBookCallBack.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ReadingRelated;

public interface ReadingRelatedContract {

    interface View extends BaseView {
        void showResult(ReadingRelated relatedBooks);
        void lockBookCallBack();
    }

    interface Presenter extends BasePresenter<ReadingRelatedContract.View> {
        void bookPage(String grade, int pageNumber, int pageSize, boolean showDialog);
        void lockBook(int bookId, int silver, String token);
    }

}
