/*
 * Holds the driver and vehicle verification status codes, along with the named code values they
 * are compared against. Both status fields are plain public ints that default to 0, which matches
 * none of the constants.
 */
package com.sf.trtms.component.tocwallet.domain;

import java.io.Serializable;

public class ProfileVerifyResult implements Serializable {

    /**
     * 已认证
     */
    public static final int VERIFIED = 1;

    /**
     * 未认证
     */
    public static final int UNVERIFIED = 2;

    /**
     * 认证中
     */
    public static final int VERIFY_PENDING = 3;

    /**
     * 认证失败
     */
    public static final int REJECT = 4;

    /**
     * 人车重绑认证中
     */
    public static final int VERIFY_PENDING_VEHICLE_REPEAT = 6;


    public static final int VEHICLE_LIMITED = 7;

    public static final int VEHICLE_UPDATE_AXLECOUNT = 8;

    /**
     * 骑士认证状态，1:已认证，2：未认证，3:认证中，4:认证失败
     */
    public int driverAuthStatus;

    /**
     * 车辆认证状态 1:已认证，2未认证
     */
    public int vehicleAuthStatus;

    public int getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public int getVehicleAuthStatus() {
        return vehicleAuthStatus;
    }

    /**
     * True only for code 2; verified, pending, rejected and the default 0 all return false.
     */
    public boolean isDriverUnverified() {
        return driverAuthStatus == UNVERIFIED;
    }

    public boolean isVehicleUnverified() {
        return vehicleAuthStatus == UNVERIFIED;
    }

}
