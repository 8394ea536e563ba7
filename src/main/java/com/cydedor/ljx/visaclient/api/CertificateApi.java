/*
 * Retrofit endpoint that posts a JSON list of strings for a crew certificate check and receives
 * the matching CrewInfo list inside a BaseResult.
 */
package com.cydedor.ljx.visaclient.api;

import java.util.List;

import com.cydedor.ljx.visaclient.data.CrewInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CertificateApi {

    @Headers({"Content-Type: application/json;charset=utf-8"})
    @POST("Certificate/CheckCrewCertiData")
    Call<BaseResult<List<CrewInfo>>> checkCrewCertiData(@Body List<String> body);
}
