/*
 * Pairs each ranking request with the view callback that receives its result. The platform
 * requests answer through showPlatformLeader and showMemberPlatform, and the category requests
 * through showCategoryLeader and showMemberCategoryLeader. Both rank callbacks carry a
 * MemberPlatform, so the view can handle them in one place.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AllLeaderBoard;
import com.dalberio.dayuwen_student.model.MemberPlatform;

import java.util.List;

public interface AllLeaderBoardContract {
    interface View extends BaseView {
        void showPlatformLeader(List<AllLeaderBoard.ContentBean> data);// 平台排名数据

        void showMemberPlatform(MemberPlatform data);// 当前登录用户的平台排名

        void showCategoryLeader(List<AllLeaderBoard.ContentBean> data);// 类别排名数据

        void showMemberCategoryLeader(MemberPlatform data);// 查询当前登录用户的类别排名
    }

    /**
     * pageNumber starts at 1 on the view side, and isShow is the dialog flag that the view turns
     * on only for its first load.
     */
    interface Presenter extends BasePresenter<View> {
        void platformLeader(int pageNumber, int pageSize, boolean isShow);// 平台排名数据

        void memberPlatform(boolean isShow);// 当前登录用户的平台排名

        void categoryLeader(int categoryId, int pageNumber, int pageSize, boolean isShow);// 类别排名数据

        void memberCategoryLeader(int categoryId, boolean isShow);// 查询当前登录用户的类别排名
    }
}
