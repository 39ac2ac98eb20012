package com.dalberio.dayuwen_student.mvp.record.battle_detail;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.UseProp;

import java.util.List;

public class BattleDetailContract {

    /**
     * Implemented by the screen; every callback runs after a presenter request.
     */
    interface View extends BaseView {

        void showRecordGoods(List<UseProp> data);

        void showUseNoBuckle(String msg);
    }

    /**
     * The goodsId and recordId are passed straight to the API unchanged.
     */
    interface Presenter extends BasePresenter<View> {


        // 道具
        void recordGoods();

        // 使用负荆请罪
        void useNoBuckle(int goodsId, int recordId);
    }

}
