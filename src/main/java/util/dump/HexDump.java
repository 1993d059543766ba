/*
 * Turns a byte array into lowercase hex with a space before each byte, so {0x0A, (byte)0xFF} gives
 * " 0a ff"; a null array gives "(null)".
 */
package util.dump;

/**
 * 字节数组转十六进制字符串
 */
public class HexDump {
    public static final int ALL_BITS = -1;
    public static final int BYTE_MASK = 0xFF;
    public static final int SHORT_MASK = 0xFFFF;
    public static final int NIBBLE_MASK = 0x0F;


    public static String toHexString(byte[] buffer) {
        if (buffer == null) {
            return "(null)";
        }
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] content = new char[buffer.length * 3];
        int writeTo = 0;
        for (byte b : buffer) {
            content[writeTo++] = ' ';
            // The byte is sign-extended to int before the shift, so the mask is needed to keep
            // only the high nibble; for example, (byte)0xA5 gives 'a' here and '5' on the next
            // line.
            content[writeTo++] = digits[(b >>> 4) & NIBBLE_MASK];
            content[writeTo++] = digits[b & NIBBLE_MASK];
        }
        return new String(content);
    }
}
