/*
 * The settings screen shows the app version and offers logout and a password change screen.
 */
package com.cydedor.ljx.visaclient.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.AppConfig;
import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.base.LogoutClickListener;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.versionTxtId)
    TextView mVersionTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setActionBarTitle(getString(R.string.settings));
        mVersionTxt.setText(getString(R.string.version, AppConfig.getVersion()));
    }

    public void onClickLogout() {
        // Logout reuses LogoutClickListener's click handling with a null view, so its onClick must
        // not use the view.
        new LogoutClickListener(this).onClick(null);
    }

    public void onClickModifyPwd() {
        startActivity(new Intent(this, ModifyPwdActivity.class));
    }
}
