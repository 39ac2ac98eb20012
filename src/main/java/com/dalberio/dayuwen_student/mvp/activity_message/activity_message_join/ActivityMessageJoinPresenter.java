/*
 * Join screen presenter that adds no behaviour and relies wholly on what RxPresenter provides.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_join;

import com.dalberio.dayuwen_student.base.RxPresenter;

public class ActivityMessageJoinPresenter extends RxPresenter<ActivityMessageJoinContract.View>
        implements ActivityMessageJoinContract.Presenter {

}
