/*
 * Handles the password change reply. Only on code 0 does it update the locally stored password of
 * the current user in UserManager, so local data changes only after the server has accepted the
 * new password. Transport failures and empty bodies go to onFailure; any non-null body reaches
 * onSuccess afterwards.
 */
package com.cydedor.ljx.visaclient.manager;

import com.cydedor.util.CryptoUtil;
import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.util.AppEnv;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdatePwdCallback implements Callback<BaseResult<Object>> {

    final UserManager userManager;
    final ApiCallback callback;
    final String newPassword;

    public UpdatePwdCallback(UserManager userManager, ApiCallback callback, String newPassword) {
        this.userManager = userManager;
        this.callback = callback;
        this.newPassword = newPassword;
    }

    @Override
    public final void onFailure(Call<BaseResult<Object>> call, Throwable t) {
        Logger.logError("UserManager", "updatePwd onFailure" + t.toString());
        this.callback.onFailure(t);
    }

    @Override
    public final void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
        BaseResult<Object> result = response.body();
        if (result == null) {
            Logger.logError("UserManager", "updatePwd result is null");
            this.callback.onFailure(new Throwable("result is null"));
            return;
        }
        if (result.code == 0) {
            String secret = CryptoUtil.digest("SIGN_KEY_PLACEHOLDER");
            // The new password is digested first, and that digest is then encrypted with a key
            // that is itself a digest of a fixed string. This is the same key that SignInterceptor
            // derives.
            String newPwd = CryptoUtil.encrypt(CryptoUtil.digest(this.newPassword), secret);
            this.userManager.user.password = newPwd;
            AppEnv.getUserDataStore().userDataDao.update(this.userManager.user);
        }
        this.callback.onSuccess(result);
    }
}
