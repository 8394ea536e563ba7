/*
 * Receives the crew-list API result for VisaActivity. On code 0 it stores the returned list on the
 * activity and posts message 0 to the activity's handler. Any other code, or a failed call, only
 * shows a toast.
 */
package com.cydedor.ljx.visaclient.visa;

import android.os.Message;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;

import java.util.List;

/**
 * 船员列表回调
 * <p>
 */
final class CrewCertiCallback implements ApiCallback {
    final VisaActivity activity;

    CrewCertiCallback(VisaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(BaseResult result) {
        if (result.code == 0) {
            activity.crewList = (List) result.data;
            // Message 0 starts VisaMessageHandler's chain, which checks the captain first and then
            // each other crew role in turn.
            Message.obtain(activity.handler, 0).sendToTarget();
        } else {
            activity.showToast(activity.getString(R.string.get_crew_id_fail));
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.showToast("checkCrewCertiData error");
    }
}
