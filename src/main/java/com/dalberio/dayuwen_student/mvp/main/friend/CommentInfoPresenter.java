/*
 * Loads the details of one comment. The class-circle id and the user token go to the API service,
 * the reply is mapped to a CommentInfoModel, and the result reaches the view either as
 * loadCommentInfoDataSuccess or as an error message through showError.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.CommentInfoModel;

public class CommentInfoPresenter extends RxPresenter<CommentInfoContract.View> implements CommentInfoContract.Presenter {

    /**
     * 加载评论详细信息数据
     */
    @Override
    public void loadCommentInfoData(String classesCircleId, String token) {
        // The mapped observable and its subscriber are handed to the base presenter's
        // addSubscription. A failure reaches the view only as the callback's message string.
        addSubscription(mApiServer.getCommentInfoData(classesCircleId, token).map(new HttpResultFunc<CommentInfoModel>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<CommentInfoModel>() {

                    @Override
                    public void onFailure(String s) {
                        mView.showError(s);
                    }

                    @Override
                    public void onSuccess(CommentInfoModel model) {
                        mView.loadCommentInfoDataSuccess(model);
                    }
                })
        );
    }
}
