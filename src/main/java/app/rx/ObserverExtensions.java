/*
 * Forwards a value to ObserverExt.onNonNullChanged only when the value is not null.
 */
package app.rx;

import com.sf.tbp.lib.zalsatia.ext.ObserverExt;

public final class ObserverExtensions {

    public static void dispatchNonNull(ObserverExt or, Object obj) {
        if (obj != null) {
            or.onNonNullChanged(obj);
        }
    }
}
