/*
 * Wires SettingsActivity to its layout: the constructor finds the version text and two buttons,
 * failing if any is missing, and attaches debouncing listeners that call onClickLogout and
 * onClickModifyPwd. unbind clears the text field and detaches and drops both buttons.
 */
package com.cydedor.ljx.visaclient.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseActivity_ViewBinding<T> {
    private View logoutBtn;
    private View pwdBtn;

    public SettingsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mVersionTxt = Utils.findRequiredViewAsType(source, R.id.versionTxtId, "field 'mVersionTxt'", TextView.class);
        logoutBtn = Utils.findRequiredView(source, R.id.logoutBtnId, "method 'onClickLogout'");
        logoutBtn.setOnClickListener(new SettingsLogoutClickListener(this, target));

        pwdBtn = Utils.findRequiredView(source, R.id.pwdBtnId, "method 'onClickModifyPwd'");
        pwdBtn.setOnClickListener(new SettingsModifyPwdClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind() so mVersionTxt can still be cleared afterwards.
        T target = this.target;

        super.unbind();
        target.mVersionTxt = null;

        logoutBtn.setOnClickListener(null);
        logoutBtn = null;

        pwdBtn.setOnClickListener(null);
        pwdBtn = null;
    }
}
