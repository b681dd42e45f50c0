/*
 * Splits a string into pinyin units for search and sorting. chineseStringToPinyinUnit walks the
 * string one character at a time and asks pinyin4j for toneless readings. Each Chinese character
 * becomes its own unit holding every distinct reading, and each run of other characters becomes
 * one unit whose single reading is the run text itself. Every unit records where it starts in the
 * source string. addPinyinUnit, initPinyinUnit and initPinyinBaseUnit fill in the units, and each
 * base unit also gets a number string from T9Util. The getters and getSortKey then read the
 * resulting list, and QwertyMatchPinyinUnits matches queries against it.
 */
package prironor.com.lnsinotechschool.pinyin;

import android.annotation.SuppressLint;

import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

@SuppressLint("DefaultLocale")
public class PinyinUtil {

    /**
     * Shared by every call. chineseStringToPinyinUnit sets it to WITHOUT_TONE each time, and
     * isKanji uses whatever setting it holds, checking only whether the result is null.
     */
    private static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static void chineseStringToPinyinUnit(String source, List<PinyinUnit> pinyinUnits) {

        // A null source or list leaves the list unchanged, and units are appended, so a reused
        // list keeps its earlier entries.
        if (source == null || pinyinUnits == null)
            return;

        // Lowercasing means non-Chinese runs store lowercase text, which QwertyMatchPinyinUnits
        // compares against its lowercased query.
        source = source.toLowerCase();
        if (format == null) {
            format = new HanyuPinyinOutputFormat();
        }
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        int len = source.length();
        // TfNoHanzi is true while no non-Chinese run is open. noHanziIndex holds the start index
        // of the open run.
        boolean TfNoHanzi = true;

        int noHanziIndex = -1;
        char tempChar;

        PinyinUnit pinyinUnit = null;
        StringBuffer buffTempPinyinUnit_query = new StringBuffer();
        // Example "ab中c": 'a' opens a run at 0 and 'b' is appended. '中' closes run "ab" (start 0)
        // and adds its own unit at 2. 'c' opens a run at 3, and the check after the loop saves it,
        // giving three units.
        for (int i = 0; i < len; i++) {

            tempChar = source.charAt(i);
            String[] py_array = null;
            try {
                py_array = PinyinHelper.toHanyuPinyinStringArray(tempChar, format);
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                // If an exception occurs, py_array stays null and the character is handled as a
                // non-Chinese one.
                badHanyuPinyinOutputFormatCombination.printStackTrace();
            }
            if (null == py_array) {

                //非汉字
                if (TfNoHanzi) {
                    // The unit is created when a run opens but only added to the list when the run
                    // closes.
                    pinyinUnit = new PinyinUnit();
                    buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
                    noHanziIndex = i;
                    TfNoHanzi = false;
                }
                buffTempPinyinUnit_query.append(tempChar);
            } else {

                //汉字
                if (!TfNoHanzi) {

                    //保存非汉字单元
                    String[] index_array = new String[1];
                    index_array[0] = buffTempPinyinUnit_query.toString();
                    // A non-Chinese unit gets its run text as both original string and sole
                    // reading, so matchers can treat the run like a reading.
                    addPinyinUnit(pinyinUnits, pinyinUnit, false, buffTempPinyinUnit_query.toString(), index_array, noHanziIndex);
                    buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
                    noHanziIndex = -1;
                    TfNoHanzi = true;
                }

                //保存汉字单元
                pinyinUnit = new PinyinUnit();
                // Each Chinese character gets a fresh unit starting at i, so adjacent characters
                // never share one.
                addPinyinUnit(pinyinUnits, pinyinUnit, true, String.valueOf(tempChar), py_array, i);
            }
        }

        //最后非汉字的保存
        if (!TfNoHanzi) {

            String[] index_array = new String[1];
            index_array[0] = buffTempPinyinUnit_query.toString();
            addPinyinUnit(pinyinUnits, pinyinUnit, false, buffTempPinyinUnit_query.toString(), index_array, noHanziIndex);
            buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
        }
    }

    /**
     * Returns the first letter of the first unit's first reading, or the first character of a
     * leading non-Chinese run. A null or empty list, or a missing reading, gives null.
     */
    public static String getFirstLetter(List<PinyinUnit> pinyinUnits) {

        if (pinyinUnits != null && pinyinUnits.size() > 0) {
            List<PinyinBaseUnit> units = pinyinUnits.get(0).getPinyinBaseUnitIndex();
            if (units != null && units.size() > 0) {
                String strPinyin = units.get(0).getPinyin();
                if (strPinyin != null && strPinyin.length() > 0) {
                    return String.valueOf(strPinyin.charAt(0));
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getFirstLetter, but it returns the first character of the original text, such
     * as the Chinese character itself.
     */
    public static String getFirstCharacter(List<PinyinUnit> pinyinUnits) {
        if (pinyinUnits != null && pinyinUnits.size() > 0) {
            List<PinyinBaseUnit> units = pinyinUnits.get(0).getPinyinBaseUnitIndex();
            if (units != null && units.size() > 0) {
                String strRes = units.get(0).getOriginalString();
                if (strRes != null && strRes.length() > 0) {
                    return String.valueOf(strRes.charAt(0));
                }
            }
        }
        return null;
    }

    /**
     * Uses only the first reading of each unit. For units built from "ab中" the key is "ab zhong 中
     * ", with a trailing space. A null or empty list gives null.
     */
    public static String getSortKey(List<PinyinUnit> pinyinUnits) {
        StringBuffer buffer = new StringBuffer();
        buffer.delete(0, buffer.length());
        if (pinyinUnits != null && pinyinUnits.size() > 0) {
            for (PinyinUnit unit : pinyinUnits) {
                if (unit.isPinyin()) {
                    buffer.append(unit.getPinyinBaseUnitIndex().get(0).getPinyin());
                    buffer.append(" ");
                    buffer.append(unit.getPinyinBaseUnitIndex().get(0).getOriginalString());
                    buffer.append(" ");
                } else {
                    buffer.append(unit.getPinyinBaseUnitIndex().get(0).getOriginalString());
                    buffer.append(" ");
                }
            }
            return buffer.toString();
        }
        return null;
    }

    /**
     * True when pinyin4j returns any reading for the character, which it does only for Chinese
     * characters.
     */
    public static boolean isKanji(char character) {
        String[] py_array = null;
        try {
            py_array = PinyinHelper.toHanyuPinyinStringArray(character, format);
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        if (py_array == null)
            return false;
        else
            return true;
    }


    /**
     * Any null argument makes this a no-op, so the unit is silently not added to the list.
     */
    private static void addPinyinUnit(List<PinyinUnit> pinyinUnits, PinyinUnit pinyinUnit, boolean isPinyin,
                                      String strUnit, String[] strPinyins, int startIndex) {

        if (pinyinUnits == null || pinyinUnit == null || strUnit == null || strPinyins == null)
            return;

        initPinyinUnit(pinyinUnit, isPinyin, strUnit, strPinyins, startIndex);
        pinyinUnits.add(pinyinUnit);
    }

    private static void initPinyinUnit(PinyinUnit pinyinUnit,
                                       boolean isPinyin, String strUnit, String[] strPinyins, int startIndex) {

        if (pinyinUnit == null || strUnit == null || strPinyins == null)
            return;

        int len = strPinyins.length;
        pinyinUnit.setPinyin(isPinyin);
        pinyinUnit.setStartPosition(startIndex);

        // pinyin4j can return the same toneless reading more than once for a character with
        // several tones. Here the first reading is added, and each later one is added only if no
        // existing base unit already holds it.
        if (isPinyin && len > 1) {

            PinyinBaseUnit pinyinBaseUnit = new PinyinBaseUnit();
            initPinyinBaseUnit(pinyinBaseUnit, strUnit, strPinyins[0]);
            pinyinUnit.getPinyinBaseUnitIndex().add(pinyinBaseUnit);

            int size;
            for (int i = 1; i < len; i++) {
                size = pinyinUnit.getPinyinBaseUnitIndex().size();
                int j = 0;

                // Linear scan over the readings added so far: j == size means strPinyins[i] was
                // not found.
                for (j = 0; j < size; j++) {
                    if (pinyinUnit.getPinyinBaseUnitIndex().get(j).getPinyin().equals(strPinyins[i])) {
                        break;
                    }
                }

                if (j == size) {
                    pinyinBaseUnit = new PinyinBaseUnit();
                    initPinyinBaseUnit(pinyinBaseUnit, strUnit, strPinyins[i]);
                    pinyinUnit.getPinyinBaseUnitIndex().add(pinyinBaseUnit);
                }
            }
        } else {

            PinyinBaseUnit pinyinBaseUnit = null;
            // Non-Chinese units, and characters with only one reading, add every entry as given,
            // which is exactly one base unit when the array holds one string.
            for (int i = 0; i < len; i++) {
                pinyinBaseUnit = new PinyinBaseUnit();
                initPinyinBaseUnit(pinyinBaseUnit, strUnit, strPinyins[i]);
                pinyinUnit.getPinyinBaseUnitIndex().add(pinyinBaseUnit);
            }
        }
    }

    private static void initPinyinBaseUnit(PinyinBaseUnit pinyinBaseUnit, String strUnit, String strPinyin) {

        if (pinyinBaseUnit == null || strUnit == null || strPinyin == null)
            return;

        // For a Chinese unit the original string is the single character, and for a run it is the
        // whole run, so every base unit of a unit shares it.
        pinyinBaseUnit.setOriginalString(new String(strUnit));
        pinyinBaseUnit.setPinyin(new String(strPinyin));
        int len = strPinyin.length();
        StringBuffer buffer = new StringBuffer();
        buffer.delete(0, buffer.length());
        // The number string is built by appending T9Util.getT9Number's result for each character
        // of the reading, in order.
        for (int i = 0; i < len; ++i) {
            buffer.append(T9Util.getT9Number(strPinyin.charAt(i)));
        }
        pinyinBaseUnit.setNumber(new String(buffer.toString()));
        buffer.delete(0, buffer.length());
    }
}
