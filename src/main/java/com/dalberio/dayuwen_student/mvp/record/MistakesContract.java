/*
 * Pairs the mistakes screen with its presenter: mistakeBook loads the mistake book and the view
 * receives it as a single Mistakes object.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Mistakes;

public class MistakesContract {
    interface View extends BaseView{
        void showMistakeBook(Mistakes mistakes);
    }

    interface Presenter extends BasePresenter<View>{
        void mistakeBook(boolean showDialog);
    }
}
