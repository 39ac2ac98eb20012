/*
 * Pairs the collection screen's view callbacks with its presenter requests. The presenter loads a
 * page of collections or cancels a list of entries, and it reports back through showMyCollection,
 * showCancelCollection or the inherited error path.
 */
package com.dalberio.dayuwen_student.mvp.my_collection;

import com.dalberio.dayuwen_student.base.BasePresenter;
import com.dalberio.dayuwen_student.base.BaseView;
import com.dalberio.dayuwen_student.model.MineCollection;

import java.util.List;

public class MyCollectionContract {

    interface View extends BaseView {
        void showMyCollection(MineCollection mineCollection);

        void showCancelCollection(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void myCollection(int page, int pageSize, boolean isShowDialog);

        void cancelCollection(List<Integer> list);
    }
}
