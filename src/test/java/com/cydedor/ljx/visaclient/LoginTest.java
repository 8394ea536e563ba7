/*
 * Logs in through the real login screen via TestEnv. The right password leaves a stored user row
 * carrying the server's userId 101. A wrong password shows the server's message, stays on the
 * login screen and starts nothing.
 */
package com.cydedor.ljx.visaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cydedor.ljx.visaclient.data.UserData;
import com.cydedor.ljx.visaclient.data.UserDataDao;
import com.cydedor.ljx.visaclient.util.AppEnv;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends TestEnv {
    @Test
    public void rightPasswordOpensHomeAndStoresUser() {
        login("浙海001", "123456");
        UserData row = AppEnv.getUserDataStore().userDataDao.queryBuilder()
                .where(UserDataDao.Properties.userName.eq("浙海001")).unique();
        assertEquals(101, row.userId);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = tryLogin("浙海002", "wrong");
        // The toast only appears after the reply reaches the main looper, which waitFor idles
        // while it polls.
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.response_4), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
