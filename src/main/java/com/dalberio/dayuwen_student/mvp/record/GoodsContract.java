/*
 * Pairs the goods screen with its presenter: the view takes the user's goods list and a message
 * after a physical bottle is used, and the presenter loads the goods and uses a bottle, both with
 * the stored token.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.RecordGoodsModel;

import java.util.List;

public class GoodsContract {
    interface View extends BaseView{
        void getMyGoodsSuccess(List<RecordGoodsModel> recordGoodsModels);

        void usePhysicalBottleSuccess(String data);
    }

    interface Presenter extends BasePresenter<View>{
        void getMyGoods(String token, boolean show);

        void usePhysicalBottle(String goodsId, String token);
    }
}
