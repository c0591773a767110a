/*
 * Static checks on single field values, with no shared state.
 */
package cn.zenlatec.asp.intercept.vaild;

/**
 * 字段校验工具
 */
public class VaildUtils {

    /** 不超过最大值 */
    public static boolean isGreaterThan(Integer value, int max) {
        // True when value <= max, and also for null, so isGreaterThan(7, 5) is false.
        return value == null || value <= max;
    }

    /** 不低于最小值 */
    public static boolean isLessThan(Integer value, int min) {
        // True when value >= min, and also for null.
        return value == null || value >= min;
    }

    public static boolean isLength(String s, int min, int max) {
        // null fails, and both bounds are inclusive, so "abc" passes with 1..3.
        return s != null && s.length() >= min && s.length() <= max;
    }

    /** null或空白字符串 */
    public static boolean isNullOrEmpty(Object o) {
        return o == null || (o instanceof String s && s.isBlank());
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isEmpty(String s) {
        // Unlike isNullOrEmpty, a blank string such as "  " does not count as empty here.
        return s == null || s.isEmpty();
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** 11位手机号码 */
    public static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
