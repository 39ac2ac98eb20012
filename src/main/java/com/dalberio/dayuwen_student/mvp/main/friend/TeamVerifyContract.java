/*
 * Declares the contract between the team invitation screen and its presenter: the presenter loads
 * a page of invitations or handles one, and reports results back through the view's two success
 * callbacks or BaseView's error path.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.TeamInvitationModel;

public class TeamVerifyContract {

    interface View extends BaseView {

        void loadTeamInvitationSuccess(PageData<TeamInvitationModel> pageData);

        void handleTeamInvitationSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void loadTeamInvitation(int pageNumber, int pageSize, String token, boolean showDialog);

        void handleTeamInvitation(String status, String teamInvitationId, String token);
    }
}
