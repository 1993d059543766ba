/*
 * Reads the device's identifiers, build properties, SIM details and screen size once through
 * InfoUtil when constructed and holds them in public fields. Getters and setters expose those
 * fields, and the setters can overwrite any collected value later. toString serializes the whole
 * object with JsonUtil.toJson, so what it prints depends on that serializer's rules.
 */
package device.info;

import android.content.Context;

import java.util.Locale;

public class DeviceInfo {
    /**
     * IMEI
     */
    public String imei;

    /**
     * IMSI
     */
    public String imsi;

    /**
     * WiFi MAC 地址
     */
    public String macAddress;

    /**
     * SDK 版本号
     */
    public int sdkVersionCode;

    /**
     * SDK 版本名
     */
    public String sdkVersionName;

    /**
     * 代号
     */
    public String codeName;

    /**
     * 厂商
     */
    public String brand;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * cpu_abi
     */
    public String cpuAbi;

    /**
     * cpu_abi2
     */
    public String cpuAbi2;

    /**
     * Lower-case language code of the default locale when the object was built, for example "en"
     * or "zh".
     */
    public String language;
    /**
     * Filled from the same getSimOperatorName call as simOperatorName, so the two start out equal.
     */
    public String carrierName;
    public String screenResolution;
    public String simCountryIso;
    public String simOperator;
    public String simOperatorName;
    /**
     * The constructor never sets this, so it stays null until setClientId is called.
     */
    public String clientId;

    /**
     * Each value is read once, here, and nothing refreshes it afterwards. IMEI, IMSI and MAC come
     * back as "" when their permission is missing or the lookup fails. The three SIM lookups catch
     * nothing, so an exception from TelephonyManager ends construction.
     */
    public DeviceInfo(Context context) {
        this.imei = InfoUtil.getImei(context);
        this.imsi = InfoUtil.getImsi(context);
        this.macAddress = InfoUtil.getWifiMacAddress(context);
        // sdkVersionCode and sdkVersionName carry the same API level, one as an int and one as a
        // string, for example 28 and "28".
        this.sdkVersionCode = InfoUtil.getSdkInt();
        this.sdkVersionName = InfoUtil.getSdkVersion();

        this.brand = InfoUtil.getBrand();
        // On the first call in a process this may create the ID and write it to shared
        // preferences. Later calls return the static cache in InfoUtil.
        this.deviceId = InfoUtil.getDeviceId(context);
        this.cpuAbi = InfoUtil.getCpuAbi();
        this.language = Locale.getDefault().getLanguage();
        // Width and height in pixels joined by "x", for example "1080x1920", or "" if the display
        // lookup throws.
        this.screenResolution = InfoUtil.getScreenResolution(context);
        this.carrierName = InfoUtil.getSimOperatorName(context);
        this.simOperatorName = InfoUtil.getSimOperatorName(context);
        this.simOperator = InfoUtil.getSimOperator(context);
        this.simCountryIso = InfoUtil.getSimCountryIso(context);
        this.cpuAbi2 = InfoUtil.getCpuAbi2();
        this.codeName = InfoUtil.getCodeName();
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public String getBrand() {
        return brand;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getCpuAbi2() {
        return cpuAbi2;
    }

    public String getClientId() {
        return clientId;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * The name does not follow the get plus field pattern, so JsonUtil.toJson finds no getter for
     * language and writes it as null.
     */
    public String getLanguage2() {
        return language;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public String getSimCountryIso() {
        return simCountryIso;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSdkVersionName(String sdkVersionName) {
        this.sdkVersionName = sdkVersionName;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCpuAbi2(String cpuAbi2) {
        this.cpuAbi2 = cpuAbi2;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    @Override
    public String toString() {
        // The output format follows JsonUtil.toJson entirely, so changing getter names changes
        // which values appear.
        return JsonUtil.toJson(this);
    }
}
