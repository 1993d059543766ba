/*
 * Contract for copying one annotated field of an object into a Bundle and for filling it back in
 * from a Bundle or Intent.
 */
package app.save.bundle;

import android.content.Intent;
import android.os.Bundle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public interface SavedFieldHandler<T extends Annotation> {


    void writeToBundle(Bundle bundle, Object contextObj, Field field, T annotation);


    void readFromBundle(T annotation, Object contextObj, Field field, Intent intent, Bundle bundle);
}
