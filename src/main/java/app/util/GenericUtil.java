/*
 * Reflection helpers for classes that fix a generic superclass's type parameters and need
 * instances of those types.
 */
package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具: reads the type arguments a class gives its superclass, and builds instances of them.
 */
public class GenericUtil {

    /**
     * The actual type arguments of the class's generic superclass, or null when the superclass is
     * not parameterized.
     */
    public static Type[] getSuperclassTypeArguments(Class<?> clazz) {
        Type superclass = clazz.getGenericSuperclass();
        // Only a subclass that names concrete arguments, e.g. class A extends B<String>, has a
        // ParameterizedType superclass. The array then holds String.class, though entries can also
        // be type variables or parameterized types.
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments();
        }
        return null;
    }

    /**
     * A new instance through the no-argument constructor, or null when it cannot be made.
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            // setAccessible lets private no-argument constructors run too. A missing constructor,
            // or one that throws, yields null.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
