/*
 * Declares the typed binding for the camera web layout, exposing its nine views as public final
 * fields that callers read directly. Each bind overload ends in ViewDataBinding.bind with this
 * layout id, and each inflate overload ends in inflateInternal, so the data binding runtime picks
 * the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sf.tbp.lib.zalsatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.tbp.lib.zalsatia.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Binding for zalsatia_activity_camera_web; every field is a view from that layout, assigned once in
 * the constructor and never null.
 */
public abstract class ZalsatiaActivityCameraWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutTakePicture;

  @NonNull
  public final View navigateLine;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final View photoLine;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final View vwLine;

  @NonNull
  public final RelativeLayout webView;

  /**
   * Stores views that a subclass has already located; _localFieldCount is handed to
   * ViewDataBinding, which uses it to track observable fields.
   */
  public ZalsatiaActivityCameraWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAlbum, LinearLayout layoutTakePicture, View navigateLine,
      NavigatorBar navigatorBar, View photoLine, TextView tvAlbum, TextView tvTakePhoto,
      View vwLine, RelativeLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAlbum = layoutAlbum;
    this.layoutTakePicture = layoutTakePicture;
    this.navigateLine = navigateLine;
    this.navigatorBar = navigatorBar;
    this.photoLine = photoLine;
    this.tvAlbum = tvAlbum;
    this.tvTakePhoto = tvTakePhoto;
    this.vwLine = vwLine;
    this.webView = webView;
  }

  /**
   * Uses the default binding component; the view must come from zalsatia_activity_camera_web or the
   * cast in the two-argument bind fails.
   */
  public static ZalsatiaActivityCameraWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZalsatiaActivityCameraWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in the four-argument form, a true attachToRoot adds the inflated tree to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalsatiaActivityCameraWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast relies on the layout id resolving
    // to an implementation of this class.
    return (ZalsatiaActivityCameraWebBinding)bind(component, view, R.layout.zalsatia_activity_camera_web);
  }

  @Deprecated
  @NonNull
  public static ZalsatiaActivityCameraWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZalsatiaActivityCameraWebBinding>inflateInternal(inflater, R.layout.zalsatia_activity_camera_web, root, attachToRoot, component);
  }

  @NonNull
  public static ZalsatiaActivityCameraWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZalsatiaActivityCameraWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and gets no parent
    // layout parameters until the caller adds it to a view group.
    return ViewDataBinding.<ZalsatiaActivityCameraWebBinding>inflateInternal(inflater, R.layout.zalsatia_activity_camera_web, null, false, component);
  }
}
