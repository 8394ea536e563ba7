/*
 * Validates a password-change form and sends the change request: three password fields share one
 * input filter set up in onCreate, and onModify checks the entered text before building the
 * request. Only when all fields are filled, the new and confirmation entries match, and the new
 * entry differs from the old one does the new password's digest get encrypted with the old
 * password's digest and queued through UserApi. The reply goes to an UpdatePwdCallback, which also
 * holds the user manager, a ModifyPwdCallback bound to this activity, and the plain new password.
 */
package com.cydedor.ljx.visaclient.settings;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.util.CryptoUtil;
import com.cydedor.util.LengthInputFilter;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.api.ApiServiceFactory;
import com.cydedor.ljx.visaclient.api.UserApi;
import com.cydedor.ljx.visaclient.manager.UpdatePwdCallback;
import com.cydedor.ljx.visaclient.manager.UserManager;
import com.cydedor.ljx.visaclient.base.BaseActivity;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.pwdOldEdt)
    EditText mPwdOldEdt;

    @BindView(R.id.pwdNewEdt)
    EditText mPwdNewEdt;

    @BindView(R.id.pwdReEdt)
    EditText mPwdConfirmEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        setActionBarTitle(getString(R.string.modify_psw));

        // One filter array is built once and handed to all three fields.
        final InputFilter[] filters = new InputFilter[]{
                new LengthInputFilter(20, this)
        };
        mPwdOldEdt.setFilters(filters);
        mPwdNewEdt.setFilters(filters);
        mPwdConfirmEdt.setFilters(filters);
    }

    @OnClick(R.id.modifyBtnId)
    public void onModify() {
        final String oldPwd = mPwdOldEdt.getText().toString();
        final String newPwd = mPwdNewEdt.getText().toString();
        final String rePwd = mPwdConfirmEdt.getText().toString();

        // The checks run in this order, and each one returns after its toast; for example, old
        // "abc" with new and confirm both "abc" passes the first two checks and stops at the
        // third.
        if ("".equals(oldPwd) || "".equals(newPwd) || "".equals(rePwd)) {
            showToast(getString(R.string.input_pwd));
            return;
        }

        if (!newPwd.equals(rePwd)) {
            showToast(getString(R.string.pwd_not_match));
            return;
        }

        if (oldPwd.equals(newPwd)) {
            showToast(getString(R.string.old_match_new));
            return;
        }

        int userId = UserManager.getInstance().user.userId;
        UserManager userManager = UserManager.getInstance();
        ModifyPwdCallback callback = new ModifyPwdCallback(this);
        UserApi api = ApiServiceFactory.getInstance().createService(UserApi.class);
        String oldPwdHash = CryptoUtil.digest(oldPwd);
        // the new password hash is sent encrypted with the old password hash
        api.modifyPsw(userId, CryptoUtil.encrypt(CryptoUtil.digest(newPwd), oldPwdHash))
                .enqueue(new UpdatePwdCallback(userManager, callback, newPwd));
    }
}
