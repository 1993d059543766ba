/*
 * Data-binding mapper for this module, which binds no layouts of its own. brTags is empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0; the six mappers from
 * collectDependencies do the actual binding. convertBrIdToString maps binding variable ids 0
 * through 8 to their names.
 */
package com.sf.trtms.unipluginmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray brTags;
  static {
    brTags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The order of the list follows the additions below; each entry handles the layouts and
    // variables of its own module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sf.tbp.lib.zalsatia.DataBinderMapperImpl());
    result.add(new com.sf.trtms.component.tocwallet.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.base.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.widget.DataBinderMapperImpl());
    result.add(new com.sf.walletlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns its default 0 for a missing key, and with brTags empty the tag
    // check below is skipped.
    int localizedLayoutId = brTags.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = brTags.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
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
    // InnerLayoutIdLookup.sKeys is empty, so any tag falls through to the default of 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for ids outside the table, e.g. 4 gives "item" and 9 gives
      // null.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bank");
      sKeys.put(2, "detailBean");
      sKeys.put(3, "guarantee");
      sKeys.put(4, "item");
      sKeys.put(5, "paymentBean");
      sKeys.put(6, "pendingAccount");
      sKeys.put(7, "wallet");
      sKeys.put(8, "withdrawProgress");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
