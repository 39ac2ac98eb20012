/*
 * Declares the leaderboard screen contract. The per-book requests ranking and userRanking answer
 * through showResult and showUserRanking; the global leaderboard and memberLB answer through
 * showLeaderboard and showMemberLB.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.leader_board;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Member;
import com.dalberio.dayuwen_student.model.Ranking;

public interface LeaderBoardContract {

    interface View extends BaseView {

        void showResult(Ranking ranking);

        void showLeaderboard(Ranking ranking);

        void showUserRanking(Member member);

        void showMemberLB(Member member);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog chooses whether the request shows the loading dialog.
         */
        void ranking(int bookId, int pageNumber, int pageSize, boolean showDialog);

        void leaderboard(int pageNumber, int pageSize, boolean showDialog);

        void userRanking(int bookId);

        void memberLB();
    }
}
