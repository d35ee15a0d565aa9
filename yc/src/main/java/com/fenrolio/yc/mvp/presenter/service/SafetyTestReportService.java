/*
 * Declares Retrofit GET endpoints for a test report, the news items it lists, its labels, its
 * events and an event's details. Each endpoint returns an RxJava Observable of a BaseResponse
 * wrapper. Paths come from TaskNo constants, and every method parameter becomes a URL query
 * parameter under the name in its @Query. The report, news, label and event requests all take
 * realId, while getEventDetails takes an id and id strings instead.
 */
package com.fenrolio.yc.mvp.presenter.service;

import com.fenrolio.yc.base.BaseResponse;
import com.fenrolio.yc.mvp.model.EvaluateLabelEntity;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.mvp.model.TestReportNewsEntity;
import com.fenrolio.yc.mvp.presenter.TaskNo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Test report endpoints: report, its news, labels and events.
 */
public interface SafetyTestReportService {

    /**
     * With Retrofit's RxJava adapter the request runs only when the Observable is subscribed, and
     * each new subscription sends it again.
     */
    @GET(TaskNo.TestReport)
    Observable<BaseResponse<TestReportEntity>> getTestReport(@Query("userId") String userId,
                                                             @Query("isUpdate") int isUpdate,
                                                             @Query("realId") int realId);

    @GET(TaskNo.TestReportNews)
    Observable<BaseResponse<List<TestReportNewsEntity>>> getNewsList(@Query("realId") int realId,
                                                                     @Query("label") String label,
                                                                     @Query("page") int page,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("sortType") int sortType,
                                                                     @Query("isUpdate") int isUpdate,
                                                                     @Query("isNew") int isNew);

    @GET(TaskNo.ReportLabel)
    Observable<BaseResponse<List<EvaluateLabelEntity>>> getTestReportLabel(@Query("realId") int realId,
                                                                           @Query("isUpdate") int isUpdate);

    /**
     * testTime is declared long, so values beyond the int range are sent unchanged.
     */
    @GET(TaskNo.getEventList)
    Observable<BaseResponse<List<TestReportEntity.EventData>>> getEventList(@Query("realId") int realId,
                                                                            @Query("page") int page,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("testTime") long testTime,
                                                                            @Query("isUpdate") int isUpdate);

    /**
     * ids and newIds are sent as given, and a null one is left out of the query.
     */
    @GET(TaskNo.getEventDetails)
    Observable<BaseResponse<List<TestReportNewsEntity>>> getEventDetails(@Query("id") int id,
                                                                         @Query("ids") String ids,
                                                                         @Query("page") int page,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("sortType") int sortType,
                                                                         @Query("newIds") String newIds);
}
