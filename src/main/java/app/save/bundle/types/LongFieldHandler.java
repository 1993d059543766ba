/*
 * Saves a long field under the key named by its LongSavedField annotation and restores it later,
 * using the annotation's default when no value is found.
 */
package app.save.bundle.types;

import android.content.Intent;
import android.os.Bundle;

import com.sf.trtms.component.tocwallet.base.save.anno.LongSavedField;

import app.save.bundle.BundleIntentReader;
import app.save.bundle.SavedFieldHandler;

import java.lang.reflect.Field;

public class LongFieldHandler implements SavedFieldHandler<LongSavedField> {


    @Override
    public void writeToBundle(Bundle bundle, Object contextObj, Field field, LongSavedField annotation) {
        try {
            // The field must hold a long or Long: field.get boxes the value and the cast unboxes
            // it for putLong.
            bundle.putLong(annotation.key(), (Long) field.get(contextObj));
        } catch (IllegalAccessException e) {
            // An access failure is only printed, so the key is left out of the Bundle and the read
            // side later gets the default.
            e.printStackTrace();
        }
    }


    @Override
    public void readFromBundle(LongSavedField annotation, Object contextObj, Field field, Intent intent, Bundle bundle) {
        long defaultValue = annotation.defaultValue();
        String key = annotation.key();
        try {
            // The value comes from the Bundle if it is non-null, otherwise from the Intent,
            // otherwise from the annotation default, and set unboxes it into the field.
            field.set(contextObj, BundleIntentReader.getLongOrDefault(intent, bundle, key, defaultValue));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
