/*
 * Declares both sides of the team summary screen. The presenter loads the team list from a token
 * and a dialog flag, and the view receives the resulting TeamModel.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.TeamModel;

public class TeamContract {

    interface Presenter extends BasePresenter<View> {

        void loadTeamList(String token, boolean showDialog);


    }

    interface View extends BaseView {
        void loadTeamListSuccess(TeamModel result);

    }
}
