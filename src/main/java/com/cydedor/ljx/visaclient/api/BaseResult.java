/*
 * Gson envelope for every reply of the APIs in this package: the JSON keys Code, Message,
 * AdditionInfo and Data map onto these fields, and each endpoint gives Data its own type.
 */
package com.cydedor.ljx.visaclient.api;

import com.google.gson.annotations.SerializedName;

public final class BaseResult<T> {

    @SerializedName("AdditionInfo")
    private String additionInfo;

    /**
     * The callbacks that store data treat 0 as success.
     */
    @SerializedName("Code")
    public int code;

    @SerializedName("Data")
    public T data;

    @SerializedName("Message")
    private String message;

    @Override
    public final String toString() {
        return "BaseResult{ code=" + this.code + ", message=" + this.message + ", addition=" + this.additionInfo + ", data=" + this.data + "}";
    }
}
