package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Endpoints of training-hours review, offline payments and registration sites. */
class Hours extends Area {

    Hours(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "trainTimes":
                return trainTimes(p);
            case "getAuditUserInfo":
                return auditors(p);
            case "trainExam":
                return trainExam(p);
            case "trainSend":
                return trainSend(p);
            case "getStudentAuditOrders":
                return orders(p);
            case "auditOrderPay":
                return auditOrder(p);
            case "schoolPointList":
                return sites(p);
            case "addSchoolPoint":
                return addSite(p);
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String school(Map<String, String> p) {
        String school = p.get("schoolId");
        return school == null || school.isEmpty() ? s.schoolOf(p.get("userId")) : school;
    }

    /** The stage's training-hour records of the school that are not yet sent for review. */
    private List<JSONObject> trainTimes(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("trainingHours", "SCHOOL_ID", school(p))) {
            if (r.getString("SUBJECT").equals(p.get("subject")) && "0".equals(r.getString("STATUS"))) rows.add(r);
        }
        return rows;
    }

    /** The school's assessors, named both as EI_ID/EI_NAME and as id/text (the two screens read one pair each). */
    private List<JSONObject> auditors(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : s.where("examiners", "EI_SCHOOL_ID", p.get("schoolId"))) {
            JSONObject r = a.clone();
            r.put("id", a.getString("EI_ID"));
            r.put("text", a.getString("EI_NAME"));
            rows.add(r);
        }
        return rows;
    }

    /** The stage's records of the students of the comma-joined ids. */
    private List<JSONObject> hoursOf(Map<String, String> p) {
        List<String> ids = Arrays.asList(String.valueOf(p.get("stuIds")).split(","));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("trainingHours", "SUBJECT", p.get("subject"))) {
            if (ids.contains(r.getString("STUDENT")) && "0".equals(r.getString("STATUS"))) rows.add(r);
        }
        if (rows.isEmpty()) throw new SchoolServer.Refusal("1", "未找到所选学员的学时记录");
        return rows;
    }

    private Object trainExam(Map<String, String> p) {
        JSONObject examer = s.find("examiners", "EI_ID", p.get("examerId"));
        if (examer == null) throw new SchoolServer.Refusal("1", "请选择考核人");
        for (JSONObject r : hoursOf(p)) {
            r.put("EXAMER", examer.getString("EI_ID"));
            r.put("EXAMERNAME", examer.getString("EI_NAME"));
            r.put("EXAMTIME", now());
        }
        return null;
    }

    private Object trainSend(Map<String, String> p) {
        for (JSONObject r : hoursOf(p)) {
            r.put("STATUS", "1");
            r.put("SENDUSER", p.get("userId"));
            r.put("SENDTIME", now());
        }
        return null;
    }

    /** The orders of the user's school, of the given audit status (all when empty). */
    private List<JSONObject> orders(Map<String, String> p) {
        String school = s.schoolOf(p.get("userId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : s.where("paymentOrders", "AUDITSTATUS", p.get("status"))) {
            if (o.getString("SCHOOL_ID").equals(school)) rows.add(o);
        }
        return rows;
    }

    private Object auditOrder(Map<String, String> p) {
        JSONObject o = s.find("paymentOrders", "ID", p.get("id"));
        if (o == null || !o.getString("ORDER_ID").equals(p.get("orderId"))) throw new SchoolServer.Refusal("1", "订单不存在");
        if (!"0".equals(o.getString("AUDITSTATUS"))) throw new SchoolServer.Refusal("1", "该订单已审核");
        o.put("AUDITSTATUS", p.get("status"));
        o.put("AUDITREASON", p.get("reason"));
        o.put("AUDITUSER", p.get("audituser"));
        o.put("AUDITUSERNAME", p.get("auditusername"));
        o.put("AUDITTIME", now());
        return null;
    }

    /** The school's registration sites, by name and address part and open state, paged. */
    private List<JSONObject> sites(Map<String, String> p) {
        String school = school(p);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("registrationSites", "TSP_LOGOUT", p.get("logout"))) {
            if (r.getString("TSP_SCHOOL_ID").equals(school)
                    && r.getString("TSP_NAME").contains(String.valueOf(p.getOrDefault("name", "")))
                    && r.getString("TSP_ADDRESS").contains(String.valueOf(p.getOrDefault("address", "")))) rows.add(r);
        }
        return SchoolServer.page(rows, p);
    }

    private Object addSite(Map<String, String> p) {
        JSONObject u = s.user(p.get("userId"));
        JSONObject r = new JSONObject(true);
        r.put("TSP_ID", s.nextId("registrationSites", "TSP_ID"));
        r.put("TSP_SCHOOL_ID", school(p));
        r.put("JXMC", u.getString("schoolName"));
        r.put("TSP_NAME", p.get("name"));
        r.put("TSP_ADDRESS", p.get("address"));
        r.put("TSP_PHONE", p.get("phone"));
        r.put("TSP_MEMO", p.get("memo"));
        r.put("TSP_LOGOUT", "0");
        r.put("TSP_CREATE_USER", u.getString("id"));
        r.put("TSP_CREATE_USER_NAME", u.getString("realName"));
        r.put("TSP_CREATE_DATE", now());
        s.table("registrationSites").add(r);
        return null;
    }
}
