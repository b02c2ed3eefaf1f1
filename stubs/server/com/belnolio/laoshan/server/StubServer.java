/*
 * Stand-in of the app's backend: the server behind ApiRetrofit's base URL (laoShanApi) and the
 * older screens' RequestManager paths (v1/old/...). A JDK HttpServer on 127.0.0.1 with its state in
 * memory, seeded from stubs/server/data.json (read relative to the working dir, the project root).
 * Every answer is computed from that state and the request; field names are those the app's beans
 * read. It also serves the pages and stored avatars whose URLs it hands out (page/..., img/...); every
 * other image link (activity logos, route images) gets the plain placeholder stubs/server/placeholder.png.
 */
package com.belnolio.laoshan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StubServer implements HttpHandler {

    private static final String DATA = "stubs/server/data.json";
    private static final String PLACEHOLDER = "stubs/server/placeholder.png";
    private static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final List<String> PAGES = Arrays.asList("activities", "news", "knowledge", "notices", "spots");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private JsonObject db;
    private final LocalDate today = LocalDate.now();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> failing = new HashMap<>();
    private final byte[] placeholder;

    private StubServer() throws IOException {
        reset();
        placeholder = Files.readAllBytes(Paths.get(PLACEHOLDER));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this);
        http.start();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops every change and seeds the state again from the data file. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8);
            db = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        images.clear();
        failing.clear();
        JsonArray positions = new JsonArray();
        for (JsonObject t : list("tracks")) {
            LocalDateTime start = day(t, "day").atTime(LocalTime.parse(s(t, "start")));
            JsonArray pts = t.getAsJsonArray("points");
            for (int k = 0; k < pts.size(); k++) {
                JsonArray p = pts.get(k).getAsJsonArray();
                positions.add(o("vipId", i(t, "vipId"), "time", start.plusMinutes(10 * k).atZone(ZONE).toInstant().toEpochMilli(),
                        "lat", p.get(0).getAsDouble(), "lon", p.get(1).getAsDouble(), "steps", i(t, "steps") * (k + 1) / pts.size()));
            }
        }
        db.add("positions", positions);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Until the next reset, requests to the path answer this status with no body; status 0 drops the connection. */
    public synchronized void fail(String path, int status) {
        failing.put(path, status);
    }

    /** A table of the state (e.g. "news"), for a test to change what is served. */
    public synchronized JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceAll("^/+|/+$", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (failing.containsKey(path)) {
            if (failing.get(path) == 0) {
                throw new IOException("connection dropped: " + path);
            }
            ex.sendResponseHeaders(failing.get(path), -1);
            ex.close();
            return;
        }
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object r = route(ex.getRequestMethod() + " " + path, query(uri.getRawQuery()), body,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            if (r == null) {
                code = 404;
                type = "text/plain; charset=utf-8";
                out = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            } else if (r instanceof byte[]) {
                type = r == placeholder ? "image/png" : "image/jpeg";
                out = (byte[]) r;
            } else if (r instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) r).getBytes(StandardCharsets.UTF_8);
            } else {
                out = gson.toJson((JsonElement) r).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 400;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String call, Map<String, String> q, byte[] body, String contentType) {
        JsonObject b = body.length > 0 && body[0] == '{'
                ? new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        int vipId = num(q.get("vipId"));
        int activityId = num(q.get("activityId"));
        switch (call) {
            // account
            case "POST v1/app/vip/login":
                q = query(new String(body, StandardCharsets.UTF_8)); // the form body
                return login(q.get("loginName"), q.get("password"));
            case "POST v1/app/vip/password": {
                q = query(new String(body, StandardCharsets.UTF_8));
                JsonObject m = byLogin(q.get("loginName"));
                return ok(m != null && s(m, "password").equals(q.get("password")) ? 1 : 0);
            }
            case "POST v1/app/vip/register":
                return ok(register(b));
            case "PUT v1/app/vip/vip-password": {
                JsonObject m = b.has("vipId") ? member(i(b, "vipId")) : first("members", "phone", s(b, "phone"));
                if (m == null || s(b, "password") == null || s(b, "password").isEmpty()) return ok(0);
                m.addProperty("password", s(b, "password"));
                return ok(1);
            }
            case "GET v1/app/validate-phone-sole":
                return ok(first("members", "phone", q.get("phoneNum")) != null ? 1 : 0);
            case "PUT v1/app/phone-number/vip":
                return ok(modVipInfo(b));
            case "GET v1/app/vip/vipinfo":
                return ok(vipInfo(member(vipId)));
            case "PUT v1/app/vip/vipinfo":
                return ok(modVipInfo(b));
            case "POST v1/app/vip/loadImg":
                return ok(avatar(member(vipId), body, contentType));
            // activities
            case "GET v1/app/activity-all":
                return ok(activityPage(activityId));
            case "GET v1/app/line-activity":
                return ok(lines(activity(activityId)));
            case "GET v1/app/group_activity": {
                JsonArray r = new JsonArray();
                JsonObject a = activity(activityId);
                for (JsonObject g : groups(a)) {
                    r.add(o("name", s(g, "name"), "groupId", i(g, "groupId")));
                }
                return ok(r);
            }
            case "GET v1/app/activityinfo/id": {
                JsonObject a = activity(activityId);
                return ok(a == null ? 0 : signStatus(a, vipId));
            }
            case "POST v1/app/activity-id/registration":
                return ok(register(activity(i(b, "activityId")), i(b, "groupId"), member(i(b, "vipId"))));
            case "PUT v1/app/activity-id/registration": {
                JsonObject a = activity(i(b, "activityId"));
                boolean open = a != null && today.isBefore(day(a, "beginDay"));
                return ok(open && remove("registrations", "activityId", i(b, "activityId"), "vipId", i(b, "vipId")) ? 1 : 0);
            }
            // results
            case "GET v1/app/match-info":
                return ok(liveRank(activityId, vipId));
            case "GET v1/app/match-activity":
                return ok(scores(activity(activityId), vipId));
            case "GET v1/app/match-activity-share":
                return ok(share(activityId, vipId));
            case "GET v1/app/vip-point-detail":
                return ok(myPoints(vipId));
            case "GET v1/app/vip-poins/details": {
                JsonArray r = new JsonArray();
                List<JsonObject> ps = where("points", "vipId", vipId);
                ps.sort(Comparator.comparingInt((JsonObject p) -> i(p, "day")).reversed());
                for (JsonObject p : ps) {
                    r.add(o("getPointTime", day(p, "day").toString(), "point", i(p, "point"), "reason", s(p, "reason")));
                }
                return ok(r);
            }
            case "GET v1/app/champion":
                return ok(champions(num(q.get("strChampionType"))));
            case "GET v1/app/vip-medal": {
                JsonArray medals = db.getAsJsonArray("medals");
                int reached = reached(totals(vipId)[0]);
                return ok(o("vipMedals", reached == 0 ? 0 : 9 + reached, "medals", medals));
            }
            case "GET v1/app/vip-match-count/total":
                return ok(monthly(vipId, "vipCountTotalList", "count", 0));
            case "GET v1/app/distance/total":
                return ok(monthly(vipId, "vipDistanceTotalList", "distance", 1));
            case "GET v1/app/activity-time/total":
                return ok(monthly(vipId, "vipTimeTotalList", "stayTime", 2));
            case "GET v1/app/history-mark": {
                JsonArray r = new JsonArray();
                for (JsonObject a : activitiesOf(where("results", "vipId", vipId))) {
                    r.add(o("activityId", i(a, "activityId"), "name", s(a, "name"), "timeBeginString", begin(a)));
                }
                return ok(r);
            }
            case "GET v1/app/history/record":
                return ok(plays(vipId));
            case "GET v1/app/history/line": {
                JsonArray r = new JsonArray();
                String date = q.get("searchDate") == null ? "" : q.get("searchDate").trim();
                for (JsonObject p : positions(vipId)) {
                    if (date.startsWith(date(p).toString())) r.add(o("lat", d(p, "lat"), "lon", d(p, "lon")));
                }
                return ok(r);
            }
            // wristband and positions
            case "GET v1/app/asset/wristband": {
                JsonObject band = first("wristbands", "code", q.get("code"));
                if (band == null || member(vipId) == null) return ok(-1);
                if (band.has("vipId") && i(band, "vipId") != vipId) return ok(-2);
                for (JsonObject old : where("wristbands", "vipId", vipId)) old.remove("vipId");
                band.addProperty("vipId", vipId);
                return ok(1);
            }
            case "GET v1/app/bind-over": {
                JsonObject band = first("wristbands", "code", q.get("code"), "vipId", vipId);
                if (band == null) return ok(0);
                band.remove("vipId");
                return ok(1);
            }
            case "GET v1/app/asset/wristband/vipid": {
                JsonObject band = first("wristbands", "vipId", vipId);
                return ok(band == null ? null : s(band, "code"));
            }
            case "POST v1/app/location-vip-phone": {
                JsonArray list = b.has("list") ? b.getAsJsonArray("list") : new JsonArray();
                for (JsonElement e : list) {
                    JsonObject p = e.getAsJsonObject();
                    db.getAsJsonArray("positions").add(o("vipId", i(b, "vipId"), "time", p.get("time").getAsLong(),
                            "lat", d(p, "latitude"), "lon", d(p, "longitude"), "steps", num(s(p, "steps"))));
                }
                return ok(list.size());
            }
            // home, spots, weather
            case "GET v1/app/homepage-info": {
                List<JsonObject> hot = new ArrayList<>();
                for (JsonObject a : byIdDesc()) if (flag(a, "hot")) hot.add(a);
                return ok(o("hotActivity", items(hot), "scenicKnowledge", texts("knowledge", "scenicKnowledgeUrl"),
                        "visitorNotice", texts("notices", "scenicKnowledgeUrl"), "laoShanInfos", texts("news", "laoshanInfoUrl")));
            }
            case "GET v1/app/environment":
                return ok(db.get("weather"));
            case "GET v1/app/scenic-introduces":
                return ok(texts("spots", "linkUrl"));
            // circle feed
            case "GET v1/app/native/dynamic":
                return feed(num(q.get("type")), num(q.get("postId")), num(q.get("pageSize")));
            case "POST v1/app/clubupvote": {
                JsonObject post = first("posts", "postId", i(b, "postId"));
                if (post == null || member(i(b, "vipId")) == null) return ok(null);
                JsonObject f = first(post.getAsJsonArray("favours"), "vipId", i(b, "vipId"));
                if (f == null) {
                    f = o("favourId", nextId("favours", "favourId"), "vipId", i(b, "vipId"));
                    post.getAsJsonArray("favours").add(f);
                }
                return ok(favour(f));
            }
            case "GET v1/app/clubpostinfo": {
                JsonObject post = first("posts", "postId", num(q.get("postId")));
                return ok(post != null && remove(post.getAsJsonArray("favours"), "vipId", vipId) ? 1 : 0);
            }
            case "POST v1/app/clubmoment": {
                JsonObject post = first("posts", "postId", i(b, "postId"));
                String text = s(b, "content");
                if (post == null || member(i(b, "commenterId")) == null || text == null || text.trim().isEmpty()) return ok(null);
                JsonObject c = o("commentId", nextId("comments", "commentId"), "vipId", i(b, "commenterId"), "content", text);
                if (b.has("targetId")) c.addProperty("targetId", i(b, "targetId"));
                post.getAsJsonArray("comments").add(c);
                return ok(comment(c));
            }
            case "GET v1/app/clubmoment/commenter-id": {
                for (JsonObject post : list("posts")) {
                    if (remove(post.getAsJsonArray("comments"), "commentId", num(q.get("commentId")))) return ok(1);
                }
                return ok(0);
            }
            case "GET v1/app/post/post-id":
                return ok(remove("posts", "postId", num(q.get("postId"))) ? 1 : 0);
            // older screens
            case "GET v1/old/activities": {
                JsonArray r = new JsonArray();
                for (JsonObject a : activitiesOf(where("registrations", "vipId", vipId))) {
                    String status = flag(a, "cancelled") ? "已取消" : today.isAfter(day(a, "endDay")) ? "已完成"
                            : today.isBefore(day(a, "beginDay")) ? "未开始" : "进行中";
                    r.add(o("activityId", i(a, "activityId"), "name", s(a, "name"), "location", s(a, "location"),
                            "timeBegin", begin(a), "logoUrl", logo(a), "status", status));
                }
                return ok(r);
            }
            case "GET v1/old/activity-record": {
                JsonObject r = result(activityId, vipId);
                JsonObject a = activity(activityId);
                if (r == null || a == null) return ok(null);
                return ok(progress(o("name", s(a, "name"), "location", s(a, "location"), "vipName", s(member(vipId), "name"),
                        "timeBegin", begin(a), "logoUrl", logo(a), "posterUrl", url("page/share/" + activityId + "/" + vipId)),
                        r, Math.round(km(r))));
            }
            case "GET v1/old/activity-waypoints": {
                JsonArray r = new JsonArray();
                List<JsonObject> line = line(groupOf(activity(activityId), vipId));
                for (int k = 0; k < line.size(); k++) {
                    JsonObject p = line.get(k);
                    r.add(o("name", s(p, "name"), "lat", d(p, "lat"), "lon", d(p, "lon"), "sequence", k + 1));
                }
                return ok(r);
            }
            case "GET v1/old/sign-activities": {
                JsonArray r = new JsonArray();
                for (JsonObject reg : where("registrations", "vipId", vipId)) {
                    JsonObject a = activity(i(reg, "activityId"));
                    if (a == null || flag(a, "cancelled") || today.isAfter(day(a, "endDay"))) continue;
                    r.add(o("activityId", i(a, "activityId"), "logoUrl", logo(a), "name", s(a, "name"), "location", s(a, "location"),
                            "timeBeginString", begin(a), "signStatus", flag(reg, "signed") ? 1 : 0));
                }
                return ok(r);
            }
            case "GET v1/old/sign": {
                JsonObject reg = registration(activityId, vipId);
                JsonObject a = activity(activityId);
                if (reg == null || a == null || today.isAfter(day(a, "endDay")) || !s(a, "signCode").equals(q.get("signcode"))) return ok(0);
                reg.addProperty("signed", true);
                return ok(1);
            }
            case "GET v1/old/waypoints":
                return ok(todays(vipId));
            case "GET v1/old/attraction": {
                JsonObject p = first("waypoints", "pointId", num(q.get("waypointId")));
                return ok(p == null ? null : waypoint(p));
            }
            case "GET v1/old/activity-rank": {
                JsonObject r = result(activityId, vipId);
                return ok(r == null ? null : progress(new JsonObject(), r, round(km(r))));
            }
            default:
                if (call.startsWith("GET img/")) return images.getOrDefault(call.substring(4), placeholder);
                if (call.startsWith("GET page/")) return page(call.substring(4).split("/"));
                return null;
        }
    }

    // ---- account ----

    private JsonObject login(String loginName, String password) {
        JsonObject m = byLogin(loginName);
        if (m == null) return ok(o("cnt", -1));
        if (flag(m, "disabled")) return ok(o("cnt", -2));
        if (!s(m, "password").equals(password)) return ok(o("cnt", 0));
        int vipId = i(m, "vipId");
        double[] totals = totals(vipId);
        JsonObject band = first("wristbands", "vipId", vipId);
        JsonObject r = o("cnt", 1, "vipId", vipId, "vipName", s(m, "name"), "headUrl", url(s(m, "headUrl")),
                "vipPoint", points(vipId), "level", level(totals[0]), "matchCount", where("results", "vipId", vipId).size(),
                "distanceTotal", round(totals[0]), "timeTotal", round(totals[1]),
                "code", band == null ? null : s(band, "code"));
        copy(m, r, "phone", "sex", "idNo", "hemotype", "emergencyContact", "emergencyPeople");
        return ok(r);
    }

    private JsonObject byLogin(String name) {
        for (JsonObject m : list("members")) {
            if (name != null && (name.equals(s(m, "name")) || name.equals(s(m, "phone")) || name.equals(s(m, "vipId")))) return m;
        }
        return null;
    }

    private int register(JsonObject b) {
        if (first("members", "phone", s(b, "phone")) != null) return -2;
        if (s(b, "name") == null || s(b, "phone") == null || s(b, "password") == null) return 0;
        int vipId = nextId("members", "vipId");
        JsonObject m = o("vipId", vipId, "dobStr", s(b, "dob"));
        copy(b, m, "name", "password", "phone", "sex", "address", "emergencyContact");
        db.getAsJsonArray("members").add(m);
        return vipId;
    }

    private JsonObject vipInfo(JsonObject m) {
        if (m == null) return null;
        JsonObject r = new JsonObject();
        copy(m, r, "name", "sex", "dobStr", "idNo", "phone", "height", "weight", "email", "address",
                "emergencyContact", "emergencyPeople", "hemotype", "clothingSize", "shoeSize");
        if (num(s(m, "job")) > 0) r.addProperty("job", num(s(m, "job")));
        return r;
    }

    private int modVipInfo(JsonObject b) {
        JsonObject m = member(i(b, "vipId"));
        JsonObject other = first("members", "phone", s(b, "phone"));
        if (m == null || (other != null && other != m)) return 0;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getKey().equals("vipId")) continue;
            JsonElement v = e.getValue();
            m.add(e.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? new JsonPrimitive(v.getAsString().trim()) : v);
        }
        return 1;
    }

    private String avatar(JsonObject m, byte[] body, String contentType) {
        byte[] file = filePart(body, contentType);
        if (m == null || file == null) return "0";
        String path = "img/head/" + s(m, "vipId") + "-" + (images.size() + 1) + ".jpg";
        images.put(path, file);
        m.addProperty("headUrl", path);
        return "1";
    }

    private Integer age(JsonObject m) {
        String dob = s(m, "dobStr");
        try {
            return Period.between(LocalDate.parse(dob.trim().substring(0, 10)), today).getYears();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private int points(int vipId) {
        int sum = 0;
        for (JsonObject p : where("points", "vipId", vipId)) sum += i(p, "point");
        return sum;
    }

    private int reached(double km) {
        int n = 0;
        for (JsonElement t : db.getAsJsonArray("medals")) if (km >= t.getAsDouble()) n++;
        return n;
    }

    private String level(double km) {
        int n = reached(km);
        return n == 0 ? "普通会员" : db.getAsJsonArray("medalNames").get(n - 1).getAsString();
    }

    // ---- activities ----

    private JsonObject activity(int id) {
        return first("activities", "activityId", id);
    }

    private List<JsonObject> groups(JsonObject a) {
        return a == null ? new ArrayList<>() : list(a.getAsJsonArray("groups"));
    }

    private JsonObject group(JsonObject a, int groupId) {
        return a == null ? null : first(a.getAsJsonArray("groups"), "groupId", groupId);
    }

    private JsonObject registration(int activityId, int vipId) {
        return first("registrations", "activityId", activityId, "vipId", vipId);
    }

    // the member's group in the activity, else its first group
    private JsonObject groupOf(JsonObject a, int vipId) {
        if (a == null) return null;
        JsonObject reg = registration(i(a, "activityId"), vipId);
        return reg != null ? group(a, i(reg, "groupId")) : groups(a).get(0);
    }

    private List<JsonObject> line(JsonObject g) {
        List<JsonObject> r = new ArrayList<>();
        if (g != null) for (JsonElement id : g.getAsJsonArray("line")) r.add(first("waypoints", "pointId", id.getAsInt()));
        return r;
    }

    private List<JsonObject> byIdDesc() {
        List<JsonObject> r = list("activities");
        r.sort(Comparator.comparingInt((JsonObject a) -> i(a, "activityId")).reversed());
        return r;
    }

    private List<JsonObject> activitiesOf(List<JsonObject> rows) {
        Set<JsonObject> r = new LinkedHashSet<>();
        for (JsonObject row : rows) r.add(activity(i(row, "activityId")));
        List<JsonObject> sorted = new ArrayList<>(r);
        sorted.sort(Comparator.comparing((JsonObject a) -> day(a, "beginDay")).reversed());
        return sorted;
    }

    private String begin(JsonObject a) {
        return day(a, "beginDay") + " " + s(a, "beginTime");
    }

    private String logo(JsonObject a) {
        return url("img/" + s(a, "logo"));
    }

    private JsonArray activityPage(int afterId) {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject a : byIdDesc()) {
            if ((afterId <= 0 || i(a, "activityId") < afterId) && page.size() < PAGE) page.add(a);
        }
        return items(page);
    }

    private JsonArray items(List<JsonObject> activities) {
        JsonArray r = new JsonArray();
        for (JsonObject a : activities) {
            r.add(o("activityId", i(a, "activityId"), "activityType", i(a, "activityType"), "name", s(a, "name"),
                    "logoUrl", logo(a), "timeBeginString", begin(a), "activityDetailUrl", url("page/activities/" + i(a, "activityId"))));
        }
        return r;
    }

    private JsonArray lines(JsonObject a) {
        JsonArray r = new JsonArray();
        for (JsonObject g : groups(a)) {
            JsonArray pts = new JsonArray();
            for (JsonObject p : line(g)) pts.add(o("lat", d(p, "lat"), "lon", d(p, "lon"), "name", s(p, "name")));
            JsonArray entities = new JsonArray();
            entities.add(o("pointList", pts));
            r.add(o("groupName", s(g, "name"), "groupId", i(g, "groupId"), "groupLineEntityList", entities));
        }
        return r;
    }

    // 10 not open yet, 11 open, 12 signed up (cancellable), 13 closed, 14 running and signed up, 15 over and
    // signed up, 16 over without taking part, 17 activity cancelled, 18 running without taking part,
    // 19 / 20 sign-up approved / refused (activities that review sign-ups)
    private int signStatus(JsonObject a, int vipId) {
        if (flag(a, "cancelled")) return 17;
        JsonObject reg = registration(i(a, "activityId"), vipId);
        boolean in = reg != null && i(reg, "audit") != 2;
        if (today.isAfter(day(a, "endDay"))) return in ? 15 : 16;
        if (!today.isBefore(day(a, "beginDay"))) return in ? 14 : 18;
        if (reg != null) return i(reg, "audit") == 1 ? 19 : i(reg, "audit") == 2 ? 20 : 12;
        if (today.isBefore(day(a, "signStartDay"))) return 10;
        return today.isAfter(day(a, "signEndDay")) ? 13 : 11;
    }

    private JsonObject register(JsonObject a, int groupId, JsonObject m) {
        JsonObject g = group(a, groupId);
        int status = g == null || m == null ? 0 : signStatus(a, i(m, "vipId"));
        Integer age = m == null ? null : age(m);
        int ret;
        if (status != 11 && status != 12) {
            ret = 3;
        } else if (s(g, "sex") != null && !s(g, "sex").equals(s(m, "sex"))) {
            ret = -1;
        } else if ((g.has("minAge") || g.has("maxAge")) && (age == null
                || (g.has("minAge") && age < i(g, "minAge")) || (g.has("maxAge") && age > i(g, "maxAge")))) {
            ret = 4;
        } else if (where("registrations", "activityId", i(a, "activityId"), "groupId", groupId).size()
                - where("registrations", "activityId", i(a, "activityId"), "groupId", groupId, "vipId", i(m, "vipId")).size()
                >= i(g, "capacity")) {
            ret = 2;
        } else {
            remove("registrations", "activityId", i(a, "activityId"), "vipId", i(m, "vipId"));
            db.getAsJsonArray("registrations").add(o("activityId", i(a, "activityId"), "groupId", groupId, "vipId", i(m, "vipId")));
            return o("ret", 1, "timeBegin", begin(a), "location", s(a, "location"));
        }
        return o("ret", ret);
    }

    private JsonObject todays(int vipId) {
        JsonObject pick = null;
        for (JsonObject a : byIdDesc()) {
            if (flag(a, "cancelled") || today.isBefore(day(a, "beginDay")) || today.isAfter(day(a, "endDay"))) continue;
            if (pick == null || registration(i(a, "activityId"), vipId) != null) pick = a;
        }
        if (pick == null) return null;
        JsonArray pts = new JsonArray();
        for (JsonObject p : line(groupOf(pick, vipId))) pts.add(waypoint(p));
        boolean in = registration(i(pick, "activityId"), vipId) != null;
        return o("activityId", i(pick, "activityId"), "name", s(pick, "name"), "location", s(pick, "location"),
                "timeBeginString", begin(pick), "timeEndString", day(pick, "endDay") + " " + s(pick, "endTime"),
                "flag", in ? 1 : 0, "isBind", first("wristbands", "vipId", vipId) != null ? 1 : 0, "waypointEntityList", pts);
    }

    private JsonObject waypoint(JsonObject p) {
        return o("waypointId", i(p, "pointId"), "name", s(p, "name"), "description", s(p, "description"),
                "lon", d(p, "lon"), "lat", d(p, "lat"), "address", s(p, "address"));
    }

    // ---- results: times are seconds from the start at each point after the first ----

    private JsonObject result(int activityId, int vipId) {
        return first("results", "activityId", activityId, "vipId", vipId);
    }

    private List<JsonObject> linePoints(JsonObject r) {
        return line(group(activity(i(r, "activityId")), i(r, "groupId")));
    }

    private int passed(JsonObject r) {
        return r.getAsJsonArray("times").size();
    }

    private int time(JsonObject r) {
        return passed(r) == 0 ? 0 : r.getAsJsonArray("times").get(passed(r) - 1).getAsInt();
    }

    private int timeAt(JsonObject r, int k) {
        return k == 0 ? 0 : r.getAsJsonArray("times").get(k - 1).getAsInt();
    }

    private double km(JsonObject r) {
        return km(linePoints(r), passed(r));
    }

    private static double km(List<JsonObject> pts, int upto) {
        double m = 0;
        for (int k = 1; k <= upto && k < pts.size(); k++) m += meters(pts.get(k - 1), pts.get(k));
        return m / 1000;
    }

    private double speed(JsonObject r) {
        return time(r) == 0 ? 0 : round(km(r) * 3600 / time(r));
    }

    // the group's results, furthest first, then fastest
    private List<JsonObject> ranked(int activityId, int groupId) {
        List<JsonObject> r = where("results", "activityId", activityId, "groupId", groupId);
        r.sort(Comparator.comparingInt((JsonObject x) -> -passed(x)).thenComparingInt(this::time));
        return r;
    }

    private int rank(JsonObject r) {
        return ranked(i(r, "activityId"), i(r, "groupId")).indexOf(r) + 1;
    }

    // a result's distance (as the screen reads it: whole or to two decimals), minutes, km/h and rank, added to the row
    private JsonObject progress(JsonObject row, JsonObject r, Number distance) {
        row.add("distance", json(distance));
        row.addProperty("timeCost", Math.round(time(r) / 60.0));
        row.addProperty("speed", speed(r));
        row.addProperty("rank", rank(r));
        return row;
    }

    private JsonObject liveRank(int activityId, int vipId) {
        JsonObject r = result(activityId, vipId);
        if (r == null) return null;
        JsonObject m = member(vipId);
        double weight = i(m, "weight") > 0 ? i(m, "weight") : 60;
        return o("distance", round(km(r)), "rank", rank(r), "calories", round(weight * km(r) * 1.036),
                "timeCostStr", hms(time(r)), "speed", speed(r));
    }

    private JsonArray scores(JsonObject a, int vipId) {
        JsonArray r = new JsonArray();
        for (JsonObject g : groups(a)) {
            int groupId = i(g, "groupId");
            List<JsonObject> ranked = ranked(i(a, "activityId"), groupId);
            JsonArray total = new JsonArray();
            JsonObject mine = null;
            JsonObject own = null;
            for (JsonObject res : ranked) {
                JsonObject m = member(i(res, "vipId"));
                JsonObject row = o("avatar", url(s(m, "headUrl")), "rank", ranked.indexOf(res) + 1, "timeCost", hms(time(res)),
                        "distance", round(km(res)), "vipName", s(m, "name"));
                total.add(row);
                if (i(res, "vipId") == vipId) {
                    mine = row;
                    own = res;
                }
            }
            JsonArray splits = new JsonArray();
            List<JsonObject> pts = line(g);
            for (int k = 1; own != null && k <= passed(own); k++) {
                final int at = k;
                List<JsonObject> there = new ArrayList<>();
                for (JsonObject res : ranked) if (passed(res) >= at) there.add(res);
                there.sort(Comparator.comparingInt((JsonObject x) -> timeAt(x, at)));
                int split = timeAt(own, k) - timeAt(own, k - 1);
                splits.add(o("rank", there.indexOf(own) + 1, "costTimeStr", hms(timeAt(own, k)),
                        "paceStr", pace(split, km(pts, k) - km(pts, k - 1)), "number", k));
            }
            r.add(o("groupId", groupId, "groupName", s(g, "name"), "personalMatch", mine, "totalRankList", total, "pointRankList", splits));
        }
        return r;
    }

    private JsonObject share(int activityId, int vipId) {
        JsonObject a = activity(activityId);
        JsonObject r = result(activityId, vipId);
        if (a == null || r == null) return null;
        return o("title", s(member(vipId), "name") + "的" + s(a, "name") + "成绩",
                "content", s(group(a, i(r, "groupId")), "name") + " 第" + rank(r) + "名，用时" + hms(time(r)) + "，里程" + round(km(r)) + "公里",
                "logo", logo(a), "vipMatchShareHtml", url("page/share/" + activityId + "/" + vipId));
    }

    // ---- points and champions ----

    private JsonObject myPoints(int vipId) {
        JsonObject m = member(vipId);
        if (m == null) return null;
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject x : list("members")) if (!flag(x, "disabled")) members.add(x);
        members.sort(Comparator.comparingInt((JsonObject x) -> -points(i(x, "vipId"))).thenComparingInt(x -> i(x, "vipId")));
        JsonArray rows = new JsonArray();
        for (JsonObject x : members) {
            rows.add(o("rank", members.indexOf(x) + 1, "vipName", s(x, "name"), "avatarUrl", url(s(x, "headUrl")), "points", points(i(x, "vipId"))));
        }
        return o("avatarUrl", url(s(m, "headUrl")), "rank", members.contains(m) ? members.indexOf(m) + 1 : null,
                "vipPoint", points(vipId), "pointRankList", rows);
    }

    // type 10 month, 11 quarter, 12 year; the app asks for every period ("*")
    private JsonArray champions(int type) {
        TreeMap<Integer, Map<Integer, Integer>> periods = new TreeMap<>();
        for (JsonObject p : list("points")) {
            LocalDate d = day(p, "day");
            int part = type == 10 ? d.getMonthValue() : type == 11 ? (d.getMonthValue() + 2) / 3 : 0;
            Map<Integer, Integer> sums = periods.computeIfAbsent(d.getYear() * 100 + part, k -> new TreeMap<>());
            sums.merge(i(p, "vipId"), i(p, "point"), Integer::sum);
        }
        JsonArray r = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, Integer>> e : periods.descendingMap().entrySet()) {
            int best = -1;
            for (Map.Entry<Integer, Integer> x : e.getValue().entrySet()) {
                if (best < 0 || x.getValue() > e.getValue().get(best)) best = x.getKey();
            }
            int y = e.getKey() / 100;
            int part = e.getKey() % 100;
            JsonObject m = member(best);
            r.add(o("vipName", s(m, "name"), "avatarUrl", url(s(m, "headUrl")), "points", e.getValue().get(best),
                    "date", type == 10 ? y + "年" + part + "月" : type == 11 ? y + "年第" + part + "季度" : y + "年"));
        }
        return r;
    }

    // ---- plays: positions grouped by day, and totals over plays and results ----

    private List<JsonObject> positions(int vipId) {
        List<JsonObject> r = where("positions", "vipId", vipId);
        r.sort(Comparator.comparingLong((JsonObject p) -> p.get("time").getAsLong()));
        return r;
    }

    private LocalDate date(JsonObject position) {
        return Instant.ofEpochMilli(position.get("time").getAsLong()).atZone(ZONE).toLocalDate();
    }

    private TreeMap<LocalDate, List<JsonObject>> days(int vipId) {
        TreeMap<LocalDate, List<JsonObject>> r = new TreeMap<>();
        for (JsonObject p : positions(vipId)) r.computeIfAbsent(date(p), k -> new ArrayList<>()).add(p);
        return r;
    }

    private JsonArray plays(int vipId) {
        JsonArray r = new JsonArray();
        for (List<JsonObject> ps : days(vipId).descendingMap().values()) {
            Set<String> spots = new LinkedHashSet<>();
            int steps = 0;
            for (JsonObject p : ps) {
                steps = Math.max(steps, i(p, "steps"));
                for (JsonObject sp : list("spots")) if (meters(p, sp) < 300) spots.add(s(sp, "title"));
            }
            String entry = MINUTE.format(Instant.ofEpochMilli(ps.get(0).get("time").getAsLong()).atZone(ZONE));
            r.add(o("entryTimeStr", entry,
                    "path", spots.isEmpty() ? "园内游玩" : String.join("→", spots), "steps", steps));
        }
        return r;
    }

    // each outing: {epoch day, km, hours}, from the position days and the results
    private List<double[]> outings(int vipId) {
        List<double[]> r = new ArrayList<>();
        for (Map.Entry<LocalDate, List<JsonObject>> e : days(vipId).entrySet()) {
            List<JsonObject> ps = e.getValue();
            long ms = ps.get(ps.size() - 1).get("time").getAsLong() - ps.get(0).get("time").getAsLong();
            r.add(new double[]{e.getKey().toEpochDay(), km(ps, ps.size()), ms / 3600000.0});
        }
        for (JsonObject res : where("results", "vipId", vipId)) {
            r.add(new double[]{day(activity(i(res, "activityId")), "beginDay").toEpochDay(), km(res), time(res) / 3600.0});
        }
        return r;
    }

    private double[] totals(int vipId) {
        double[] t = new double[2];
        for (double[] x : outings(vipId)) {
            t[0] += x[1];
            t[1] += x[2];
        }
        return t;
    }

    // per month of the year of the latest outing: 0 count, 1 km, 2 hours
    private JsonObject monthly(int vipId, String listName, String key, int what) {
        double[] months = new double[13];
        List<double[]> outings = outings(vipId);
        int year = outings.isEmpty() ? today.getYear() : 0;
        for (double[] x : outings) year = Math.max(year, LocalDate.ofEpochDay((long) x[0]).getYear());
        for (double[] x : outings) {
            LocalDate d = LocalDate.ofEpochDay((long) x[0]);
            if (d.getYear() == year) months[d.getMonthValue()] += what == 0 ? 1 : x[what];
        }
        JsonArray r = new JsonArray();
        for (int m = 1; m <= 12; m++) r.add(o("month", m, key, what == 0 ? (Object) (int) months[m] : (Object) round(months[m])));
        return o("year", year, listName, r);
    }

    // ---- circle feed ----

    private JsonArray feed(int type, int postId, int size) {
        List<JsonObject> posts = list("posts");
        posts.sort(Comparator.comparingInt((JsonObject p) -> i(p, "postId")).reversed());
        JsonArray r = new JsonArray();
        for (JsonObject p : posts) {
            int id = i(p, "postId");
            if ((type == 1 && id <= postId) || (type == 2 && id >= postId) || (size > 0 && r.size() >= size)) continue;
            JsonArray favours = new JsonArray();
            for (JsonObject f : list(p.getAsJsonArray("favours"))) favours.add(favour(f));
            JsonArray comments = new JsonArray();
            for (JsonObject c : list(p.getAsJsonArray("comments"))) comments.add(comment(c));
            r.add(o("id", id, "user", user(i(p, "vipId")), "content", s(p, "content"), "createTime", day(p, "day") + " " + s(p, "time"),
                    "favorters", favours, "comments", comments));
        }
        return r;
    }

    private JsonObject user(int vipId) {
        JsonObject m = member(vipId);
        return m == null ? null : o("id", vipId, "name", s(m, "name"));
    }

    private JsonObject favour(JsonObject f) {
        return o("id", s(f, "favourId"), "user", user(i(f, "vipId")));
    }

    private JsonObject comment(JsonObject c) {
        return o("id", s(c, "commentId"), "user", user(i(c, "vipId")),
                "toReplyUser", c.has("targetId") ? user(i(c, "targetId")) : null, "content", s(c, "content"));
    }

    // next id of the members, or of the favours / comments of all posts
    private int nextId(String name, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (db.has(name)) rows.addAll(list(name));
        else for (JsonObject p : list("posts")) rows.addAll(list(p.getAsJsonArray(name)));
        int max = 0;
        for (JsonObject x : rows) max = Math.max(max, i(x, key));
        return max + 1;
    }

    // ---- home texts and pages ----

    private JsonArray texts(String name, String urlKey) {
        JsonArray r = new JsonArray();
        for (JsonObject t : list(name)) {
            JsonObject row = o("title", s(t, "title"), "content", s(t, "content"), "logoUrl", url("img/" + s(t, "logo")),
                    urlKey, url("page/" + name + "/" + s(t, "id")));
            copy(t, row, "lat", "lon");
            r.add(row);
        }
        return r;
    }

    private String page(String[] p) {
        String title;
        String text;
        if (p[1].equals("share") && p.length > 3) {
            JsonObject sh = share(num(p[2]), num(p[3]));
            if (sh == null) return null;
            title = s(sh, "title");
            text = s(sh, "content");
        } else {
            JsonObject it = p.length > 2 && PAGES.contains(p[1]) ? first(p[1], p[1].equals("activities") ? "activityId" : "id", num(p[2])) : null;
            if (it == null) return null;
            title = it.has("title") ? s(it, "title") : s(it, "name");
            text = it.has("content") ? s(it, "content")
                    : s(it, "description") + "<br>" + begin(it) + " " + s(it, "location");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                + "</h3><p>" + esc(text).replace("&lt;br&gt;", "<br>") + "</p></body></html>";
    }

    // ---- JSON and HTTP helpers ----

    private JsonObject ok(Object result) {
        return o("result", result);
    }

    private String url(String relative) {
        return relative == null || relative.startsWith("http") ? relative : baseUrl() + relative;
    }

    private JsonObject member(int vipId) {
        return first("members", "vipId", vipId);
    }

    private LocalDate day(JsonObject o, String key) {
        return today.plusDays(i(o, key));
    }

    private List<JsonObject> list(String name) {
        return list(db.getAsJsonArray(name));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) r.add(e.getAsJsonObject());
        return r;
    }

    private static boolean matches(JsonObject x, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] == null || !String.valueOf(kv[k + 1]).equals(s(x, (String) kv[k]))) return false;
        }
        return true;
    }

    private List<JsonObject> where(String name, Object... kv) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : list(name)) if (matches(x, kv)) r.add(x);
        return r;
    }

    private JsonObject first(String name, Object... kv) {
        return first(db.getAsJsonArray(name), kv);
    }

    private static JsonObject first(JsonArray a, Object... kv) {
        for (JsonObject x : list(a)) if (matches(x, kv)) return x;
        return null;
    }

    private boolean remove(String name, Object... kv) {
        return remove(db.getAsJsonArray(name), kv);
    }

    private static boolean remove(JsonArray a, Object... kv) {
        boolean any = false;
        for (int k = a.size() - 1; k >= 0; k--) {
            if (matches(a.get(k).getAsJsonObject(), kv)) {
                a.remove(k);
                any = true;
            }
        }
        return any;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String hms(int seconds) {
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String pace(int seconds, double km) {
        if (km <= 0) return "-";
        long perKm = Math.round(seconds / km);
        return String.format("%d'%02d\"", perKm / 60, perKm % 60);
    }

    private static double meters(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(d(a, "lat"));
        double la2 = Math.toRadians(d(b, "lat"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(d(b, "lon") - d(a, "lon")) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // the bytes of the multipart part that carries a file
    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int filenameAt = text.indexOf("filename=");
        int from = filenameAt < 0 ? -1 : text.indexOf("\r\n\r\n", filenameAt);
        int to = from < 0 ? -1 : text.indexOf(boundary, from + 4);
        return to < 0 ? null : Arrays.copyOfRange(body, from + 4, to);
    }
}
