package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String TAG = "StringUtil";
    public static final String EMPTY="";

    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
    public static final Pattern DIGITS_PATTERN = Pattern.compile("^\\d+$");

    /**
     * Printable ASCII becomes full-width: a space becomes U+3000, and '!'..'~' shift by 65248
     * (0xFEE0), e.g. 'A' (0x41) -> U+FF21. Null or blank input returns "", so an all-space string
     * is not converted.
     */
    public static String toFullWidth(String input){
        if(StringUtils.isBlank(input)){
            return EMPTY;
        }
        char c[] = input.toCharArray();
        for(int i=0;i<c.length;i++){
            if(c[i]==' '){
                c[i] = '\u3000';
            } else if(c[i]<'\177' && c[i]>' '){
                    c[i] = (char)(c[i]+65248);
            }
        }
        return new String(c);
    }

    public static String removePrefix(String sourceString, String prefix) {
        // Precondition: sourceString starts with prefix. The cut is made by length only, and a
        // null argument throws.
        return sourceString.substring(prefix.length(), sourceString.length());
    }

    /**
     * 浮点值保留两位小数
     * @param value
     * @return
     */
    public static String formatDecimal(double value){
        // Keeps at most two decimals and drops trailing zeros: 2.5 -> "2.5", 3.0 -> "3". Rounding
        // is DecimalFormat's default HALF_EVEN, and the separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(value);
    }

    /**
     * 金额显示: at most two decimals, trailing zeros dropped: 560.00 -> "560", 180.5 -> "180.5".
     */
    public static String formatAmount(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The same for an amount the server sends as text; empty gives "0", text that is no number is
     * kept as it is.
     */
    public static String formatAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return formatAmount(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** 金额显示, as formatAmount. */
    public static String format(double value) {
        return formatAmount(value);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    /** A field for display: null shows as an empty text. */
    public static String format(String value) {
        return value == null ? EMPTY : value;
    }

    public static String getFormattedString(Context context, int resourcesId, Object... formatArgs) {
        String formatString = context.getResources().getText(resourcesId).toString();
        return String.format(formatString, formatArgs);
    }

    public static String formatTime(Date date) {
        String time = null;
        if (date != null) {
            // A new formatter is made per call because a SimpleDateFormat must not be shared
            // across threads. A null date gives null.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            time = format.format(date);
        }
        return time;
    }

    public static String toTrimmedString(Object object) {
        return object == null ? EMPTY : object.toString().trim();
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /** Null and "" are empty; whitespace is not. */
    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isEmptyArray(String value){
        // Only the text "[]" counts, ignoring surrounding whitespace. Null is not an empty array,
        // so isNotEmptyArray(null) is true.
        return  value != null && "[]".equals(value.trim());
    }

    public static boolean isNotEmptyArray(String value){
        return !isEmptyArray(value);
    }

    /**
     * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or whitespace
     */
    public static boolean isBlank(String cs) {
        return !isNotBlank(cs);
    }

    /**
     * <code><String/code> 为<code>null</code>时，返回字符串<code>null</code>
     *
     * @param txt
     * @return
     */
    public static String blankToNullString(String txt) {
        // Blank input, not only null, yields the literal text "null".
        return isNotBlank(txt) ? txt : "null";
    }

    public static boolean equalsNotBlank(String cs1, String cs2) {
        // A blank cs1 is never equal, not even to the same blank cs2.
        return !isBlank(cs1) && cs1.equals(cs2);
    }

    /**
     * <p>Checks if a CharSequence is not empty (""), not null and not whitespace only.</p>
     *
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param txt  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is
     *  not empty and not null and not whitespace only
     */
    public static boolean isNotBlank(String txt) {
        return txt != null && !"".equalsIgnoreCase(txt.trim());
    }

    /**
     * True for a plain decimal amount such as "12", "12.5" or "0." (digits, then an optional dot
     * and digits), so Double.parseDouble can read it.
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+(\\.\\d*)?");
    }

    public static boolean isNumeric(String str){
        // Java's \d matches ASCII digits only. Empty input, signs and decimal points fail. There
        // is no length limit, so a match can still overflow int or long.
        return str != null && DIGITS_PATTERN.matcher(str).matches();
    }

    /**
     * <p>浮点值保留1位小数</p>
     * <p>2.48 -> 2.4</p>
     * <p>2.0 -> 2</p>
     * @param value
     * @return
     */
    public static String formatOneDecimal(double value){

        // Truncates toward zero instead of rounding: 2.48 -> 24 -> "2.4", -2.48 -> "-2.4". The int
        // cast saturates for very large values.
        int temp = (int) (value * 10);
        return doubleToString(temp/10.00);
    }

    /**
     *
     * @param text  the CharSequence to check, may be null
     * @param maxLength the maximum length of the text
     * @return {@code true} if the text length is longer than the max length,{@code false} otherwise
     *
     */
    public static boolean isLongerThan(String text, int maxLength) {
        // Blank text is never reported as longer, however much whitespace it holds.
        return (isNotBlank(text) && text.length()>maxLength);
    }

    public static String removeWhitespace(String str) {
        // Every whitespace run is removed, inner ones too. Null stays null.
        return str == null?null: WHITESPACE_PATTERN.matcher(str).replaceAll("");
    }

    public static String removeAll(String str, String token) {
        return str.replace(token, "");
    }

    public static String doubleToString(double number) {
        return trimTrailingZeros(String.valueOf(number));
    }

    /**
     * Only strings with a '.' after the first character are trimmed: "2.50" -> "2.5", and "3.0" ->
     * "3." -> "3". Integers such as "100" keep their zeros.
     */
    public static String trimTrailingZeros(String number) {
        if(TextUtils.isEmpty(number)){
            return number;
        }
        if (number.indexOf(".") > 0) {
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }

    /**
     * 显示格式 : xxxxxxxxx
     * @param numeber
     * @return
     */
    public static String formatNineDigits(long numeber) {
        // Zero-pads to at least nine digits: 42 -> "000000042". Longer numbers are not cut.
        return new DecimalFormat("000000000").format(numeber);
    }

    /**
     * 显示格式 : xx
     * @param numeber
     * @return
     */
    public static String formatTwoDigits(long numeber) {
        // 7 -> "07", while 123 stays "123".
        return new DecimalFormat("00").format(numeber);
    }

    public static String truncate(final String source, final int maxLength) {
        // Null or empty input gives "", never null. maxLength must not be negative when the source
        // is longer.
        if (TextUtils.isEmpty(source)) {
            return "";
        } else if (source.length() <= maxLength) {
            return source;
        } else {
            return source.substring(0, maxLength);
        }
    }

    public static String truncateWithSuffix(final String source, final int maxLength, String suffix) {
        String result = truncate(source, maxLength);
        // The suffix is added only when the text was shortened, so the result can exceed maxLength
        // by the suffix length.
        if (!result.equals(source)) {
            result = result + suffix;

        }
        return result;
    }
}
