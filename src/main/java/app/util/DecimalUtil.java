/*
 * Performs double arithmetic through BigDecimal, so that decimal inputs combine without binary
 * rounding noise, and converts each result back to double. Each operand passes through
 * Double.toString, which gives its shortest decimal form, so add(0.1, 0.2) gives 0.3 instead of
 * 0.30000000000000004. divide and round take a scale and round half up, and a negative scale
 * throws IllegalArgumentException.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {

    /**
     * Absolute tolerance for isEqual, which does not scale with the size of the values.
     */
    public static final double EPSILON = 0.0000001;
    
    /**
     * Scale used by the two-argument divide.
     */
    public static final Integer DEFAULT_SCALE = 2; // 默认精确到小数点后两位
    
    /**
     * 浮点数相等
     */
    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
    
    /**
     * 浮点数相加
     */
    public static Double add(Double a, Double b){
        // These methods take boxed Doubles, so a null argument throws NullPointerException when it
        // is unboxed.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b));
        BigDecimal result = bigDecimal1.add(bigDecimal2);
        return result.doubleValue();
    }

    /**
     * 浮点数相减
     */
    public static double subtract(Double subtracted, Double subtractor) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(subtracted));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(subtractor));
        BigDecimal result = bigDecimal1.subtract(bigDecimal2);
        return result.doubleValue();
    }

    /**
     * 浮点数相乘
     */
    public static Double multiply(Double a, Double b){
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b));
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return result.doubleValue();
    }

    /**
     * 浮点数相除
     */
    public static Double divide(Double a, Double b, Integer scale) {
        if(scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(a));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(b));
        // divide(1.0, 3.0, 2) gives 0.33 and divide(2.0, 3.0, 2) gives 0.67. A zero divisor makes
        // BigDecimal throw ArithmeticException.
        BigDecimal result = bigDecimal1.divide(bigDecimal2, scale, RoundingMode.HALF_UP);
        return result.doubleValue();
    }

    /**
     * 浮点数相除保留两位小数
     */
    public static Double divide(Double a, Double b) {
        return divide(a, b, DEFAULT_SCALE);
    }

    /**
     * 四舍五入
     */
    public static double round(double unscaledVal, int newScale){
        if(newScale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(unscaledVal));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the new scale. round(2.345, 2) gives 2.35 and round(-2.345,
        // 2) gives -2.35, since HALF_UP rounds away from zero at the midpoint.
        return b.divide(one, newScale, RoundingMode.HALF_UP).doubleValue();
    }
}
