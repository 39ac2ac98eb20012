/*
 * Issues the four article requests for the detail screen, each carrying the saved login token.
 * Each result goes to the matching view method, or on failure its message goes to showError. Each
 * call builds an API observable, unwraps it with HttpResultFunc and hands it, together with a
 * SubscriberCallBack, to addSubscription. The view chains some of these calls: a collection change
 * is followed by a new essayDetail, and an added comment by a new commentPage.
 */
package com.dalberio.dayuwen_student.mvp.subscribed.public_number;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.ArticleDetail;
import com.dalberio.dayuwen_student.model.CommentList;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailPresenter extends RxPresenter<ArticleDetailContract.View> implements ArticleDetailContract.Presenter {
    @Override
    public void essayDetail(int essayId) {
        // The token is read from saved preferences under register_login_user_token and cast to
        // String for the API call.
        addSubscription(mApiServer.essayDetail(essayId, (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<ArticleDetail>()),
                new SubscriberCallBack<ArticleDetail>(mContext, new ApiCallback<ArticleDetail>() {
                    @Override
                    public void onSuccess(ArticleDetail articleDetail) {
                        mView.showEssayDetail(articleDetail);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void collectionOrNot(int essayId, boolean isCollect) {
        // isCollect is passed through unchanged; the returned status string goes to
        // showCollectionOrNot, which fetches the detail again.
        addSubscription(mApiServer.collectionOrNot(essayId, isCollect, (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String status) {
                        mView.showCollectionOrNot(status);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void commentPage(int pageNumber, int pageSize, int essayId) {
        // Unlike the other calls, this request takes its parameters as a map keyed pageNumber,
        // pageSize, essayId and token.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("essayId", essayId);
        // The token goes in as the raw preference value, without the String cast the other calls
        // use.
        map.put("token", SPUtil.get("register_login_user_token", ""));
        addSubscription(mApiServer.commentPage(map)
                        .map(new HttpResultFunc<CommentList>()),
                new SubscriberCallBack<CommentList>(mContext, new ApiCallback<CommentList>() {
                    @Override
                    public void onSuccess(CommentList commentList) {
                        mView.showCommentPage(commentList);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }

    @Override
    public void addComment(String content, int essayId) {
        // Posts the comment text for the essay; success reaches showAddComment, which reloads
        // comment page 1.
        addSubscription(mApiServer.addComment(content, essayId
                , (String) SPUtil.get("register_login_user_token", ""))
                        .map(new HttpResultFunc<String>()),
                new SubscriberCallBack<String>(mContext, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String status) {
                        mView.showAddComment(status);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showError(msg);
                    }
                }));
    }
}
