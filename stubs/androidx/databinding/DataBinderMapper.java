// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served by the
// registry): the type each module's generated DataBinderMapperImpl extends.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout of one module to its generated binding, and names its BR ids.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for a layout with one root view, or null when the layout is not this module's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    /**
     * The binding for a merge layout with several root views, or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                                  View[] view, int layoutId);

    /**
     * The layout id for a root tag such as "layout/name_0", or 0.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The BR name of an id, or null.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
