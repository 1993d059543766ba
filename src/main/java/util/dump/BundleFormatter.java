/*
 * Renders a Bundle as text in the form "{key=value; key=value; }"; an empty bundle gives "{}".
 */
package util.dump;

import android.os.Bundle;

/**
 * Bundle内容格式化
 */
public class BundleFormatter {
    public static String format(Bundle value) {
        StringBuilder sb = new StringBuilder("{");
        for (String key : value.keySet()) {
            Object o = value.get(key);
            if (o instanceof Bundle) {
                // A nested Bundle is written as its own braces without its key, for example {a=1;
                // {b=2; }}.
                sb.append(format((Bundle) o));
            } else {
                sb.append(key).append("=").append(o).append("; ");
            }
        }
        return sb.append("}").toString();
    }
}
