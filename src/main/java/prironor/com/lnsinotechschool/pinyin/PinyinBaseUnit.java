/*
 * A plain data holder filled through setters. The number field stores the pinyin as keypad digits,
 * so "zhang" becomes "94264" under T9Util.
 */
package prironor.com.lnsinotechschool.pinyin;

/**
 * 一个读音：原文、拼音及其 T9 数字串。
 */
public class PinyinBaseUnit {
    private String originalString;
    private String pinyin;
    private String number;

    public String getOriginalString() {
        return originalString;
    }

    public void setOriginalString(String originalString) {
        this.originalString = originalString;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
