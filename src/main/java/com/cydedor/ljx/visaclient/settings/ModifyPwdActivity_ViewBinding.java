/*
 * Wires ModifyPwdActivity to its layout: the constructor looks up the three password fields and
 * the modify button, failing if any is absent, and gives the button a listener that calls
 * onModify. unbind undoes this by clearing the fields and detaching the button's listener.
 */
package com.cydedor.ljx.visaclient.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.BaseActivity_ViewBinding;

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> extends BaseActivity_ViewBinding<T> {
    private View modifyBtn;

    public ModifyPwdActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mPwdOldEdt = Utils.findRequiredViewAsType(source, R.id.pwdOldEdt, "field 'mPwdOldEdt'", EditText.class);
        target.mPwdNewEdt = Utils.findRequiredViewAsType(source, R.id.pwdNewEdt, "field 'mPwdNewEdt'", EditText.class);
        target.mPwdConfirmEdt = Utils.findRequiredViewAsType(source, R.id.pwdReEdt, "field 'mPwdConfirmEdt'", EditText.class);

        modifyBtn = Utils.findRequiredView(source, R.id.modifyBtnId, "method 'onModify'");
        modifyBtn.setOnClickListener(new ModifyPwdClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so that the activity's fields can still be
        // cleared through this local reference afterwards.
        T target = this.target;

        super.unbind();

        target.mPwdOldEdt = null;
        target.mPwdNewEdt = null;
        target.mPwdConfirmEdt = null;
        modifyBtn.setOnClickListener(null);
        modifyBtn = null;
    }
}
