package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Endpoints of coaches, assessors and safety officers (tables coaches, examiners, safetyOfficers, lockRecords). */
class Coaches extends Area {

    Coaches(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "coachs":
                return people("coaches", "TCI_", p);
            case "examers":
                return byLetter(people("examiners", "EI_", p));
            case "securityguards":
                return byLetter(people("safetyOfficers", "SI_", p));
            case "addCoach":
                return addCoach(p);
            case "uploadCoachPhoto":
                return photo("coaches", "TCI_", p.get("coachId"), p.get("content"));
            case "uploadExaminerPhoto":
                return photo("examiners", "EI_", p.get("eiId"), p.get("content"));
            case "uploadCoachProtocol":
                return protocol(p);
            case "getLockRecords":
                return lockRecords(p);
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    /** The school's records, narrowed by the name, id card and mobile the request fills in. */
    private List<JSONObject> people(String table, String prefix, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where(table, prefix + "SCHOOL_ID", p.get("schoolId"))) {
            if (has(r, prefix + "NAME", p.get("name")) && has(r, prefix + "IDCARD", p.get("idcard"))
                    && has(r, prefix + "MOBILE", p.get("mobile"))) rows.add(r);
        }
        return rows;
    }

    private static boolean has(JSONObject r, String key, String part) {
        return part == null || part.isEmpty() || String.valueOf(r.getString(key)).contains(part);
    }

    /** Sorted by initial letter (ZM), as the sticky headers group them. */
    private static List<JSONObject> byLetter(List<JSONObject> rows) {
        rows.sort(Comparator.comparing(r -> String.valueOf(r.getString("ZM"))));
        return rows;
    }

    private Object addCoach(Map<String, String> p) {
        JSONObject u = s.user(p.get("userId"));
        JSONObject c = new JSONObject(true);
        c.put("TCI_ID", s.nextId("coaches", "TCI_ID"));
        c.put("TCI_SCHOOL_ID", u.getString("school"));
        c.put("SCHOOLNAME", u.getString("schoolName"));
        c.put("TCI_NAME", p.get("name"));
        c.put("TCI_SEX", p.get("sex"));
        c.put("TCI_PHOTO_PATH", p.get("photoPath"));
        c.put("TCI_IDCARD", p.get("idcard"));
        c.put("TCI_EMPLOYSTATUS", p.get("employstatus"));
        c.put("TCI_MOBILE", p.get("mobile"));
        c.put("TCI_HIREDATE", p.get("hiredate"));
        c.put("TCI_DRILICENCE", p.get("drilicence"));
        c.put("TCI_FSTDRILICDATE", p.get("fstdrilicdate"));
        c.put("TCI_ADDRESS", p.get("address"));
        c.put("TCI_TEACHPERMITTED", p.get("teachpermitted"));
        c.put("TCI_DRIPERMITTED", p.get("dripermitted"));
        c.put("TCI_TYPE", p.get("tciType"));
        c.put("TCI_HEALTH", p.get("healthState"));
        c.put("TCI_EDU_LEVEL", p.get("eduLevel"));
        c.put("TCI_ORIGO", p.get("origo"));
        c.put("TCI_IS_ILLEGAL", p.get("isIllegal"));
        c.put("TCI_OCCUPATIONNO", p.get("occupationno"));
        c.put("TCI_OCCUPATIONLEVEL", p.get("occupationlevel"));
        c.put("TCI_IS_AGREE", p.get("isAgeree"));
        c.put("TCI_LOCK_STATUS", "0");
        c.put("TCI_CREATE_USER", u.getString("id"));
        c.put("TCI_CREATE_DATE", SchoolServer.day(0));
        s.table("coaches").add(c);
        return null;
    }

    /** Keeps an avatar; with a person's id it becomes that person's photo. Answers its address. */
    private String photo(String table, String prefix, String id, String content) {
        JSONObject r = id == null ? null : s.find(table, prefix + "ID", id);
        if (id != null && r == null) throw new SchoolServer.Refusal("1", "记录不存在");
        String url = s.store(content, "jpg");
        if (r != null) r.put(prefix + "PHOTO_PATH", url);
        return url;
    }

    /** The coach's contract photos become the ones uploaded now (comma-joined base64, one a photo). */
    private Object protocol(Map<String, String> p) {
        JSONObject c = s.find("coaches", "TCI_ID", p.get("coachId"));
        if (c == null) throw new SchoolServer.Refusal("1", "教练不存在");
        StringBuilder paths = new StringBuilder();
        for (String one : String.valueOf(p.get("content")).split(",")) {
            paths.append(paths.length() == 0 ? "" : ",").append(s.store(one, "jpg"));
        }
        c.put("TCI_PROTOCOL_PATH", paths.toString());
        return null;
    }

    /** Lock and unlock records of one object (type "2" coach, "3" car) by its number, newest first. */
    private List<JSONObject> lockRecords(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("lockRecords", "TLR_TYPE", p.get("type"))) {
            if (String.valueOf(p.get("qgcode")).equals(r.getString("TLR_NUMBER"))) rows.add(r);
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("TLR_OPE_DATE")).reversed());
        return rows;
    }
}
