/*
 * Gson model for a port: its numeric id and a name string read from the ChnName key.
 */
package com.cydedor.ljx.visaclient.data;

import com.google.gson.annotations.SerializedName;

public final class PortInfo {
    @SerializedName("Id")
    public int id;
    @SerializedName("ChnName")
    public String chnName;
}
