/*
 * Concrete binding for the camera web layout: the constructor collects the root and nine views
 * from the inflated tree by id, hands them to the abstract binding's fields, then marks itself
 * dirty. Because no variables or observed fields exist, the rebind cycle only toggles mDirtyFlags:
 * invalidateAll sets a bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Each access to mDirtyFlags is synchronized
 * on the instance.
 */
package com.sf.tbp.lib.zalsatia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.tbp.lib.zalsatia.R;
import com.sf.trtms.lib.widget.NavigatorBar;

public class ZalsatiaActivityCameraWebBindingImpl extends ZalsatiaActivityCameraWebBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
    // the ids take slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigator_bar, 1);
    sViewsWithIds.put(R.id.navigate_line, 2);
    sViewsWithIds.put(R.id.web_view, 3);
    sViewsWithIds.put(R.id.photo_line, 4);
    sViewsWithIds.put(R.id.layout_take_picture, 5);
    sViewsWithIds.put(R.id.tv_take_photo, 6);
    sViewsWithIds.put(R.id.vw_line, 7);
    sViewsWithIds.put(R.id.layout_album, 8);
    sViewsWithIds.put(R.id.tv_album, 9);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public ZalsatiaActivityCameraWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 10 slots: the root at index 0 plus the nine ids mapped in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ZalsatiaActivityCameraWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index comes from sViewsWithIds. For example, R.id.layout_album maps to 8, so
    // bindings[8] becomes layoutAlbum. Changing the map without changing these indices would cast
    // the wrong view. The local field count of 0 matches onFieldChange never watching anything.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[2]
        , (com.sf.trtms.lib.widget.NavigatorBar) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that inflation left on the root; setRootTag then stores this binding on the
    // root so it can be looked up later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in the mapping below, so assigning exactly 0x1 replaces any
        // earlier value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId without storing the value; this class has no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No bound expressions exist, so executing only clears the pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
