package com.cydedor.ljx.visaclient;

import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.util.ResponseMessages;
import com.cydedor.util.Logger;

/**
 * Logs a failed port list or ship id request made when the session starts.
 */
final class SessionCallback implements ApiCallback {
    @Override
    public final void onSuccess(BaseResult result) {
        // Nothing is shown to the user, so a failed port list or ship id only leaves a log line
        // while the session goes on.
        if (result.code != 0)
            Logger.logError("Session", ResponseMessages.getResponseText(result.code));
    }

    @Override
    public final void onFailure(Throwable t) {
        Logger.logError("Session", t);
    }
}
