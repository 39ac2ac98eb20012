/*
 * Declares the official home screen contract, with presenter requests for home data, the special
 * column list and one ad's details by banner id, and view callbacks for home banners, a level
 * record, the column list and ad details.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.AdDetail;
import com.dalberio.dayuwen_student.model.HomeBanner;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.model.LevelRecord;

import java.util.List;

public class OfficialContract {

    interface View extends BaseView {

        void showHomeAd(List<HomeBanner> data);

        void showLevelRecord(LevelRecord levelRecord);

        void showGetSpecialColumnList(List<HomeColumn> data);

        void showAdDetails(AdDetail adDetails);
    }

    interface Presenter extends BasePresenter<View> {
        void getData(boolean showDialog);

        void getSpecialColumnList();

        void adDetails(int banner_id, boolean showDialog);
    }
}
