/*
 * Declares the contract between the team detail screen and its presenter: the presenter loads the
 * team, removes a member or deletes the team, and reports each success through the matching View
 * method.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.TeamDetailModel;

public class TeamDetailContract {
    interface View extends BaseView {
        void loadTeamDetailSuccess(TeamDetailModel result);

        void removeMemberSuccess(String result);

        void deleteTeamSuccess(String result);
    }

    interface Presenter extends BasePresenter<View> {
        void loadTeamDetail(String token, boolean isLoading);

        void removeMember(String memberId, String teamId, String token);

        void deleteTeam(String token);
    }
}
