/*
 * Declares the goods list screen's contract: the presenter fetches the list with a token and a
 * flag for showing a loading indicator, and the view receives the full list.
 */
package com.dalberio.dayuwen_student.mvp.mall.goods;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Goods;

import java.util.List;

public class GoodsContract {

    interface View extends BaseView {

        void loadAllGoodsListSuccess(List<Goods> totalList);
    }

    interface Presenter extends BasePresenter<View> {

        void loadAllGoodsList(String token, boolean showLoading);
    }

}
