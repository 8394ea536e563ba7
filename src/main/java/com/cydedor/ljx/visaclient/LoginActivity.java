/*
 * The launcher screen fills in the saved name and password, and on each login tap looks up or
 * creates the local user row for the typed name, then sends the login request with this activity
 * as the result callback handed to LoginCallback. On a zero result code, onSuccess saves the typed
 * credentials and calls startSession. startSession opens the user's own database, loads the
 * reports and fires the port list and ship id requests. It then opens the home screen and
 * finishes. Any other result, or a failure, leaves the user on this screen with a toast.
 */
package com.cydedor.ljx.visaclient;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.cydedor.ljx.visaclient.api.ApiServiceFactory;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.api.PortApi;
import com.cydedor.ljx.visaclient.api.UserApi;
import com.cydedor.ljx.visaclient.api.VesselApi;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.data.UserData;
import com.cydedor.ljx.visaclient.data.UserDataDao;
import com.cydedor.ljx.visaclient.db.LjxDbHelper;
import com.cydedor.ljx.visaclient.manager.LoginCallback;
import com.cydedor.ljx.visaclient.manager.PortCallback;
import com.cydedor.ljx.visaclient.manager.PortManager;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.manager.ShipIdCallback;
import com.cydedor.ljx.visaclient.manager.ShipManager;
import com.cydedor.ljx.visaclient.manager.UserManager;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.cydedor.ljx.visaclient.util.ResponseMessages;
import com.cydedor.util.CryptoUtil;

/**
 * Launcher screen: logs the user in and, on success, sets up the session and opens the home screen.
 */
public class LoginActivity extends BaseActivity implements ApiCallback<UserData> {
    /**
     * Read again in onSuccess, so the name saved is the one typed, not one taken from the server
     * reply.
     */
    EditText mUserNameEdt;
    EditText mPwdEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hideActionBar();
        mUserNameEdt = (EditText) findViewById(R.id.userNameEdt);
        mPwdEdt = (EditText) findViewById(R.id.pwdEdt);
        // These values come from the "login" preferences that VisaApplication loads before any
        // screen opens; both are empty on a first run.
        mUserNameEdt.setText(LoginPrefs.userName);
        mPwdEdt.setText(LoginPrefs.password);
        findViewById(R.id.loginBtn).setOnClickListener(v -> onClickLogin());
    }

    void onClickLogin() {
        String userName = mUserNameEdt.getText().toString();
        UserDataDao userDao = AppEnv.getUserDataStore().userDataDao;
        // A user who logged in here before keeps the stored row.
        UserData user = userDao.queryBuilder().where(UserDataDao.Properties.userName.eq(userName)).unique();
        // The flag and the DAO go to LoginCallback with the user, so the callback can tell a
        // stored row from a new one.
        boolean rememberUser = user != null;
        if (!rememberUser) {
            user = new UserData();
            user.userName = userName;
        }
        // The password goes out as the MD5 hex of the typed text, AES-encrypted with the first 16
        // characters of another MD5 hex as key, then Base64-encoded. The typed text itself is
        // never sent.
        user.password = CryptoUtil.encrypt(CryptoUtil.digest(mPwdEdt.getText().toString()),
                CryptoUtil.digest("SIGN_KEY_PLACEHOLDER"));
        // Each attempt gets a fresh client code, sent both as a call argument and inside the user
        // body.
        user.clientCode = UserManager.generateId();
        // The dialog stays up until onSuccess or onFailure dismisses it.
        showProgress(getString(R.string.login_ing));
        ApiServiceFactory.getInstance().createService(UserApi.class).Login(true, user.clientCode, user)
                .enqueue(new LoginCallback(UserManager.getInstance(), this, rememberUser, user, userDao));
    }

    @Override
    public void onSuccess(BaseResult<UserData> result) {
        dismissProgress();
        // A nonzero code means the server answered but refused. The code is mapped to a message,
        // nothing is saved and no screen opens.
        if (result.code != 0) {
            showToast(ResponseMessages.getResponseText(result.code));
            return;
        }
        LoginPrefs.userName = mUserNameEdt.getText().toString();
        // LOGIN_NAME is the key VisaApplication reads at start, so the next launch fills in this
        // name.
        LoginPrefs.saveString("LOGIN_NAME", LoginPrefs.userName, LoginPrefs.prefs);
        LoginPrefs.savePassword(mPwdEdt.getText().toString());
        // The session is set up before the home screen starts, so the database and report list
        // exist for the screens opened from there.
        startSession(UserManager.getInstance().user);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onFailure(Throwable t) {
        dismissProgress();
        showToast(t.getMessage());
    }

    /**
     * Opens the user's report database, loads its reports newest first, and fetches the ports and
     * the ship id; the ship id starts MQTT.
     */
    private void startSession(UserData user) {
        // Each userId gets its own helper, and the previous one held by AppEnv is replaced on
        // every login.
        AppEnv.setDatabase(new LjxDbHelper(getApplicationContext(), user.userId));
        ReportManager reportManager = ReportManager.getInstance();
        reportManager.reportDao = AppEnv.getDatabase().reportTable;
        // Sorting by _id DESC puts the most recently inserted report first; the history list shows
        // this order.
        reportManager.reports = reportManager.reportDao.queryBySql("SELECT * FROM REPORT ORDER BY _id DESC");
        // The one SessionCallback serves both requests and only logs a nonzero code or a failure.
        ApiCallback callback = new SessionCallback();
        ApiServiceFactory factory = ApiServiceFactory.getInstance();
        // Both requests are queued at once and neither waits for the other.
        factory.createService(PortApi.class).getPortList()
                .enqueue(new PortCallback(PortManager.getInstance(), callback));
        factory.createService(VesselApi.class).getShipIdByName(user.userName)
                .enqueue(new ShipIdCallback(ShipManager.getInstance(), callback));
    }
}
