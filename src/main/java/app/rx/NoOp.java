package app.rx;

import k.o.a_2;

public class NoOp {
    /**
     * Returns an action that does nothing, for use where an action is required but nothing should
     * happen.
     */
    public static a_2 noOp() {
        return () -> {
            // ignore
        };
    }
}
