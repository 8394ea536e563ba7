/*
 * Checks that SignInterceptor signs each request. The Timestamp header must be the user's server
 * time plus the whole seconds since lastRefreshTime. Authorization must be the MD5 hex of the
 * hashed sign string, the full URL and that timestamp, joined in that order.
 */
package com.cydedor.ljx.visaclient.api;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.manager.UserManager;
import com.cydedor.util.CryptoUtil;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SignInterceptorTest extends TestEnv {
    @Test
    public void signsUrlWithServerTimePlusElapsedSeconds() throws Exception {
        UserManager.getInstance().user.serverTime = 1700000000L;
        // 5500 ms elapsed counts as 5 whole seconds, so 1700000000 becomes the expected
        // 1700000005.
        UserManager.getInstance().lastRefreshTime = SystemClock.elapsedRealtime() - 5500;
        Request[] sent = new Request[1];
        // The second interceptor records the signed request and returns an empty 200, so the URL
        // is never contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SignInterceptor()).addInterceptor(chain -> {
            sent[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        }).build();
        String url = "http://127.0.0.1:9/api/Port/GetPortInfoList";
        client.newCall(new Request.Builder().url(url).build()).execute();
        assertEquals("1700000005", sent[0].header("Timestamp"));
        assertEquals(CryptoUtil.digest(CryptoUtil.digest("SIGN_KEY_PLACEHOLDER") + url + "1700000005"),
                sent[0].header("Authorization"));
    }
}
