// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper the data-binding compiler
// generates for the app that holds the plug-in: it merges the modules' mappers. They are found by
// name, so a module whose mapper is not in the build yet is passed over.
package androidx.databinding;

/**
 * The root mapper DataBindingUtil asks: the plug-in's mapper (which brings its dependencies),
 * then each module's own, for when the plug-in's is not in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String[] MAPPERS = {
            "com.sf.trtms.unipluginmodule.DataBinderMapperImpl",
            "com.sf.trtms.component.tocwallet.DataBinderMapperImpl",
            "com.sf.walletlibrary.DataBinderMapperImpl",
            "com.sf.tbp.lib.zalsatia.DataBinderMapperImpl",
            "com.sf.trtms.lib.base.DataBinderMapperImpl",
            "com.sf.trtms.lib.widget.DataBinderMapperImpl",
            "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MAPPERS) {
            try {
                // Each module's mapper is loaded by name and skipped when absent, whereas the
                // generated mapper constructs each one directly.
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // not in the build
            }
        }
    }
}
