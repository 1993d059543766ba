/*
 * Builds mock numbers for int, long, float, double and short and their wrappers. create picks one
 * of the supplied strings, or a random 0–999 string when none are given, and parses it into the
 * wrapper type that matches the requested class. supports accepts only the exact classes in a
 * fixed set, so byte, char and any other class are rejected.
 */
package app.mock.generator;

import app.mock.MockProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class NumberGenerator extends RandomValuePicker implements MockProvider {
    /**
     * This set is read-only once the initializer has filled it, and supports tests exact
     * membership, not assignability.
     */
    public final Set<Class<?>> supportedTypes;

    {
        Set<Class<?>> supportedTypes = new HashSet<>(16);
        supportedTypes.add(int.class);
        supportedTypes.add(long.class);
        supportedTypes.add(float.class);
        supportedTypes.add(double.class);
        supportedTypes.add(short.class);
        supportedTypes.add(Integer.class);
        supportedTypes.add(Long.class);
        supportedTypes.add(Float.class);
        supportedTypes.add(Double.class);
        supportedTypes.add(Short.class);
        this.supportedTypes = Collections.unmodifiableSet(supportedTypes);
    }

    /**
     * Maps a primitive class to its wrapper and returns wrappers and any other class unchanged.
     * isAssignableFrom on a primitive class is true only for that same class.
     */
    private Class<?> toWrapperType(Class<?> type) {
        if (int.class.isAssignableFrom(type) || Integer.class.isAssignableFrom(type)) {
            return Integer.class;
        } else if (long.class.isAssignableFrom(type) || Long.class.isAssignableFrom(type)) {
            return Long.class;
        } else if (float.class.isAssignableFrom(type) || Float.class.isAssignableFrom(type)) {
            return Float.class;
        } else if (double.class.isAssignableFrom(type) || Double.class.isAssignableFrom(type)) {
            return Double.class;
        } else if (short.class.isAssignableFrom(type) || Short.class.isAssignableFrom(type)) {
            return Short.class;
        }
        return type;
    }

    /**
     * A string that is not valid for the type, such as "2.5" for int, makes the parse method throw
     * NumberFormatException. A type that matches no branch gets the string back unparsed.
     */
    private Object parseValue(String value, Class<?> type) {
        if (int.class.isAssignableFrom(type) || Integer.class.isAssignableFrom(type)) {
            return Integer.parseInt(value);
        } else if (long.class.isAssignableFrom(type) || Long.class.isAssignableFrom(type)) {
            return Long.parseLong(value);
        } else if (float.class.isAssignableFrom(type) || Float.class.isAssignableFrom(type)) {
            return Float.parseFloat(value);
        } else if (double.class.isAssignableFrom(type) || Double.class.isAssignableFrom(type)) {
            return Double.parseDouble(value);
        } else if (short.class.isAssignableFrom(type) || Short.class.isAssignableFrom(type)) {
            return Short.parseShort(value);
        }
        return value;
    }

    private String randomNumberString() {
        // nextInt(1000) gives 0 to 999, which parses as any of the supported types.
        return String.valueOf(new Random().nextInt(1000));
    }

    @Override
    public boolean supports(Class<?> type) {
        return supportedTypes.contains(type);
    }

    @Override
    public Object create(Class<?> type, String[] values) {
        // For example, type int with no values might draw "417"; toWrapperType gives Integer.class
        // and parseValue returns Integer 417.
        return parseValue(pickOrDefault(values, new String[]{randomNumberString()}), toWrapperType(type));
    }
}
