/*
 * Treats null and the zero-length string as empty; whitespace-only strings count as content.
 */
package app.util2;

public class StringUtil {
    public static boolean isEmpty(String  str){
        return str == null || "".equals(str);
    }
}
