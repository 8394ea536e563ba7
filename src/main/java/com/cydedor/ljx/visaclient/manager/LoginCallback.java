/*
 * Handles the login reply. On code 0 it saves the user locally if the user is not remembered,
 * makes that user the current user in UserManager, and records the server time together with a
 * local elapsed-time mark. SignInterceptor later combines those two values into request
 * timestamps. Transport failures and empty bodies go to onFailure of the ApiCallback; every
 * non-null body reaches onSuccess, whether it succeeded or not, after the state update.
 */
package com.cydedor.ljx.visaclient.manager;

import android.os.SystemClock;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.data.UserData;
import com.cydedor.ljx.visaclient.data.UserDataDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<BaseResult<UserData>> {

    final UserManager manager;
    final ApiCallback callback;
    final boolean rememberUser;
    final UserData user;
    final UserDataDao userDao;

    public LoginCallback(UserManager manager, ApiCallback callback,
                         boolean rememberUser, UserData user, UserDataDao userDao) {
        this.manager = manager;
        this.callback = callback;
        this.rememberUser = rememberUser;
        this.user = user;
        this.userDao = userDao;
    }

    @Override
    public final void onFailure(Call<BaseResult<UserData>> call, Throwable t) {
        Logger.logError("UserManager", "login onFailure" + t.toString());
        this.callback.onFailure(t);
    }

    @Override
    public final void onResponse(Call<BaseResult<UserData>> call, Response<BaseResult<UserData>> response) {
        BaseResult<UserData> result = response.body();
        if (result == null) {
            this.callback.onFailure(new Throwable("result is null"));
            Logger.logError("UserManager", "login result is null");
            return;
        }
        if (result.code == 0) {
            // A user who is not yet remembered takes the userId from the server and is inserted,
            // and the row id that insert returns is stored in id.
            if (!this.rememberUser) {
                this.user.userId = result.data.userId;
                this.user.id = this.userDao.insert(this.user);
            }
            this.manager.user = this.user;
            this.manager.user.serverTime = result.data.serverTime;
            this.manager.userId = this.manager.user.userId;
            // Recorded right after serverTime so that both values describe the same moment;
            // SignInterceptor adds the elapsed difference to serverTime.
            this.manager.lastRefreshTime = SystemClock.elapsedRealtime();
        }
        this.callback.onSuccess(result);
    }
}
