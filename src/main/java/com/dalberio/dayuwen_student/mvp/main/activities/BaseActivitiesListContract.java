/*
 * Pairs the view callbacks that the list fragments implement with the presenter requests that feed
 * them. There are four list loads, each with a flag for showing a dialog, and one result lookup by
 * id that returns text.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.Activities;

import java.util.List;

/**
 * @Description: Contract
 */
public class BaseActivitiesListContract {
    /**
     * Each list callback receives the Activities list from the presenter; failures reach the view
     * through showError, which BaseView declares.
     */
    interface View extends BaseView {

        void showActivityIngList(List<Activities> list);

        void showGetMyActivityByIng(List<Activities> list);

        void showActivityEndList(List<Activities> list);

        void showGetMyActivityByEnd(List<Activities> list);

        void showActivityResult(String content);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 进行中的活动列表
         */
        void activityIngList(boolean isShowDialog);

        /**
         * 进行中的活动 => 我的活动
         */
        void getMyActivityByIng(boolean isShowDialog);

        /**
         * 已结束的活动列表
         */
        void activityEndList(boolean isShowDialog);

        /**
         * 已结束的活动 => 我的活动
         */
        void getMyActivityByEnd(boolean isShowDialog);

        /**
         * 活动结果公布
         */
        void activityResult(int id);
    }
}
