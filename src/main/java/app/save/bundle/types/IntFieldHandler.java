/*
 * Saves an int field under the key named by its IntSavedField annotation and restores it later,
 * using the annotation's default when no value is found.
 */
package app.save.bundle.types;

import android.content.Intent;
import android.os.Bundle;

import com.sf.trtms.component.tocwallet.base.save.anno.IntSavedField;

import app.save.bundle.BundleIntentReader;
import app.save.bundle.SavedFieldHandler;

import java.lang.reflect.Field;

public class IntFieldHandler implements SavedFieldHandler<IntSavedField> {


    @Override
    public void writeToBundle(Bundle bundle, Object contextObj, Field field, IntSavedField annotation) {
        try {
            // The field must hold an int or Integer: field.get boxes the value and the cast
            // unboxes it for putInt.
            bundle.putInt(annotation.key(), (Integer) field.get(contextObj));
        } catch (IllegalAccessException e) {
            // An access failure is only printed, so the key is left out of the Bundle and the read
            // side later gets the default.
            e.printStackTrace();
        }
    }


    @Override
    public void readFromBundle(IntSavedField annotation, Object contextObj, Field field, Intent intent, Bundle bundle) {
        int defaultValue = annotation.defaultValue();
        String key = annotation.key();
        try {
            // The value comes from the Bundle if it is non-null, otherwise from the Intent,
            // otherwise from the annotation default, and set unboxes it into the field.
            field.set(contextObj, BundleIntentReader.getIntOrDefault(intent, bundle, key, defaultValue));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
