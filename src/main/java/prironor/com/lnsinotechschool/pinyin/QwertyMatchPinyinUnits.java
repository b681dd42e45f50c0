/*
 * Decides whether a query matches a display string, using the pinyin units built for that string
 * by PinyinUtil, and writes the matched part of the candidate into out. matchPinyinUnits first
 * tries a plain case-insensitive substring search. Otherwise it starts findPinyinUnits at each
 * unit in turn. findPinyinUnits is a backtracking recursion: it eats characters from the front of
 * a shared query buffer, appends the matching candidate characters to out, and restores both when
 * a branch fails. A Chinese character can match by its initial letter, by a full reading, or by a
 * prefix that ends the query. A non-Chinese run can match whole or in part. Unit start positions
 * index into candidate, so candidate must be the same string the units were built from.
 */
package prironor.com.lnsinotechschool.pinyin;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("DefaultLocale")
public class QwertyMatchPinyinUnits {

    @SuppressLint("DefaultLocale")
    public static boolean matchPinyinUnits(List<PinyinUnit> pinyinUnits, String candidate, String query, StringBuffer out) {

        // candidate is not part of this check and is dereferenced just below, so callers must pass
        // a non-null candidate.
        if (pinyinUnits == null || query == null || out == null)
            return false;

        StringBuffer buffer = new StringBuffer();
        buffer.delete(0, buffer.length());
        // out is caller-owned and cleared first, so text from an earlier call never survives.
        out.delete(0, out.length());
        int strTag = -1;
        boolean bRes = false;
        query = query.toLowerCase();
        // Fast path: candidate "Zhang San" with query "san" gives strTag 6, and out receives "San"
        // in the candidate's own case.
        strTag = candidate.toLowerCase().indexOf(query);
        if (strTag > -1) {
            out.append(candidate.substring(strTag, strTag + query.length()));
            return true;
        }

        int size = pinyinUnits.size();
        StringBuffer buffTempPinyinUnit_query = new StringBuffer();
        int i;
        // Each start unit gets a fresh copy of the query and an empty out, because the recursion
        // edits both, and the loop stops at the first start that matches.
        for (i = 0; i < size; i++) {
            out.delete(0, out.length());
            buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
            buffTempPinyinUnit_query.append(query);
            if (true == (findPinyinUnits(pinyinUnits, i, 0, candidate, buffTempPinyinUnit_query, out))) {
                bRes = true;
                break;
            }
        }
        return bRes;
    }

    /**
     * Tries to consume the rest of the query starting at reading pinyinBaseUnitIndex of unit
     * pinyinUnitIndex. It returns true once the buffer is empty. On a failed branch it puts back
     * the removed query characters and drops the characters it appended to out.
     */
    private static boolean findPinyinUnits(List<PinyinUnit> pinyinUnits, int pinyinUnitIndex, int pinyinBaseUnitIndex,
                                           String candidate, StringBuffer buffTempPinyinUnit_query, StringBuffer out) {
        if (pinyinUnits == null || candidate == null || buffTempPinyinUnit_query == null || out == null)
            return false;

        boolean bRes = false;
        String queryStr = buffTempPinyinUnit_query.toString();
        // An empty remaining query is the success base case, reached when earlier units consumed
        // all of it.
        if (queryStr.length() <= 0) {
            bRes = true;
        } else {
            // Query text is left over but there are no more units, so this branch fails.
            if (pinyinUnitIndex >= pinyinUnits.size()) {
                bRes = false;
            } else {
                PinyinUnit pinyinUnit = pinyinUnits.get(pinyinUnitIndex);
                // Every reading of this unit has been tried, which ends the search for the unit.
                if (pinyinBaseUnitIndex >= pinyinUnit.getPinyinBaseUnitIndex().size()) {
                    bRes = false;
                } else {
                    PinyinBaseUnit pinyinUnitTemp = pinyinUnit.getPinyinBaseUnitIndex().get(pinyinBaseUnitIndex);
                    if (pinyinUnit.isPinyin()) {
                        // Initial-letter match. With readings zhang and san and query "zs", 'z'
                        // matches zhang and out becomes "张". Then 's' matches san at the next
                        // unit, out becomes "张三", and the empty query returns true.
                        if (queryStr.startsWith(String.valueOf(pinyinUnitTemp.getPinyin().charAt(0)))) {
                            //首字母匹配
                            buffTempPinyinUnit_query.delete(0, 1);
                            out.append(candidate.charAt(pinyinUnit.getStartPosition()));
                            if (true == findPinyinUnits(pinyinUnits, pinyinUnitIndex + 1, 0, candidate, buffTempPinyinUnit_query, out)) {
                                return true;
                            } else {
                                // Restores the letter and the character, then falls through so the
                                // same reading is tried as a prefix or as a full match.
                                buffTempPinyinUnit_query.insert(0, pinyinUnitTemp.getPinyin().charAt(0));
                                out.delete(out.length() - 1, out.length());
                                bRes = false;
                            }
                        }

                        // When the remaining query is a prefix of the reading, as "zha" is of
                        // zhang, the match ends at this character. If neither this nor a
                        // full-reading match applies, the next reading of the same character is
                        // tried.
                        if (pinyinUnitTemp.getPinyin().startsWith(queryStr)) {
                            //判断queryStr是否为首字母的子串
                            out.append(candidate.charAt(pinyinUnit.getStartPosition()));
                            buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
                            bRes = true;
                        } else if (queryStr.startsWith(pinyinUnitTemp.getPinyin())) {
                            //判断queryStr是否完全匹配当前单个汉字
                            buffTempPinyinUnit_query.delete(0, pinyinUnitTemp.getPinyin().length());
                            // Full reading consumed: query "zhangsan" against zhang leaves "san"
                            // for the next unit. On failure the reading goes back on the query and
                            // the character comes off out.
                            out.append(candidate.charAt(pinyinUnit.getStartPosition()));
                            if (true == findPinyinUnits(pinyinUnits, pinyinUnitIndex + 1, 0, candidate, buffTempPinyinUnit_query, out)) {
                                bRes = true;
                            } else {
                                buffTempPinyinUnit_query.insert(0, pinyinUnitTemp.getPinyin());
                                out.delete(out.length() - 1, out.length());
                                bRes = false;
                            }
                        } else {
                            //以上判断都不匹配的话，就判断下一个拼音
                            if (true == findPinyinUnits(pinyinUnits, pinyinUnitIndex, pinyinBaseUnitIndex + 1, candidate, buffTempPinyinUnit_query, out)) {
                                bRes = true;
                            }
                        }
                    } else {
                        // A non-Chinese unit's reading is its lowercased run. If the run starts
                        // with the query, as "abc" does with "ab", the same number of candidate
                        // characters from the run's start go to out.
                        if (pinyinUnitTemp.getPinyin().startsWith(queryStr)) {
                            //判断queryStr是否完全包含与非汉字
                            int start = 0;
                            out.append(candidate.substring(pinyinUnit.getStartPosition() + start
                                    , pinyinUnit.getStartPosition() + start + queryStr.length()));

                            buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
                            bRes = true;
                        } else if (queryStr.startsWith(pinyinUnitTemp.getPinyin())) {
                            //判断非汉字为queryStr的子串
                            buffTempPinyinUnit_query.delete(0, pinyinUnitTemp.getPinyin().length());
                            int start = 0;
                            // The whole run is a prefix of the query, so its candidate text is
                            // appended and the rest of the query moves on to the next unit.
                            out.append(candidate.substring(pinyinUnit.getStartPosition() + start
                                    , pinyinUnit.getStartPosition() + start + pinyinUnitTemp.getPinyin().length()));

                            if (true == findPinyinUnits(pinyinUnits, pinyinUnitIndex + 1, 0, candidate, buffTempPinyinUnit_query, out)) {
                                bRes = true;
                            } else {
                                buffTempPinyinUnit_query.insert(0, pinyinUnitTemp.getPinyin());
                                // Undo removes exactly the run's length from out, matching what
                                // was appended.
                                out.delete(out.length() - pinyinUnitTemp.getPinyin().length(), out.length());
                                bRes = false;
                            }
                        } else {

                            //这里处理的是针对当前未匹配，并且也没有更前的汉字未被完全匹配，此时判断combination匹配
                            if (out.length() <= 0) {
                                // Only when nothing has matched yet in this attempt may the query
                                // begin inside the run. For run "hello" and query "ll", indexAt is
                                // 2 and out gets the candidate text at start+2 to start+4.
                                if (pinyinUnitTemp.getPinyin().contains(queryStr)) {

                                    //判断combination包含queryStr
                                    int indexAt = pinyinUnitTemp.getPinyin().indexOf(queryStr);
                                    out.append(candidate.substring(pinyinUnit.getStartPosition() + indexAt
                                            , indexAt + pinyinUnit.getStartPosition() + queryStr.length()));

                                    buffTempPinyinUnit_query.delete(0, buffTempPinyinUnit_query.length());
                                    bRes = true;
                                } else {

                                    //当前的combination同时为汉字并且未被完全包含于queryStr中，此时检查子串能否被包含在当前queryStr前缀中
                                    int len = pinyinUnitTemp.getPinyin().length();
                                    // Tries each suffix of the run as the query's start. For run
                                    // "abc" and query "bcx", i=1 gives "bc", and "x" is then
                                    // matched against the next unit.
                                    for (int i = 0; i < len; ++i) {
                                        String sub = pinyinUnitTemp.getPinyin().substring(i);
                                        if (queryStr.startsWith(sub)) {

                                            //子串可以被包含,进入递归，
                                            buffTempPinyinUnit_query.delete(0, sub.length());
                                            out.append(candidate.substring(pinyinUnit.getStartPosition() + i
                                                    , pinyinUnit.getStartPosition() + i + sub.length()));

                                            if (true == findPinyinUnits(pinyinUnits, pinyinUnitIndex + 1, 0, candidate, buffTempPinyinUnit_query, out)) {
                                                bRes = true;
                                                break;
                                            } else {
                                                // The suffix is put back, so the next, shorter
                                                // suffix is tested against the original query.
                                                buffTempPinyinUnit_query.insert(0, pinyinUnitTemp.getPinyin().substring(i));
                                                out.delete(out.length() - sub.length(), out.length());
                                                bRes = false;
                                            }
                                        }
                                    }

                                    // When no suffix led to a match, the next reading is tried. A
                                    // run built by PinyinUtil has only one entry, so that call
                                    // fails at the size check.
                                    if (false == bRes) {
                                        if (true == findPinyinUnits(pinyinUnits, pinyinUnitIndex, pinyinBaseUnitIndex + 1, candidate, buffTempPinyinUnit_query, out)) {
                                            bRes = true;
                                        } else {
                                            bRes = false;
                                        }
                                    }
                                }
                            } else {

                                //含有更前的汉字被完全匹配，处理后续合并,找下一个combination
                                bRes = findPinyinUnits(pinyinUnits, pinyinUnitIndex, pinyinBaseUnitIndex + 1, candidate, buffTempPinyinUnit_query, out);
                            }
                        }
                    }
                }
            }
        }
        // bRes carries the outcome of whichever branch ran, and by this point the query buffer and
        // out have been restored if it is false.
        return bRes;
    }
}
