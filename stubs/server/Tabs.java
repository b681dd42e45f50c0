package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Endpoints of the statistics and mine tabs, version update and push. */
class Tabs extends Area {

    Tabs(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "getApplyStatistics":
                return statistics(p, APPLIED);
            case "getDropStatistics":
                return statistics(p, DROPPED);
            case "getSchoolStatistics":
                return schoolStatistics(p.get("schoolId"));
            case "upload-1": {
                String url = s.store(p.get("content"), "jpg");
                s.user(p.get("keyword")).put("photo", url);
                return url;
            }
            case "modifyPwd": {
                JSONObject u = s.user(p.get("userId"));
                if (!u.getString("password").equalsIgnoreCase(p.get("oldPwd"))) {
                    throw new SchoolServer.Refusal("1", "原密码错误");
                }
                u.put("password", p.get("newPwd"));
                return null;
            }
            case "getVersion":
                return newestVersion(p.get("kind"));
            case "saveAppImei": {
                JSONObject bound = s.find("imeis", "user", p.get("user"));
                if (bound == null) {
                    bound = new JSONObject();
                    s.table("imeis").add(bound);
                }
                bound.put("user", s.user(p.get("user")).getString("id"));
                bound.put("imei", p.get("imei"));
                bound.put("kind", p.get("kind"));
                return null;
            }
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    /** Where the statistics tab counts: table, school field, date field. */
    private static final String[] APPLIED = {"students", "SCHOOL_ID", "TSO_APPLYDATE"};
    private static final String[] DROPPED = {"quitStudents", "SCHOOL_ID", "CRDATE"};

    /**
     * This period's count (startTime..endTime), the one before it (the day, week or month before;
     * a chosen range: as many days before), and the count of each day of this period.
     */
    private JSONObject statistics(Map<String, String> p, String[] where) {
        String start = p.get("startTime"), end = p.get("endTime");
        String lastStart, lastEnd;
        if ("3".equals(p.get("dateType"))) {
            lastStart = shift(start, Calendar.MONTH, -1);
            lastEnd = shift(start, Calendar.DATE, -1);
        } else {
            int days = (int) ((date(end).getTime() - date(start).getTime()) / 86400000L) + 1;
            lastStart = shift(start, Calendar.DATE, -days);
            lastEnd = shift(start, Calendar.DATE, -1);
        }
        List<JSONObject> rows = s.where(where[0], where[1], p.get("schoolId"));
        JSONArray nums = new JSONArray();
        for (String day = start; day.compareTo(end) <= 0; day = shift(day, Calendar.DATE, 1)) {
            JSONObject n = new JSONObject(true);
            n.put("DAY", day);
            n.put("NUM", String.valueOf(count(rows, where[2], day, day)));
            nums.add(n);
        }
        JSONObject info = new JSONObject(true);
        info.put("CURRENTNUM", String.valueOf(count(rows, where[2], start, end)));
        info.put("LASTNUM", String.valueOf(count(rows, where[2], lastStart, lastEnd)));
        info.put("nums", nums);
        return info;
    }

    private static int count(List<JSONObject> rows, String field, String from, String to) {
        int n = 0;
        for (JSONObject r : rows) {
            String d = r.getString(field);
            if (d != null && d.length() >= 10 && d.substring(0, 10).compareTo(from) >= 0 && d.substring(0, 10).compareTo(to) <= 0) n++;
        }
        return n;
    }

    /** The school's totals for the "more" screen, counted from each kind's records (terminals by their type). */
    private JSONObject schoolStatistics(String school) {
        String[][] kinds = {{"STU_COUNT", "students", "SCHOOL_ID"}, {"COA_COUNT", "coaches", "TCI_SCHOOL_ID"},
                {"CAR_COUNT", "cars", "TCO_SCHOOL_ID"}, {"CARDEV_COUNT", "devs", "SCHOOL_ID", "1"},
                {"LLDEV_COUNT", "devs", "SCHOOL_ID", "2"}, {"PLACE_COUNT", "trainingPlaces", "SCHOOLID"},
                {"ROOM_COUNT", "theoryRooms", "TR_SCHOOL_ID"}, {"REG_COUNT", "registrationSites", "TSP_SCHOOL_ID"},
                {"POI_COUNT", "fences", "RI_SCHOOL_ID"}};
        JSONObject info = new JSONObject(true);
        for (String[] k : kinds) {
            int n = 0;
            for (JSONObject r : s.where(k[1], k[2], school)) {
                if (k.length < 4 || k[3].equals(r.getString("TDI_TERMTYPE"))) n++;
            }
            info.put(k[0], String.valueOf(n));
        }
        return info;
    }

    private JSONObject newestVersion(String kind) {
        JSONObject newest = null;
        for (JSONObject v : s.where("versions", "VI_KIND", kind)) {
            if (newest == null || v.getIntValue("VI_VERSION_CODE") > newest.getIntValue("VI_VERSION_CODE")) newest = v;
        }
        if (newest == null) throw new SchoolServer.Refusal("1", "暂无版本信息");
        JSONObject v = newest.clone();
        v.put("VI_DOWNPATH", s.baseUrl() + newest.getString("VI_DOWNPATH"));
        return v;
    }

    private static java.util.Date date(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (ParseException e) {
            throw new SchoolServer.Refusal("1", "日期格式错误: " + day);
        }
    }

    private static String shift(String day, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date(day));
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
