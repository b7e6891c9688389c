/*
 * Stand-in for the plant's web API that the Assembly Line Rejection Rework Register app
 * (com.cyrobex.assemblylinerejectionreworkregister) signs in to. It is NOT the real server: a small
 * HTTP server for tests and for running the app by hand, answering only the calls the app makes,
 * computed from the data in plant-api.json (beside this class) and from what the app stores in it.
 * JSON keys are the app's model field names. Listens on 127.0.0.1 only and answers under any path
 * prefix (e.g. http://127.0.0.1:PORT/QualityApi/api/LogIn/Login).
 */
package com.cyrobex.plantapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlantApiServer {
    public static final String INVALID_SESSION = "Invalid Session. Please try to login again.";
    public static final String INVALID_LOGIN = "Invalid User Code or Password";

    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/uuuu");
    private static final DateTimeFormatter MDY_IN =
            DateTimeFormatter.ofPattern("M/d/uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final String JSON = "application/json; charset=utf-8";
    private static final String APK = "application/vnd.android.package-archive";
    /** suffix, method; matched case-insensitively against the end of the request path. */
    private static final String[][] ROUTES = {
            {"/api/LogIn/Login", "POST"}, {"/api/LogIn/AppVersionCheck", "POST"},
            {"/api/SelectDate/SelectSiteV1", "GET"}, {"/api/SelectDate/SelectControl", "GET"},
            {"/api/SelectDate/SelectDateOk", "POST"}, {"/api/SelectDate/GetUserRights", "GET"},
            {"/api/Supervisor/GetShift", "GET"}, {"/api/SafetyCheckList/GetStoreList", "GET"},
            {"/api/AssyProduction/GetRejectionReasons", "GET"}, {"/api/Quality/GetItems", "GET"},
            {"/api/ChieselTest/GetOutputItems", "GET"},
            {"/api/Quality/QualityStatusEntry", "POST"}, {"/api/Quality/QualityStatusSelect", "GET"},
            {"/api/Quality/QualityStatusPendingForVerification", "GET"},
            {"/api/Quality/QualityStatusVerify", "POST"}};

    private record Reply(int status, String type, byte[] body, String setCookie) {}

    private static final class Session {
        final JsonObject user;
        String coCode, siteCode;
        Integer pkId;
        Session(JsonObject user) { this.user = user; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final String cookieName;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    // All state below is guarded by "this".
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JsonObject> entries = new ArrayList<>();
    private final Map<String, JsonObject> apps = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public PlantApiServer(int port) {
        try (InputStream in = PlantApiServer.class.getResourceAsStream("plant-api.json")) {
            if (in == null) throw new IllegalStateException("plant-api.json is not on the classpath beside PlantApiServer");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            cookieName = data.get("sessionCookie").getAsString();
            for (JsonElement e : data.getAsJsonArray("apps")) {
                JsonObject app = copy(e.getAsJsonObject());
                String code = app.get("AppCode").getAsString();
                String file = str(app, "FileName");
                app.remove("FileName");
                apps.put(code.toUpperCase(Locale.ROOT), app);
                if (file != null) {
                    try (InputStream f = PlantApiServer.class.getResourceAsStream(file)) {
                        if (f != null) files.put(code.toUpperCase(Locale.ROOT), f.readAllBytes());
                    }
                }
            }
            for (JsonElement e : orEmpty(data.get("entries"))) entries.add(copy(e.getAsJsonObject()));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static PlantApiServer start(int port) { return new PlantApiServer(port); }

    public int port() { return server.getAddress().getPort(); }

    /** Base link with the usual API name, e.g. http://127.0.0.1:PORT/QualityApi (any prefix works). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/QualityApi"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Copies of the stored quality entries: the JSON as received plus the fields the server filled in. */
    public synchronized List<JsonObject> entries() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) out.add(copy(e));
        return out;
    }

    /** Publishes a version of an app; apk null means the version has no file (AppUrl ""). */
    public synchronized void publish(String appCode, float versionNo, byte[] apk) {
        String key = appCode.toUpperCase(Locale.ROOT);
        JsonObject app = apps.get(key);
        if (app == null) {
            app = new JsonObject();
            app.addProperty("AppCode", appCode);
            app.addProperty("AppName", appCode);
            apps.put(key, app);
        }
        app.addProperty("VersionNo", versionNo);
        app.addProperty("VersionDate", LocalDate.now().format(MDY));
        if (apk == null) files.remove(key); else files.put(key, apk.clone());
    }

    /** Ends every session, so the next call gets the invalid-session answer. */
    public synchronized void expireSessions() { sessions.clear(); }

    public static void main(String[] args) {
        PlantApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in plant web API (not the real server) at " + s.baseUrl());
        System.out.println("In the app's settings: IP = 127.0.0.1:" + s.port() + ", API name = QualityApi");
        for (JsonElement u : s.data.getAsJsonArray("users"))
            System.out.println("  user " + u.getAsJsonObject().get("UserCode").getAsString() + " / "
                    + u.getAsJsonObject().get("Password").getAsString() + "  rights " + u.getAsJsonObject().get("Rights"));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            r = dispatch(ex, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = message(500, "An error has occurred.");
        }
        try {
            ex.getResponseHeaders().set("Content-Type", r.type);
            if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) ex.getResponseBody().write(r.body);
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String lower = path.toLowerCase(Locale.ROOT);
        int dl = lower.lastIndexOf("/download/");
        if (dl >= 0 && lower.endsWith(".apk")) {
            if (!method.equals("GET")) return message(405, "The requested resource does not support http method '" + method + "'.");
            byte[] apk = files.get(path.substring(dl + 10, path.length() - 4).toUpperCase(Locale.ROOT));
            return apk == null ? message(404, "File Not Found") : new Reply(200, APK, apk, null);
        }
        for (String[] route : ROUTES) {
            if (!lower.endsWith(route[0].toLowerCase(Locale.ROOT))) continue;
            if (!method.equals(route[1])) return message(405, "The requested resource does not support http method '" + method + "'.");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String name = route[0].substring(route[0].lastIndexOf('/') + 1);
            synchronized (this) {
                if (name.equals("Login")) return login(q);
                Session s = session(ex);
                if (s == null) return message(401, INVALID_SESSION);
                String prefix = path.substring(0, path.length() - route[0].length());
                return call(name, s, q, body, ex.getRequestHeaders().getFirst("Host"), prefix);
            }
        }
        return message(404, "No HTTP resource was found that matches the request URI '" + ex.getRequestURI() + "'.");
    }

    private Reply call(String name, Session s, Map<String, String> q, byte[] body, String host, String prefix) {
        switch (name) {
            case "AppVersionCheck": return appVersion(body, host, prefix);
            case "SelectSiteV1": return json(data.get("sites"));
            case "SelectControl": return json(orEmpty(data.getAsJsonObject("periods").get(q.getOrDefault("pstrSiteCode", ""))));
            case "SelectDateOk": return selectDate(s, q);
            case "GetUserRights": return rights(s, q.getOrDefault("pstrModuleCode", ""));
            case "GetShift": return json(data.get("shifts"));
            case "GetStoreList": return json(data.get("lines"));
            case "GetRejectionReasons": return json(data.get("reasons"));
            case "GetItems": return items(q.getOrDefault("pStrStoreCode", ""), q.getOrDefault("pStrSearch", ""));
            case "GetOutputItems": return outputItems(q.getOrDefault("pStrStoreCode", ""));
            case "QualityStatusEntry": return entry(s, body);
            case "QualityStatusSelect": return select(q, false);
            case "QualityStatusPendingForVerification": return select(q, true);
            case "QualityStatusVerify": return verify(s, q);
            default: throw new IllegalStateException(name);
        }
    }

    private Session session(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split("[;,]")) {
                String p = part.trim();
                if (p.startsWith(cookieName + "=")) {
                    Session s = sessions.get(p.substring(cookieName.length() + 1).trim());
                    if (s != null) return s;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the calls

    private Reply login(Map<String, String> q) {
        JsonObject user = findUser(q.getOrDefault("pstrUserCode", ""));
        if (user == null || !user.get("Password").getAsString().equals(q.getOrDefault("pstrPassword", "")))
            return message(401, INVALID_LOGIN);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        sessions.put(token.toString(), new Session(user));
        JsonObject out = copy(user);
        out.remove("Password");
        out.remove("Rights");
        out.addProperty("CurrDate", LocalDate.now().format(MDY));
        return new Reply(200, JSON, bytes(out), cookieName + "=" + token + "; Path=/; HttpOnly");
    }

    private Reply appVersion(byte[] body, String host, String prefix) {
        JsonObject req = parseObject(body);
        if (req == null) return message(400, "Invalid Request Body");
        String code = str(req, "AppCode");
        JsonObject app = code == null ? null : apps.get(code.toUpperCase(Locale.ROOT));
        JsonObject out = new JsonObject();
        out.addProperty("AppCode", app == null ? code : app.get("AppCode").getAsString());
        out.add("AppName", app == null ? null : app.get("AppName"));
        out.add("VersionNo", app == null ? null : app.get("VersionNo"));
        out.add("VersionDate", app == null ? null : app.get("VersionDate"));
        if (app == null) out.add("AppUrl", null);
        else if (!files.containsKey(code.toUpperCase(Locale.ROOT))) out.addProperty("AppUrl", "");
        else out.addProperty("AppUrl", "http://" + (host == null ? "127.0.0.1:" + port() : host)
                + prefix + "/download/" + app.get("AppCode").getAsString() + ".apk");
        return json(out);
    }

    private Reply selectDate(Session s, Map<String, String> q) {
        String co = q.getOrDefault("pstrCoCode", ""), site = q.getOrDefault("pstrSiteCode", "");
        JsonObject siteObj = find(data.getAsJsonArray("sites"), "SiteCode", site);
        if (siteObj == null) return message(400, "Invalid Site: " + site);
        if (!siteObj.get("CoCode").getAsString().equalsIgnoreCase(co))
            return message(400, "Invalid Company: " + co + " for Site " + site);
        String pk = q.getOrDefault("pintPKId", "");
        JsonObject period = find(orEmpty(data.getAsJsonObject("periods").get(siteObj.get("SiteCode").getAsString())), "PKId", pk);
        if (period == null) return message(400, "Invalid Accounting Period: " + pk);
        s.coCode = siteObj.get("CoCode").getAsString();
        s.siteCode = siteObj.get("SiteCode").getAsString();
        s.pkId = period.get("PKId").getAsInt();
        return new Reply(200, JSON, new byte[0], null);
    }

    /** A user with no rights in the module gets null, not an empty list. */
    private Reply rights(Session s, String module) {
        JsonArray out = null;
        for (Map.Entry<String, JsonElement> m : s.user.getAsJsonObject("Rights").entrySet()) {
            if (!m.getKey().equalsIgnoreCase(module)) continue;
            out = new JsonArray();
            for (JsonElement code : m.getValue().getAsJsonArray()) {
                JsonObject r = new JsonObject();
                r.add("AuthCode", code);
                out.add(r);
            }
        }
        return out == null ? json(JsonNull.INSTANCE) : json(out);
    }

    /** The line's items, each also under PartNo (its old code) and PartName (its description). */
    private Reply outputItems(String store) {
        JsonArray out = new JsonArray();
        for (JsonElement e : orEmpty(data.getAsJsonObject("items").get(store.toUpperCase(Locale.ROOT)))) {
            JsonObject item = copy(e.getAsJsonObject());
            item.add("PartNo", item.get("OldItemCode"));
            item.add("PartName", item.get("ItemDesc"));
            out.add(item);
        }
        return json(out);
    }

    private Reply items(String store, String search) {
        String needle = search.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> line : data.getAsJsonObject("items").entrySet()) {
            if (!line.getKey().equalsIgnoreCase(store)) continue;
            for (JsonElement e : line.getValue().getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                for (String key : new String[]{"ItemCode", "OldItemCode", "ItemDesc"}) {
                    String v = str(item, key);
                    if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) { out.add(item); break; }
                }
            }
        }
        return json(out);
    }

    private Reply entry(Session s, byte[] body) {
        JsonObject e = parseObject(body);
        if (e == null) return message(400, "Invalid Request Body");
        String store = str(e, "StoreCode"), item = str(e, "ItemCode");
        JsonObject line = find(data.getAsJsonArray("lines"), "StoreCode", store);
        if (line == null) return message(400, "Invalid Assembly Line: " + store);
        store = line.get("StoreCode").getAsString();
        String shift = str(e, "ShiftNo");
        JsonObject shiftObj = find(data.getAsJsonArray("shifts"), "ShiftNo", shift);
        if (shiftObj == null) return message(400, "Invalid Shift: " + shift);
        JsonObject itemObj = find(orEmpty(data.getAsJsonObject("items").get(store)), "ItemCode", item);
        if (itemObj == null) return message(400, "Invalid Part: " + item + " for Assembly Line " + store);
        LocalDate date = parseDate(str(e, "TrnDate"));
        if (date == null) return message(400, "Invalid Date: " + str(e, "TrnDate"));
        Double qty, acc, rej, rework;
        try {
            qty = num(e, "Qty"); acc = num(e, "AccQty"); rej = num(e, "RejQty"); rework = num(e, "QtyReworked");
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException x) {
            return message(400, "Invalid Quantity");
        }
        if (qty == null || qty <= 0) return message(400, "Enter Lot Qty.");
        if (acc == null) return message(400, "Enter Ok Part.");
        if (acc < 0 || (rej != null && rej < 0) || (rework != null && rework < 0))
            return message(400, "Negative Qty Not Allowed");
        if (acc > qty) return message(400, "Accepted Qty Should be less than equal to Offer Qty.");
        Reply bad = checkReasons(e, "Rejections", rej, "Rejection Qty does not match the Rejection Reasons");
        if (bad == null) bad = checkReasons(e, "Rework", rework, "Rework Qty does not match the Rework Reasons");
        if (bad != null) return bad;
        e.addProperty("StoreCode", store);
        e.addProperty("ShiftNo", shiftObj.get("ShiftNo").getAsInt());
        e.addProperty("ItemCode", itemObj.get("ItemCode").getAsString());
        e.addProperty("TrnDate", date.format(MDY));
        if (isBlank(str(e, "EntryBy"))) e.addProperty("EntryBy", s.user.get("UserCode").getAsString());
        for (String k : new String[]{"VerifiedBy", "VerifiedDate", "VerifiedRemark"})
            if (str(e, k) == null) e.addProperty(k, "");
        if (s.siteCode != null) { e.addProperty("CoCode", s.coCode); e.addProperty("SiteCode", s.siteCode); }
        entries.add(e);
        return message(200, "Saved Successfully");
    }

    /** Checks a reason list (when non-empty): known codes, and quantities adding up to total; fills RejQty and RejectionReason. */
    private Reply checkReasons(JsonObject e, String key, Double total, String mismatch) {
        JsonElement list = e.get(key);
        if (list == null || list.isJsonNull()) return null;
        if (!list.isJsonArray()) return message(400, "Invalid " + key);
        if (list.getAsJsonArray().size() == 0) return null;
        double sum = 0;
        for (JsonElement el : list.getAsJsonArray()) {
            if (!el.isJsonObject()) return message(400, "Invalid " + key);
            JsonObject r = el.getAsJsonObject();
            StringBuilder descs = new StringBuilder();
            String codes = str(r, "ReasonCode");
            for (String c : (codes == null ? "" : codes).split(",")) {
                if (c.trim().isEmpty()) continue;
                JsonObject reason = find(data.getAsJsonArray("reasons"), "ReasonCode", c.trim());
                if (reason == null) return message(400, "Invalid Reason Code: " + c.trim());
                descs.append(reason.get("ReasonDesc").getAsString()).append(',');
            }
            if (descs.length() == 0) return message(400, "Select Reason");
            Double qty, rejQty;
            try {
                qty = num(r, "Qty");
                rejQty = num(r, "RejQty");
            } catch (RuntimeException x) {
                return message(400, "Invalid Quantity");
            }
            Double q = qty != null ? qty : rejQty;
            if (q == null || q <= 0) return message(400, "Invalid Quantity");
            sum += q;
            if (qty == null) r.addProperty("Qty", q);
            if (rejQty == null) r.addProperty("RejQty", q);
            if (isBlank(str(r, "RejectionReason"))) r.addProperty("RejectionReason", descs.toString());
        }
        return Math.abs(sum - (total == null ? 0 : total)) > 0.001 ? message(400, mismatch) : null;
    }

    private Reply select(Map<String, String> q, boolean pendingOnly) {
        LocalDate date = parseDate(q.get("pDtDate"));
        if (date == null) return message(400, "Invalid Date: " + q.getOrDefault("pDtDate", ""));
        Integer shift = shiftFilter(q);
        if (shift == null) return message(400, "Invalid Shift: " + q.get("pIntShiftNo"));
        JsonArray out = new JsonArray();
        for (JsonObject e : matching(date, q.getOrDefault("pStrStoreCode", ""), shift, q.getOrDefault("pStrItemCode", ""), pendingOnly))
            out.add(e);
        return json(out);
    }

    private Reply verify(Session s, Map<String, String> q) {
        LocalDate date = parseDate(q.get("pDtDate"));
        if (date == null) return message(400, "Invalid Date: " + q.getOrDefault("pDtDate", ""));
        Integer shift = shiftFilter(q);
        if (shift == null) return message(400, "Invalid Shift: " + q.get("pIntShiftNo"));
        List<JsonObject> pending = matching(date, q.getOrDefault("pStrStoreCode", ""), shift, q.getOrDefault("pStrItemCode", ""), true);
        if (pending.isEmpty()) return message(400, "No Pending Records");
        for (JsonObject e : pending) {
            e.addProperty("VerifiedBy", s.user.get("UserCode").getAsString());
            e.addProperty("VerifiedDate", LocalDate.now().format(MDY));
            e.addProperty("VerifiedRemark", q.getOrDefault("pStrRemark", ""));
        }
        return message(200, "Verified Successfully");
    }

    private List<JsonObject> matching(LocalDate date, String store, int shift, String item, boolean pendingOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            if (!date.format(MDY).equals(str(e, "TrnDate")) || !store.equalsIgnoreCase(str(e, "StoreCode"))) continue;
            if (shift != 0 && e.get("ShiftNo").getAsInt() != shift) continue;
            if (!item.isEmpty() && !item.equalsIgnoreCase(str(e, "ItemCode"))) continue;
            if (pendingOnly && !isBlank(str(e, "VerifiedBy"))) continue;
            out.add(e);
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static Integer shiftFilter(Map<String, String> q) {
        try {
            return Integer.parseInt(q.getOrDefault("pIntShiftNo", "0").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** MM/dd/yyyy (month and day may be unpadded, a time part is ignored) or yyyy-MM-dd. */
    static LocalDate parseDate(String s) {
        if (s == null) return null;
        String d = s.trim().split("[ T]")[0];
        try {
            return d.contains("-") ? LocalDate.parse(d) : LocalDate.parse(d, MDY_IN);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject findUser(String code) {
        return find(data.getAsJsonArray("users"), "UserCode", code.trim());
    }

    /** First object in the array whose key (as text, or as a number when both are numbers) equals value, ignoring case. */
    private static JsonObject find(JsonArray arr, String key, String value) {
        if (value == null) return null;
        for (JsonElement el : arr) {
            String v = str(el.getAsJsonObject(), key);
            if (v == null) continue;
            if (v.equalsIgnoreCase(value.trim())) return el.getAsJsonObject();
            try {
                if (Double.parseDouble(v) == Double.parseDouble(value.trim())) return el.getAsJsonObject();
            } catch (NumberFormatException ignored) { }
        }
        return null;
    }

    private static JsonArray orEmpty(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && ((JsonPrimitive) e).isString() && e.getAsString().trim().isEmpty()) return null;
        return e.getAsDouble();
    }

    private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }

    private static JsonObject copy(JsonObject o) { return new JsonParser().parse(o.toString()).getAsJsonObject(); }

    private static JsonObject parseObject(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    private byte[] bytes(JsonElement e) { return gson.toJson(e).getBytes(StandardCharsets.UTF_8); }

    private Reply json(JsonElement e) { return new Reply(200, JSON, bytes(e), null); }

    private Reply message(int status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return new Reply(status, JSON, bytes(o), null);
    }
}
