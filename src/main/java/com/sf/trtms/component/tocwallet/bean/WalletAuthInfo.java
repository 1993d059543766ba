/*
 * Holds one certification record, used for a driver or a vehicle, with status codes, a name and a
 * tag string. Three predicates read those fields: two test status codes against fixed values, and
 * one tests the tag.
 */
package com.sf.trtms.component.tocwallet.bean;

import android.text.TextUtils;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

public class WalletAuthInfo extends BaseBean {
    public String idCardNum;
    public int driverStatus;  //司机认证状态，认证通过状态为1,已限制状态为6
    public int vehicleStatus;
    public String driverTag;
    public String name;

    public String getDriverTag() {
        return driverTag;
    }

    public void setDriverTag(String driverTag) {
        this.driverTag = driverTag;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 司机认证通过或已限制
     */
    public boolean isDriverVerifyOrLimited() {
        // Only driverStatus 1 or 6 counts; every other code, including the default 0, gives false.
        return driverStatus == 1 || driverStatus == 6;
    }

    /**
     * 车辆认证通过或已限制
     */
    public boolean isVerifyOrLimited() {
        // Reads vehicleStatus through its getter and accepts 1 or 7, a different pair from the
        // driver check. For example, a status of 6 gives true for a driver but false here.
        return getVehicleStatus() == 1 || getVehicleStatus() == 7;
    }

    public boolean isFuelCardDriver() {
        // A null or empty tag returns false before contains is reached. Otherwise any tag holding
        // the substring YK matches, so "A,YK" gives true.
        return !TextUtils.isEmpty(driverTag) && driverTag.contains("YK");
    }
}
