/*
 * Sends the add-friend screen's two network requests through the shared API service. Each response
 * is mapped by HttpResultFunc and registered with addSubscription together with a
 * SubscriberCallBack. Each callback passes success to the matching view method and failure text to
 * showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.SearchFriendModel;

public class AddFriendPresenter extends RxPresenter<AddFriendContract.View>
    implements AddFriendContract.Presenter {


  @Override public void searchUser(String username, String token) {
    // The search result goes to searchUserSuccess, which also keeps it for the later friend
    // request.
    addSubscription(mApiServer.searchUser(username, token).map(new HttpResultFunc<>()),
        new SubscriberCallBack<SearchFriendModel>(mContext,
            new ApiCallback<SearchFriendModel>() {
              @Override public void onFailure(String msg) {
                mView.showError(msg);
              }

              @Override public void onSuccess(SearchFriendModel model) {
                mView.searchUserSuccess(model);
              }
            }));
  }

  @Override public void applyAddNewFriend(String friendId, String token) {

    // No dialog flag is set here, so the callback keeps its default dialog behaviour.
    addSubscription(mApiServer.applyAddNewFriend(friendId, token).map(new HttpResultFunc<>()),
        new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
          @Override public void onFailure(String msg) {
            mView.showError(msg);
          }

          // The String payload is the message that the view shows as a toast before closing the
          // screen.
          @Override public void onSuccess(String model) {
            mView.applyAddNewFriendSuccess(model);
          }
        })
    );
  }
}
