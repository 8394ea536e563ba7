/*
 * Handles the ship-id lookup reply: on code 0 it stores the id in ShipManager and passes it to the
 * MessageManager handler as message 3. Transport failures and empty bodies go to onFailure. Any
 * non-null body reaches onSuccess after that.
 */
package com.cydedor.ljx.visaclient.manager;

import android.os.Message;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.mqtt.MessageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShipIdCallback implements Callback<BaseResult<String>> {

    final ShipManager manager;
    final ApiCallback callback;

    public ShipIdCallback(ShipManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<BaseResult<String>> call, Throwable t) {
        Logger.logError("CertificateManager", "getShipIdByName failure" + t.toString());
        this.callback.onFailure(t);
    }

    @Override
    public final void onResponse(Call<BaseResult<String>> call, Response<BaseResult<String>> response) {
        BaseResult<String> result = response.body();
        if (result == null) {
            this.callback.onFailure(new Throwable("result is null"));
            Logger.logError("CertificateManager", "getShipIdByName result = null");
            return;
        }
        if (result.code == 0) {
            this.manager.shipId = result.data;
            MessageManager messageManager = MessageManager.getInstance();
            String shipId = this.manager.shipId;
            Logger.logDebug("MessageManager", "init mCurrentUserId=" + shipId);
			// obtainMessage takes a Message from the pool with what set to 3, and the id travels
			// in obj. sendMessage queues it, so the message is processed on the handler's own
			// thread and not inside this callback.
			Message msg = messageManager.handler.obtainMessage(3);
            msg.obj = shipId;
			messageManager.handler.sendMessage(msg);
        }
        this.callback.onSuccess(result);
    }
}
