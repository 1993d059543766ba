/*
 * Constrains EditText input. It provides decimal-format trimmers that take the live Editable and
 * read the cursor from the EditText. It also provides emoji-blocking and length filters, a digit
 * key listener, and a regex validator that reverts rejected edits. Each decimal trimmer checks its
 * cases in a fixed order and makes at most one edit per call.
 */
package zalsatia.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.Toast;

import app.base.text.SimpleTextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtil {

    public static final int MAX_INTEGER_DIGITS = 4;

    public static final int MAX_DECIMAL_DIGITS = 2;

    public static final String ALPHANUMERIC_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String DIGITS = "0123456789";

    /**
     * First matching case wins, with a limit of 4 digits before the point and 2 after. "12345.6"
     * deletes the character before the cursor, ".5" becomes "0.5", "00" becomes "0", "05" becomes
     * "5" and "012.3" becomes "12.3". With no point, "12345" becomes "1234"; "1.234" becomes
     * "1.23".
     */
    public static void trimDecimalInput(final Editable edt, EditText editText) {
        String temp = edt.toString();
        int pos = temp.indexOf(".");
        if (pos > MAX_INTEGER_DIGITS) {
            // The deletion is taken from the cursor position, so the character just typed is the
            // one removed.
            int end = editText.getSelectionStart();
            edt.delete(end - 1, end);
        } else if (pos == 0) {
            edt.insert(0, "0");
        } else if ("00".equals(temp)) {
            edt.delete(1, 2);
        } else if (temp.startsWith(DIGITS.substring(0, 1)) && temp.length() > 1 && (pos == -1 || pos > 1)) {
            edt.delete(0, 1);
        } else if (pos < 0) {
            if (temp.length() > MAX_INTEGER_DIGITS) {
                edt.delete(MAX_INTEGER_DIGITS, MAX_INTEGER_DIGITS + 1);
            }
        } else if ((temp.length() - pos - 1) > MAX_DECIMAL_DIGITS) {
            edt.delete(pos + MAX_DECIMAL_DIGITS + 1, pos + MAX_DECIMAL_DIGITS + 2);
        }
    }

    // -1 表示不限制对应部分的位数
    public static void filterDecimalInput(final Editable edt, EditText editText, int maxIntegerDigits, int maxDecimalDigits) {
        // Same case order as trimDecimalInput, but with caller limits where -1 turns a limit off.
        // With limits (-1, 3), "123456" is left unchanged and "1.2345" becomes "1.234".
        String temp = edt.toString();
        int pos = temp.indexOf(".");
        if (maxIntegerDigits != -1 && pos > maxIntegerDigits) {
            int end = editText.getSelectionStart();
            edt.delete(end - 1, end);
        } else if (pos == 0) {
            edt.insert(0, "0");
        } else if ("00".equals(temp)) {
            edt.delete(1, 2);
        } else if (temp.startsWith(DIGITS.substring(0, 1)) && temp.length() > 1 && (pos == -1 || pos > 1)) {
            edt.delete(0, 1);
        } else if (pos < 0 && maxIntegerDigits == -1) {
        } else if (pos < 0 && maxIntegerDigits != -1) {
            // When the integer limit is -1, the empty branch above leaves text without a point
            // untouched and also skips the decimal check below.
            if (temp.length() > maxIntegerDigits) {
                edt.delete(maxIntegerDigits, maxIntegerDigits + 1);
            }
        } else if ((temp.length() - pos - 1) > maxDecimalDigits && maxDecimalDigits != -1) {
            edt.delete(pos + maxDecimalDigits + 1, pos + maxDecimalDigits + 2);
        }
    }

    public static void disableEmoji(EditText editText) {
        InputFilter emojiInputFilter = new InputFilter() {
            // If any character of the inserted text falls in these ranges, the whole insertion is
            // replaced by "". Returning null accepts the insertion unchanged.
            public Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emojiPattern.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces every filter already on the field, including any length limit.
        editText.setFilters(new InputFilter[]{emojiInputFilter});
    }

    public static void setDigitsOnly(EditText editText, String digits) {
        // Only characters contained in digits can be typed, for example DIGITS or
        // ALPHANUMERIC_CHARS.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    //根据长度过滤，同时过滤表情
    public static void setMaxLengthWithEmojiFilter(EditText editText, int maxLengths) {
        // Same emoji rule as disableEmoji, combined here with a LengthFilter in one filter array
        // so the length limit is kept.
        InputFilter emojiInputFilter = new InputFilter() {
            public Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emojiPattern.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        //过滤掉emoji
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengths), emojiInputFilter});
    }

    /**
     * This is an instance method, unlike the others. lastText holds the text from before each
     * change. A non-empty result that fails the regex is replaced by lastText, the cursor moves to
     * the end, and a toast shows when errorMessage is non-null. Empty text is always allowed.
     */
    public void addRegexValidator(EditText editText, final String regex, final String errorMessage) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            private String lastText = "";

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().matches(regex) && !"".equals(s.toString())) {
                    editText.setText(lastText);
                    editText.setSelection(editText.getText().toString().length());
                    if (errorMessage != null) {
                        Toast.makeText(editText.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }
        });
    }
}
