/*
 * Requests leaderboard data for the knowledge contest and hands each result to the view: the
 * overall board, the current user's overall entry, a per-category board and the current user's
 * entry in one category. Each of the four methods reads the login token from SPUtil, calls the
 * matching mApiServer endpoint, maps the response through HttpResultFunc and registers a
 * SubscriberCallBack with addSubscription. Failures in every method go to mView.showError, while
 * each success goes to a view method specific to that request. The isShow flag of each call is
 * forwarded unchanged to setShowDialog.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board;

import com.dalberio.dayuwen_student.base.RxPresenter;
import com.dalberio.dayuwen_student.http.ApiCallback;
import com.dalberio.dayuwen_student.http.HttpResultFunc;
import com.dalberio.dayuwen_student.http.SubscriberCallBack;
import com.dalberio.dayuwen_student.model.AllLeaderBoard;
import com.dalberio.dayuwen_student.model.MemberPlatform;
import com.dalberio.dayuwen_student.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class AllLeaderBoardPresenter extends RxPresenter<AllLeaderBoardContract.View>
        implements AllLeaderBoardContract.Presenter {

    /**
     * 获取总排行榜数据
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    @Override
    public void platformLeader(int page, int pageSize, boolean isShow) {
        // The token is read at call time under register_login_user_token and falls back to an
        // empty string when nothing is stored, so a request made before login sends an empty
        // token.
        String token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.platformLeader(page, pageSize, token)
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<AllLeaderBoard>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(AllLeaderBoard model) {
                // Board requests pass only the content list to the view, whereas the member
                // requests below pass the whole MemberPlatform model.
                mView.showPlatformLeader(model.getContent());
            }
        }).setShowDialog(isShow));
    }

    /**
     * 获取当前用户总排行榜数据
     */
    @Override
    public void memberPlatform(boolean isShow) {
        String token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.memberPlatform(token)
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<MemberPlatform>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(MemberPlatform model) {
                mView.showMemberPlatform(model);
            }
        }).setShowDialog(isShow));
    }

    /**
     * 获取课程排行榜数据
     *
     * @param categoryId 课程id
     * @param page       页码
     * @param pageSize   每页条数
     */
    @Override
    public void categoryLeader(int categoryId, int page, int pageSize, boolean isShow) {
        // Unlike the other three methods, this endpoint takes its arguments as a map: the page
        // number goes under the key pageNumber, and the token is put in uncast, as the Object that
        // SPUtil returns.
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("pageNumber", page);
        params.put("pageSize", pageSize);
        params.put("token", SPUtil.get("register_login_user_token", ""));
        addSubscription(mApiServer.categoryLeader(params)
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<AllLeaderBoard>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(AllLeaderBoard model) {
                mView.showCategoryLeader(model.getContent());
            }
        }).setShowDialog(isShow));
    }

    /**
     * 获取当前用户课程排行榜数据
     *
     * @param categoryId 课程id
     */
    @Override
    public void memberCategoryLeader(int categoryId, boolean isShow) {
        String token = (String) SPUtil.get("register_login_user_token", "");
        addSubscription(mApiServer.memberCategoryLeader(categoryId, token)
                .map(new HttpResultFunc<>()), new SubscriberCallBack<>(mContext, new ApiCallback<MemberPlatform>() {
            @Override
            public void onFailure(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onSuccess(MemberPlatform model) {
                mView.showMemberCategoryLeader(model);
            }
        }).setShowDialog(isShow));
    }
}
