/*
 * Two single-method interfaces, so each button handler can be a lambda.
 */
package app.common;

/**
 * Callbacks of the permission tip popup's two buttons.
 */
public interface PermissionCallbacks {

    interface AgreeCallback {
        void onAgree();
    }

    interface NextCallback {
        void onNext();
    }
}
