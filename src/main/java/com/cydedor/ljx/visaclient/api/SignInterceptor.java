/*
 * Adds Authorization and Timestamp headers to every outgoing request and signs the full URL with a
 * time derived from the logged-in user. It therefore depends on LoginCallback having set
 * serverTime and lastRefreshTime on UserManager.
 */
package com.cydedor.ljx.visaclient.api;

import android.os.SystemClock;

import com.cydedor.util.CryptoUtil;
import com.cydedor.ljx.visaclient.manager.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

final class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String secret = CryptoUtil.digest("SIGN_KEY_PLACEHOLDER");
        String url = chain.request().url().toString();
        UserManager manager = UserManager.getInstance();
        // server time at login plus the time elapsed since then, in seconds
        long timeStamp = manager.user.serverTime
                + (SystemClock.elapsedRealtime() - manager.lastRefreshTime) / 1000;
        // The signature is a digest of the secret, the URL and the timestamp joined together. For
        // example, a serverTime of 1000 with 5500 ms elapsed gives a timestamp of 1005, because
        // the division truncates.
        String sign = CryptoUtil.digest(secret + url + timeStamp);

        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", sign).addHeader("Timestamp", String.valueOf(timeStamp)).build());
    }
}
