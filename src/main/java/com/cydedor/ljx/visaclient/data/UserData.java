/*
 * Logged-in user record that serves both as a Gson model and as the greenDAO entity for USER_DATA;
 * serverTime comes only from JSON and has no column.
 */
package com.cydedor.ljx.visaclient.data;

import com.google.gson.annotations.SerializedName;

public class UserData {
    /**
     * Null until the row is inserted; UserDataDao.updateKeyAfterInsert then fills in the row id.
     */
    public Long id;
    @SerializedName("UserId")
    public int userId;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("Password")
    public String password;
    @SerializedName("GroupName")
    String groupName;
    public int clientCode;
    @SerializedName("ServerTime")
    public long serverTime;

    public UserData() {
    }

    /**
     * Used by UserDataDao.readEntity; it leaves serverTime at zero.
     */
    public UserData(Long id, int userId, String userName, String password, String groupName, int clientCode) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.groupName = groupName;
        this.clientCode = clientCode;
    }
}
