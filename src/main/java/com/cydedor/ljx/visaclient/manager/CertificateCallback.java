/*
 * Retrofit callback for the crew certificate check that forwards each outcome to an ApiCallback.
 * Transport failures are logged and passed on, and an empty body becomes a failure with a "result
 * is null" Throwable. Any other body goes to onSuccess whatever its code, and no data is stored
 * anywhere.
 */
package com.cydedor.ljx.visaclient.manager;

import java.util.List;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.data.CrewInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CertificateCallback implements Callback<BaseResult<List<CrewInfo>>> {

    final Holder manager;
    final ApiCallback callback;

    public CertificateCallback(Holder manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<BaseResult<List<CrewInfo>>> call, Throwable t) {
        Logger.logError("CertificateManager", "checkCrewCertiData failure" + t.toString());
        this.callback.onFailure(t);
    }

    @Override
    public final void onResponse(Call<BaseResult<List<CrewInfo>>> call, Response<BaseResult<List<CrewInfo>>> response) {
        BaseResult<List<CrewInfo>> result = response.body();
        // Retrofit leaves body() null for non-2xx responses, so HTTP errors end up here rather
        // than in onFailure.
        if (result == null) {
            this.callback.onFailure(new Throwable("result is null"));
            Logger.logError("CertificateManager", "checkCrewCertiData result = null");
            return;
        }
        this.callback.onSuccess(result);
    }
}
