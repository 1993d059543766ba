/*
 * Supplies a Date set to the current time for Date and its subclasses.
 */
package app.mock.generator;

import app.mock.MockProvider;

import java.util.Date;

public class DateGenerator extends RandomValuePicker implements MockProvider {
    @Override
    public boolean supports(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

    @Override
    public Object create(Class<?> type, String[] values) {
        // Both branches yield the current time, and the supplied values are ignored.
        return Date.class.isAssignableFrom(type) ? new Date() : new Date(System.currentTimeMillis());
    }
}
