/*
 * Holds no mall-specific logic; all of its behaviour comes from RxPresenter.
 */
package com.dalberio.dayuwen_student.mvp.mall;

import com.dalberio.dayuwen_student.base.RxPresenter;

public class MallPresenter extends RxPresenter<MallContract.View> implements MallContract.Presenter {

}
