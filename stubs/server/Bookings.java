package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of teaching bookings: the school's training places, the coaches to book (of the school or of a place),
 * a coach's evaluations, a coach's plans by day, the students to reserve, and the reservations on a plan.
 * Seeded plans carry DAY (days from today); their PLANTIME is fixed from it when first read.
 */
class Bookings extends Area {

    Bookings(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "getSchPlaces":
                return places(p);
            case "getCoachInfos":
                return coaches("SCHOOL_ID", p.get("schid"));
            case "getSchPlaceCoachs":
                return coaches("PLACE_ID", p.get("placeId"));
            case "getEvaluationList":
                return SchoolServer.page(s.where("coachEvaluations", "COACH_ID", p.get("coachId")), p);
            case "getPlans":
                return plans(p);
            case "saveReserve":
                return saveReserve(p);
            case "getReserves":
                return s.where("reserves", "PLAN_ID", p.get("planId"));
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    private JSONArray places(Map<String, String> p) {
        JSONArray places = new JSONArray();
        for (JSONObject r : s.where("bookingPlaces", "SCHOOLID", p.get("schid"))) {
            JSONObject place = r.clone();
            JSONArray imgs = new JSONArray();
            for (JSONObject img : s.where("bookingPlaceImgs", "PLACE_ID", r.getString("ID"))) {
                JSONObject i = img.clone();
                i.put("IMGPATH", s.baseUrl() + img.getString("IMGPATH"));
                imgs.add(i);
            }
            place.put("imgs", imgs);
            places.add(place);
        }
        return places;
    }

    /** The coaches whose field equals the value, with the count of their evaluations. */
    private JSONArray coaches(String key, String value) {
        if (value == null || value.isEmpty()) throw new SchoolServer.Refusal("1", "参数缺失");
        JSONArray coaches = new JSONArray();
        for (JSONObject r : s.where("bookingCoaches", key, value)) {
            JSONObject c = r.clone();
            c.put("COUNT", String.valueOf(s.where("coachEvaluations", "COACH_ID", r.getString("CI_OUT_ID")).size()));
            coaches.add(c);
        }
        return coaches;
    }

    /** The coach's plans of the day, each with the number reserved so far. */
    private JSONArray plans(Map<String, String> p) {
        for (Object o : s.table("plans")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("PLANTIME") == null) r.put("PLANTIME", SchoolServer.day(r.getIntValue("DAY")));
        }
        JSONArray plans = new JSONArray();
        for (JSONObject r : s.where("plans", "IDCARD", p.get("idcard"))) {
            String day = p.get("planTime");
            if (day != null && !day.isEmpty() && !day.equals(r.getString("PLANTIME"))) continue;
            JSONObject plan = r.clone();
            plan.put("PI_HAV_NUM", String.valueOf(s.where("reserves", "PLAN_ID", r.getString("ID")).size()));
            plans.add(plan);
        }
        return plans;
    }

    private Object saveReserve(Map<String, String> p) {
        JSONObject plan = s.find("plans", "ID", p.get("planId"));
        JSONObject stu = s.find("students", "TSO_IDCARD", p.get("idcard"));
        if (plan == null || stu == null) throw new SchoolServer.Refusal("1", "计划或学员不存在");
        List<JSONObject> reserved = s.where("reserves", "PLAN_ID", plan.getString("ID"));
        for (JSONObject r : reserved) {
            if (stu.getString("TSO_ID").equals(r.getString("USERID"))) throw new SchoolServer.Refusal("1", "该学员已预约此计划");
        }
        if (reserved.size() >= plan.getIntValue("PI_NUM")) throw new SchoolServer.Refusal("1", "该计划已约满");
        JSONObject r = new JSONObject(true);
        r.put("ID", s.nextId("reserves", "ID"));
        r.put("PLAN_ID", plan.getString("ID"));
        r.put("USERID", stu.getString("TSO_ID"));
        r.put("USERNAME", stu.getString("TSO_NAME"));
        r.put("TEL", p.get("telphone"));
        r.put("TIME", plan.getString("TASKTIME"));
        r.put("CRDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table("reserves").add(r);
        return null;
    }
}
