/*
 * Loads one class's detail for ClassActivity. The API call is mapped by HttpResultFunc and
 * registered with addSubscription. Its callback passes the model to loadMyClassDetailSuccess and
 * the failure text to showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ClassModel;

public class ClassPresenter extends RxPresenter<ClassContract.View>
    implements ClassContract.Presenter {


  /**
   * The caller's flag is set on the callback before it is registered; ClassActivity passes true
   * only until its first successful load.
   */
  @Override public void loadMyClassDetail(String schoolId, String token, boolean showDialog) {
    addSubscription(mApiServer.getMyClassDetail(schoolId, token).map(new HttpResultFunc<>()),
        new SubscriberCallBack<>(mContext, new ApiCallback<ClassModel>() {
          @Override public void onSuccess(ClassModel model) {
            mView.loadMyClassDetailSuccess(model);
          }

          @Override public void onFailure(String msg) {
            mView.showError(msg);
          }
        }).setShowDialog(showDialog));
  }
}
