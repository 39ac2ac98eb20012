/*
 * Declares the contract between the record-list view and its presenter. The presenter's calls
 * request badges, level records, knowledge values and prestige values. The view's callbacks
 * receive each result. Both interfaces are package-private, so only classes in this package can
 * implement them.
 */
package com.dalberio.dayuwen_student.mvp.record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.KnowledgeValueModel;
import com.dalberio.dayuwen_student.model.MineBadge;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.dalberio.dayuwen_student.model.PrestigeValueModel;

import java.util.List;

public class RecordRecordContract {

    interface View extends BaseView {

        void showMineBadge(List<MineBadge> list);

        void showMyLevelRecordPage(MineRecord model);

        void loadKnowledgeValueSuccess(KnowledgeValueModel data);

        void loadPrestigeValueSuccess(PrestigeValueModel data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * pageNumber and pageSize select one page of results; isShowDialog is passed along with
         * each request.
         */
        void getData(int pageNumber, int pageSize, boolean isShowDialog);

        void myLevelRecordPage(int pageNumber, int pageSize, boolean isShowDialog);

        //我的积分记录
        void loadKnowledgeValue(boolean isShowDialog);

        //知名
        void loadPrestigeValue(boolean isShowDialog);
    }

}
