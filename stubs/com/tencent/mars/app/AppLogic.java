// Stand-in for Tencent Mars AppLogic: holds the app callback the transport may ask for account,
// version, file path and device data.
package com.tencent.mars.app;

public class AppLogic {

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public interface ICallBack {
        AccountInfo getAccountInfo();

        int getClientVersion();

        String getAppFilePath();

        DeviceInfo getDeviceType();
    }

    private static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callBack) {
        AppLogic.callBack = callBack;
    }
}
