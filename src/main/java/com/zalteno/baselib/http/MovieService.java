/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that performs
 * the request when it is subscribed. Most payloads come wrapped in the generic HttpResult type.
 * The splash image, the sns calls, the tag and subject story pages and the streamed download
 * return their own types directly. POST calls send a RequestBody the caller builds, while GET
 * calls pass their values as query or path parameters.
 */
package com.zalteno.baselib.http;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.zalteno.model.bean.AdvertClickBean;
import com.zalteno.model.bean.AppLightorRestart;
import com.zalteno.model.bean.BSJCTiMuBean;
import com.zalteno.model.bean.BaseCountBean;
import com.zalteno.model.bean.CommonActBean;
import com.zalteno.model.bean.DrinkStateBean;
import com.zalteno.model.bean.EveryDayMvUserBean;
import com.zalteno.model.bean.ExChangerMoneyBean;
import com.zalteno.model.bean.ExRuleBean;
import com.zalteno.model.bean.GameCaiBean;
import com.zalteno.model.bean.GameIdiomFailedRecordBean;
import com.zalteno.model.bean.HttpResult;
import com.zalteno.model.bean.KongZhiUiBean;
import com.zalteno.model.bean.LabelInfo;
import com.zalteno.model.bean.LoginCallBackBean;
import com.zalteno.model.bean.MoneyBean;
import com.zalteno.model.bean.MyAdvertBean;
import com.zalteno.model.bean.SplashBean;
import com.zalteno.model.bean.StoryTable;
import com.zalteno.model.bean.SubjectInfo;
import com.zalteno.model.bean.SubjectTable;
import com.zalteno.model.bean.TokenBean;
import com.zalteno.model.bean.UpdateBean;
import com.zalteno.model.bean.WeServiceUserBean;
import com.zalteno.model.bean.WxLoginBackBean;
import com.zalteno.model.bean.WxRefreshTokenBean;
import com.zalteno.model.bean.WxUserInfo;
import com.zalteno.model.bean.XddHomeXHBean;
import com.zalteno.model.bean.XddRecord;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MovieService {
    @POST("user/updateUser")
    Observable<HttpResult<CommonActBean>> updateUser(@Body RequestBody body);

    @POST("user/updateHeadImg")
    Observable<HttpResult<CommonActBean>> updateHeadImg(@Body RequestBody body);

    /**
     * The token travels as a plain query parameter, so it is part of the request URL.
     */
    @GET("act/commonCount")
    Observable<HttpResult<BaseCountBean>> getActCount(@Query("actNdId") String actNdId, @Query("token") String token);

    @POST("record/appLightenRecord")
    Observable<HttpResult<AppLightorRestart>> reportLighten(@Body RequestBody body);

    @POST("record/appRouseRecord")
    Observable<HttpResult<AppLightorRestart>> reportRouse(@Body RequestBody body);

    @GET("user/getExRule")
    Observable<HttpResult<ExRuleBean>> getExRule();

    @GET("update/android_update")
    Observable<HttpResult<UpdateBean>> getAndroidUpdate();

    /**
     * SplashBean comes back bare, without the HttpResult wrapper most app endpoints here use.
     */
    @GET("initImg")
    Observable<SplashBean> getInitImage();

    @GET("act/drinkStatus")
    Observable<HttpResult<DrinkStateBean>> getDrinkStatus();

    @GET("sns/oauth2/access_token")
    Observable<WxLoginBackBean> getWxAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL and
     * drop any path the base URL carries, unlike the relative sns/oauth2 paths around it.
     */
    @GET("/sns/userinfo")
    Observable<WxUserInfo> getWxUserInfo(@Query("access_token") String token, @Query("openid") String openid, @Query("lang") String lang);

    @GET("sns/oauth2/refresh_token")
    Observable<WxRefreshTokenBean> refreshWxToken(@Query("appid") String appid, @Query("grant_type") String grant_type, @Query("refresh_token") String refresh_token);

    @GET("actic/getActRule")
    Observable<HttpResult<List<KongZhiUiBean>>> getActRules(@Query("client") int client, @Query("channelName") String channelName);

    @POST("user/getUser")
    Observable<HttpResult<WeServiceUserBean>> getUser(@Body RequestBody body);

    @POST("act/commonActYesterday")
    Observable<HttpResult<CommonActBean>> getCommonActYesterday(@Body RequestBody body);

    @POST("act/commonActCount")
    Observable<HttpResult<CommonActBean>> getCommonActCount(@Body RequestBody body);

    @GET
    @Streaming
    Observable<ResponseBody> streamDownload(@Url String url);

    /**
     * The payload stays a raw Gson JsonObject, so callers pick out fields by name.
     */
    @POST("sendVerifyCode")
    Observable<HttpResult<JsonObject>> sendVerifyCode(@Body RequestBody body);

    @POST("quickLogin")
    Observable<HttpResult<LoginCallBackBean>> quickLogin(@Body RequestBody body);

    @POST("user/getToken")
    Observable<HttpResult<TokenBean>> getToken(@Body RequestBody body);

    /**
     * Both of these calls return a bare String payload, and their int ids are sent as decimal
     * query values.
     */
    @GET("reservedUv")
    Observable<HttpResult<String>> getReservedUv(@Query("bannerId") int bannerId, @Query("userId") int userId, @Query("url") String url);

    @GET("applyRecords")
    Observable<HttpResult<String>> getApplyRecords(@Query("loanProductId") int loanProductId, @Query("userId") int userId);

    @POST("adv/getAdvList")
    Observable<HttpResult<List<MyAdvertBean>>> getAdvList(@Body RequestBody body);

    @POST("record/unlockRecord")
    Observable<HttpResult<GameIdiomFailedRecordBean>> reportUnlock(@Body RequestBody body);

    @POST("record/edMovieRecord")
    Observable<HttpResult<EveryDayMvUserBean>> reportEveryDayMovie(@Body RequestBody body);

    @POST("ex_change/money_ex_change")
    Observable<HttpResult<MoneyBean>> moneyExchange(@Body RequestBody body);

    @POST("ex_change/treB_ex_change")
    Observable<HttpResult<ExChangerMoneyBean>> treBExchange(@Body RequestBody body);

    @POST("record/AdvRecord")
    Observable<HttpResult<AdvertClickBean>> reportAdvClick(@Body RequestBody body);

    @POST("websocket/test/getRobot")
    Observable<HttpResult<BSJCTiMuBean>> getRobot(@Body RequestBody body);

    @POST("record/commonRecord")
    Observable<HttpResult<XddRecord>> reportCommonRecord(@Body RequestBody body);

    /**
     * The recommend=1 query is written into the path string, which Retrofit keeps, so this call
     * takes no arguments.
     */
    @GET("subject/?recommend=1")
    Observable<HttpResult<List<SubjectTable>>> getSubjectRecommend();

    @GET("series/")
    Observable<HttpResult<List<SubjectTable>>> getSeries();

    @GET("subject/")
    Observable<HttpResult<List<SubjectTable>>> getSubjects();

    /**
     * {id} is replaced by the id argument, and page and count are appended as queries. For
     * example, id 5, page 2, count 20 requests tag/5/story/?page=2&count=20.
     */
    @GET("tag/{id}/story/")
    Observable<LabelInfo> getTagStories(@Path("id") int id, @Query("page") int page, @Query("count") int count);

    /**
     * Has the same shape as the tag call, but returns SubjectInfo bare instead of inside
     * HttpResult.
     */
    @GET("subject/{id}/story/")
    Observable<SubjectInfo> getSubjectStories(@Path("id") int id, @Query("page") int page, @Query("count") int count);

    @GET("story/recommendation/")
    Observable<HttpResult<List<StoryTable>>> getRecommendedStories();

    /**
     * page and count are Strings here, unlike the int pair in the idiom calls below, so callers
     * must format numbers themselves.
     */
    @GET("store/getJoke")
    Observable<HttpResult<XddHomeXHBean>> getJoke(@Query("page") String page, @Query("count") String count);

    @GET("store/getIdiomPackage")
    Observable<HttpResult<GameCaiBean>> getIdiomPackage(@Query("page") int page, @Query("count") int count);

    @GET("store/getIdiomStore")
    Observable<HttpResult<GameCaiBean>> getIdiomStore(@Query("page") int page, @Query("count") int count);
}
