/*
 * Groups one driver certification with a list of vehicle certifications, and from them decides
 * whether the wallet counts as doubly certified.
 */
package com.sf.trtms.component.tocwallet.bean;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;

import java.util.List;

public class WalletCertInfo extends BaseBean {
    public WalletAuthInfo driver;
    public List<WalletAuthInfo> vehicleList;

    public void setDriver(WalletAuthInfo driver) {
        this.driver = driver;
    }

    public WalletAuthInfo getDriver() {
        return driver;
    }

    public void setVehicleList(List<WalletAuthInfo> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public List<WalletAuthInfo> getVehicleList() {
        return vehicleList;
    }

    /**
     * 钱包里是否是双认证
     */
    public boolean isDoubleAuth() {
        // Requires a non-null driver that passes isDriverVerifyOrLimited and at least one vehicle
        // that passes isVerifyOrLimited. A null or empty vehicleList leaves vehicleVerified false,
        // and the loop stops at the first matching vehicle.
        boolean driverVerified = driver != null && driver.isDriverVerifyOrLimited();  //只要有一辆车认证通过就可以
        boolean vehicleVerified = false;
        if (vehicleList != null) {
            for (WalletAuthInfo bean : vehicleList) {
                if (bean.isVerifyOrLimited()) {
                    vehicleVerified = true;
                    break;
                }
            }
        }
        return driverVerified && vehicleVerified;
    }
}
