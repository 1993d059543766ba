/*
 * Resolves Android data binding objects for the one layout this module owns, and hands everything
 * else to dependent mappers. A global layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant. The root view's tag is then checked against the
 * expected layout tag before a binding is built. getLayoutId runs the same tag-to-resource mapping
 * in the other direction. A layout the lookups do not know yields null or 0, and
 * collectDependencies supplies the other mappers.
 */
package com.sf.tbp.lib.zalsatia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.tbp.lib.zalsatia.databinding.ZalsatiaActivityCameraWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_CAMERA_WEB = 1;

  /**
   * Keys are layout resource ids and values are local constants starting at 1; SparseIntArray.get
   * returns 0 for a missing key, so 0 means the layout is not this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zalsatia_activity_camera_web, LAYOUT_CAMERA_WEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip to the final null so that another mapper can answer.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERA_WEB: {
          // The tag must match exactly, suffix included; any other tag is rejected with an
          // exception rather than ignored.
          if("layout/zalsatia_activity_camera_web_0".equals(tag)) {
            return new ZalsatiaActivityCameraWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zalsatia_activity_camera_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even the known layout returns null when it is bound from several
      // root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.base.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.widget.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/zalsatia_activity_camera_web_0", R.layout.zalsatia_activity_camera_web);
    }
  }
}
