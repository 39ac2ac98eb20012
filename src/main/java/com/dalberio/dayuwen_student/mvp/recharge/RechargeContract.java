/*
 * Pairs the recharge screen's view and presenter interfaces. Each of the presenter's three
 * requests has a matching success method on the view that receives its parsed result.
 */
package com.dalberio.dayuwen_student.mvp.recharge;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.ReChargeModel;
import com.dalberio.dayuwen_student.model.RechargeOrderInfoModel;
import com.dalberio.dayuwen_student.model.RechargeVipInfo;

import java.util.List;

public class RechargeContract {
    interface View extends BaseView {

        void getReChargeListSuccess(List<ReChargeModel> result);

        void getOrderInfoSuccess(RechargeOrderInfoModel result);

        void getCurrentVipLevelInfoSuccess(RechargeVipInfo info);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog controls whether a loading dialog appears during the request.
         */
        void getReChargeList(boolean showDialog);

        void getOrderInfo(String id, String token);

        void getCurrentVipLevelInfo();
    }
}
