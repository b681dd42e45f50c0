package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of fences (teaching areas, table "fences", their paper photos in "areaImgs"), training places
 * ("trainingPlaces") and classrooms ("theoryRooms"). Added records go first, so the app's first page shows them.
 */
class Places extends Area {

    Places(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "getAreas":
                return s.where("fences", "RI_SCHOOL_ID", p.get("jxbh"));
            case "getAreaImgs":
                return areaImgs(p);
            case "uploadAreas":
                return uploadAreas(p);
            case "getPolygonArea":
                return Math.round(area(JSON.parseArray(p.get("polygon"))) * 100) / 100.0;
            case "addRegion":
                return addRegion(p);
            case "trainingFieldList":
                return SchoolServer.page(matching("trainingPlaces", p, "SCHOOLID", "schoolId", "NAME", "name"), p);
            case "addSchoolPlace":
                return addPlace(p);
            case "theoryRoomList":
                return SchoolServer.page(matching("theoryRooms", p, "TR_SCHOOL_ID", "schoolId", "TR_TYPE", "type",
                        "TR_AUDIT_STATUS", "auditStatus", "TR_NAME", "trName", "TR_ADDRESS", "trAddress"), p);
            case "addTheoryRoom":
                return addRoom(p);
            case "updateTheoryRoom":
                return updateRoom(p);
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    /** The records whose fields (given as field, request key pairs) hold the request's values; empty values match all. */
    private List<JSONObject> matching(String table, Map<String, String> p, String... fieldsAndKeys) {
        List<JSONObject> rows = new ArrayList<>();
        next:
        for (Object o : s.table(table)) {
            JSONObject r = (JSONObject) o;
            for (int i = 0; i < fieldsAndKeys.length; i += 2) {
                String want = p.get(fieldsAndKeys[i + 1]);
                String have = r.getString(fieldsAndKeys[i]);
                if (want != null && !want.isEmpty() && (have == null || !have.contains(want))) continue next;
            }
            rows.add(r);
        }
        return rows;
    }

    /** The area's photo addresses joined by ",", or nothing when it has none. */
    private String areaImgs(Map<String, String> p) {
        StringBuilder urls = new StringBuilder();
        for (Object o : s.table("areaImgs")) {
            JSONObject img = (JSONObject) o;
            if (img.getString("REGION_ID").equals(p.get("regionId"))) {
                urls.append(urls.length() > 0 ? "," : "").append(img.getString("URL"));
            }
        }
        return urls.length() > 0 ? urls.toString() : null;
    }

    private Object uploadAreas(Map<String, String> p) {
        if (s.find("fences", "RI_ID", p.get("id")) == null) throw new SchoolServer.Refusal("1", "教学区域不存在");
        for (String content : String.valueOf(p.get("content")).split(",")) {
            JSONObject img = new JSONObject(true);
            img.put("REGION_ID", p.get("id"));
            img.put("URL", s.store(content, "jpg"));
            s.table("areaImgs").add(img);
        }
        return null;
    }

    /** The area in square metres of the polygon [{lat,lng}], on a plane through its first point. */
    private static double area(JSONArray polygon) {
        if (polygon == null || polygon.size() < 3) throw new SchoolServer.Refusal("1", "采集点不到三个，无法计算面积");
        double r = 6378137.0, cos = Math.cos(Math.toRadians(polygon.getJSONObject(0).getDoubleValue("lat")));
        double sum = 0;
        for (int i = 0; i < polygon.size(); i++) {
            JSONObject a = polygon.getJSONObject(i), b = polygon.getJSONObject((i + 1) % polygon.size());
            sum += Math.toRadians(a.getDoubleValue("lng")) * cos * Math.toRadians(b.getDoubleValue("lat"))
                    - Math.toRadians(b.getDoubleValue("lng")) * cos * Math.toRadians(a.getDoubleValue("lat"));
        }
        return Math.abs(sum) / 2 * r * r;
    }

    private Object addRegion(Map<String, String> p) {
        JSONObject f = new JSONObject(true);
        f.put("RI_ID", s.nextId("fences", "RI_ID"));
        f.put("RI_SCHOOL_ID", s.schoolOf(p.get("userId")));
        f.put("RI_NAME", p.get("name"));
        f.put("RI_ADDRESS", p.get("address"));
        f.put("RI_AREA", p.get("area"));
        f.put("RI_TOTALVEHNUM", p.get("totalvehnum"));
        f.put("RI_CURVEHNUM", p.get("curvehnum"));
        f.put("RI_VEHICLETYPE", p.get("vehicletype"));
        f.put("RI_REMARK", p.get("remark"));
        f.put("RI_POLYGON", p.get("dzwl"));
        f.put("RI_AUDIT_STATUS", "0");
        f.put("RI_RECORD_DATE", SchoolServer.day(0));
        f.put("RI_CREATE_USER", p.get("userId"));
        s.table("fences").add(0, f);
        return null;
    }

    private Object addPlace(Map<String, String> p) {
        JSONObject u = s.user(p.get("userId"));
        JSONObject r = new JSONObject(true);
        r.put("ID", s.nextId("trainingPlaces", "ID"));
        r.put("SCHOOLID", p.get("schoolId"));
        r.put("JXMC", u.getString("schoolName"));
        r.put("NAME", p.get("name"));
        r.put("ADDRESS", p.get("address"));
        r.put("AREA", p.get("area"));
        r.put("TRAINTYPE", p.get("trainType"));
        r.put("TRAINTIME", p.get("trainTime"));
        r.put("CARMODEL", p.get("carModel"));
        r.put("PRINCIPAL", p.get("principal"));
        r.put("MOBILE", p.get("mobile"));
        r.put("TELPHONE", p.get("telPhone"));
        r.put("ISPICKUP", p.get("isPickup"));
        r.put("PICK_LINE", p.get("pickLine"));
        r.put("REMARK", p.get("remark"));
        s.table("trainingPlaces").add(0, r);
        return null;
    }

    private Object addRoom(Map<String, String> p) {
        JSONObject u = s.user(p.get("userId"));
        JSONObject r = new JSONObject(true);
        r.put("TR_ID", s.nextId("theoryRooms", "TR_ID"));
        r.put("TR_SCHOOL_ID", p.get("schoolId"));
        r.put("JXMC", u.getString("schoolName"));
        r.put("TR_NAME", p.get("trName"));
        r.put("TR_ADDRESS", p.get("trAddress"));
        r.put("TR_STUNUM", p.get("trStuNum"));
        r.put("TR_CURRENT_STUNUM", "0");
        r.put("TR_AREA", p.get("area"));
        r.put("TR_STARTTIME", p.get("startDate"));
        r.put("TR_ENDTIME", p.get("endDate"));
        r.put("TR_TYPE", p.get("trType"));
        r.put("TR_AUDIT_STATUS", "0");
        r.put("TR_CRTIME", SchoolServer.day(0));
        s.table("theoryRooms").add(0, r);
        return null;
    }

    private Object updateRoom(Map<String, String> p) {
        JSONObject r = s.find("theoryRooms", "TR_ID", p.get("id"));
        if (r == null) throw new SchoolServer.Refusal("1", "理论教室不存在");
        r.put("TR_LNG", p.get("trLng"));
        r.put("TR_LAT", p.get("trLat"));
        return null;
    }
}
