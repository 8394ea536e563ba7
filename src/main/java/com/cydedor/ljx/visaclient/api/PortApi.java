/*
 * Retrofit GET endpoint that returns the port list, which PortCallback stores in PortManager.
 */
package com.cydedor.ljx.visaclient.api;

import com.cydedor.ljx.visaclient.data.PortInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PortApi {

    @GET("Port/GetPortInfoList")
    Call<BaseResult<ArrayList<PortInfo>>> getPortList();
}
