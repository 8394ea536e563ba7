/*
 * Receives the outcome of an asynchronous API call: the wrapped result on success, or the thrown
 * error on failure.
 */
package com.cydedor.ljx.visaclient.base;

import com.cydedor.ljx.visaclient.api.BaseResult;

public interface ApiCallback<T> {
    void onSuccess(BaseResult<T> response);

    void onFailure(Throwable t);
}
