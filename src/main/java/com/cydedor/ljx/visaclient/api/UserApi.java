/*
 * Retrofit endpoints for login, which sends the crew flag and client code as path segments and the
 * UserData as a JSON body, and for changing the password of the user whose id is in the path.
 */
package com.cydedor.ljx.visaclient.api;

import com.cydedor.ljx.visaclient.data.UserData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserApi {

    @Headers({"Content-Type: application/json;charset=utf-8"})
    @POST("User/Login/{isCrew}/{clientCode}")
    Call<BaseResult<UserData>> Login(@Path("isCrew") boolean isCrew, @Path("clientCode") int clientCode, @Body UserData user);

    @POST("User/ModifyUserPassword/{userId}")
    Call<BaseResult<Object>> modifyPsw(@Path("userId") int userId, @Body String data);
}
