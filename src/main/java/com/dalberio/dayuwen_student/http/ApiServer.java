/*
 * Declares the app's HTTP API as one Retrofit interface, where each method pairs an HTTP verb and
 * a path relative to the base URL with named query, form, multipart or JSON-body parameters. Each
 * method returns an RxJava Observable of a response wrapper (HttpResult, HttpListResult or
 * HttpResultHasList), and the wrapper's type argument tells the converter how to read the payload.
 * The annotation strings, not the Java names, decide what goes over the wire. Several paths are
 * declared twice with different result types, and several method names are overloaded, so callers
 * are matched by argument types.
 */
package com.dalberio.dayuwen_student.http;

import com.dalberio.dayuwen_student.model.Activities;
import com.dalberio.dayuwen_student.model.ActivityMessageModel;
import com.dalberio.dayuwen_student.model.AdDetail;
import com.dalberio.dayuwen_student.model.AllBattleLevelCategory;
import com.dalberio.dayuwen_student.model.AllLeaderBoard;
import com.dalberio.dayuwen_student.model.AllRecord;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.AppUpdate;
import com.dalberio.dayuwen_student.model.ArticleDetail;
import com.dalberio.dayuwen_student.model.ArticleList;
import com.dalberio.dayuwen_student.model.Battle;
import com.dalberio.dayuwen_student.model.BattleBook;
import com.dalberio.dayuwen_student.model.BattleDynamic;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.model.BattleQuestion;
import com.dalberio.dayuwen_student.model.BattleRecord;
import com.dalberio.dayuwen_student.model.BookReviewModel;
import com.dalberio.dayuwen_student.model.BookUnit;
import com.dalberio.dayuwen_student.model.BuyUpperLimit;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;
import com.dalberio.dayuwen_student.model.ClassModel;
import com.dalberio.dayuwen_student.model.ColumnList;
import com.dalberio.dayuwen_student.model.CommentInfoModel;
import com.dalberio.dayuwen_student.model.CommentList;
import com.dalberio.dayuwen_student.model.ContestBattleDetail;
import com.dalberio.dayuwen_student.model.ContestFriend;
import com.dalberio.dayuwen_student.model.Courses;
import com.dalberio.dayuwen_student.model.CoursesRegistration;
import com.dalberio.dayuwen_student.model.DailyQuestion;
import com.dalberio.dayuwen_student.model.DailyUploadResult;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestion;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestionSubmit;
import com.dalberio.dayuwen_student.model.ExaminationRecord;
import com.dalberio.dayuwen_student.model.ExaminationRecordDetail;
import com.dalberio.dayuwen_student.model.FeedbackListEntity;
import com.dalberio.dayuwen_student.model.FindClassModel;
import com.dalberio.dayuwen_student.model.FriendListModel;
import com.dalberio.dayuwen_student.model.FriendVerificationModel;
import com.dalberio.dayuwen_student.model.Goods;
import com.dalberio.dayuwen_student.model.GoodsDetailModel;
import com.dalberio.dayuwen_student.model.H5Model;
import com.dalberio.dayuwen_student.model.HomeBanner;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.model.IngotsAndGoldExchange;
import com.dalberio.dayuwen_student.model.IsRegistration;
import com.dalberio.dayuwen_student.model.KnowledgeContest;
import com.dalberio.dayuwen_student.model.KnowledgeContestStudy;
import com.dalberio.dayuwen_student.model.KnowledgeValueModel;
import com.dalberio.dayuwen_student.model.LevelRecord;
import com.dalberio.dayuwen_student.model.LookRecord;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.model.Member;
import com.dalberio.dayuwen_student.model.MemberLevelModel;
import com.dalberio.dayuwen_student.model.MemberPlatform;
import com.dalberio.dayuwen_student.model.MineBadge;
import com.dalberio.dayuwen_student.model.MineCollection;
import com.dalberio.dayuwen_student.model.MineOrders;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.dalberio.dayuwen_student.model.Mistakes;
import com.dalberio.dayuwen_student.model.MistakesCallBack;
import com.dalberio.dayuwen_student.model.MistakesRecord;
import com.dalberio.dayuwen_student.model.MistakesSet;
import com.dalberio.dayuwen_student.model.MockTestList;
import com.dalberio.dayuwen_student.model.MyClassNewsModel;
import com.dalberio.dayuwen_student.model.MyLibraryModel;
import com.dalberio.dayuwen_student.model.MyMoneyInfoModel;
import com.dalberio.dayuwen_student.model.MySchoolModel;
import com.dalberio.dayuwen_student.model.MySub;
import com.dalberio.dayuwen_student.model.OperatingShoppingCartModel;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;
import com.dalberio.dayuwen_student.model.PrestigeValueModel;
import com.dalberio.dayuwen_student.model.ProvinceModel;
import com.dalberio.dayuwen_student.model.Ranking;
import com.dalberio.dayuwen_student.model.ReChargeModel;
import com.dalberio.dayuwen_student.model.ReadingRelated;
import com.dalberio.dayuwen_student.model.RechargeOrderInfoModel;
import com.dalberio.dayuwen_student.model.RechargeVipInfo;
import com.dalberio.dayuwen_student.model.RecordGoodsModel;
import com.dalberio.dayuwen_student.model.Related;
import com.dalberio.dayuwen_student.model.SchoolModel;
import com.dalberio.dayuwen_student.model.Search;
import com.dalberio.dayuwen_student.model.SearchFriendModel;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;
import com.dalberio.dayuwen_student.model.SignInModel;
import com.dalberio.dayuwen_student.model.StudentDynamicModel;
import com.dalberio.dayuwen_student.model.StudentNewRecordModel;
import com.dalberio.dayuwen_student.model.StudyUnit;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.model.TeamDetailModel;
import com.dalberio.dayuwen_student.model.TeamInvitationModel;
import com.dalberio.dayuwen_student.model.TeamModel;
import com.dalberio.dayuwen_student.model.TestStatistics;
import com.dalberio.dayuwen_student.model.TrainingQuestion;
import com.dalberio.dayuwen_student.model.TrainingQuestionList;
import com.dalberio.dayuwen_student.model.TurntableModel;
import com.dalberio.dayuwen_student.model.TurntableResult;
import com.dalberio.dayuwen_student.model.Unit;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.model.UserLevelModel;
import com.dalberio.dayuwen_student.model.UserTurntableModel;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiServer {
    /**
     * 第三方登录注册模块
     */
    //获取验证码
    @GET("app/third/captcha.htm")
    Observable<HttpResult<PictureVerificationCode>> getPictureVerificationCode();

    //获取短信验证码
    @FormUrlEncoded
    @POST("app/third/phoneCode.htm")
    Observable<HttpResult<String>> getSmsVerificationCode(@Field("captchaCode") String captchaCode,
                                                          @Field("phoneNo") String phoneNo,
                                                          @Field("u") String u);

    //注册帐号
    @FormUrlEncoded
    @POST("app/third/register.htm")
    Observable<HttpResult<MainUser>> register(@Field("password") String password,
                                              @Field("phoneCode") String phoneCode,
                                              @Field("phoneNo") String phoneNo,
                                              @Field("clientId") String clientId);

    //找回密码
    @FormUrlEncoded
    @POST("app/third/forgetPassword.htm")
    Observable<HttpResult<String>> retrieve(@Field("password") String password,
                                            @Field("phoneCode") String phoneCode,
                                            @Field("phoneNo") String phoneNo,
                                            @Field("rPassword") String rPassword);

    //登录业务
    @FormUrlEncoded
    @POST("app/third/login.htm")
    Observable<HttpResult<MainUser>> login(@Field("password") String password,
                                           @Field("phoneNo") String phoneNo,
                                           @Field("clientId") String clientId);

    /**
     * 首页模块
     */
    //获取广告列表
    @GET("app/member/ad/homeAd.htm")
    Observable<HttpResult<List<HomeBanner>>> homeAd();

    //签到
    @GET("app/member/signin/sign.htm")
    Observable<HttpResult<String>> signIn(@Query("token") String token);

    //获取签到信息
    @GET("app/member/signin/mine.htm")
    Observable<HttpResult<SignInModel>> getSignInData(@Query("token") String token);

    //获取用户等级信息
    @GET("app/member/profile/getUserLevel.htm")
    Observable<HttpResult<UserLevelModel>> getUserLevel();

    //获取积金和金币个数
    @GET("app/member/home/getProfileNumber.htm")
    Observable<HttpResult<IngotsAndGoldExchange>> getOwnIngotsAndGoldCount();

    //用积金和金币个数兑换积金和金币
    @FormUrlEncoded
    @POST("app/member/coin/exchange.htm")
    Observable<HttpResult<String>> exchange(@Field("coin") long count, @Field("state") int type);

    //获取充值会员列表信息
    @GET("app/member/rechargeMessage/list.htm")
    Observable<HttpListResult<ReChargeModel>> getReChargeList();

    //获取充值订单信息
    @FormUrlEncoded
    @POST("app/member/rechargeRecord/pay.htm")
    Observable<HttpResult<RechargeOrderInfoModel>> getReChargeOrderInfo(@Field("rechargeId") String rechargeId, @Field("token") String token);

    //获取当前用户等级信息
    @GET("app/member/rechargeMessage/getPrice.htm")
    Observable<HttpResult<RechargeVipInfo>> getCurrentVipLevelInfo();

    //获取自己拥有的物品列表
    @GET("app/member/home/ownGoods.htm")
    Observable<HttpResult<List<RecordGoodsModel>>> loadMyGoods(@Query("token") String token);

    //使用自己拥有的物品
    @GET("app/member/home/useGoods.htm")
    Observable<HttpResult<String>> usePhysicalBottle(@Query("goodsId") String goodsId, @Query("token") String token);

    //首页答题记录
    @GET("app/member/home/levelRecord.htm")
    Observable<HttpResult<LevelRecord>> levelRecord();

    //首页搜索
    @FormUrlEncoded
    @POST("app/member/home/search.htm")
    Observable<HttpResult<Search>> search(@Field("param") String param, @Field("token") String token);
    /**
     * 我的模块
     */
    //获取等级
    @GET("app/vip/list.htm")
    Observable<HttpResult<MemberLevelModel>> loadVipList(@Query("token") String token);
    //获取vip详情
    @GET("app/vip/detail.htm")
    Observable<HttpResult<VIPDetailModel>> loadVipDetail(@Query("id") String id);
    //获取自己的等级,积金,金币
    @GET("app/member/home/profile.htm")
    Observable<HttpResult<MyMoneyInfoModel>> loadMyMoneyInfo();
    //获取智慧值
    @GET("app/member/profile/getKnowledge.htm")
    Observable<HttpResult<KnowledgeValueModel>> loadKnowledgeValue();
    //获取声望值
    @GET("app/member/profile/getPrestigeValue.htm")
    Observable<HttpResult<PrestigeValueModel>> loadPrestigeValue();
    //修改自己的头像
    @FormUrlEncoded
    @POST("app/member/profile/updateAvatar.htm")
    Observable<HttpResult<String>> modifyAvatar(@Field("avatar") String avatar, @Field("token") String token);
    //修改自己的性别
    @FormUrlEncoded
    @POST("app/member/profile/updateGender.htm")
    Observable<HttpResult<String>> modifySex(@Field("gender") String gender, @Field("token") String token);
    //修改自己的生日
    @FormUrlEncoded
    @POST("app/member/profile/updateBirthday.htm")
    Observable<HttpResult<String>> modifyBirthday(@Field("birthday") String birthday, @Field("token") String token);
    //修改自己的昵称
    @FormUrlEncoded
    @POST("app/member/profile/updateNickname.htm")
    Observable<HttpResult<String>> modifyName(@Field("nickname") String nickname, @Field("token") String token);
    //上传图片
    @Multipart
    @POST("app/common/uploadImage.htm")
    Observable<HttpResult<String>> uploadPicture(@Part MultipartBody.Part file,@Query("imageType") String imageType);

    /**
     * 活动模块
     */
    @GET("app/member/activityMessage/activityIngList.htm")
    Observable<HttpResult<List<Activities>>> activityIngList(@Query("token") String token);

    /**
     * GETs app/member/activityMessage/activityEndList.htm with token as its only query parameter,
     * so a token of abc yields activityEndList.htm?token=abc against the base URL. It has the same
     * signature and List<Activities> result as activityIngList, getMyActivityByIng and
     * getMyActivityByEnd, which differ only in path. The compiler therefore cannot tell the four
     * apart, and wiring the wrong one still yields a well-typed list from the wrong endpoint. A
     * null token drops the parameter rather than failing, so the request is still sent without it.
     */
    @GET("app/member/activityMessage/activityEndList.htm")
    Observable<HttpResult<List<Activities>>> activityEndList(@Query("token") String token);

    /**
     * Sends the token as a query parameter to getMyActivityByIng.htm. Two of the four activity
     * list paths are named getMyActivityBy and the other two activity...List, and all four return
     * the same List<Activities> shape. Switching a screen between those endpoints is therefore
     * only a matter of which method it calls, with no parsing change. Since the payload is a plain
     * List inside HttpResult rather than a PageData wrapper, these calls carry no pageNumber or
     * pageSize. Each call fetches the whole list the server returns for that token.
     */
    @GET("app/member/activityMessage/getMyActivityByIng.htm")
    Observable<HttpResult<List<Activities>>> getMyActivityByIng(@Query("token") String token);

    /**
     * Completes the getMyActivityBy pair alongside getMyActivityByIng, with the same token query
     * and List<Activities> payload, differing only in the final path segment. Because the path is
     * the only thing that separates the two, a change to either string alters which list comes
     * back, and no type check will flag it. As with the other GET calls here, the token is placed
     * in the URL query string rather than a body.
     */
    @GET("app/member/activityMessage/getMyActivityByEnd.htm")
    Observable<HttpResult<List<Activities>>> getMyActivityByEnd(@Query("token") String token);

    /**
     * Looks up one activity by its int id and returns IsRegistration, the type the caller reads
     * registration state from.
     */
    @GET("app/member/activityMessage/getActivityById.htm")
    Observable<HttpResult<IsRegistration>> getActivityById(@Query("activityId") int activityId, @Query("token") String token);

    @FormUrlEncoded
    @POST("app/member/activityMessage/activityRegistration.htm")
    Observable<HttpResult<String>> activityRegistration(@Field("activityId") int activityId, @Field("token") String token);

    /**
     * Posts activityId, icon and token as form fields, each URL form encoded, so an icon value
     * containing & or = is escaped and does not split into extra fields. activityId is an int, so
     * confusing it with a String argument will not compile. icon and token are both String,
     * however, so swapping those two compiles and sends the token under the icon name. A null icon
     * leaves that field out, and the server receives only activityId and token.
     */
    @FormUrlEncoded
    @POST("app/member/activityMessage/updateMyIcon.htm")
    Observable<HttpResult<String>> updateMyIcon(@Field("activityId") int activityId, @Field("icon") String icon, @Field("token") String token);

    /**
     * 公共
     */
    @GET("app/common/areaTree.htm")
    Observable<HttpListResult<ProvinceModel>> getAreaData();

    /**
     * 添加到购物车
     *
     * @param id
     * @param num
     */
    @FormUrlEncoded
    @POST("app/member/cart/addToCart.htm")
    Observable<HttpResult<String>> addShoppingCart(@Field("goodsId") String id, @Field("number") int num);

    /**
     * 立即购买
     */
    @FormUrlEncoded
    @POST("app/member/cart/buyNow.htm")
    Observable<HttpResult<String>> payNow(@Field("goodsId") String goodsId, @Field("number") int number);

    /**
     * 获取商品可购买数量上限
     */
    @GET("app/member/order/getGoodsNumber.htm")
    Observable<HttpResult<BuyUpperLimit>> getBuyUpperLimit(@Query("goodsId") String goodsId);

    /**
     * 获取购物车
     *
     * @param token
     */
    @GET("app/member/cart/cart.htm")
    Observable<HttpResult<ShoppingCartModel>> getShoppingCartData(@Query("token") String token);

    /**
     * 获取商品列表
     *
     * @param token
     */
    @GET("app/member/goods/goodsList.htm")
    Observable<HttpListResult<Goods>> getAllGoodsList(@Query("token") String token);

    /**
     * 获取商品详情
     *
     * @param goodsId
     * @param token
     */
    @GET("app/member/goods/goodsDetails.htm")
    Observable<HttpResult<GoodsDetailModel>> loadGoodsDetail(@Query("goodsId") String goodsId, @Query("token") String token);

    /**
     * 购物车session存储列表加
     *
     * @param cartItemId
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/cart/select.htm")
    Observable<HttpResult<OperatingShoppingCartModel>> select(@Field("cartItemId") String cartItemId, @Field("token") String token);

    /**
     * 购物车session存储列表去掉
     *
     * @param cartItemId
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/cart/cancelSelect.htm")
    Observable<HttpResult<OperatingShoppingCartModel>> cancelSelect(@Field("cartItemId") String cartItemId, @Field("token") String token);

    /**
     * 全选
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/cart/allSelect.htm")
    Observable<HttpResult<OperatingShoppingCartModel>> allSelect(@Field("token") String token);

    /**
     * 全不选
     *
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/cart/allNotSelect.htm")
    Observable<HttpResult<OperatingShoppingCartModel>> cancelAllSelect(@Field("token") String token);

    /**
     * 删除商品
     *
     * @param cartItemId
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/cart/removeCartItem.htm")
    Observable<HttpResult<OperatingShoppingCartModel>> delete(@Field("cartItemId") String cartItemId, @Field("token") String token);

    /**
     * 修改购物车组件中商品数量
     *
     * @param cartItemId
     * @param quantity
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/cart/updateQuantity.htm")
    Observable<HttpResult<OperatingShoppingCartModel>> onNumberChanged(@Field("cartItemId") String cartItemId,
                                                                       @Field("quantity") int quantity, @Field("token") String token);

    /**
     * 获取确认订单数据
     *
     * @param token
     */
    @GET("app/member/cart/toPay.htm")
    Observable<HttpResult<ShoppingCartModel>> getConfirmData(@Query("token") String token);

    /**
     * 支付
     *
     * @param token
     */
    @GET("app/member/order/create.htm")
    Observable<HttpResult<String>> pay(@Query("token") String token);

    /**
     * GETs app/member/level/difficult.htm with token as a query parameter and expects a List of
     * Related in the payload. It shares the app/member/level prefix with levelList, questionList,
     * submitQuestion, submitUnitQuestion, unitExam and questionDetail, but it is the only one of
     * them whose sole parameter is the token. Because the path has no leading slash, Retrofit
     * resolves it relative to the base URL's path instead of replacing that path.
     */
    @GET("app/member/level/difficult.htm")
    Observable<HttpResult<List<Related>>> difficult(@Query("token") String token);

    /**
     * 班级相关
     *
     * @param grade
     * @param schoolId
     * @param token
     */
    @GET("app/member/school/classesList.htm")
    Observable<HttpListResult<FindClassModel>> findClass(@Query("grade") String grade, @Query("schoolId") String schoolId, @Query("token") String token);

    /**
     * Form-posts classesId and token to app/member/school/applyClasses.htm. classesId is a String
     * here, matching getMyClassDetail, getBookReviewList and the class-circle calls. myClasses,
     * however, sends an int classesId to the same path as getMyClassDetail, so an id may need
     * converting depending on which of those a caller uses. findClass lists candidates by grade
     * and schoolId, while applyOtherSchoolClass posts areaId, classesName, grade and schoolName
     * instead of a class id. A null classesId is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("app/member/school/applyClasses.htm")
    Observable<HttpResult<String>> applyAddClass(@Field("classesId") String classesId, @Field("token") String token);

    /**
     * 按地区搜索学校
     */
    @GET("app/member/school/searchSchool.htm")
    Observable<HttpListResult<SchoolModel>> loadSchools(@Query("areaId") String areaId, @Query("token") String token);

    /**
     * 申请加入别的学校班级
     *
     * @param areaId
     * @param classesName
     * @param grade
     * @param schoolName
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/school/applyOtherSchoolClasses.htm")
    Observable<HttpResult<String>> applyOtherSchoolClass(@Field("areaId") String areaId, @Field("classesName") String classesName,
                                                         @Field("grade") String grade, @Field("schoolName") String schoolName,
                                                         @Field("token") String token);

    /**
     * 每日一题
     */
    @GET("app/member/dailyProblem/question.htm")
    Observable<HttpResult<DailyQuestion>> dailyQuestion();

    /**
     * 提交每日一题
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/dailyProblem/submitQuestion.htm")
    Observable<HttpResult<DailyUploadResult>> dailyQuestionUpload(@Body RequestBody body);

    /**
     * 每日登录
     */
    @GET("app/member/daily/login.htm")
    Observable<HttpResult<Object>> login();

    /**
     * 当前用户是否完成了每日一题
     */
    @GET("app/member/dailyProblem/isDailyProblem.htm")
    Observable<HttpResult<Boolean>> isDailyProblem();

    /**
     * 左上角可选品牌
     */
    @GET("app/member/category/platformLeader.htm")
    Observable<HttpResult<AllLeaderBoard>> platformLeader(@Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("token") String token);

    /**
     * 左上角可选等级
     */
    @GET("app/member/category/childList.htm")
    Observable<HttpResult<List<AllBattleLevelCategory>>> childList();

    /**
     * 左上角可选等级对应排行榜
     */
    @GET("app/member/category/categoryLeader.htm")
    Observable<HttpResult<AllLeaderBoard>> categoryLeader(@QueryMap Map<String, Object> map);

    /**
     * 左上角可选排行榜中自己使用那个品牌
     */
    @GET("app/member/category/memberPlatform.htm")
    Observable<HttpResult<MemberPlatform>> memberPlatform(@Query("token") String token);

    /**
     * 左上角可选等级指定积分排行榜中自己使用那个品牌
     *
     * @param categoryId
     * @param token
     */
    @GET("app/member/category/memberCategoryLeader.htm")
    Observable<HttpResult<MemberPlatform>> memberCategoryLeader(@Query("categoryId") int categoryId,
                                                                @Query("token") String token);

    /**
     * 榜单
     */
    @GET("app/member/book/leaderboard.htm")
    Observable<HttpResult<Ranking>> leaderboard(@Query("pageNumber") int pageNumber,
                                                @Query("pageSize") int pageSize,
                                                @Query("token") String token);

    /**
     * 活动结果
     */
    @FormUrlEncoded
    @POST("app/h5/api/activityResult.htm")
    Observable<HttpResult<String>> activityResult(@Field("id") int id);

    /**
     * 我了解铭初玩法
     */
    @GET("app/member/book/understand.htm")
    Observable<HttpResult<H5Model>> understand(@Query("token") String token);

    /**
     * 我要教启智玩
     */
    @GET("app/member/book/teachPlay.htm")
    Observable<HttpResult<H5Model>> teachPlay(@Query("token") String token);

    /**
     * 铭初阅读左上角课本列表
     */
    @GET("app/member/book/unitList.htm")
    Observable<HttpResult<List<BookUnit>>> unitList(@Query("token") String token);

    /**
     * 当前用户锁定的书籍
     */
    @GET("app/member/goods/bookIsLockBymemberId.htm")
    Observable<HttpResult<Boolean>> bookIsLockBymemberId(@Query("id") int id);

    /**
     * 当前用户的榜单信息
     */
    @GET("app/member/book/memberLB.htm")
    Observable<HttpResult<Member>> memberLB(@Query("token") String token);

    /**
     * 用户阅读中使用的板块
     */
    @GET("app/member/book/memberBLB.htm")
    Observable<HttpResult<Member>> memberBLB(@Query("bookId") int bookId, @Query("token") String token);

    /**
     * 锁定书籍
     */
    @FormUrlEncoded
    @POST("app/member/book/lockBook.htm")
    Observable<HttpResult<Object>> lockBook(@Field("bookId") int bookId,
                                            @Field("silver") int silver,
                                            @Field("token") String token);

    /**
     * 我的书库
     */
    @GET("app/member/library/myLibreary.htm")
    Observable<HttpResult<MyLibraryModel>> getMyLibraryData(@Query("token") String token);

    /**
     * 获取书评列表
     */
    @GET("app/member/bookComment/bookComment.htm")
    Observable<HttpResult<PageData<BookReviewModel>>> getBookReviewList(@Query("classesId") String classesId,
                                                                           @Query("pageNumber") int pageNumber,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("token") String token);

    /**
     * 发布书评
     *
     * @param classes 当前班级id
     * @param content
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/bookComment/addBookComment.htm")
    Observable<HttpResult<String>> publishBookReview(@Field("classesId") String classes,
                                                     @Field("commentContent") String content,
                                                     @Field("token") String token);

    /**
     * 推荐
     *
     * @param bookName
     * @param reason
     * @param token
     */
    @FormUrlEncoded
    @POST("app/member/book/recommend.htm")
    Observable<HttpResult<String>> recommend(@Field("bookName") String bookName,
                                             @Field("reason") String reason, @Field("token") String token);

    /**
     * 课程列表
     */
    @GET("app/member/course/listByIng.htm")
    Observable<HttpResult<Courses>> listByIng();

    /**
     * 结束课程列表
     */
    @GET("app/member/course/listByEnd.htm")
    Observable<HttpResult<Courses>> listByEnd();

    /**
     * 报名课程
     */
    @FormUrlEncoded
    @POST("app/member/course/courseRegistration.htm")
    Observable<HttpResult<String>> courseRegistration(@Field("courseId") int courseId);

    /**
     * 是否报名
     */
    @FormUrlEncoded
    @POST("app/member/course/isRegistration.htm")
    Observable<HttpResult<CoursesRegistration>> isRegistration(@Field("courseId") int courseId);

    /**
     * 创建团队
     */
    @FormUrlEncoded
    @POST("app/member/team/addTeam.htm")
    Observable<HttpResult<Object>> addTeam(@Field("memberId") String members,
                                          @Field("teamName") String teamName,
                                          @Field("token") String token);

    /**
     * 我的团队
     */
    @GET("app/member/team/myTeam.htm")
    Observable<HttpResult<Object>> myTeam(@Query("token") String token);

    /**
     * 获取我的团队
     */
    @GET("app/member/team/myTeam.htm")
    Observable<HttpResult<TeamModel>> getTeamList(@Query("token") String token);

    /**
     * 我的团队详情以及我创建的团队下面的成员
     */
    @GET("app/member/team/myTeamDetail.htm")
    Observable<HttpResult<Object>> myTeamDetail(@Query("token") String token);

    /**
     * 获取我的团队详情以及我创建的团队下面的成员
     */
    @GET("app/member/team/myTeamDetail.htm")
    Observable<HttpResult<TeamDetailModel>> getTeamDetail(@Query("token") String token);

    /**
     * 我的团队邀请
     */
    @GET("app/member/team/myTeamInvitation.htm")
    Observable<HttpResult<Object>> myTeamInvitation(@Query("pageNumber") int pageNumber,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("token") String token);

    /**
     * 获取我的团队邀请
     */
    @GET("app/member/team/myTeamInvitation.htm")
    Observable<HttpResult<PageData<TeamInvitationModel>>> getTeamInvitationList(@Query("pageNumber") int pageNumber,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("token") String token);
    /**
     * 同意或拒绝好友申请
     */
    @FormUrlEncoded
    @POST("app/member/friends/update.htm")
    Observable<HttpResult<Object>> update(@Field("id") int id,
                                         @Field("status") String status,
                                         @Field("token") String token);

    /**
     * 处理我的团队邀请状态
     */
    @FormUrlEncoded
    @POST("app/member/team/agreeOrRejectTeamInvitation.htm")
    Observable<HttpResult<String>> handleTeamInvitation(@Field("status") String status,
                                            @Field("teamInvitationId") String teamInvitationId,
                                            @Field("token") String token);

    /**
     * 邀请队员
     */
    @FormUrlEncoded
    @POST("app/member/team/invitationTeamMember.htm")
    Observable<HttpResult<Object>> invitationTeamMember(@Field("memberId") String members,
                                                   @Field("teamId") int teamId,
                                                   @Field("token") String token);
    /**
     * 邀请队员
     */
    @FormUrlEncoded
    @POST("app/member/team/invitationTeamMember.htm")
    Observable<HttpResult<String>> inviteFriend(@Field("memberId") List<String> members,
                                        @Field("teamId") String teamId,
                                        @Field("token") String token);

    /**
     * 移除队员
     */
    @FormUrlEncoded
    @POST("app/member/team/removeTeamMember.htm")
    Observable<HttpResult<Object>> removeTeamMember(@Field("memberId") String memberId,
                                                    @Field("teamId") int teamId,
                                                    @Field("token") String token);

    /**
     * 移除队员
     */
    @FormUrlEncoded
    @POST("app/member/team/removeTeamMember.htm")
    Observable<HttpResult<String>> removeMember(@Field("memberId") String memberId,
                                                @Field("teamId") String teamId,
                                                @Field("token") String token);

    /**
     * 同意或拒绝团队的邀请
     */
    @FormUrlEncoded
    @POST("app/member/team/agreeOrRejectTeamInvitation.htm")
    Observable<HttpResult<Object>> agreeOrRejectTeamInvitation(@Field("status") String status,
                                                         @Field("teamInvitationId") int teamInvitationId,
                                                         @Field("token") String token);
    /**
     * 根据手机或者名称搜索对应的好友
     */
    @FormUrlEncoded
    @POST("app/member/friends/findMemberByPhoneOrNickname.htm")
    Observable<HttpResult<Object>> findMemberByPhoneOrNickname(@Field("param") String param,
                                                         @Field("token") String token);
    /**
     * 申请人好友
     */
    @FormUrlEncoded
    @POST("app/member/friends/applicantFriend.htm")
    Observable<HttpResult<Object>> applicantFriend(@Field("memberId") int memberId,
                                             @Field("token") String token);
    /**
     * 获取申请人好友信息列表
     */
    @GET("app/member/friends/applicantFriendsMessageList.htm")
    Observable<HttpResult<Object>> applicantFriendsMessageList(@Query("pageNumber") int pageNumber,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("token") String token);
    /**
     * 根据手机或者名称搜索对应的好友
     */
    @FormUrlEncoded
    @POST("app/member/friends/findMemberByPhoneOrNickname.htm")
    Observable<HttpResult<SearchFriendModel>> searchUser(@Field("param") String param,
                                                         @Field("token") String token);
    /**
     * 发送申请给好友
     */
    @FormUrlEncoded
    @POST("app/member/friends/applicantFriend.htm")
    Observable<HttpResult<String>> applyAddNewFriend(@Field("memberId") String memberId,
                                                     @Field("token") String token);

    /**
     * 获取申请人好友信息列表
     */
    @GET("app/member/friends/applicantFriendsMessageList.htm")
    Observable<HttpResult<PageData<FriendVerificationModel>>> getFriendApplyList(@Query("pageNumber") int pageNumber,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("token") String token);

    /**
     * 同意或者拒绝申请人好友信息列表
     */
    @FormUrlEncoded
    @POST("app/member/friends/update.htm")
    Observable<HttpResult<String>> handleFriendApply(@Field("id") String id,
                                                    @Field("status") String status,
                                                    @Field("token") String token);

    /**
     * 获取当前用户的好友列表
     */
    @GET("app/member/friends/myFriends.htm")
    Observable<HttpResult<FriendListModel>> getFriendList();

    /**
     * 当前用户的好友列表
     */
    @GET("app/member/friends/myFriends.htm")
    Observable<HttpResult<Object>> myFriends(@Query("token") String token);

    /**
     * 退出团队
     */
    @FormUrlEncoded
    @POST("app/member/team/quitTeam.htm")
    Observable<HttpResult<String>> quitTeam(@Field("teamId") String teamId,
                                            @Field("token") String token);
    /**
     * 创建团队
     */
    @FormUrlEncoded
    @POST("app/member/team/addTeam.htm")
    Observable<HttpResult<String>> createTeam(@Field("memberId") List<String> members,
                                             @Field("teamName") String teamName,
                                             @Field("token") String token);

    /**
     * 解散团队
     */
    @FormUrlEncoded
    @POST("app/member/team/disbandTeam.htm")
    Observable<HttpResult<String>> deleteTeam(@Field("token") String token);

    /**
     * 获取最近课文
     */
    @GET("app/member/home/levelRecordList.htm")
    Observable<HttpResult<BattleDynamic>> levelRecordList(@Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("token") String token);

    /**
     * 关于铭初
     */
    @GET("app/member/level/levelList.htm")
    Observable<HttpResult<List<Unit>>> levelList(@Query("bookId") int bookId, @Query("bookUnitId") int bookUnitId, @Query("token") String token);

    /**
     * 分类练习，知识列表
     */
    @GET("app/member/funLevel/levelList.htm")
    Observable<HttpResult<StudyUnit>> levelList(@Query("categoryId") int categoryId);

    /**
     * 分类练习，单个知识分类奖励
     */
    @GET("app/member/funLevel/levelRecord.htm")
    Observable<HttpResult<AllRecord>> levelCategoryPage(@Query("categoryId") int categoryId);

    /**
     * 分类练习，获取我的积分
     */
    @GET("app/member/funLevel/total.htm")
    Observable<HttpResult<KnowledgeContestStudy>> total(@Query("categoryId") int categoryId);

    /**
     * 爱猜，分类练习，使用翻倍
     */
    @GET("app/member/lelevelGoods/useGoods.htm")
    Observable<HttpResult<UseGoods>> useGoods(@QueryMap Map<String, Object> map);

    /**
     * 关于铭初，某一关的题目
     */
    @GET("app/member/level/questionList.htm")
    Observable<HttpResult<List<AnswerQuestion>>> questionList(@Query("dId") int dId, @Query("levelId") int levelId);

    /**
     * 提交某一关的题目
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/level/submitQuestion.htm")
    Observable<HttpResult<SubmitQuestion>> submitQuestion(@Body RequestBody body);

    /**
     * 获取某条答题记录的详情
     */
    @GET("app/member/level/questionDetail.htm")
    Observable<HttpResult<LookRecord>> questionDetail(@Query("recordId") int id);

    /**
     * 错题本
     */
    @GET("app/member/mistake/mistakeBook.htm")
    Observable<HttpResult<Mistakes>> mistakeBook();

    /**
     * 获取错题列表
     */
    @GET("app/member/mistake/mistakeRecord.htm")
    Observable<HttpResult<List<MistakesSet>>> mistakeRecord(@Query("bookId") int bookId);

    /**
     * 交卷
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/mistake/submitQuestion.htm")
    Observable<HttpResult<MistakesCallBack>> submitMistakesQuestion(@Body RequestBody body);

    /**
     * 开始挑战
     */
    @GET("app/member/battle/levelRecord.htm")
    Observable<HttpResult<Battle>> levelRecord(@Query("bookId") int bookId, @Query("pageNumber") int pageNumber,
                                               @Query("pageSize") int pageSize);

    /**
     * 我的战绩
     */
    @GET("app/member/battle/recordGoods.htm")
    Observable<HttpResult<List<UseProp>>> recordGoods();

    /**
     * 磐石&破荆
     */
    @GET("app/member/battle/useGoods.htm")
    Observable<HttpResult<String>> useGoods(@Query("goodsId") int id, @Query("type") int type);

    /**
     * Sends goodsId and recordId as query parameters on a GET, so both ids appear in the URL:
     * goodsId 3 with recordId 17 gives useNoBuckle.htm?goodsId=3&recordId=17. Both Java parameters
     * are int, so passing them in the wrong order compiles and swaps the ids. The first argument
     * is the goods id, even though the Java name is id. No token is sent, unlike loadMyGoods and
     * usePhysicalBottle under app/member/home. The neighbouring battle useGoods(int, int) sends
     * goodsId and type instead, and both read their payload as String.
     */
    @GET("app/member/battle/useNoBuckle.htm")
    Observable<HttpResult<String>> useNoBuckle(@Query("goodsId") int id, @Query("recordId") int recordId);

    /**
     * 开始挑战的题目
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/battle/submitQuestion.htm")
    Observable<HttpResult<BattleQuestion>> submitBattleQuestion(@Body RequestBody body);

    /**
     * 学习报告
     */
    @GET("app/member/battle/myChallengeRecord.htm")
    Observable<HttpResult<BattleRecord>> myChallengeRecord(@Query("pageNumber") int pageNumber,
                                                           @Query("pageSize") int pageSize);

    /**
     * 学习报告问答
     */
    @GET("app/member/battle/questionList.htm")
    Observable<HttpResult<List<BattleOther>>> questionList(@Query("id") int id);

    /**
     * GETs the record detail under app/member/battle and returns LookRecord. questionDetail,
     * contestQuestionDetail and contestBattleQuestionDetail return the same type from the level,
     * funLevel and funBattleLevel paths. All four send their int Java parameter under the query
     * name recordId, so a view reading LookRecord can be fed by any of them; the compiler does not
     * check which path a given record id goes to. The battle questionList(int) differs, since it
     * sends its int under the name id, not recordId.
     */
    @GET("app/member/battle/questionDetail.htm")
    Observable<HttpResult<LookRecord>> battleQuestionDetail(@Query("recordId") int id);

    /**
     * 我的道具
     */
    @GET("app/member/battle/myGoods.htm")
    Observable<HttpResult<List<UseProp>>> myGoods();

    /**
     * 挑战错题记录
     */
    @GET("app/member/mistake/battlePage.htm")
    Observable<HttpResult<MistakesRecord>> battlePage(@Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);

    /**
     * 查看错题集
     */
    @GET("app/member/mistake/battleDetail.htm")
    Observable<HttpResult<List<MistakesSet>>> battleDetail(@Query("recordId") int recordId);

    /**
     * 铭初阅读
     */
    @GET("app/member/book/bookPage.htm")
    Observable<HttpResult<ReadingRelated>> bookPage(@QueryMap Map<String, Object> map);

    /**
     * 阅读榜单列表
     */
    @GET("app/member/book/bookLeaderboard.htm")
    Observable<HttpResult<Ranking>> bookLeaderboard(@QueryMap Map<String, Object> map);

    /**
     * 铭初阅读词语搭配错题
     */
    @GET("app/member/mistake/battleMistake.htm")
    Observable<HttpResult<List<AnswerQuestion>>> battleMistake(@Query("bookId") int bookId);

    /**
     * 知识竞赛分类
     */
    @GET("app/member/category/list.htm")
    Observable<HttpResult<List<KnowledgeContest>>> list(@Query("token") String token);

    /**
     * 爱猜，分类练习，使用小灯泡
     *
     * @param map
     */
    @GET("app/member/lelevelGoods/useUnitGoods.htm")
    Observable<HttpResult<UseGoods>> useUnitGoods(@QueryMap Map<String, Object> map);

    /**
     * 单元练习题目
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/level/submitUnitQuestion.htm")
    Observable<HttpResult<SubmitQuestion>> submitUnitQuestion(@Body RequestBody body);

    /**
     * 单元考试
     */
    @GET("app/member/level/unitExam.htm")
    Observable<HttpResult<List<AnswerQuestion>>> unitExam(@QueryMap Map<String, Object> map);

    /**
     * 知识竞赛题目列表
     */
    @GET("app/member/funLevel/questionList.htm")
    Observable<HttpResult<List<AnswerQuestion>>> contestQuestionList(@Query("id") int id);

    /**
     * 提交知识竞赛的题目
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/funLevel/submitQuestion.htm")
    Observable<HttpResult<SubmitQuestion>> funLevelSubmitQuestion(@Body RequestBody body);

    /**
     * 挑战副本
     */
    @GET("app/member/funBattleLevel/levelRecord.htm")
    Observable<HttpResult<ContestBattleDetail>> levelRecord(@QueryMap Map<String, Object> map);

    /**
     * 挑战副本答题记录
     */
    @GET("app/member/funBattleLevel/questionList.htm")
    Observable<HttpResult<List<BattleOther>>> contestBattleQuestionList(@Query("recordId") int id);

    /**
     * 提交知识竞赛副本题目
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("app/member/funBattleLevel/submitQuestion.htm")
    Observable<HttpResult<BattleQuestion>> funContestSubmitBattleQuestion(@Body RequestBody body);

    /**
     * 查看错题知识竞赛
     */
    @GET("app/member/funLevel/questionDetail.htm")
    Observable<HttpResult<LookRecord>> contestQuestionDetail(@Query("recordId") int id);

    /**
     * 查看错题知识竞赛副本
     */
    @GET("app/member/funBattleLevel/questionDetail.htm")
    Observable<HttpResult<LookRecord>> contestBattleQuestionDetail(@Query("recordId") int id);

    /**
     * 爱猜，分类练习，挑战副本排行榜
     */
    @GET("app/member/funBattleLevel/myFriends.htm")
    Observable<HttpResult<List<ContestFriend>>> myFriends();
    /**
     * 调查反馈
     */
    @FormUrlEncoded
    @POST("app/member/funnyFeedBack/addRecord.htm")
    Observable<HttpResult<Object>> addContestRecord(@Field("competitionId") int competitionId,
                                                    @Field("feedBackEnum") String feedBackEnum,
                                                    @Field("realson") String realson
    );

    @FormUrlEncoded
    @POST("app/member/bookFeedBack/addRecord.htm")
    Observable<HttpResult<Object>> addReadRecord(@Field("competitionId") int competitionId,
                                                    @Field("feedBackEnum") String feedBackEnum,
                                                    @Field("realson") String realson
    );

    /**
     * 爱猜,学生动态
     */
    @GET("app/member/classesCircle/studentDynamic.htm")
    Observable<HttpResult<PageData<StudentDynamicModel>>> getStudentDynamicList(@Query("classesId") String classesId,
                                                              @Query("pageNumber") int pageNumber,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("token") String token);
    /**
     * 爱猜,同学最新答题记录
     */
    @GET("app/member/classesCircle/levelRecord.htm")
    Observable<HttpResult<StudentNewRecordModel>> getStudentNewRecord(@Query("classmateId") List<String> classmateId, @Query("token") String token);

    /**
     * 爱猜,某个成员的答题记录
     */
    @GET("app/member/classesCircle/memberLevelRecord.htm")
    Observable<HttpResult<BattleBook>> memberLevelRecord(@Query("memberId") int memberId, @Query("token") String token);

    /**
     * 爱猜,班级信息
     */
    @GET("app/member/classes/myClasses.htm")
    Observable<HttpResult<ClassModel>> getMyClassDetail(@Query("classesId") String classesId,
                                                        @Query("token") String token);
    /**
     * 爱猜,班级圈详情
     */
    @GET("app/member/classesCircle/classesCircleDetails.htm")
    Observable<HttpResult<CommentInfoModel>> getCommentInfoData(@Query("classesCircleId") String classesCircleId,
                                                                @Query("token") String token);
    /**
     * 爱猜,点赞取消点赞
     */
    @FormUrlEncoded
    @POST("app/member/classesCircle/likeOrRemove.htm")
    Observable<HttpResult<String>> setLikeable(@Field("classesCircleId") String classesCircleId,
                                             @Field("status") String status,
                                             @Field("token") String token);
    /**
     * 爱猜,点赞取消点赞
     */
    @FormUrlEncoded
    @POST("app/member/classesCircle/likeOrRemove.htm")
    Observable<HttpResult<Object>> likeOrRemove(@Field("classesCircleId") int classesCircleId,
                                                @Field("status") boolean status,
                                                @Field("token") String token);
    /**
     * 爱猜,发表班级动态
     */
    @FormUrlEncoded
    @POST("app/member/classesCircle/sendClassesCircle.htm")
    Observable<HttpResult<String>> sendClassCircle(@Field("classesId") String classesId,
                                                 @Field("content") String content,
                                                 @Field("images") List<String> images,
                                                 @Field("token") String token);
    /**
     * 爱猜,发表班级动态
     */
    @GET("app/member/classesCircle/sendClassesCircle.htm")
    Observable<HttpResult<Object>> sendClassesCircle(@QueryMap Map<String, Object> map);
    /**
     * 爱猜,班级圈留言
     */
    @FormUrlEncoded
    @POST("app/member/classesCircle/comment.htm")
    Observable<HttpResult<String>> sendClass(@Field("classesCircleId") String classesCircleId,
                               @Field("content") String content,
                               @Field("token") String token);
    /**
     * 爱猜,班级圈留言
     */
    @GET("app/member/classesCircle/comment.htm")
    Observable<HttpResult<Object>> comment(@Query("classesCircleId") int classesCircleId,
                                           @Query("content") String content,
                                           @Query("token") String token);
    /**
     * 爱猜,我的班级社区消息
     */
    @GET("app/member/classesCircle/myClassesCircleList.htm")
    Observable<HttpResult<PageData<MyClassNewsModel>>> getMyClassesNewsList(@Query("classesId") String classesId,
                                                                      @Query("pageNumber") int pageNumber,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("token") String token);
    /**
     * 爱猜,我的班级社区消息
     */
    @GET("app/member/classesCircle/myClassesCircleList.htm")
    Observable<HttpResult<Object>> myClassesCircleList(@Query("token") String token);
    //应用更新
    @GET("app/apkInfo/check.htm")
    Observable<HttpResult<AppUpdate>> check(@Query("currentVersion") int currentVersion);

    //自己添加了哪些班级
    @GET("app/member/classes/myClassesList.htm")
    Observable<HttpResultHasList<MySchoolModel>> getMySchoolList(@Query("token") String token);

    //自己添加了哪些班级
    @GET("app/member/classes/myClassesList.htm")
    Observable<HttpResult<Object>> myClassesList(@Query("token") String token);

    //获取用户拥有的物品
    @GET("app/member/lelevelGoods/myGoods.htm")
    Observable<HttpResult<List<UseProp>>> myGoods(@Query("token") String token);

    //查看班级信息
    @GET("app/member/classes/myClasses.htm")
    Observable<HttpResult<Object>> myClasses(@Query("classesId") int classesId, @Query("token") String token);

    //全国统考获取针对性提升原理
    @GET("app/member/nationalStudies/getGoodForquestion.htm")
    Observable<HttpResult<List<CapabilityAnalysis>>> getGoodAtTopic();

    //全国统考根据产考试卷列表
    @GET("app/member/nationalStudies/listExamPaper.htm")
    Observable<HttpResult<List<MockTestList>>> getMockTestList();

    //全国统考根据试卷id获取试卷详情
    @GET("app/member/nationalStudies/questionList.htm")
    Observable<HttpResult<List<ExaminationPaperQuestion>>> getExaminationPaperQuestion(@Query("id") Integer id);

    //全国统考交卷接口
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("app/member/nationalStudies/submitQuestion.htm")
    Observable<HttpResult<ExaminationPaperQuestionSubmit>> examinationPaperQuestionSubmit(@Body RequestBody body);

    //全国统考历史考试记录列表
    @GET("app/member/nationalStudies/findMemberRecordList.htm")
    Observable<HttpResult<List<ExaminationRecord>>> getExaminationRecord();

    //全国统考查询用户试卷答题记录
    @GET("app/member/nationalStudies/findMemberRecordDetail.htm")
    Observable<HttpResult<ExaminationRecordDetail>> getExaminationRecordDetail(@Query("memberRecordId") Integer memberRecordId);

    //全国统考获取历年统考试卷列表
    @GET("app/member/nationalStudies/list.htm")
    Observable<HttpResult<List<TrainingQuestionList>>> getTrainingQuestionList();

    //全国统考根据题库id获取针对性训练题目
    @GET("app/member/nationalStudies/getQuestion.htm")
    Observable<HttpResult<TrainingQuestion>> getTrainingQuestion(@Query("bankId")int bankId);

    //全国统考获取能力分析信息
    @GET("app/member/nationalStudies/getMembercapability.htm")
    Observable<HttpResult<List<CapabilityAnalysis>>> getCapabilityAnalysis();

    //全国统考获取统考成绩
    @GET("app/member/nationalStudies/getMemberStatistical.htm")
    Observable<HttpResult<TestStatistics>> getTestStatistics();

    //提交反馈意见
    @FormUrlEncoded
    @POST("app/member/feedback/add.htm")
    Observable<HttpResult<String>> submitFeedback(@Field("content")String content,
                                                  @Field("token")String token);

    //获取反馈意见列表
    @GET("app/member/feedback/list.htm")
    Observable<HttpResult<List<FeedbackListEntity>>> getFeedbackList(@Query("pageNumber")int pageNumber,
                                                                 @Query("pageSize")int pageSize);


    //开启/展开抽奖
    @GET("app/member/turntabl/list.htm")
    Observable<HttpResult<TurntableModel>> getTurntableData(@Query("token")String token);

    //抽奖
    @GET("app/member/turntabl/getResult.htm")
    Observable<HttpResult<TurntableResult>> getTurntableResult(@Query("token")String token);

    //判断用户是否可以继续抽奖
    @GET("app/member/turntabl/findMessage.htm")
    Observable<HttpResult<UserTurntableModel>> isCanUserTurntable(@Query("token")String token);

    //内部消息未读列表
    @GET("app/member/message/getMessageList.htm")
    Observable<HttpResult<List<ActivityMessageModel>>> getMessageList();

    //按消息类型获取消息
    @GET("app/member/message/getMessage.htm")
    Observable<HttpResult<List<ActivityMessageModel>>> getMessage(@Query("messageType")String messageType);

    //消息详情
    @GET("app/member/message/messageDetail.htm")
    Observable<HttpResult<ActivityMessageModel>> messageDetail(@Query("id") int id);

    //广告详情
    @GET("app/member/ad/adDetails.htm")
    Observable<HttpResult<AdDetail>> adDetails(@Query("id") int id,
                                               @Query("token") String token);

    //专题专栏列表
    @GET("app/member/column/getSpecialColumnList.htm")
    Observable<HttpResult<List<HomeColumn>>> getSpecialColumnList();

    //专栏列表
    @GET("app/member/column/columnList.htm")
    Observable<HttpResult<ColumnList>> columnList(@Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("token") String token);

    //文章列表
    @GET("app/member/column/essayPage.htm")
    Observable<HttpResult<ArticleList>> essayPage(@Query("columnId") int columnId,
                                                  @Query("token") String token);

    //文章详情
    @GET("app/member/column/essayDetail.htm")
    Observable<HttpResult<ArticleDetail>> essayDetail(@Query("essayId") int essayId,
                                                      @Query("token") String token);

    //是否订阅
    @FormUrlEncoded
    @POST("app/member/column/subOrNot.htm")
    Observable<HttpResult<String>> subOrNot(@Field("columnId") int columnId,
                                            @Field("state") boolean state,
                                            @Field("token") String token);

    //订阅列表
    @GET("app/member/column/mySub.htm")
    Observable<HttpResult<MySub>> mySub(@Query("pageNumber") int pageNumber,
                                        @Query("pageSize") int pageSize,
                                        @Query("token") String token);

    //发表评论
    @FormUrlEncoded
    @POST("app/member/column/addComment.htm")
    Observable<HttpResult<String>> addComment(@Field("content") String content,
                                              @Field("essayId") int essayId,
                                              @Field("token") String token);

    //评论列表
    @GET("app/member/column/commentPage.htm")
    Observable<HttpResult<CommentList>> commentPage(@QueryMap Map<String, Object> map);

    //我的收藏
    @GET("app/member/column/myCollection.htm")
    Observable<HttpResult<MineCollection>> myCollection(@Query("pageNumber") int pageNumber,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("token") String token);

    //取消收藏
    @FormUrlEncoded
    @POST("app/member/column/cancelCollection.htm")
    Observable<HttpResult<String>> cancelCollection(@Field("ids") List<Integer> ids,
                                                    @Field("token") String token);

    //收藏或取消收藏
    @GET("app/member/column/collectionOrNot.htm")
    Observable<HttpResult<String>> collectionOrNot(@Query("essayId") int essayId,
                                                   @Query("state") boolean state,
                                                   @Query("token") String token);

    //我的答题记录
    @GET("app/member/level/myLevelRecordPage.htm")
    Observable<HttpResult<MineRecord>> myLevelRecordPage(@Query("pageNumber") int pageNumber,
                                                         @Query("pageSize") int pageSize);

    //我的勋章
    @GET("app/member/badge/mine.htm")
    Observable<HttpResult<List<MineBadge>>> mineBadge();

    /**
     * A GET with no parameters whose payload is read as a List of MineOrders; like mineBadge and
     * myLevelRecordPage it passes no token. The path sits under app/member/order next to
     * getBuyUpperLimit and create.htm, which pay calls with a token query. Because the result is a
     * bare List rather than PageData, there is no pageNumber or pageSize, and every call sends the
     * identical request.
     */
    @GET("app/member/order/getMemberOrderItem.htm")
    Observable<HttpResult<List<MineOrders>>> getMemberOrderItem();

    /**
     * GETs app/member/capabilityAnalysis/getGoodForquestion.htm. getGoodAtTopic calls the endpoint
     * with the same last segment under app/member/nationalStudies, and getMembercapability below
     * likewise has a nationalStudies counterpart in getCapabilityAnalysis. All four read the
     * payload as List<CapabilityAnalysis>, so a caller can move between the two path families
     * without changing its parsing. The path, not the Java name, decides which server resource
     * answers. Neither of these two capabilityAnalysis methods takes a parameter, so no token or
     * id is sent.
     */
    @GET("app/member/capabilityAnalysis/getGoodForquestion.htm")
    Observable<HttpResult<List<CapabilityAnalysis>>> getGoodForquestion();

    //我的考试能力分析
    @GET("app/member/capabilityAnalysis/getMembercapability.htm")
    Observable<HttpResult<List<CapabilityAnalysis>>> getMembercapability();
}
