/*
 * Saves a String field under the key named by its StringSavedField annotation and restores it
 * later, using the annotation's default when no value is found.
 */
package app.save.bundle.types;

import android.content.Intent;
import android.os.Bundle;

import com.sf.trtms.component.tocwallet.base.save.anno.StringSavedField;

import app.save.bundle.BundleIntentReader;
import app.save.bundle.SavedFieldHandler;

import java.lang.reflect.Field;

public class StringFieldHandler implements SavedFieldHandler<StringSavedField> {


    @Override
    public void writeToBundle(Bundle bundle, Object contextObj, Field field, StringSavedField annotation) {
        try {
            // A null field value is stored as an explicit null mapping, which Bundle.getString
            // later turns into the annotation default.
            bundle.putString(annotation.key(), (String) field.get(contextObj));
        } catch (IllegalAccessException e) {
            // An access failure is only printed, so the key is left out of the Bundle and the read
            // side later gets the default.
            e.printStackTrace();
        }
    }


    @Override
    public void readFromBundle(StringSavedField annotation, Object contextObj, Field field, Intent intent, Bundle bundle) {
        String defaultValue = annotation.defaultValue();
        String key = annotation.key();
        try {
            // The value comes from the Bundle if it is non-null, otherwise from the Intent,
            // otherwise from the annotation default; a stored null also yields the default.
            field.set(contextObj, BundleIntentReader.getStringOrDefault(intent, bundle, key, defaultValue));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
