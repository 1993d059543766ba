/*
 * Answers the framework's lookups for this module: layout id to binding, root tag to layout id,
 * and BR id to name. Lookups this module cannot resolve return null or 0, so the mappers listed in
 * collectDependencies can be tried.
 */
package com.sf.trtms.lib.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.lib.base.databinding.BaseFragmentDatabindingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts to their generated bindings, by layout id and by root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so a value above
   * 0 means a known layout.
   */
  public static final int LAYOUT_BASEFRAGMENTDATABINDINGLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_databinding_layout, LAYOUT_BASEFRAGMENTDATABINDINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout inflated through data binding always carries a root tag; a missing tag means
        // the view did not come from this layout's binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEFRAGMENTDATABINDINGLAYOUT: {
          // The tag names the layout together with its configuration; only the _0 variant exists
          // here.
          if ("layout/base_fragment_databinding_layout_0".equals(tag)) {
            return new BaseFragmentDatabindingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_databinding_layout is invalid. Received: " + tag);
        }
      }
    }
    // A null result lets the merged mapper ask the mapper of another module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This path is for layouts with several root views; this module has none, so after checking
    // the tag it always returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a root tag into a layout id, with 0 for tags this module does not know.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any BR id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the lib.widget mapper are searched as well, for layouts and BR
    // ids from those modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.widget.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0, "_all", is the id used for a change to every property.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/base_fragment_databinding_layout_0", R.layout.base_fragment_databinding_layout);
    }
  }
}
