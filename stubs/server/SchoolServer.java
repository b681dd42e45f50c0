/*
 * Stand-in for the school's area server and the central area list (the real ones can't be had here).
 * A small HTTP server (the JDK's com.sun.net.httpserver) that keeps its records in memory, seeded from
 * seed.json and the areas' own <area>.json beside this file, and answers each endpoint the app calls
 * with the envelope the app reads: {"code":"0","msg":...,"body":...}; any other code is a refusal
 * whose msg the app shows. Uploaded files are kept in memory and served under files/.
 * Start: java -cp target/classes:<class path> server.SchoolServer [port]  (default: the port of XZZ_URL, else 18080)
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SchoolServer {

    /** A refusal: answered with its code and message instead of "0". */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What an area answers for an endpoint that is not its own. */
    static final Object UNKNOWN = new Object();

    private final HttpServer http;
    /** The records, by table name, as loaded from the seed files and changed by the app. */
    final JSONObject db = new JSONObject(true);
    /** Uploaded files by name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Area> areas = Arrays.asList(new Students(this), new Hours(this), new Coaches(this),
            new Cars(this), new Terminals(this), new Places(this), new Bookings(this), new Prices(this),
            new Tabs(this));

    public SchoolServer(int port) throws IOException {
        load("seed");
        for (Area a : areas) {
            load(a.getClass().getSimpleName().toLowerCase());
        }
        for (Object o : table("files")) {
            JSONObject f = (JSONObject) o;
            files.put(f.getString("name"), Base64.getMimeDecoder().decode(f.getString("content")));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Adds the tables of the seed file NAME.json, if there is one. */
    private void load(String name) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream(name + ".json")) {
            if (in == null) return;
            JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (String t : seed.keySet()) {
                table(t).addAll(seed.getJSONArray(t));
            }
        }
    }

    public SchoolServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app reaches this server at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        URI uri = ex.getRequestURI();
        parseForm(uri.getRawQuery(), p);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        String name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        if (uri.getPath().startsWith("/files/")) {
            byte[] file = files.get(name);
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (file != null) os.write(file);
            }
            return;
        }
        JSONObject reply = new JSONObject(true);
        try {
            Object body = answer(name, p);
            reply.put("code", "0");
            reply.put("msg", "操作成功");
            reply.put("body", body);
        } catch (Refusal r) {
            reply.put("code", r.code);
            reply.put("msg", r.getMessage());
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one endpoint with the body of a successful envelope, or throws a Refusal. */
    public synchronized Object answer(String name, Map<String, String> p) {
        switch (name) {
            case "getLoginIps":
                return loginIps();
            case "login":
                return login(p);
            case "showMenu":
                return showMenu(p);
            case "getStatistics":
                return statistics(p);
            default:
                for (Area a : areas) {
                    Object body = a.answer(name, p);
                    if (body != UNKNOWN) return body;
                }
                throw new Refusal("404", "未知接口: " + name);
        }
    }

    private JSONArray loginIps() {
        JSONArray areas = new JSONArray();
        for (Object o : table("areas")) {
            JSONObject a = ((JSONObject) o).clone();
            a.put("TU_URL", baseUrl());
            areas.add(a);
        }
        return areas;
    }

    private JSONObject login(Map<String, String> p) {
        JSONObject u = find("users", "loginCode", p.get("loginCode"));
        if (u == null || !u.getString("password").equalsIgnoreCase(String.valueOf(p.get("password")))) {
            throw new Refusal("1", "用户名或密码错误");
        }
        if (p.get("dqbh") != null && !p.get("dqbh").equals(u.getString("dqbh"))) {
            throw new Refusal("1", "该用户不属于所选地区");
        }
        JSONObject body = u.clone();
        body.remove("rights");
        return body;
    }

    private Object showMenu(Map<String, String> p) {
        JSONObject u = user(p.get("userId"));
        JSONArray rights = u.getJSONArray("rights");
        if (rights == null || !rights.contains(p.get("id"))) {
            throw new Refusal("1", "您没有该功能的权限");
        }
        return null;
    }

    /** The Work tab's badges, counted from the records of the user's school. */
    private JSONObject statistics(Map<String, String> p) {
        JSONObject u = user(p.get("userId"));
        String school = u.getString("school");
        String soon = day(30);
        int inspection = 0, insurance = 0, comprehensive = 0, region = 0, offline = 0, unread = 0, train = 0;
        for (Object o : table("cars")) {
            JSONObject c = (JSONObject) o;
            if (!school.equals(c.getString("TCO_SCHOOL_ID"))) continue;
            if (before(c.getString("TCI_INSPECTION_NEXT_TIME"), soon)) inspection++;
            if (before(c.getString("BXYXSJ"), soon)) insurance++;
            if (before(c.getString("COMPREHENSIVE_NEXT_TIME"), soon)) comprehensive++;
        }
        for (Object o : table("devs")) {
            JSONObject d = (JSONObject) o;
            if (school.equals(d.getString("SCHOOL_ID")) && !"1".equals(d.getString("TDI_IS_CONNECT"))) offline++;
        }
        for (Object o : table("msgs")) {
            JSONObject m = (JSONObject) o;
            if (u.getString("id").equals(m.getString("USER_ID")) && !"1".equals(m.getString("READ"))) unread++;
        }
        for (Object o : table("fences")) {
            if (school.equals(((JSONObject) o).getString("RI_SCHOOL_ID"))) region++;
        }
        for (Object o : table("students")) {
            if (school.equals(((JSONObject) o).getString("SCHOOL_ID"))) train++;
        }
        JSONObject s = new JSONObject(true);
        s.put("REGION_CT", String.valueOf(region));
        s.put("TRAIN_CT", String.valueOf(train));
        s.put("CONNECT_CT", String.valueOf(offline));
        s.put("MSG_CT", String.valueOf(unread));
        s.put("INSPECTION_CT", String.valueOf(inspection));
        s.put("COMPREHENSIVE_CT", String.valueOf(comprehensive));
        s.put("INSURANCE_CT", String.valueOf(insurance));
        return s;
    }

    public JSONObject user(String id) {
        JSONObject u = find("users", "id", id);
        if (u == null) {
            throw new Refusal("2", "用户不存在，请重新登录");
        }
        return u;
    }

    /** The school of the user of the request's field (e.g. "userId"), for requests that send no school. */
    String schoolOf(String userId) {
        return user(userId).getString("school");
    }

    /** The records of a table whose field equals the value; all of them when the value is empty. */
    public List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (value == null || value.isEmpty() || value.equals(r.getString(key))) rows.add(r);
        }
        return rows;
    }

    /** The page the request asks for (currentPage from 1, pageSize), or all rows when it asks for none. */
    static List<JSONObject> page(List<JSONObject> rows, Map<String, String> p) {
        if ("0".equals(p.get("isPage")) || isEmpty(p.get("currentPage")) || isEmpty(p.get("pageSize"))) return rows;
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(p.get("currentPage")) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A new id for a table: one more than the largest number in its key field. */
    String nextId(String table, String key) {
        long max = 0;
        for (Object o : table(table)) {
            String id = ((JSONObject) o).getString(key);
            if (id != null && id.matches("\\d+")) max = Math.max(max, Long.parseLong(id));
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded file (its base64 content) and answers the address it is served at. */
    String store(String base64, String ext) {
        if (base64 == null || base64.isEmpty()) throw new Refusal("1", "上传内容为空");
        String name = "f" + (files.size() + 1) + "." + ext;
        files.put(name, Base64.getMimeDecoder().decode(base64));
        return baseUrl() + "files/" + name;
    }

    public JSONObject find(String table, String key, String value) {
        for (Object o : table(table)) {
            JSONObject r = (JSONObject) o;
            if (value != null && value.equals(r.getString(key))) return r;
        }
        return null;
    }

    /** "yyyy-MM-dd" of today moved by the given days. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** True when the date (its "yyyy-MM-dd" part) lies before the limit. */
    static boolean before(String date, String limit) {
        return date != null && date.length() >= 10 && date.substring(0, 10).compareTo(limit) < 0;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The port of the XZZ_URL setting (the address the app's native stand-in hands out), else 18080. */
    public static int settingPort() {
        String url = System.getenv("XZZ_URL");
        if (url != null && url.matches("https?://[^/:]+:\\d+.*")) {
            return Integer.parseInt(url.replaceAll("https?://[^/:]+:(\\d+).*", "$1"));
        }
        return 18080;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort();
        SchoolServer s = new SchoolServer(port).start();
        System.out.println("School server stand-in listening on " + s.baseUrl());
    }
}
