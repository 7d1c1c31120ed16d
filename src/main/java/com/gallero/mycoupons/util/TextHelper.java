/*
 * Formats numbers for display by inserting spaces, and checks passwords and SMS codes against
 * fixed patterns. Card-number and order-number formatting both go through group.
 */
package com.gallero.mycoupons.util;

/**
 * 文本格式化与校验
 */
public class TextHelper {

    private TextHelper() {
    }

    /**
     * 转换订单号,每4位加一个空格提高可读性
     */
    public static String formatOrderNo(String orderNo) {
        return group(orderNo, 4);
    }

    /**
     * 手机号显示为 3-4-4, "13812345678" gives "138 1234 5678". Other lengths come back unchanged,
     * null gives "".
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 银行卡号每4位加一个空格
     */
    public static String formatBank(String bank) {
        return group(bank, 4);
    }

    /**
     * 密码格式: 6到32位, 只含可见的英文字符(字母、数字、符号), 不含空格和中文
     */
    public static boolean isPasswordInfo(String pwd) {
        // matches needs the whole string to fit, so 5 or 33 characters fail, as does any space or
        // any character outside printable ASCII.
        return pwd != null && pwd.matches("[\\x21-\\x7E]{6,32}");
    }

    /**
     * 验证码格式: 4到6位数字
     */
    public static boolean isSmsCode(String code) {
        // Without flags, \d matches only the ASCII digits 0 to 9.
        return code != null && code.matches("\\d{4,6}");
    }

    private static String group(String text, int size) {
        if (text == null) {
            return "";
        }
        // Existing spaces are removed first, so formatting "1234 5678 90" again gives the same
        // "1234 5678 90". Other whitespace is kept as an ordinary character.
        String plain = text.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % size == 0) {
                builder.append(' ');
            }
            builder.append(plain.charAt(i));
        }
        return builder.toString();
    }
}
