/*
 * Adds nothing to RxPresenter and only supplies the presenter type the result activity creates.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import com.dalberio.dayuwen_student.base.RxPresenter;

public class ExaminationPaperPassPresenter extends RxPresenter<ExaminationPaperPassContract.View> implements ExaminationPaperPassContract.Presenter {

}
