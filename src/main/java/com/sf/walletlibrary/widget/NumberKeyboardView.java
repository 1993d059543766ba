/*
 * Three-column grid of buttons built from KEYS in the constructor; each press goes to the listener
 * as a digit string or as a delete.
 */
package com.sf.walletlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * The number pad under the password box: 1-9, 0 and delete.
 */
public class NumberKeyboardView extends GridLayout {

    public static final String KEY_DELETE = "←";
    /**
     * Twelve keys fill four rows of three; the empty string is a blank slot left of 0, shown
     * disabled.
     */
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    public interface OnKeyPressListener {
        void onNumber(String number);

        void onDelete();
    }

    public OnKeyPressListener keyPressListener;

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            // Each lambda captures its key string, so onKey tells delete apart by comparing it
            // with KEY_DELETE.
            button.setOnClickListener(v -> onKey(key));
            addView(button);
        }
    }

    public void setOnKeyPressListener(OnKeyPressListener listener) {
        keyPressListener = listener;
    }

    private void onKey(String key) {
        // Presses made before a listener is set are dropped.
        if (keyPressListener == null) {
            return;
        }
        if (KEY_DELETE.equals(key)) {
            keyPressListener.onDelete();
        } else {
            keyPressListener.onNumber(key);
        }
    }
}
