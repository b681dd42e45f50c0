package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Endpoints of alarms, terminals and repairs (tables devs, tracks, alarms, captures, notifications, repairs). */
class Terminals extends Area {

    /** The count fields of getMacWarning, in the order of the alarm kinds "1".."12". */
    private static final String[] KINDS = {"YDQJ", "JTSG", "CLGZ", "CHAOSU", "GNSSOPEN", "GNSSCUT", "POWEROFF",
            "OVERSTOP", "OVERBOUND", "COLLISION", "ROLLOVER", "OPENDOOR"};

    Terminals(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "devs":
                return s.where("devs", "SCHOOL_ID", p.get("schoolId"));
            case "getTrackPoints":
                return track(p.get("devid"), p.get("sim"));
            case "getMacWarning":
                return warningCounts(p);
            case "getCarWarningList":
                return alarms(p, p.get("kind"));
            case "removeMacWarning":
                return release(p);
            case "captureVideo":
                return command("captures", p.get("sim"), null);
            case "sendMsg":
                return command("notifications", p.get("sim"), p.get("msg"));
            case "getRepairs":
                return repairs(p);
            case "addRepair":
                return saveRepair(null, p);
            case "updateRepair":
                return saveRepair(repair(p.get("id")), p);
            case "deleteRepair":
                s.table("repairs").remove(repair(p.get("id")));
                return null;
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    /** The terminal's recorded positions, oldest first. */
    private List<JSONObject> track(String devId, String sim) {
        List<JSONObject> rows = s.where("tracks", "TDI_ID", devId);
        rows.removeIf(r -> !r.getString("TDI_SIM").equals(sim));
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("GPI_RECEIVETIME")));
        return rows;
    }

    /** The school's alarms of the status ("1" not released, "0" released) raised within the dates, of one kind or all. */
    private List<JSONObject> alarms(Map<String, String> p, String kind) {
        List<JSONObject> rows = new ArrayList<>();
        String from = p.get("startTime"), to = p.get("endTime");
        for (JSONObject a : s.where("alarms", "SCHOOL_ID", p.get("schoolId"))) {
            String day = a.getString("CRDATE").substring(0, 10);
            if (String.valueOf(p.get("status")).equals(a.getString("STATUS"))
                    && (kind == null || kind.equals(a.getString("KIND")))
                    && (from == null || from.isEmpty() || day.compareTo(from) >= 0)
                    && (to == null || to.isEmpty() || day.compareTo(to) <= 0)) rows.add(a);
        }
        return rows;
    }

    private JSONObject warningCounts(Map<String, String> p) {
        int[] counts = new int[KINDS.length];
        for (JSONObject a : alarms(p, null)) {
            counts[Integer.parseInt(a.getString("KIND")) - 1]++;
        }
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < KINDS.length; i++) {
            body.put(KINDS[i], String.valueOf(counts[i]));
        }
        return body;
    }

    /** Releases the alarms of one terminal (sim), or all of a school's when no sim is given. */
    private Object release(Map<String, String> p) {
        String sim = p.get("sim"), school = p.get("schoolId");
        if ((sim == null || sim.isEmpty()) && (school == null || school.isEmpty())) {
            throw new SchoolServer.Refusal("1", "缺少终端或驾校");
        }
        for (JSONObject a : s.where("alarms", "SIM", sim)) {
            if (school == null || school.isEmpty() || school.equals(a.getString("SCHOOL_ID"))) a.put("STATUS", "0");
        }
        return null;
    }

    /** Keeps a command sent to a terminal (a capture order, or a text message). */
    private Object command(String table, String sim, String msg) {
        if (s.find("devs", "TDI_SIM", sim) == null) throw new SchoolServer.Refusal("1", "终端不存在");
        JSONObject c = new JSONObject(true);
        c.put("ID", s.nextId(table, "ID"));
        c.put("SIM", sim);
        if (msg != null) c.put("MSG", msg);
        c.put("CRDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table(table).add(c);
        return null;
    }

    /** One page of the repairs of a status, of one coach or all, newest first. */
    private List<JSONObject> repairs(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("repairs", "AR_STATUS", p.get("status"))) {
            String coach = p.get("coachOutId");
            if (coach == null || coach.isEmpty() || coach.equals(r.getString("AR_COACH_OUTID"))) rows.add(r);
        }
        return SchoolServer.page(rows, p);
    }

    private JSONObject repair(String id) {
        JSONObject r = s.find("repairs", "AR_ID", id);
        if (r == null) throw new SchoolServer.Refusal("1", "报修单不存在");
        return r;
    }

    /** Adds a pending repair (r null) or changes one, from the form's fields. */
    private Object saveRepair(JSONObject r, Map<String, String> p) {
        if (r == null) {
            r = new JSONObject(true);
            String id = s.nextId("repairs", "AR_ID");
            r.put("AR_ID", id);
            r.put("AR_SERIAL_NUMBER", "BX" + SchoolServer.day(0).replace("-", "") + id);
            r.put("AR_STATUS", "0");
            s.table("repairs").add(0, r);
        }
        r.put("AR_MODEL", p.get("model"));
        r.put("AR_FACTORY", p.get("factory"));
        r.put("AR_REASON", p.get("reason"));
        r.put("AR_TELPHONE", p.get("telphone"));
        r.put("AR_CRDATE", p.get("time"));
        r.put("AR_CARNUM", p.get("carnum"));
        r.put("AR_REMARK", p.get("remark"));
        r.put("AR_COACH_OUTID", p.get("coachOutId"));
        r.put("AR_LEVEL", p.get("level"));
        return null;
    }
}
