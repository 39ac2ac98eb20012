/*
 * Declares the order list screen's contract: the presenter fetches the member's order items, and
 * the view receives either the list or an error through BaseView.
 */
package com.dalberio.dayuwen_student.mvp.orders;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MineOrders;

import java.util.List;

public interface MineOrdersContract {
    interface View extends BaseView {

        void showGetMemberOrderItem(List<MineOrders> data);
    }


    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog picks between a visible loading dialog and a silent fetch.
         */
        void getMemberOrderItem(boolean showDialog);
    }
}
