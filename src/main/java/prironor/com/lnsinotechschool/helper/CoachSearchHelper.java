/*
 * Builds a static list of coach names and narrows it in place by keyword, matching either the
 * Chinese text or its pinyin. Pinyin units are computed once per distinct name and kept in the
 * singleton's map, so later searches reuse them. Filtering removes entries from the shared list
 * itself, so each search narrows the previous result. Calling startLoadContacts again brings back
 * the full list.
 */
package prironor.com.lnsinotechschool.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.contact.Contacts;
import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.pinyin.PinyinUnit;
import prironor.com.lnsinotechschool.pinyin.PinyinUtil;
import prironor.com.lnsinotechschool.pinyin.QwertyMatchPinyinUnits;

/**
 * 教练姓名搜索：按姓名子串或拼音（全拼、首字母）匹配，结果留在 mSearchContacts 中。
 */
public class CoachSearchHelper {

    /**
     * Static and public, and serves as both the search source and the result that screens read.
     */
    public static List<Contacts> mSearchContacts = new ArrayList<>();

    private static final CoachSearchHelper instance = new CoachSearchHelper();

    /**
     * Keyed by name text, so coaches with the same name share one entry. Entries stay for the life
     * of the singleton.
     */
    private final Map<String, List<PinyinUnit>> pinyinUnits = new HashMap<>();

    public static CoachSearchHelper getInstance() {
        return instance;
    }

    /**
     * 以这些教练的姓名建立搜索列表，并预先算好拼音。
     */
    public void startLoadContacts(List<CoachBean2> coaches) {
        mSearchContacts.clear();
        for (CoachBean2 coach : coaches) {
            // Coaches with no name are left out of both the cache and the list.
            if (coach.getNAME() != null) {
                // Fills the cache now, so filtering later only looks names up.
                getPinyinUnits(coach.getNAME());
                mSearchContacts.add(new Contacts(coach.getNAME()));
            }
        }
    }

    /**
     * 只保留与 keyword 匹配的联系人；keyword 为空时全部保留。
     */
    public void parseQwertyInputSearchContacts(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // A null or empty keyword leaves the list exactly as the last search left it. It does
            // not restore all coaches.
            return;
        }
        Iterator<Contacts> iterator = mSearchContacts.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next().getName();
            // A new StringBuffer is passed on each check, and whatever the matcher writes into it
            // is discarded.
            if (name == null || !QwertyMatchPinyinUnits.matchPinyinUnits(getPinyinUnits(name), name, keyword, new StringBuffer())) {
                iterator.remove();
            }
        }
    }

    private List<PinyinUnit> getPinyinUnits(String name) {
        List<PinyinUnit> units = pinyinUnits.get(name);
        // On a miss the name is converted once and stored. Later calls get the same list object
        // back.
        if (units == null) {
            units = new ArrayList<>();
            PinyinUtil.chineseStringToPinyinUnit(name, units);
            pinyinUnits.put(name, units);
        }
        return units;
    }
}
