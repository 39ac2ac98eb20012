/*
 * Declares the two sides of the battle book detail screen. Each presenter request (owned goods,
 * using a prop, submitting battle answers normally or in fun contest mode) has a matching view
 * method that receives its result, and failures reach the view through showError.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.BattleQuestion;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;

public class BattleBookDetailContract {

    interface View extends BaseView {

        void showMyGoods(List<UseProp> propList);
        void showUseGoods(String result);
        void showSubmitBattleQuestion(BattleQuestion battleQuestion);
        void showFunContestSubmitBattleQuestion(BattleQuestion battleQuestion);
    }

    interface Presenter extends BasePresenter<View>{

        void myGoods();
        void useGoods(int goodsId, int propType);
        void submitBattleQuestion(String json);
        void funContestSubmitBattleQuestion(String json);
    }
}
