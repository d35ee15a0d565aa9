/*
 * Declares the HTTP endpoints as a Retrofit interface: RetrofitPresenter.createApi turns it into a
 * live implementation, each method returns a cold Observable that sends nothing until subscribed,
 * and RetrofitPresenter.request subscribes to it and acts on the BaseResponse status. Each
 * annotation takes its relative path from a TaskNo constant, which works because interface fields
 * are compile-time constants. Every @Query argument goes into the URL query string, even on POST,
 * so only getAliPayStatus sends a request body. Retrofit leaves out a @Query whose value is null,
 * while int, long and boolean arguments are always sent, 0 included.
 */
package com.fenrolio.yc.mvp.presenter;

import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.mvp.model.AliPayOrderInfoEntity;
import com.fenrolio.yc.mvp.model.Alipay2UserEntity;
import com.fenrolio.yc.mvp.model.CashOutRecordEntity;
import com.fenrolio.yc.mvp.model.DangerListEntity;
import com.fenrolio.yc.mvp.model.DetailEntity;
import com.fenrolio.yc.mvp.model.GetCodeEntity;
import com.fenrolio.yc.mvp.model.LoginEntity;
import com.fenrolio.yc.mvp.model.MessageListEntity;
import com.fenrolio.yc.mvp.model.RecordSearchEntity;
import com.fenrolio.yc.mvp.model.SafetyProgressEntity;
import com.fenrolio.yc.mvp.model.SafetySearchEntity;
import com.fenrolio.yc.mvp.model.SysVerInfoEntity;
import com.fenrolio.yc.mvp.model.WarningEntity;
import com.fenrolio.yc.mvp.model.WeChatPayOrderInfoEntity;
import com.fenrolio.yc.mvp.model.vip.ConsumeRecordEntity;
import com.fenrolio.yc.mvp.model.vip.GoodsListEntity;
import com.fenrolio.yc.mvp.model.vip.OpenVipEntity;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Sends only mobilephone, as a query value of a POST with an empty body.
     */
    @POST(TaskNo.GetCode)
    Observable<BaseResponse<GetCodeEntity>> getGetCode(@Query("mobilephone") String mobilephone);

    /**
     * pid and appKey are passed through as given; any of the four that is null is dropped from the
     * URL instead of being sent empty.
     */
    @POST(TaskNo.Login)
    Observable<BaseResponse<LoginEntity>> getLogin(@Query("mobilephone") String mobilephone,
                                                   @Query("validCode") String validCode,
                                                   @Query("pid") String pid,
                                                   @Query("appKey") String appKey);

    /**
     * A GET keyed only by userId, parsed into the same LoginEntity type that getLogin returns.
     */
    @GET(TaskNo.MineInfo)
        // 带用户信息登录
    Observable<BaseResponse<LoginEntity>> getMineInfo(@Query("userId") String userId);

    /**
     * A raw BaseResponse with no data type bound, so callers of this and the other raw methods can
     * rely only on the status and message that request checks.
     */
    @GET(TaskNo.LoginOut)
    Observable<BaseResponse> getLoginOut(@Query("userId") String userId, @Query("appKey") String appKey);

    /**
     * Seven profile fields go out as query values of a POST; a null field is left out of the URL,
     * not sent as an empty value.
     */
    @POST(TaskNo.ChangeMineInfo)
    Observable<BaseResponse> getChangeMineInfo(@Query("id") String id,
                                               @Query("mobilephone") String mobilephone,
                                               @Query("name") String name,
                                               @Query("nickName") String nickName,
                                               @Query("company") String company,
                                               @Query("position") String position,
                                               @Query("industry") String industry);

    /**
     * Pages with pageSize and pageNum and shares the path warns/warnList with getWarnList, which
     * adds realList and warnLevel.
     */
    @GET(TaskNo.DangerList)
    Observable<BaseResponse<List<DangerListEntity>>> getDangerList(
            @Query("userId") String userId,
            @Query("chooseType") String chooseType,
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum);

    /**
     * An overload of getDangerDetail: this one POSTs two Strings to WarnDetail, while the overload
     * with an int id GETs SearchResultDetail, so the argument types alone pick the endpoint.
     */
    @POST(TaskNo.WarnDetail)
    Observable<BaseResponse<Object>> getDangerDetail(@Query("userId") String userId,
                                                     @Query("id") String id);

    @GET(TaskNo.Progress)
    Observable<BaseResponse<SafetyProgressEntity>> getSafetyProgress(@Query("userId") String userId);

    /**
     * retest is a long here but an int in getTestData, which sends the same four query names to a
     * path that starts with '/'.
     */
    @GET(TaskNo.Search)
    Observable<BaseResponse<SafetySearchEntity>> getSafetySearch(
            @Query("keyWords") String keyWords,
            @Query("userId") String userId,
            @Query("retest") long retest,
            @Query("isVip") int isVip);

    /**
     * Unlike getDangerList, paging here uses the names page and pageSize; num and isVip are
     * further ints that are always sent.
     */
    @GET(TaskNo.History)
    Observable<BaseResponse<List<RecordSearchEntity>>> getSafetySearchRecord(@Query("page") int page,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("userId") String userId,
                                                                             @Query("num") int num,
                                                                             @Query("isVip") int isVip);

    /**
     * Uses HTTP DELETE with every argument in the query string and no body.
     */
    @DELETE(TaskNo.Delete)
    Observable<BaseResponse<Object>> getSafetySearchDelete(@Query("userId") String userId,
                                                           @Query("id") long id,
                                                           @Query("isVip") int isVip);

    // 历史记录，报告，开启保护列表，继续保护数据
    @GET(TaskNo.SearchResultList)
    Observable<BaseResponse<List<DangerListEntity>>> getSearchResultList(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("userId") String userId,
            @Query("content") String content,
            @Query("type") String type, // 检索类型(all--首页所有、experience-经验区、safer-基地区、encyc-百科区、rumor-谣言区、report-报告、history-历史记录)
            @Query("appraise") String appraise, // 检索条件(collect--我的收藏、browse--我的足迹、warning--预警、unread--未读、read--已读、isNotice--已开启保护、danger--高危情况、lowRisk--低危情况、middleRisk--中危情况、highRisk--高风险)
            @Query("realId") int realId, // 检索关联Id（预检、测试关联的id）
            @Query("dateType") int dateType // 时间段(1一周  2一月 3一年， 4三年)
            );

    /**
     * The overload chosen when the first argument is an int: a GET to SearchResultDetail, parsed
     * as DetailEntity.
     */
    @GET(TaskNo.SearchResultDetail)
    Observable<BaseResponse<DetailEntity>> getDangerDetail(@Query("id") int id,
                                                           @Query("userId") String userId,
                                                           @Query("searchKey") String searchKey);

    /**
     * Sends the version string given by the caller and reads back a SysVerInfoEntity.
     */
    @GET(TaskNo.SysVerInfo)
    Observable<BaseResponse<SysVerInfoEntity>> getSyaVerInfo(@Query("version") String version);

    /**
     * A POST keyed only by taskId, with no userId.
     */
    @POST(TaskNo.DelMessageList)
    Observable<BaseResponse<Object>> getDelMessageList(@Query("taskId") String taskId);

    @GET(TaskNo.MessageInfoList)
    Observable<BaseResponse<List<MessageListEntity>>> getMessageInfoList(@Query("userId") String userId);

    /**
     * completed is a boolean and is written into the query as true or false.
     */
    @GET(TaskNo.testResult)
    Observable<BaseResponse> getTestResult(@Query("realId") int realId,
                                           @Query("userId") String userId,
                                           @Query("completed") boolean completed);

    /**
     * realList travels as one String query value, so the caller must build that string before the
     * call.
     */
    @GET(TaskNo.ReadNum)
    Observable<BaseResponse> getReadNum(@Query("realList") String realList,
                                        @Query("userId") String userId,
                                        @Query("warnLevel") int warnLevel);

    @GET(TaskNo.warnLabel)
    Observable<BaseResponse<WarningEntity>> getWarnLabel(@Query("userId") String userId, @Query("name") String name);

    /**
     * Same path as getDangerList, with two more query values: realList, and warnLevel, which is
     * always sent as an int.
     */
    @GET(TaskNo.warnList)
    Observable<BaseResponse<List<DangerListEntity>>> getWarnList(@Query("chooseType") String chooseType,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("userId") String userId,
                                                                 @Query("realList") String realList,
                                                                 @Query("warnLevel") int warnLevel);

    /**
     * The path starts with '/', so Retrofit resolves it from the host root rather than under any
     * path in the base URL.
     */
    @GET(TaskNo.getShareImage)
    Observable<BaseResponse> getShareImage(@Query("userId") String userId);

    /**
     * All five feedback values, the free text included, go into the URL query of a POST, so longer
     * text makes a longer URL.
     */
    @POST(TaskNo.Feedback)
    Observable<BaseResponse> getSafetyFeedback(
            @Query("feedbackInfo") String feedbackInfo,
                                               @Query("feedbackLabel") String feedbackLabel,
                                               @Query("source") String source,
                                               @Query("version") String version,
                                               @Query("userId") String userId);

    /**
     * The path starts with '/', so it resolves from the host root in the same way as
     * getShareImage.
     */
    @GET(TaskNo.getTestData)
    Observable<BaseResponse<SafetySearchEntity>> getTestData(@Query("keyWords") String keyWords,
                                                             @Query("userId") String userId,
                                                             @Query("retest") int retest,
                                                             @Query("isVip") int isVip);

    /**
     * type is an int and is always sent; mobilephone is dropped when null.
     */
    @GET(TaskNo.startUpSuccess)
    Observable<BaseResponse<List<DangerListEntity>>> getStartUpSuccess(@Query("userId") String userId,
                                                                       @Query("type") int type,
                                                                       @Query("mobilephone") String mobilephone);

    /**
     * Replies with BaseResponse<Boolean>; commodityId is an int here but a long in the payment
     * order calls.
     */
    @POST(TaskNo.OpenTestPackage)
    Observable<BaseResponse<Boolean>> openTestPackage(@Query("userId") String userId, @Query("commodityId") int commodityId, @Query("times") int times);

    /**
     * Both this and updateAutoPay send an autoPay int and reply with OpenVipEntity.
     */
    @POST(TaskNo.OpenVip)
    Observable<BaseResponse<OpenVipEntity>> postOpenVip(@Query("userId") String userId, @Query("commodityId") int commodityId, @Query("autoPay") int autoPay);

    @GET(TaskNo.upApk)
    Observable<BaseResponse> upApk(@Query("userId") String userId);

    /**
     * The only call that sends the user as uid rather than userId.
     */
    @GET(TaskNo.GoodsList)
    Observable<BaseResponse<GoodsListEntity>> getGoodsList(@Query("uid") String uid);

    /**
     * totalAmount is a String, so the caller sets its format; commodityId is a long.
     */
    @POST(TaskNo.aliPayOrderInfo)
    Observable<BaseResponse<AliPayOrderInfoEntity>> getAliPayOrderInfo(@Query("userId") String userId,
                                                                       @Query("commodityId") long commodityId,
                                                                       @Query("totalAmount") String totalAmount);

    @POST(TaskNo.aliPayStatus)
    Observable<BaseResponse<String>> getAliPayStatus(@Body RequestBody body);

    /**
     * Same query shape as getAliPayOrderInfo, sent to the WeChat pay path.
     */
    @POST(TaskNo.weChatPayOrderInfo)
    Observable<BaseResponse<WeChatPayOrderInfoEntity>> getWeChatPayOrderInfo(@Query("userId") String userId,
                                                                             @Query("commodityId") long commodityId,
                                                                             @Query("totalAmount") String totalAmount);

    /**
     * Confirms by orderNo and totalAmount in the query, unlike getAliPayStatus, which sends a
     * body.
     */
    @POST(TaskNo.weChatPayStatus)
    Observable<BaseResponse<String>> getWeChatPayStatus(@Query("orderNo") String orderNo,
                                                        @Query("totalAmount") String totalAmount);

    /**
     * The path constant is cancelAutoPay, but the request carries whatever autoPay int the caller
     * passes.
     */
    @POST(TaskNo.cancelAutoPay)
    Observable<BaseResponse<OpenVipEntity>> updateAutoPay(@Query("userId") String userId,
                                                          @Query("autoPay") int autoPay);

    /**
     * money is formatted with BigDecimal.toString, so its scale is kept: 12.50 is sent as 12.50,
     * not 12.5.
     */
    @POST(TaskNo.createOrder)
    Observable<BaseResponse<Alipay2UserEntity>> createOrder(@Query("userId") String userId,
                                                            @Query("type") String type,
                                                            @Query("mobilephone") String mobilephone,
                                                            @Query("money") BigDecimal money);


    @GET(TaskNo.checkAliPayBind)
    Observable<BaseResponse> checkAliPayBind(@Query("userId") String userId);

    /**
     * Takes no arguments, so the request goes out with an empty query string.
     */
    @GET(TaskNo.getAliPayAuthInfo)
    Observable<BaseResponse<AliPayOrderInfoEntity>> getAlipayAuthInfo();

    /**
     * authCode is sent as a query value of a GET.
     */
    @GET(TaskNo.bindAlipay)
    Observable<BaseResponse> bindAlipay(@Query("userId") String userId,
                                        @Query("authCode") String authCode);

    @GET(TaskNo.cashOutRecord)
    Observable<BaseResponse<List<CashOutRecordEntity>>> getCashOutRecord(@Query("userId") String userId);

    /**
     * Returns the records as a list of ConsumeRecordEntity read by Gson.
     */
    @GET(TaskNo.ConsumeRecord)
    Observable<BaseResponse<List<ConsumeRecordEntity>>> getConsumeRecord(@Query("userId") String userId);
}
