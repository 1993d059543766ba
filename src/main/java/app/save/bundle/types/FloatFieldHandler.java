/*
 * Saves a float field under the key named by its FloatSavedField annotation and restores it later,
 * using the annotation's default when no value is found.
 */
package app.save.bundle.types;

import android.content.Intent;
import android.os.Bundle;

import com.sf.trtms.component.tocwallet.base.save.anno.FloatSavedField;

import app.save.bundle.BundleIntentReader;
import app.save.bundle.SavedFieldHandler;

import java.lang.reflect.Field;

public class FloatFieldHandler implements SavedFieldHandler<FloatSavedField> {


    @Override
    public void writeToBundle(Bundle bundle, Object contextObj, Field field, FloatSavedField annotation) {
        try {
            // The field must hold a float or Float: field.get boxes the value and the cast unboxes
            // it for putFloat.
            bundle.putFloat(annotation.key(), (Float) field.get(contextObj));
        } catch (IllegalAccessException e) {
            // An access failure is only printed, so the key is left out of the Bundle and the read
            // side later gets the default.
            e.printStackTrace();
        }
    }


    @Override
    public void readFromBundle(FloatSavedField annotation, Object contextObj, Field field, Intent intent, Bundle bundle) {
        float defaultValue = annotation.defaultValue();
        String key = annotation.key();
        try {
            // The value comes from the Bundle if it is non-null, otherwise from the Intent,
            // otherwise from the annotation default, and set unboxes it into the field.
            field.set(contextObj, BundleIntentReader.getFloatOrDefault(intent, bundle, key, defaultValue));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
