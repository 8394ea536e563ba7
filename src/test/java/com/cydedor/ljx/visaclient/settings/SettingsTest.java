/*
 * Covers the settings screen: the version label, logging out, and changing the password.
 * openSettings and the ModifyPwdActivity steps follow the real screen flow by building each
 * activity from the intent the previous one started. The password test runs the local checks
 * first, then the server's answer for a wrong old password, then a successful change, whose
 * effects it checks in LoginPrefs, in the stored user row and by logging in again.
 */
package com.cydedor.ljx.visaclient.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cydedor.ljx.visaclient.LoginActivity;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.data.UserData;
import com.cydedor.ljx.visaclient.data.UserDataDao;
import com.cydedor.ljx.visaclient.mqtt.MessageManager;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.cydedor.util.CryptoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends TestEnv {

    static SettingsActivity openSettings(Activity home) {
        home.findViewById(R.id.settingsBtn).performClick();
        // Robolectric does not launch started activities by itself, so the intent the button
        // posted is built and set up here.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static void modify(ModifyPwdActivity activity, String old, String fresh, String again) {
        activity.mPwdOldEdt.setText(old);
        activity.mPwdNewEdt.setText(fresh);
        activity.mPwdConfirmEdt.setText(again);
        activity.findViewById(R.id.modifyBtnId).performClick();
        // Idling the main looper lets the click's toast post before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowsVersionAndLogoutReturnsToLogin() {
        Activity home = login("浙海004", "123456");
        SettingsActivity settings = openSettings(home);
        // The version label is the version string formatted with 1.
        assertEquals(settings.getString(R.string.version, 1), settings.mVersionTxt.getText().toString());
        settings.findViewById(R.id.logoutBtnId).performClick();
        // Logout clears MessageManager's private mqttClient field, read through reflection, and
        // does so asynchronously, hence the wait.
        waitFor("mqtt stopped", () -> getField(MessageManager.getInstance(), "mqttClient") == null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordChecksLocallyThenOnServer() {
        Activity home = login("浙海003", "654321");
        SettingsActivity settings = openSettings(home);
        settings.findViewById(R.id.pwdBtnId).performClick();
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // An empty new password is refused locally with input_pwd.
        modify(modify, "654321", "", "");
        assertEquals(modify.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        // A new password and confirmation that differ give pwd_not_match.
        modify(modify, "654321", "111111", "222222");
        assertEquals(modify.getString(R.string.pwd_not_match), ShadowToast.getTextOfLatestToast());
        // A new password equal to the old one gives old_match_new.
        modify(modify, "654321", "654321", "654321");
        assertEquals(modify.getString(R.string.old_match_new), ShadowToast.getTextOfLatestToast());

        // The local checks pass here, so the wrong old password is rejected by the server; the
        // toast joins modify_psw, failure, ":" and pwd_old_wrong, and arrives asynchronously.
        modify(modify, "000000", "111111", "111111");
        String wrongOld = modify.getString(R.string.modify_psw) + modify.getString(R.string.failure) + ":"
                + modify.getString(R.string.pwd_old_wrong);
        waitFor("code 4", () -> wrongOld.equals(ShadowToast.getTextOfLatestToast()));

        modify(modify, "654321", "111111", "111111");
        waitFor("closed", modify::isFinishing);
        // After a successful change the remembered password is cleared.
        assertEquals("", LoginPrefs.password);
        UserData row = AppEnv.getUserDataStore().userDataDao.queryBuilder()
                .where(UserDataDao.Properties.userName.eq("浙海003")).unique();
        // The stored password is the digest of the new password, encrypted with the digest of the
        // signing key string as the key.
        assertEquals(CryptoUtil.encrypt(CryptoUtil.digest("111111"), CryptoUtil.digest("SIGN_KEY_PLACEHOLDER")), row.password);

        // The old password no longer logs in; the new one does.
        LoginActivity login = tryLogin("浙海003", "654321");
        waitFor("refused", () -> login.getString(R.string.response_4).equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        login("浙海003", "111111");
    }
}
