package app.wallet.util;

import java.lang.reflect.Field;

public class ReflectUtil {

    // Reads a static int field by name; returns -1 if it cannot be read.
    public static int getStaticIntField(String fieldName, Class<?> clazz) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            // The object argument is ignored for a static field, so passing the Field itself
            // works.
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            // -1 cannot be told apart from a field whose real value is -1.
            return -1;
        }
    }
}
