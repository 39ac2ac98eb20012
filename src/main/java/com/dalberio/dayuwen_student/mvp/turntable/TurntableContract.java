/*
 * Pairs the turntable presenter with its view: the presenter loads turntable data and requests a
 * spin result by token, and each success comes back through the matching view method.
 */
package com.dalberio.dayuwen_student.mvp.turntable;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.TurntableModel;
import com.dalberio.dayuwen_student.model.TurntableResult;

public class TurntableContract {

    interface Presenter extends BasePresenter<View> {

        void loadTurntableData(String token, boolean showDialog);
        void getTurntableResult(String token);
    }

    interface View extends BaseView {

        void loadTurntableDataSuccess(TurntableModel model);
        void getTurntableResultSuccess(TurntableResult result);
    }
}
