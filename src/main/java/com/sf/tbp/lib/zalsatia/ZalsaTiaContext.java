/*
 * Holds process-wide settings for the library: the Android context, app type, environment, debug
 * flag, channel name and device identifiers. A Builder collects the inputs, and build() runs the
 * constructor. The constructor publishes itself as the static instance and reads the package name
 * and device ids once. refreshDeviceInfo re-reads the client id and token later.
 * initTbsEnvironment uses the stored context to start the X5 web engine, so it needs a built
 * instance first.
 */
package com.sf.tbp.lib.zalsatia;

import android.content.Context;
import android.text.TextUtils;

import app.config.SpConfig;
import app.lib.kit.base.core.process.ProcessUtil;

import com.sf.tbp.lib.zalsatia.domain.AppType;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.util.JsonUtil;
import com.tencent.smtt.sdk.QbSdk;

import java.io.Serializable;
import java.util.HashMap;

/**
 *    singleton: ZalsaTiaContext.
  */
public class ZalsaTiaContext {

  public static final String TAG = "ZalsaTiaContext";
  /**
   * Null until a Builder-built context exists; each build() replaces it, so the last one built
   * wins.
   */
  public static ZalsaTiaContext instance = null;
  public String clientId, deviceToken, deviceId;
  public Context context;
  public int appType;
  public String packageName;
  public boolean debug;
  public String env;
  public String walleChannelName;

  public static ZalsaTiaContext getInstance() {
    return instance;
  }

  public int getAppType() {
    return appType;
  }

  public String getPackageName() {
    return packageName;
  }

  public Context getContext() {
    return this.context;
  }

  public String getClientId() {
    return this.clientId;
  }

  public String getEnv() {
    return env;
  }

  public String getDeviceToken() {
    return deviceToken;
  }

  public String getDeviceId(){
    return deviceId;
  }

  public String getWalleChannelName(){
    return walleChannelName;
  }

  /**
   * 初始化tbs环境配置
   */
  public void initTbsEnvironment() {
    // When no token is stored, the engine is not initialized at all on this call.
    if (!SpConfig.hasToken()) {
      return;
    }
    HashMap<String, Object> map = new HashMap<>();
    map.put("use_speedy_classloader", true);
    map.put("use_dexloader_service", true);
    QbSdk.initTbsSettings(map);

    //允许在非Wifi下也自动下载TBS内核
    QbSdk.setDownloadWithoutWifi(true);
    Logger.i(TAG,"QbSdk.initX5Environment.start");
    // The callbacks only log, so nothing here waits on their result.
    QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
      @Override
      public void onCoreInitFinished() {
        Logger.i(TAG,"QbSdk.initX5Environment.onCoreInitFinished");
      }

      @Override
      public void onViewInitFinished(boolean b) {
        Logger.i(TAG,"QbSdk.initX5Environment.onViewInitFinished: " + b);
      }
    });
  }

  public boolean isDebug() {
    return debug;
  }

  public boolean isPrd() {
    return TextUtils.equals(env, "prd");
  }

  public boolean isSit() {
    return TextUtils.equals(env, "sit");
  }

  public boolean isUat() {
    return TextUtils.equals(env, "uat");
  }

  public void refreshDeviceInfo() {
    // Checks the static instance, not this object: before any build(), nothing is refreshed, even
    // on a directly constructed object.
    if (instance == null) {
      return;
    }
    clientId = ProcessUtil.getClientId(this.context);
    deviceToken = ProcessUtil.getDeviceToken(this.context);
  }

  /**
   * Leaves every field at its default and does not set instance.
   */
  public ZalsaTiaContext() {}

  public ZalsaTiaContext(Builder builder) {
    // The instance is published before the fields below are set.
    instance = this;
    this.context = builder.context;
    this.appType = builder.appType;
    this.env = builder.env;
    this.debug = builder.isDebug;
    this.walleChannelName = builder.walleChannelName;
    // A null context from the builder fails here with a NullPointerException.
    packageName = this.context.getApplicationInfo().packageName;
    deviceId = ProcessUtil.getDeviceId();
    clientId = ProcessUtil.getClientId(this.context);
    deviceToken = ProcessUtil.getDeviceToken(this.context);
    Logger.i(TAG, "传入参数：" + JsonUtil.toJson(builder));
  }

  public static class Builder implements Serializable {

    public transient Context context;
    public int appType = AppType.DRIVER;
    public boolean isDebug;
    public String walleChannelName;
    /**
     * Defaults to production when setEnv is never called.
     */
    public String env = "prd";

    public ZalsaTiaContext build() {
      return new ZalsaTiaContext(this);
    }

    public Builder setAppType(int appType) {
      this.appType = appType;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setDebug(boolean b) {
      isDebug = b;
      return this;
    }

    public Builder setWalleChannelName(String name){
      walleChannelName = name;
      return this;
    }

    public Builder setEnv(String env) {
      // Only an exact, case-sensitive "sit" or "uat" is kept; anything else, such as "SIT", "dev"
      // or null, becomes "prd".
      if ("sit".equals(env)) {
        this.env = "sit";
      } else if ("uat".equals(env)) {
        this.env = "uat";
      } else {
        this.env = "prd";
      }
      return this;
    }

  }

}
