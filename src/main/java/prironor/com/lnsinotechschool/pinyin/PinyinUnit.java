/*
 * A mutable holder for one segment of a parsed string. The list of readings is created empty with
 * the object and returned directly, so callers add readings through getPinyinBaseUnitIndex; there
 * is no setter.
 */
package prironor.com.lnsinotechschool.pinyin;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串中的一个单元：一个汉字（isPinyin 为 true，含其全部读音）或一段非汉字文本；startPosition 为其在原串中的位置。
 */
public class PinyinUnit {
    private boolean pinyin;
    private int startPosition;
    private List<PinyinBaseUnit> pinyinBaseUnitIndex = new ArrayList<>();

    public boolean isPinyin() {
        return pinyin;
    }

    public void setPinyin(boolean pinyin) {
        this.pinyin = pinyin;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public List<PinyinBaseUnit> getPinyinBaseUnitIndex() {
        return pinyinBaseUnitIndex;
    }
}
