/*
 * Encodes and decodes Base64 text through java.util.Base64, honouring Android-style flag bits
 * combined with |. Encoding picks the alphabet, optionally drops padding and, unless NO_WRAP is
 * set, breaks the text into lines. Decoding reverses the alphabet change and restores missing
 * padding, so output from any flag combination decodes with the same flags.
 */
package com.sf.network.security.utils;

/**
 * Base64 with Android-style flags: DEFAULT breaks lines every 76 characters and ends with a
 * line break; NO_WRAP leaves them out, NO_PADDING drops '=', URL_SAFE uses '-' and '_'.
 * Decoding skips line breaks.
 */
public class Base64 {

    public static final int DEFAULT = 0;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int URL_SAFE = 8;

    public static String encodeToString(byte[] input, int flags) {
        // URL_SAFE swaps '+' and '/' for '-' and '_'. The other bits are tested separately below.
        java.util.Base64.Encoder encoder = (flags & URL_SAFE) != 0
                ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        if ((flags & NO_PADDING) != 0) {
            encoder = encoder.withoutPadding();
        }
        String text = encoder.encodeToString(input);
        // Empty input returns "" even without NO_WRAP, rather than a lone line break.
        if ((flags & NO_WRAP) != 0 || text.isEmpty()) {
            return text;
        }
        // 100 input bytes give 136 characters, written as a 76-character line and a 60-character
        // line, each ending in '\n'.
        StringBuilder sb = new StringBuilder(text.length() + text.length() / 76 + 1);
        for (int i = 0; i < text.length(); i += 76) {
            sb.append(text, i, Math.min(text.length(), i + 76)).append('\n');
        }
        return sb.toString();
    }

    public static byte[] decode(String str, int flags) {
        // \s removes spaces, tabs and line breaks anywhere, so wrapped text decodes.
        String text = str.replaceAll("\\s", "");
        if ((flags & URL_SAFE) != 0) {
            text = text.replace('-', '+').replace('_', '/');
        }
        return java.util.Base64.getDecoder().decode(padded(text));
    }

    private static String padded(String text) {
        int rest = text.length() % 4;
        // 6 characters leave 2, so "==" is appended, and 7 characters leave 3 and get "=". A
        // remainder of 1 gets "===", which the decoder rejects with IllegalArgumentException.
        return rest == 0 ? text : text + "====".substring(rest);
    }
}
