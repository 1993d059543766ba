/*
 * Null check that returns its argument, so it can wrap an assignment.
 */
package app.util3;

import androidx.annotation.NonNull;

public class Preconditions {

    @NonNull
    public static <T> T checkNotNull(@NonNull T object) {
        if (object == null) {
            throw new NullPointerException();
        } else {
            return object;
        }
    }

}
