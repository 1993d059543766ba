/*
 * Replaces a range of characters with a mask character while keeping the string's length.
 * maskMiddle masks everything except the first four and last four characters.
 */
package zalsatia.util;

import android.text.TextUtils;

public class MaskUtil {

    public static String maskRange(String content, char c, int begin, int end) {
        // mask char
        // 修改字符串不会导致内部字符数变化时，使用该方案
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        // The range is inclusive at both ends, and an invalid range returns the input unchanged.
        // maskRange("1234567890", '*', 4, 5) gives "1234**7890". An 8-character string passed to
        // maskMiddle gets end 3 < begin 4 and is returned unchanged.
        if (end < begin || begin < 0 || end > content.length() - 1) {
            return content;
        }

        int length = end - begin + 1;
        StringBuilder sb = new StringBuilder(content.length());

        if (begin > 0) {
            sb.append(content, 0, begin);
        }
        for (int i = 0; i < length; i++) {
            sb.append(c);
        }

        if (end < content.length() - 1) {
            sb.append(content.substring(end + 1));
        }

        return sb.toString();
    }

    public static String maskMiddle(String content) {
        return maskRange(content, '*', 4, content.length() - 5);
    }

}
