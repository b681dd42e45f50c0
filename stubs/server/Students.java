package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Endpoints of students and enrolment: the student list, teaching logs, exam scores, registration, drop-outs, face photos. */
class Students extends Area {

    Students(SchoolServer s) {
        super(s);
    }

    @Override
    Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "students":
                return students(p);
            case "trainRecords":
                return trainRecords(p);
            case "getStuExams":
                return exams(p);
            case "upload-2":
                return s.store(p.get("content"), "jpg");
            case "addStudent":
                return addStudent(p);
            case "quitStudents":
                return quits(p);
            case "quitSchool":
                return quitSchool(p);
            case "getStudentList":
                return studentList(p);
            case "imgCropUpload":
                return uploadFace(p);
            case "updateApplyStuFace":
                return applyFaceChange(p);
            default:
                return SchoolServer.UNKNOWN;
        }
    }

    /** True when the value is empty or the field equals it. */
    private static boolean is(JSONObject r, String key, String value) {
        return value == null || value.isEmpty() || value.equals(r.getString(key));
    }

    /** True when the value is empty or the field contains it. */
    private static boolean has(JSONObject r, String key, String value) {
        return value == null || value.isEmpty() || (r.getString(key) != null && r.getString(key).contains(value));
    }

    /** True when the field's date ("yyyy-MM-dd" part) lies within [from, to]; either may be empty. */
    private static boolean within(JSONObject r, String key, String from, String to) {
        String d = r.getString(key);
        d = d == null ? "" : d.substring(0, Math.min(10, d.length()));
        return (from == null || from.isEmpty() || d.compareTo(from) >= 0) && (to == null || to.isEmpty() || (!d.isEmpty() && d.compareTo(to) <= 0));
    }

    /** Newest first: the rows in reverse order of their numeric id. */
    private static List<JSONObject> newestFirst(List<JSONObject> rows, String key) {
        rows.sort((a, b) -> Long.compare(b.getLongValue(key), a.getLongValue(key)));
        return rows;
    }

    private List<JSONObject> students(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("students", "SCHOOL_ID", p.get("school"))) {
            if (is(r, "SUBJECT", p.get("subject")) && is(r, "TSO_TRAINTYPE", p.get("trainType"))
                    && has(r, "TSO_NAME", p.get("name")) && has(r, "TSO_IDCARD", p.get("idcard"))
                    && is(r, "TSO_HISTORY", p.get("historyStu"))
                    && within(r, "TSO_APPLYDATE", p.get("startTime"), p.get("endTime"))) {
                if (r.containsKey("PDF")) r.put("PDFPATH", s.store((String) r.remove("PDF"), "pdf"));
                rows.add(r);
            }
        }
        return SchoolServer.page(newestFirst(rows, "TSO_ID"), p);
    }

    /** A student's teaching log (the app asks for no paging: its paging fields are empty). */
    private List<JSONObject> trainRecords(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("trainRecords", "CRI_SCHOOL_ID", p.get("schoolId"))) {
            if (is(r, "STUDENT_NAME", p.get("studentName")) && is(r, "CRI_TRAIN_SUBJECT", p.get("trainSubject"))
                    && is(r, "COACH_NAME", p.get("coachName"))) rows.add(r);
        }
        return rows;
    }

    /** Exam scores of the school: score is the least score, count the attempt (EI_TOTAL_TIME). */
    private List<JSONObject> exams(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        String score = p.get("score");
        for (JSONObject r : s.where("stuExams", "JXBH", p.get("jxbh"))) {
            if (has(r, "EI_USERSFZHM", p.get("idcard")) && is(r, "EI_KSKM", p.get("subject"))
                    && (score == null || score.isEmpty() || r.getIntValue("EI_SCORE") >= Integer.parseInt(score))
                    && is(r, "EI_TOTAL_TIME", p.get("count"))
                    && within(r, "EI_STARTDATE", p.get("startTime"), p.get("endTime"))) rows.add(r);
        }
        return SchoolServer.page(rows, p);
    }

    private Object addStudent(Map<String, String> p) {
        JSONObject user = s.user(p.get("userId"));
        if (s.find("students", "TSO_IDCARD", p.get("idcard")) != null) {
            throw new SchoolServer.Refusal("1", "该身份证号已报名");
        }
        JSONObject r = new JSONObject(true);
        r.put("TSO_ID", s.nextId("students", "TSO_ID"));
        r.put("SCHOOL_ID", user.getString("school"));
        r.put("JXMC", user.getString("schoolName"));
        r.put("TSO_NAME", p.get("name"));
        r.put("TSO_IDCARD", p.get("idcard"));
        r.put("TSO_SEX", p.get("sex"));
        r.put("TSO_PHONE", p.get("phone"));
        r.put("TSO_CARDTYPE", p.get("cardtype"));
        r.put("TSO_SOURCE", p.get("source"));
        r.put("TSO_BUSITYPE", p.get("bustype"));
        r.put("TSO_TRAINTYPE", p.get("traintype"));
        r.put("TSO_PERDRITYPE", p.get("perdritype"));
        r.put("TSO_DRILICNUM", p.get("drilicnum"));
        r.put("TSO_FSTDRILICDATE", p.get("fstdrilicdate"));
        r.put("TSO_ADDRESS", p.get("address"));
        r.put("TSO_PHOTO_PATH", p.get("photo"));
        r.put("TSO_TRAIN_MODE", p.get("trainMode"));
        r.put("TSO_APPLYDATE", SchoolServer.day(0));
        r.put("SUBJECT", "1");
        r.put("TSO_HISTORY", 0);
        s.table("students").add(r);
        return r;
    }

    private List<JSONObject> quits(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.where("quitStudents", "SCHOOL_ID", s.schoolOf(p.get("userId")))) {
            if (has(r, "NAME", p.get("name")) && is(r, "IDCARD", p.get("idcard"))
                    && within(r, "CRDATE", p.get("startTime"), p.get("endTime"))) rows.add(r);
        }
        return SchoolServer.page(newestFirst(rows, "ID"), p);
    }

    private Object quitSchool(Map<String, String> p) {
        JSONObject user = s.user(p.get("userId"));
        JSONObject stu = s.find("students", "TSO_IDCARD", p.get("idcard"));
        if (stu == null || !stu.getString("SCHOOL_ID").equals(user.getString("school"))) {
            throw new SchoolServer.Refusal("1", "本校没有该身份证号的学员");
        }
        JSONObject auditor = s.find("examiners", "EI_ID", p.get("auditUser"));
        JSONObject r = new JSONObject(true);
        r.put("ID", Long.parseLong(s.nextId("quitStudents", "ID")));
        r.put("SCHOOL_ID", user.getString("school"));
        r.put("NAME", stu.getString("TSO_NAME"));
        r.put("IDCARD", stu.getString("TSO_IDCARD"));
        r.put("TRAINTYPE", stu.getString("TSO_TRAINTYPE"));
        r.put("CRUSER", user.getString("realName"));
        r.put("AUDITUSERID", p.get("auditUser"));
        r.put("AUDITUSER", auditor == null ? "" : auditor.getString("EI_NAME"));
        r.put("MONEYCHARGE", p.get("price"));
        r.put("MOENYR", p.get("priceIn"));
        r.put("MONEYREFUND", p.get("priceOut"));
        r.put("REASON", p.get("reason"));
        r.put("AUDITSTUATS", "2");
        r.put("CRDATE", SchoolServer.day(0));
        s.table("quitStudents").add(r);
        return r;
    }

    /** Students whose name or id card contains the key word, each with its face photos. */
    private List<JSONObject> studentList(Map<String, String> p) {
        List<JSONObject> rows = new ArrayList<>();
        String key = p.get("keyWord");
        for (Object o : s.table("students")) {
            JSONObject r = (JSONObject) o;
            if (has(r, "TSO_NAME", key) || has(r, "TSO_IDCARD", key)) {
                JSONObject c = r.clone();
                c.put("FACELIST", new JSONArray(new ArrayList<>(s.where("faces", "STUDENT_ID", r.getString("TSO_ID")))));
                rows.add(c);
            }
        }
        return rows;
    }

    /** Keeps the cropped face photo: replaces the given face record's photo, or adds one. */
    private Object uploadFace(Map<String, String> p) {
        if (s.find("students", "TSO_ID", p.get("stuId")) == null) {
            throw new SchoolServer.Refusal("1", "学员不存在");
        }
        JSONObject face = s.find("faces", "ID", p.get("faceId"));
        if (face == null) {
            face = new JSONObject(true);
            face.put("ID", s.nextId("faces", "ID"));
            face.put("STUDENT_ID", p.get("stuId"));
            face.put("TYPE", Integer.parseInt(p.get("uploadType")));
            s.table("faces").add(face);
        }
        face.put("FACE", s.store(p.get("content"), "jpg"));
        face.put("STATE", 0);
        face.put("CRTIME", SchoolServer.day(0));
        return face.getString("FACE");
    }

    /** An application to change an uploaded face photo: the record goes under review (state 2). */
    private Object applyFaceChange(Map<String, String> p) {
        JSONObject face = s.find("faces", "ID", p.get("id"));
        if (face == null) throw new SchoolServer.Refusal("1", "照片不存在");
        face.put("STATE", 2);
        return null;
    }
}
