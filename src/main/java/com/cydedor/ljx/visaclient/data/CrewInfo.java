/*
 * Gson model for a crew member: a name and that person's license numbers, mapped from capitalised
 * JSON keys.
 */
package com.cydedor.ljx.visaclient.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CrewInfo {
    @SerializedName("Name")
    public String name;
    @SerializedName("LicenseNum")
    public ArrayList<String> licenseNums;
}
