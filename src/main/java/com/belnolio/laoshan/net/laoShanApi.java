/*
 * Declares the server's REST endpoints as a Retrofit interface. ApiRetrofit turns it into a proxy
 * whose methods each return an unexecuted Call, and the caller chooses execute or enqueue. Paths
 * have no leading slash, so they resolve under the base URL. The Gson converter parses replies
 * into the named bean classes, except for getDynamicList, which returns the raw ResponseBody for
 * the caller to read. Request bodies arrive as prebuilt RequestBody objects or multipart parts, so
 * callers do their own JSON serialization, as UpLoadStepServices does for postLoactionData.
 */
package com.belnolio.laoshan.net;

import com.belnolio.laoshan.bean.ActivityLineBean;
import com.belnolio.laoshan.bean.ActivityNameBean;
import com.belnolio.laoshan.bean.ActivityRegistResutleBean;
import com.belnolio.laoshan.bean.AppVersionBean;
import com.belnolio.laoshan.bean.BaseBean;
import com.belnolio.laoshan.bean.ChampionBean;
import com.belnolio.laoshan.bean.CommentResuleBean;
import com.belnolio.laoshan.bean.FavorBean;
import com.belnolio.laoshan.bean.GameCountAnalyBean;
import com.belnolio.laoshan.bean.GameDistanceAnalyBean;
import com.belnolio.laoshan.bean.GameResultShareBean;
import com.belnolio.laoshan.bean.GameTimeAnalysisBean;
import com.belnolio.laoshan.bean.GroupNameBean;
import com.belnolio.laoshan.bean.HisPlayLineBean;
import com.belnolio.laoshan.bean.HistoryMarkBean;
import com.belnolio.laoshan.bean.HistoryPlayBean;
import com.belnolio.laoshan.bean.HuoDongBean;
import com.belnolio.laoshan.bean.LaoShanSpotDetailsBean;
import com.belnolio.laoshan.bean.LoginBean;
import com.belnolio.laoshan.bean.MedalBean;
import com.belnolio.laoshan.bean.MyPointBean;
import com.belnolio.laoshan.bean.RankBean;
import com.belnolio.laoshan.bean.ShouYeBean;
import com.belnolio.laoshan.bean.VipPointDetailsBean;
import com.belnolio.laoshan.bean.VipScoreBean;
import com.belnolio.laoshan.bean.WeatherBean;
import com.belnolio.laoshan.bean.bandBean;
import com.belnolio.laoshan.bean.upLoadAvaBean;
import com.belnolio.laoshan.bean.vipInfoBean;
import com.belnolio.laoshan.bean.vipInfoBeans;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface laoShanApi {

    //vip登陆
    @FormUrlEncoded
    @POST("v1/app/vip/login")
    Call<LoginBean> login(@FieldMap Map<String, String> paramMap);

    //校验原密码是否正确
    @FormUrlEncoded
    @POST("v1/app/vip/password")
    Call<BaseBean> verifyOldPwd(@Field("loginName") String loginName, @Field("password") String password);

    //vip注册
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/app/vip/register")
    Call<BaseBean> regist(@Body RequestBody requestBody);

    //忘记密码
    @PUT("v1/app/vip/vip-password")
    Call<BaseBean> forgotPwd(@Body RequestBody body);

    //查询电话号码是否已注册
    @GET("v1/app/validate-phone-sole")
    Call<BaseBean> querryPhoneNum(@Query("phoneNum") String phoneNum);

    //修改手机号码
    @PUT("v1/app/phone-number/vip")
    Call<BaseBean> modPhoneNum(@Body RequestBody body);

    //获取vip信息
    @GET("v1/app/vip/vipinfo")
    Call<vipInfoBean> getVipInfo(@Query("vipId") Integer vipId);
    //获取vip信息
    @GET("v1/app/vip/vipinfo")
    Call<vipInfoBeans> getVipInfos(@Query("vipId") Integer vipId);

    //更新vip信息
    @PUT("v1/app/vip/vipinfo")
    Call<BaseBean> modVipInfo(@Body RequestBody body);

    //获取活动数据
    @GET("v1/app/activity-all")
    Call<HuoDongBean> getActivityData(@QueryMap Map<String, Object> paramMap);

    //获取活动线路
    @GET("v1/app/line-activity")
    Call<ActivityLineBean> getActivityLine(@Query("activityId") Integer activityId);

    //获取活动名称列表
    @GET("v1/app/allactivityinfo")
    Call<ActivityNameBean> getActivityName();

    //小组名称列表
    @GET("v1/app/group_activity")
    Call<GroupNameBean> getGroupName(@Query("activityId") Integer activityId);

    //活动报名
    @POST("v1/app/activity-id/registration")
    Call<ActivityRegistResutleBean> activityRegist(@Body RequestBody body);

    /**
     * Shares its path with activityRegist, and only the HTTP method differs: PUT here, POST there.
     * The server can tell the two apart only by method, so swapping the annotations would turn a
     * cancellation into a registration. The body is a caller-built RequestBody, and the reply is
     * read as a plain BaseBean, not the ActivityRegistResutleBean that registration returns.
     * Callers that need a registration result must therefore use activityRegist.
     */
    @PUT("v1/app/activity-id/registration")
    Call<BaseBean> cancelRegist(@Body RequestBody body);

    /**
     * Posts a like as a caller-built body and returns a FavorBean. The paired removal call,
     * delFavorite, is a GET on clubpostinfo that takes vipId and postId as query values. Adding
     * and removing therefore differ in path, HTTP method and parameter style. The interface only
     * passes the RequestBody through, so the caller must set every field the server expects and
     * serialize them itself.
     */
    @POST("v1/app/clubupvote")
    Call<FavorBean> addFavourite(@Body RequestBody body);

    //发动态
    @Multipart
    @POST("v1/app/vipclub/clubpostinfo")
    Call<BaseBean> publishDymaic(@Query("vipId") Integer vipId, @Query("title") String title, @PartMap Map<String, RequestBody> paramMap);

    //发动态与活动关联
    @POST("v1/app/activityclubinfo")
    Call<BaseBean> publishDymaicWithAcvitity(@Body RequestBody body);

    //发动态 - 无图片
    @POST("v1/app/vipclub/clubpostinfo")
    Call<BaseBean> publishDymaicWithOutPic(@Query("vipId") Integer vipId, @Query("title") String title);

    //获取动态列表
    @GET("v1/app/native/dynamic")
    Call<ResponseBody> getDynamicList(@Query("type") Integer type, @Query("postId") Integer postId, @Query("pageSize") Integer pageSize);

    //删除动态
    @GET("v1/app/post/post-id")
    Call<BaseBean> delDynamic(@Query("postId") Integer postId);

    //删除评论
    @GET("v1/app/clubmoment/commenter-id")
    Call<BaseBean> delComment(@Query("commentId") Integer commentId);

    //删除点赞
    @GET("v1/app/clubpostinfo")
    Call<BaseBean> delFavorite(@Query("vipId") Integer vipId, @Query("postId") Integer postId);

    //发表评论
    @POST("v1/app/clubmoment")
    Call<CommentResuleBean> doComment(@Body RequestBody body);

    //头像上传
    @Multipart
    @POST("v1/app/vip/loadImg")
    Call<upLoadAvaBean> upLoadAva(@Query("vipId") Integer vipId, @Part MultipartBody.Part file);

    //老山严选数据
    @GET("v1/app/scenic-introduces")
    Call<LaoShanSpotDetailsBean> getIntroduces();

    //获取活动积分排行
    @GET("v1/app/match-info")
    Call<RankBean> getRank(@Query("activityId") Integer activityId, @Query("vipId") Integer vipId);

    //获取vip自己的积分及排名
    @GET("v1/app/match-activity")
    Call<VipScoreBean> getVipScoreData(@Query("activityId") Integer activityId, @Query("vipId") Integer vipId);

    //绑定手环信息
    @GET("v1/app/asset/wristband")
    Call<BaseBean> bindWristBand(@Query("vipId") Integer vipId, @Query("code") String code);

    //手环解绑
    @GET("v1/app/bind-over")
    Call<BaseBean> cancelWristBand(@Query("vipId") Integer vipId, @Query("code") String code);

    //查询是否绑定手环信息
    @GET("v1/app/asset/wristband/vipid")
    Call<bandBean> checkBindWristBand(@Query("vipId") Integer vipId);

    //上传步数
    @POST("v1/app/location-vip-phone")
    Call<BaseBean> postLoactionData(@Body RequestBody body);

    //首页info
    @GET("v1/app/homepage-info")
    Call<ShouYeBean> getShouYeData(@Query("vipId") Integer vipId);

    //获取天气
    @GET("v1/app/environment")
    Call<WeatherBean> getWeather();

    //冠军风采
    @GET("v1/app/champion")
    Call<ChampionBean> getChampion(@Query("strChampionType") String strChampionType, @Query("strDate") String strDate, @Query("strYear") String strYear);

    //我的积分
    @GET("v1/app/vip-point-detail")
    Call<MyPointBean> getPointDetail(@Query("vipId") Integer vipId);

    //历史点亮接口
    @GET("v1/app/history/record")
    Call<HistoryPlayBean> getHisPlayRecord(@Query("vipId") Integer vipId);

    //历史游玩路线
    @GET("v1/app/history/line")
    Call<HisPlayLineBean> getHisPlayLine(@QueryMap Map<String, Object> paramMap);

    //获取活动签到信息
    @GET("v1/app/activityinfo/id")
    Call<BaseBean> getSignInfo(@Query("vipId") Integer vipId, @Query("activityId") Integer activityId);

    //获取历史足迹的点
    @GET("v1/app/history-mark")
    Call<HistoryMarkBean> getHistoryMark(@Query("vipId") Integer vipId);

    //查询每项游玩次数及景点排名
    @GET("v1/app/vip-match-count/total")
    Call<GameCountAnalyBean> getGameCountAnalysis(@Query("vipId") Integer vipId);

    //查询每项游玩距离及景点排名
    @GET("v1/app/distance/total")
    Call<GameDistanceAnalyBean> getGameDistanceAnalysis(@Query("vipId") Integer vipId);

    //查询每项游玩时间
    @GET("v1/app/activity-time/total")
    Call<GameTimeAnalysisBean> getGameTimeAnalysis(@Query("vipId") Integer vipId);

    //查询获取每项活动成绩分享及排名
    @GET("v1/app/match-activity-share")
    Call<GameResultShareBean> getGameResultShare(@Query("activityId") Integer activityId, @Query("groupId") Integer groupId,
                                                 @Query("vipId") Integer vipId);

    //查询vip积分详情list
    @GET("v1/app/vip-poins/details")
    Call<VipPointDetailsBean> getPointDetailsRecord(@Query("vipId") Integer vipId);

    //获取勋章信息
    @GET("v1/app/vip-medal")
    Call<MedalBean> getMedal(@Query("vipId") Integer vipId);

    //查询app下载版本
    @GET("v1/app/app-version")
    Call<AppVersionBean> getAppVersion();


}
