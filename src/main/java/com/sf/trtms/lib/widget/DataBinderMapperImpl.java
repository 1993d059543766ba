/*
 * Implements the data-binding mapper for this package without registering any layouts. The layout
 * and tag tables are empty, so lookups resolve to 0 or null. Binding for other layouts comes from
 * the base adapters mapper returned by collectDependencies.
 */
package com.sf.trtms.lib.widget;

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
    /**
     * Empty, so get returns 0 for every layout id and the tag check in both getDataBinder
     * overloads never throws.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutsByName = new HashMap<>(0);
    }

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<>(2);

        static {
            // Id 0 maps to "_all"; convertBrIdToString returns null for any other id.
            brNames.put(0, "_all");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIds.brNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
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
        Integer idObj = LayoutIds.layoutsByName.get(tag);
        // Unknown tags map to 0, the same value returned for a null tag.
        return idObj == null? 0 : idObj;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
