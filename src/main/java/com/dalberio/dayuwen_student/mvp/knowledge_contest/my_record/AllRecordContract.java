package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AllRecord;

/**
 * 知识竞赛 我的战绩 Fragment
 */

public interface AllRecordContract {

    /**
     * Loads one page of records for a single level category.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * showDialog is false for pull-to-refresh so the refresh header is the only indicator.
         */
        void levelCategoryPage(int categoryId, boolean showDialog);

    }


    /**
     * Receives the loaded record page for display.
     */
    interface View extends BaseView {

        void showLevelCategoryPage(AllRecord allRecord);

    }

}
