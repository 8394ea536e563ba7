/*
 * ButterKnife binding for BaseActivity: the constructor finds the network-error view in the given
 * source view and stores it on the target, and unbind clears it again.
 */
package com.cydedor.ljx.visaclient.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
    protected T target;

    public BaseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws an exception naming the field if the source view has no view with this id.
        target.mNetworkError = Utils.findRequiredView(source, R.id.networkError, "field 'mNetworkError'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNetworkError = null;

        this.target = null;
    }
}
