/*
 * Declares both sides of the currency exchange screen. The presenter loads balances and submits an
 * exchange by count and type, and it answers through the view's two success callbacks or
 * showError.
 */
package com.dalberio.dayuwen_student.mvp.record.money_replace;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.IngotsAndGoldExchange;

public class MoneyReplaceContract {
    interface View extends BaseView {
        void getOwnIngotsAndGoldCountSuccess(IngotsAndGoldExchange result);

        void replaceSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getOwnIngotsAndGoldCount();

        /**
         * The activity passes 0 for ingots to gold and 1 for gold to silver; its int count widens
         * to long.
         */
        void replace(long count,int type);
    }
}
