/*
 * Text view that holds up to six typed digits in a StringBuilder and shows one ● per digit.
 * addNumber, deleteNumber and clear each redraw the dots, and reaching six digits calls the
 * listener.
 */
package com.sf.walletlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The six-digit password box: one dot per digit typed; the listener gets the digits once all six
 * are in.
 */
public class PasswordView extends AppCompatTextView {

    public static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }

    public StringBuilder password = new StringBuilder();
    public OnPasswordCompleteListener completeListener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasswordCompleteListener(OnPasswordCompleteListener listener) {
        completeListener = listener;
    }

    public void addNumber(String number) {
        // Once full, further digits are ignored until deleteNumber or clear, so the listener fires
        // at most once per fill.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(number);
        showDots();
        // Checked after the append, so the listener gets exactly six characters; for example, the
        // sixth press turns "12345" into "123456" and reports it.
        if (password.length() == PASSWORD_LENGTH && completeListener != null) {
            completeListener.onComplete(password.toString());
        }
    }

    public void deleteNumber() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            showDots();
        }
    }

    public void clear() {
        password.setLength(0);
        showDots();
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < password.length(); i++) {
            dots.append('●');
        }
        // Only dots are set as text; the digits themselves never appear on screen.
        setText(dots);
    }
}
