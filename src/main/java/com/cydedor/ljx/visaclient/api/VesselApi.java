/*
 * Retrofit endpoint that posts a vessel name as the JSON body and returns the ship id string.
 */
package com.cydedor.ljx.visaclient.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VesselApi {

    @Headers({"Content-Type: application/json;charset=utf-8"})
    @POST("Vessel/GetShipIdByName")
    Call<BaseResult<String>> getShipIdByName(@Body String vesselName);
}
