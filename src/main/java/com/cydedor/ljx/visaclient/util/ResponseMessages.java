/*
 * Turns a numeric server response code into a localized message through AppEnv.
 */
package com.cydedor.ljx.visaclient.util;

import com.cydedor.ljx.visaclient.R;

public final class ResponseMessages {
    public static String getResponseText(int code) {
        int resId;
        // Codes 0 to 9 each map to the string resource with the same number, for example code 3 to
        // R.string.response_3; any other code, including a negative one, returns a fixed text
        // without a resource lookup.
        switch (code) {
            case 0:
                resId = R.string.response_0;
                break;
            case 1:
                resId = R.string.response_1;
                break;
            case 2:
                resId = R.string.response_2;
                break;
            case 3:
                resId = R.string.response_3;
                break;
            case 4:
                resId = R.string.response_4;
                break;
            case 5:
                resId = R.string.response_5;
                break;
            case 6:
                resId = R.string.response_6;
                break;
            case 7:
                resId = R.string.response_7;
                break;
            case 8:
                resId = R.string.response_8;
                break;
            case 9:
                resId = R.string.response_9;
                break;
            default:
                return "unkonwn";
        }
        // Needs AppEnv.initContext to have run, since this reads the stored context.
        return AppEnv.getStringById(resId);
    }
}
