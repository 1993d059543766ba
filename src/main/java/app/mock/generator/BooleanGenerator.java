/*
 * Supplies mock Boolean values for boolean and Boolean types by picking one of the caller's
 * strings at random, or one of the two defaults in the values field.
 */
package app.mock.generator;

import app.mock.MockProvider;

public class BooleanGenerator extends RandomValuePicker implements MockProvider {
    public final String[] values = new String[]{"true", "false"};

    @Override
    public boolean supports(Class<?> type) {
        return Boolean.class.isAssignableFrom(type) || boolean.class.isAssignableFrom(type);
    }

    @Override
    public Object create(Class<?> type, String[] values) {
        // Boolean.valueOf is true only for "true" in any letter case, so a supplied value such as
        // "yes" gives false.
        return Boolean.valueOf(pickOrDefault(values, this.values));
    }
}
