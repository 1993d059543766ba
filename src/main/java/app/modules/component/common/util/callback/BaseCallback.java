/*
 * Recovers the type argument of a generic subclass at runtime through reflection on its
 * superclass.
 */
package app.modules.component.common.util.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the result callbacks: a subclass names its result type as the type argument, and
 * getType gives that type (for instance to parse a list of beans from JSON).
 *
 * @param <T> the result type
 */
public class BaseCallback<T> {

    /** The type argument the subclass gave, e.g. List&lt;PendingAccountListBean&gt;. */
    public Type getType() {
        // The runtime class must extend BaseCallback directly with a concrete argument, e.g. new
        // BaseCallback<List<String>>() {}. A plain new BaseCallback<>() has a non-parameterized
        // superclass, and the cast throws ClassCastException.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
