package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Endpoints of prices, evaluations, complaints and unread messages. */
class Prices extends Area {

    /** The form fields of a price and the record fields they are kept in. */
    private static final String[][] PRICE_FIELDS = {{"vehicletype", "CSI_VEHICLETYPE"}, {"chargemode", "CSI_CHARGEMODE"},
            {"paymode", "CSI_PAYMODE"}, {"trainningtime", "CSI_TRAINNINGTIME"}, {"trainningmode", "CSI_TRAINNINGMODE"},
            {"subject", "CSI_SUBJECT"}, {"price", "CSI_PRICE"}, {"classcurr", "CSI_CLASSCURR"}, {"service", "CSI_SERVICE"}};

    Prices(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "prices":
                return prices(p);
            case "addPrice": {
                JSONObject r = new JSONObject(true);
                r.put("CSI_ID", s.nextId("prices", "CSI_ID"));
                r.put("CSI_SCHOOL_ID", s.schoolOf(p.get("userId")));
                s.table("prices").add(fill(r, p));
                return null;
            }
            case "editPrice":
                fill(price(p.get("id")), p);
                return null;
            case "delPrice":
                for (String id : p.get("ids").split(",")) {
                    s.table("prices").remove(price(id));
                }
                return null;
            case "getEvals":
                return SchoolServer.page(ofSchool("evaluations", p), p);
            case "getCompls":
                return SchoolServer.page(ofSchool("complaints", p), p);
            case "dealCompl": {
                JSONObject c = s.find("complaints", "ID", p.get("objectId"));
                if (c == null) throw new SchoolServer.Refusal("1", "投诉不存在");
                c.put("SCHOPIONION", p.get("content"));
                c.put("DEAL_USER_ID", p.get("userId"));
                return null;
            }
            case "getUnReadMsgs": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject m : s.where("msgs", "USER_ID", s.user(p.get("userId")).getString("id"))) {
                    if (!"1".equals(m.getString("READ"))) rows.add(m);
                }
                return rows;
            }
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    /** The school's prices matching each filter code the request sets. */
    private List<JSONObject> prices(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("prices", "CSI_SCHOOL_ID", p.get("schoolId"))) {
            boolean match = true;
            for (String f : Arrays.asList("chargemode", "trainningtime", "trainningmode", "subject")) {
                String code = p.get(f);
                if (code != null && !code.isEmpty() && !code.equals(r.getString("CSI_" + f.toUpperCase()))) match = false;
            }
            if (match) rows.add(r);
        }
        return rows;
    }

    private JSONObject price(String id) {
        JSONObject r = s.find("prices", "CSI_ID", id);
        if (r == null) throw new SchoolServer.Refusal("1", "该培训价格不存在");
        return r;
    }

    private static JSONObject fill(JSONObject r, Map<String, String> p) {
        for (String[] f : PRICE_FIELDS) {
            r.put(f[1], p.get(f[0]));
        }
        r.put("CSI_UPTIME", SchoolServer.day(0));
        return r;
    }

    /** The records of the type ("1" school, "2" coach) about the school of the user objectId. */
    private List<JSONObject> ofSchool(String table, Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where(table, "SCHOOL_ID", s.schoolOf(p.get("objectId")))) {
            if (r.getString("TYPE").equals(p.get("type"))) rows.add(r);
        }
        return rows;
    }
}
