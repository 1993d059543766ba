/*
 * Supplies an RxJava Action that does nothing when it runs.
 */
package app.rx;

import io.reactivex.functions.Action;

public class NoOp {
    public static Action noOp() {
        return () -> {
            // ignore
        };
    }
}
