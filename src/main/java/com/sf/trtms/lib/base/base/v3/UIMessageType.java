/*
 * Integer codes that BaseViewModelActivity's UI-message observer switches on.
 */
package com.sf.trtms.lib.base.base.v3;

public @interface UIMessageType {
    int NONE = 0;
    int SHOW_LOADING_DIALOG = 1;
    int DISMISS_LOADING_DIALOG = 2;
    int SHOW_TOAST = 3;
    int SHOW_TOAST_LONG = 4;

}
