package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Endpoints of cars: the list, adding, photos, the driving licence, lock records and the expiring cars. */
class Cars extends Area {

    /** The car field each photo slot ("type" 1..4 of uploadCarImg) is kept in. */
    private static final String[] PHOTO = {"TCO_PHOTO_PATH", "TCO_FILE_INFO", "TCO_FILE_INFO2", "TCO_FILE_INFO3"};

    Cars(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "cars":
                return cars(p);
            case "addCar":
                return addCar(p);
            case "uploadCarImg":
                return uploadCarImg(p);
            case "uploadDrivingLicense":
                car(p.get("carId")).put("TCO_FILE_INFO", s.store(p.get("content"), "jpg"));
                return null;
            case "getInspectionList":
                return expiring(p, "TCI_INSPECTION_NEXT_TIME", "TCI_INSPECTION_NEXT_TIME");
            case "getInsuranceList":
                return expiring(p, "BXYXSJ", "TCI_INSPECTION_START_TIME");
            case "getComprehensiveList":
                return expiring(p, "COMPREHENSIVE_NEXT_TIME", "TCI_INSPECTION_NEXT_TIME");
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    private static boolean matches(JSONObject r, String key, String value) {
        return value == null || value.isEmpty() || value.equals(r.getString(key));
    }

    /** The school's cars (by area, district and plate when given), newest first, a page of them. */
    private List<JSONObject> cars(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : s.where("cars", "TCO_SCHOOL_ID", p.get("schoolId"))) {
            if (matches(c, "DQBH", p.get("dqbh")) && matches(c, "QXBH", p.get("qxbh")) && matches(c, "TCO_LICNUM", p.get("licnum"))) {
                rows.add(0, c);
            }
        }
        return SchoolServer.page(rows, p);
    }

    private JSONObject car(String id) {
        JSONObject c = s.find("cars", "TCO_ID", id);
        if (c == null) throw new SchoolServer.Refusal("1", "车辆不存在");
        return c;
    }

    private String addCar(Map<String, String> p) {
        JSONObject u = s.user(p.get("userId"));
        if (s.find("cars", "TCO_LICNUM", p.get("licnum")) != null) throw new SchoolServer.Refusal("1", "该车牌号已存在");
        JSONObject c = new JSONObject(true);
        String id = s.nextId("cars", "TCO_ID");
        c.put("TCO_ID", id);
        c.put("TCO_SCHOOL_ID", u.getString("school"));
        c.put("SCHOOLNAME", u.getString("schoolName"));
        c.put("DQBH", u.getString("dqbh"));
        c.put("QXBH", u.getString("qxbh"));
        c.put("TCO_CARNUM", u.getString("dqbh") + String.format("%04d", Integer.parseInt(id)));
        c.put("TCO_LICNUM", p.get("licnum"));
        c.put("TCO_MANUFACTURE", p.get("manufacture"));
        c.put("TCO_BRAND", p.get("brand"));
        c.put("TCO_MODEL", p.get("model"));
        c.put("TCO_PLATECOLOR", p.get("platecolor"));
        c.put("TCO_PERDRITYPE", p.get("perdritype"));
        c.put("TCO_FRANUM", p.get("franum"));
        c.put("TCO_ENGNUM", p.get("engnum"));
        c.put("TCO_BUYDATE", p.get("buydate"));
        c.put("TCO_CREATE_DATE", SchoolServer.day(0));
        c.put("TCO_LOCK_STATUS", "0");
        c.put("TCO_PHOTO_PATH", p.get("photoPath"));
        c.put("TCO_FILE_INFO", p.get("filePath"));
        c.put("TCO_FILE_INFO2", p.get("filePath2"));
        c.put("TCO_FILE_INFO3", p.get("filePath3"));
        c.put("BDH", p.get("insuranceNum"));
        c.put("BXJE", p.get("insuranceMoney"));
        c.put("BXJNSJ", p.get("insuranceStartTime"));
        c.put("BXYXSJ", insuredUntil(p.get("insuranceStartTime"), p.get("insuranceLimitTime")));
        c.put("NJSH", p.get("checkTime1"));
        c.put("TCI_INSPECTION_NEXT_TIME", p.get("nextTime1"));
        c.put("COMPREHENSIVE_TIME", p.get("checkTime2"));
        c.put("COMPREHENSIVE_NEXT_TIME", p.get("nextTime2"));
        s.table("cars").add(c);
        return id;
    }

    /** The last insured day: the start date plus the term in years (a term that is a date is taken as it is). */
    private static String insuredUntil(String start, String term) {
        if (term == null || !term.matches("\\d+") || start == null || !start.matches("\\d{4}-\\d{2}-\\d{2}")) return term;
        return LocalDate.parse(start).plusYears(Long.parseLong(term)).toString();
    }

    /** Keeps a photo of slot "type"; for a stored car (carId) it becomes that car's photo. Answers its address. */
    private String uploadCarImg(Map<String, String> p) {
        int slot = Arrays.asList("1", "2", "3", "4").indexOf(p.get("type"));
        if (slot < 0) throw new SchoolServer.Refusal("1", "照片类型不正确");
        JSONObject c = p.get("carId") == null || p.get("carId").isEmpty() ? null : car(p.get("carId"));
        String path = s.store(p.get("content"), "jpg");
        if (c != null) c.put(PHOTO[slot], path);
        return path;
    }

    /** The user's school's cars whose date (field) falls within 30 days or has passed, as the Work tab counts them. */
    private List<JSONObject> expiring(Map<String, String> p, String field, String shownAs) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : s.where("cars", "TCO_SCHOOL_ID", s.schoolOf(p.get("userId")))) {
            if (!SchoolServer.before(c.getString(field), SchoolServer.day(30)) || !matches(c, "TCO_CARNUM", p.get("carNum"))) continue;
            JSONObject r = new JSONObject(true);
            r.put("TCO_ID", c.getString("TCO_ID"));
            r.put("TCO_LICNUM", c.getString("TCO_LICNUM"));
            r.put("TCO_CARNUM", c.getString("TCO_CARNUM"));
            r.put("TCO_PERDRITYPE", c.getString("TCO_PERDRITYPE"));
            r.put("TSI_NAME", c.getString("SCHOOLNAME"));
            r.put(shownAs, c.getString(field));
            rows.add(r);
        }
        return rows;
    }
}
