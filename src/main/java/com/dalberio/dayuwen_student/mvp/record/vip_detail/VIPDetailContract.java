/*
 * Contract for the VIP detail screen: a single load request keyed by VIP id, answered by
 * loadVipDetailSuccess or showError.
 */
package com.dalberio.dayuwen_student.mvp.record.vip_detail;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

public class VIPDetailContract {
    interface View extends BaseView {
        void loadVipDetailSuccess(VIPDetailModel result);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * isShowDialog decides whether a loading dialog accompanies the request.
         */
        void loadVipDetail(String vipId, boolean isShowDialog);
    }
}
