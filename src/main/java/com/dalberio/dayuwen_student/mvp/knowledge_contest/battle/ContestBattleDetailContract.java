/*
 * Pairs the battle-history screen with its presenter: levelRecord loads one page of battles with a
 * friend in a category, and contestBattleQuestionList loads the questions for one chosen battle.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.model.ContestBattleDetail;

import java.util.List;

public interface ContestBattleDetailContract {

    interface View extends BaseView {

        void showLevelRecord(ContestBattleDetail data);

        void showContestBattleQuestionList(List<BattleOther> data);
    }


    interface Presenter extends BasePresenter<View> {

        /**
         * 查询校友交战历史
         */
        void levelRecord(int page, int pageSize, int categoryId, int friendId, boolean isShow);

        /**
         * 读取功能赛问题列表
         *
         * @param recordId 交战记录
         */
        void contestBattleQuestionList(int recordId);

    }
}
