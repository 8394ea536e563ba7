/*
 * Passes the report upload reply to an ApiCallback and leaves ReportManager untouched. Transport
 * failures are logged and forwarded, and an empty body becomes a "result is null" failure. Any
 * other body goes to onSuccess whatever its code.
 */
package com.cydedor.ljx.visaclient.manager;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportCallback implements Callback<BaseResult<Integer>> {

    final ReportManager manager;
    final ApiCallback callback;

    public ReportCallback(ReportManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<BaseResult<Integer>> call, Throwable t) {
        Logger.logError("ReportManager", "importExportReport failure" + t.toString());
        this.callback.onFailure(t);
    }

    @Override
    public final void onResponse(Call<BaseResult<Integer>> call, Response<BaseResult<Integer>> response) {
        BaseResult<Integer> result = response.body();
        // Retrofit returns a null body for non-2xx responses, so HTTP errors are reported here as
        // failures too.
        if (result == null) {
            this.callback.onFailure(new Throwable("result is null"));
            Logger.logError("ReportManager", "importExportReport result = null");
            return;
        }
        this.callback.onSuccess(result);
    }
}
