/*
 * Data-binding mapper for the wallet library's two bound layouts, common pay and wallet pay. A
 * layout resource id is mapped through layoutCodes to local code 1 or 2, then the view's tag must
 * equal the matching layout/..._0 string before the binding class is built. InnerLayoutIdLookup
 * goes the other way, from tag string to resource id. Layouts of other modules belong to the
 * mappers returned by collectDependencies, and only the _all variable id is known here.
 */
package com.sf.walletlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.walletlibrary.databinding.TocwalletActivityCommonPayBindingImpl;
import com.sf.walletlibrary.databinding.TocwalletActivityWalletPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an unknown layout, which the > 0
   * checks read as not handled here.
   */
  public static final int LAYOUT_TOCWALLETACTIVITYCOMMONPAY = 1;

  public static final int LAYOUT_TOCWALLETACTIVITYWALLETPAY = 2;

  public static final SparseIntArray layoutCodes;
  static {
    layoutCodes = new SparseIntArray(2);
    layoutCodes.put(R.layout.tocwallet_activity_common_pay, LAYOUT_TOCWALLETACTIVITYCOMMONPAY);
    layoutCodes.put(R.layout.tocwallet_activity_wallet_pay, LAYOUT_TOCWALLETACTIVITYWALLETPAY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sf.tbp.lib.zalsatia.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.base.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tocwallet_activity_wallet_pay maps to 2; a view tagged
    // layout/tocwallet_activity_wallet_pay_0 yields TocwalletActivityWalletPayBindingImpl, any
    // other non-null tag throws IllegalArgumentException, and a null tag throws RuntimeException.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOCWALLETACTIVITYCOMMONPAY: {
          if ("layout/tocwallet_activity_common_pay_0".equals(tag)) {
            return new TocwalletActivityCommonPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_common_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYWALLETPAY: {
          if ("layout/tocwallet_activity_wallet_pay_0".equals(tag)) {
            return new TocwalletActivityWalletPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_wallet_pay is invalid. Received: " + tag);
        }
      }
    }
    // Layouts missing from layoutCodes get null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) { 
      return null;
    }
    // Only the first view's tag is checked; no binding is built for any layout on this path, so
    // the result is null.
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, e.g. "layout/other_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/tocwallet_activity_common_pay_0", R.layout.tocwallet_activity_common_pay);
      sKeys.put("layout/tocwallet_activity_wallet_pay_0", R.layout.tocwallet_activity_wallet_pay);
    }
  }
}
