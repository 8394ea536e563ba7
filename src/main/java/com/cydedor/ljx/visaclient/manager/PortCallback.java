/*
 * Handles the port list reply: on code 0 it replaces the cached list in PortManager with the
 * returned data, which getPortName then searches. Transport failures and empty bodies are logged
 * and reported through onFailure. Any non-null body reaches onSuccess after the cache update.
 */
package com.cydedor.ljx.visaclient.manager;

import java.util.ArrayList;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.data.PortInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PortCallback implements Callback<BaseResult<ArrayList<PortInfo>>> {

    final PortManager manager;
    final ApiCallback callback;

    public PortCallback(PortManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<BaseResult<ArrayList<PortInfo>>> call, Throwable t) {
        Logger.logError("PortManager", "getPortList failure" + t.toString());
        this.callback.onFailure(t);
    }

    @Override
    public final void onResponse(Call<BaseResult<ArrayList<PortInfo>>> call, Response<BaseResult<ArrayList<PortInfo>>> response) {
        BaseResult<ArrayList<PortInfo>> result = response.body();
        if (result == null) {
            this.callback.onFailure(new Throwable("result is null"));
            Logger.logError("PortManager", "getPortList result = null");
            return;
        }
        // A non-zero code keeps the previous list in place, for example the empty list from the
        // PortManager constructor if no fetch has succeeded yet.
        if (result.code == 0)
            this.manager.ports = result.data;
        this.callback.onSuccess(result);
    }
}
