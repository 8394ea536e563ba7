/*
 * The home screen wires four buttons. In-port and out-port both open the visa screen through
 * Navigator, with 0 and 1 as the direction, and the other two open visa history and settings.
 */
package com.cydedor.ljx.visaclient;

import android.content.Intent;
import android.os.Bundle;

import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.settings.SettingsActivity;
import com.cydedor.ljx.visaclient.util.Navigator;

/**
 * Home screen: in-port and out-port visa, visa history and settings.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBarTitle(getString(R.string.app_name));
        // The 0 here and the 1 on the next line are the only difference between the in-port and
        // out-port paths.
        findViewById(R.id.inPortBtn).setOnClickListener(v -> Navigator.openVisaActivity(this, 0));
        findViewById(R.id.exPortBtn).setOnClickListener(v -> Navigator.openVisaActivity(this, 1));
        findViewById(R.id.historyBtn).setOnClickListener(v -> Navigator.openHistoryActivity(this));
        findViewById(R.id.settingsBtn).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }
}
