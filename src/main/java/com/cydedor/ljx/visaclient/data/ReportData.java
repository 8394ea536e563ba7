package com.cydedor.ljx.visaclient.data;

import com.google.gson.annotations.SerializedName;
import com.cydedor.ljx.visaclient.db.BaseDbData;

import java.io.Serializable;

/**
 * Gson model of a report. Being Serializable, it can be passed in Intent extras or a Bundle.
 * Absent numeric fields stay 0 and absent strings stay null. inoutTime and reportTime are int
 * while approvalTime is long, so a time beyond int range fails to parse in the int fields.
 */
public class ReportData extends BaseDbData implements Serializable {
    /// <summary>
    /// id
    /// </summary>
    @SerializedName("Id")
    public int id;
    /// <summary>
    /// 船名
    /// </summary>
    @SerializedName("ShipName")
    public String shipName;


    /**
     * Unlike the numeric id fields, ShipId is carried as a string exactly as sent.
     */
    @SerializedName("ShipId")
    public String shipId;

    /**
     * Port ids are numeric, and a field missing from the JSON cannot be told apart from an id of
     * 0.
     */
    @SerializedName("InoutPortId")
    public int inoutPortId;

    @SerializedName("NextOrLastPortId")
    public int nextOrLastPortId;

    @SerializedName("TotalPersonNum")
    public int totalPersonNum;

    @SerializedName("PassengerNum")
    public int passengerNum;


    /// <summary>
    /// 船长编号
    /// </summary>
    @SerializedName("CaptainCrewLicenseNum")
    public String captainCrewLicenseNum;
    /// <summary>
    /// 船长姓名
    /// </summary>
    @SerializedName("CaptainCrewName")
    public String captainCrewName;

    /// <summary>
    /// 轮机长编号
    /// </summary>
    @SerializedName("ChieftEngineerCrewLicenseNum")
    public String chieftEngineerCrewLicenseNum;
    /// <summary>
    /// 轮机长姓名
    /// </summary>
    @SerializedName("ChieftEngineerCrewName")
    public String chieftEngineerCrewName;

    /// <summary>
    /// 驾驶员编号
    /// </summary>
    @SerializedName("DriverCrewLicenseNum")
    public String driverCrewLicenseNum;
    /// <summary>
    /// 驾驶员姓名
    /// </summary>
    @SerializedName("DriverCrewName")
    public String driverCrewName;

    /// <summary>
    /// 轮机员编号
    /// </summary>
    @SerializedName("EngineerCrewLicenseNum")
    public String engineerCrewLicenseNum;
    /// <summary>
    /// 轮机员姓名
    /// </summary>
    @SerializedName("EngineerCrewName")
    public String engineerCrewName;

    /// <summary>
    /// 水手1编号
    /// </summary>
    @SerializedName("Sailor1CrewLicenseNum")
    public String sailor1CrewLicenseNum;
    /// <summary>
    /// 水手1姓名
    /// </summary>
    @SerializedName("Sailor1CrewName")
    public String sailor1CrewName;

    /// <summary>
    /// 水手2编号
    /// </summary>
    @SerializedName("Sailor2CrewLicenseNum")
    public String sailor2CrewLicenseNum;
    /// <summary>
    /// 水手2姓名
    /// </summary>
    @SerializedName("Sailor2CrewName")
    public String sailor2CrewName;

    /// <summary>
    /// 船舶货量
    /// </summary>
    @SerializedName("Cargo")
    public String cargo;

    /// <summary>
    /// 进出类型
    /// </summary>
    @SerializedName("InoutType")
    public byte inoutType;

    /// <summary>
    /// 进出时间
    /// </summary>
    @SerializedName("InoutTime")
    public int inoutTime;

    /// <summary>
    /// 电话
    /// </summary>
    @SerializedName("Phonenum")
    public String phoneNum;

    /// <summary>
    /// 申报时间
    /// </summary>
    @SerializedName("ReportTime")
    public int reportTime;

    /// <summary>
    /// 申请人
    /// </summary>
    @SerializedName("RequestPerson")
    public String requestPerson;

    /// <summary>
    /// 审批人id
    /// </summary>
    @SerializedName("ApprovalUserId")
    public int approvalUserId;
    /// <summary>
    /// 审批状态
    /// </summary>
    @SerializedName("ApprovalStatus")
    public byte approvalStatus;
    /// <summary>
    /// 审批时间
    /// </summary>
    @SerializedName("ApprovalTime")
    public long approvalTime;

    /// <summary>
    /// 停靠地
    /// </summary>
    @SerializedName("ParkingPlace")
    public String parkingPlace;


    /**
     * Free-text notes. Each is null when absent from the JSON.
     */
    @SerializedName("RequestTips")
    public String requestTips;
    @SerializedName("ApprovalTips")
    public String approvalTips;


}
