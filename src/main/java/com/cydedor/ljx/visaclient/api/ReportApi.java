/*
 * Retrofit endpoint that posts one ReportData as JSON and gets back an Integer inside a
 * BaseResult; ReportCallback handles the reply.
 */
package com.cydedor.ljx.visaclient.api;

import com.cydedor.ljx.visaclient.data.ReportData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ReportApi {

    @Headers({"Content-Type: application/json;charset=utf-8"})
    @POST("Report/ImportExportReport")
    Call<BaseResult<Integer>> importExportReport(@Body ReportData report);
}
