package com.cydedor.ljx.visaclient.data;

public class UserDataDao$Properties {

    public static final org.greenrobot.greendao.Property id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
    public static final org.greenrobot.greendao.Property userId = new org.greenrobot.greendao.Property(1, int.class, "UserId", false, "USER_ID");
    public static final org.greenrobot.greendao.Property userName = new org.greenrobot.greendao.Property(2, String.class, "UserName", false, "USER_NAME");
    public static final org.greenrobot.greendao.Property password = new org.greenrobot.greendao.Property(3, String.class, "Password", false, "PASSWORD");
    public static final org.greenrobot.greendao.Property groupName = new org.greenrobot.greendao.Property(4, String.class, "GroupName", false, "GROUP_NAME");
    public static final org.greenrobot.greendao.Property clientCode = new org.greenrobot.greendao.Property(5, int.class, "ClientCode", false, "CLIENT_CODE");
}
