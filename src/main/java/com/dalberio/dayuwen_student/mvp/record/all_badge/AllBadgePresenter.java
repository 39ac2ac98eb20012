/*
 * Presenter for the badge grid; it adds no behaviour beyond RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.record.all_badge;

import com.dalberio.dayuwen_student.base.RxPresenter;

public class AllBadgePresenter extends RxPresenter<AllBadgeContract.View> implements AllBadgeContract.Presenter {
}
