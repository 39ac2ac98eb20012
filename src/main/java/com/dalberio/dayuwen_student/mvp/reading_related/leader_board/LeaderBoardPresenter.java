/*
 * Issues the four leaderboard requests through mApiServer and hands each result to the matching
 * view callback. Every request sends the login token read from SPUtil, with an empty-string
 * default. Each response is passed through HttpResultFunc and subscribed via addSubscription with
 * a SubscriberCallBack, and every failure goes to the view's showError. The two paged requests let
 * the caller choose the loading dialog; the two own-entry requests leave it at
 * SubscriberCallBack's default.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.leader_board;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.Member;
import com.dalberio.dayuwen_student.model.Ranking;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class LeaderBoardPresenter extends RxPresenter<LeaderBoardContract.View>
        implements LeaderBoardContract.Presenter {

    @Override
    public void ranking(int bookId, int pageNumber, int pageSize, boolean showDialog) {
        // The book ranking sends its parameters as one map, while the other three requests pass
        // them as separate arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        // Without a stored token, the value sent is an empty string.
        map.put("token", SPUtil.get("register_login_user_token", ""));
        // setShowDialog is applied to the callback before it is subscribed. The activity passes
        // true on first load and reload, and false for the pull gestures.
        addSubscription(mApiServer.bookLeaderboard(map).map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Ranking>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Ranking ranking) {
                        mView.showResult(ranking);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void userRanking(int bookId) {
        // The cast assumes the token is stored as a String.
        addSubscription(mApiServer.memberBLB(bookId, (String) SPUtil.get("register_login_user_token", "")).
                        map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Member>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Member member) {
                        mView.showUserRanking(member);
                    }
                }));
    }

    @Override
    public void leaderboard(int pageNumber, int pageSize, boolean showDialog) {
        addSubscription(mApiServer.leaderboard(pageNumber, pageSize,
                (String) SPUtil.get("register_login_user_token", "")).
                        map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Ranking>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Ranking ranking) {
                        mView.showLeaderboard(ranking);
                    }
                }).setShowDialog(showDialog));
    }

    @Override
    public void memberLB() {
        addSubscription(mApiServer.memberLB((String) SPUtil.get("register_login_user_token", "")).
                        map(new HttpResultFunc<>()),
                new SubscriberCallBack<>(mContext, new ApiCallback<Member>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(Member member) {
                        mView.showMemberLB(member);
                    }
                }));
    }
}
