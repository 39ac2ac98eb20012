/*
 * Pairs the team detail screen with its presenter for two actions, loading the team and quitting
 * it; each action is answered by one View success callback.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.TeamDetailModel;

public class TeamDetailHeadContract {
    interface View extends BaseView {
        void loadTeamDetailSuccess(TeamDetailModel result);

        void quitTeamSuccess(String result);
    }

    interface Presenter extends BasePresenter<View> {
        void loadTeamDetail(String token, boolean isLoading);

        void quitTeam(String id, String token);
    }
}
