/*
 * Picks the handler that moves a field for a given saved-field annotation. The five handlers are
 * created once in the static block and stored under keys 0 to 4. findHandler maps an annotation to
 * one of those keys through instanceof checks, so the numbers used in both places must stay in
 * step.
 */
package app.save.bundle;

import android.util.SparseArray;

import com.sf.trtms.component.tocwallet.base.save.anno.DoubleSavedField;
import com.sf.trtms.component.tocwallet.base.save.anno.FloatSavedField;
import com.sf.trtms.component.tocwallet.base.save.anno.IntSavedField;
import com.sf.trtms.component.tocwallet.base.save.anno.LongSavedField;
import com.sf.trtms.component.tocwallet.base.save.anno.StringSavedField;

import app.save.bundle.types.DoubleFieldHandler;
import app.save.bundle.types.FloatFieldHandler;
import app.save.bundle.types.IntFieldHandler;
import app.save.bundle.types.LongFieldHandler;
import app.save.bundle.types.StringFieldHandler;

import java.lang.annotation.Annotation;

public class SavedFieldHandlers {

    /**
     * A public mutable static shared by every caller; replacing an entry changes the lookup for
     * all annotations that map to that key.
     */
    public static SparseArray<SavedFieldHandler> handlers = new SparseArray<>();


    static {
        handlers.put(0, new IntFieldHandler());
        handlers.put(1, new LongFieldHandler());
        handlers.put(2, new FloatFieldHandler());
        handlers.put(3, new DoubleFieldHandler());
        handlers.put(4, new StringFieldHandler());
    }


    /**
     * For example, an IntSavedField passes the first check and returns the handler at key 0, the
     * IntFieldHandler. Any other annotation falls through every check and yields null, so callers
     * must skip fields whose annotation has no handler.
     */
    public static SavedFieldHandler findHandler(Annotation annotation) {
        if (annotation instanceof IntSavedField) {
            return handlers.get(0);
        }
        if (annotation instanceof LongSavedField) {
            return handlers.get(1);
        }
        if (annotation instanceof FloatSavedField) {
            return handlers.get(2);
        }
        if (annotation instanceof DoubleSavedField) {
            return handlers.get(3);
        }
        if (annotation instanceof StringSavedField) {
            return handlers.get(4);
        }
        return null;
    }
}
