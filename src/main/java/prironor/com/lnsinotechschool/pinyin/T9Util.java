/*
 * Maps a letter to its keypad digit by indexing KEYS with the letter's offset from 'a', ignoring
 * case. For example, 'S' becomes 's', which is index 18, so the digit is '7'.
 */
package prironor.com.lnsinotechschool.pinyin;

/**
 * 字母到电话键盘（T9）数字的对应；数字不变，其余字符原样返回。
 */
public class T9Util {

    private static final String KEYS = "22233344455566677778889999";

    public static char getT9Number(char c) {
        char lower = Character.toLowerCase(c);
        if (lower >= 'a' && lower <= 'z') {
            return KEYS.charAt(lower - 'a');
        }
        return c;
    }
}
