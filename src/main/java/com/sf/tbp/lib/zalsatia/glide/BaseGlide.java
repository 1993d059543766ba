/*
 * Registers with Glide as a library module and replaces the GlideUrl to InputStream loader. Image
 * downloads then run on an OkHttp client whose hostname check is narrowed to one domain. Glide
 * calls registerComponents while building its registry, and replace drops every earlier loader for
 * that model and data pair.
 */
package com.sf.tbp.lib.zalsatia.glide;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.sf.trtms.lib.logger.Logger;

import java.io.InputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

@GlideModule
public class BaseGlide extends LibraryGlideModule {
  public static final String TAG = "BaseGlide";

  /**
   * Glide加载图片时,使用系统默认证书校验和域名校验的OkHttp客户端.
   */
  @SuppressLint("MissingSuperCall")
  @Override
  public void registerComponents(
      @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    super.registerComponents(context, glide, registry);
    Logger.e(TAG, "registerComponents in Library!");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Only the hostname verifier changes; timeouts and all other settings stay at the OkHttp
    // builder defaults.
    builder.hostnameVerifier(new DomainHostnameVerifier());
    registry.replace(
        GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
  }

  public class DomainHostnameVerifier implements HostnameVerifier {

    @SuppressLint("BadHostnameVerifier")
    @Override
    public boolean verify(String hostname, SSLSession session) {
      // Both checks must pass: the name must be courier.example or end in .courier.example, and
      // the platform verifier must accept it for the session. So img.courier.example can pass,
      // while mycourier.example and courier.example.org fail the name test and the session is
      // never examined.
      return (hostname.equals("courier.example") || hostname.endsWith(".courier.example"))
          && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
  }
}
