// Stand-in for the app's REST backend: a small stateful JSON server (JDK HttpServer) over data.json.
package com.garleria.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String[] KINDS = {"movies", "series", "songs"};
    private static final String[] USER_FIELDS = {"name", "mobile", "email", "gender", "interests", "dob"};
    private static final String[] ACTIONS = {"wishToWatch", "removeWishToWatch", "likes", "removeLiked",
            "dislikes", "removeDisliked", "watched", "removeWatched"};
    private static final long HOUR = 3_600_000L, OTP_TTL = 600_000L, TV_TTL = 600_000L;
    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final JSONObject st;
    private final Map<String, byte[]> images = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();

    // ---- lifecycle and test API

    private BackendServer(int port, String dataFile) throws IOException, JSONException {
        String host = System.getProperty("backend.host", InetAddress.getLoopbackAddress().getHostAddress());
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        base = "http://" + host + ":" + server.getAddress().getPort();
        String text = dataFile != null ? new String(Files.readAllBytes(Paths.get(dataFile)), UTF_8) : resource();
        st = new JSONObject(text.replace("{base}", base));
        for (String k : new String[]{"users", "otps", "tokens", "tvCodes", "orders"}) if (!st.has(k)) st.put(k, new JSONObject());
        if (!st.has("analytics")) st.put("analytics", new JSONArray());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        return start(port, null);
    }

    public static BackendServer start(int port, String dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend stand-in: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public JSONObject state() {
        return st;
    }

    public String issueTvCode() {
        synchronized (st) {
            String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code;
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 4; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
                code = b.toString();
            } while (st.optJSONObject("tvCodes").has(code));
            put(st.optJSONObject("tvCodes"), code, o("expires", System.currentTimeMillis() + TV_TTL, "used", false));
            return code;
        }
    }

    public String lastOtp(String mobile) {
        synchronized (st) {
            JSONObject p = st.optJSONObject("otps").optJSONObject(mobile(mobile));
            return p == null ? null : p.optString("otp");
        }
    }

    private static String resource() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new FileNotFoundException("com/garleria/backend/data.json");
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    // ---- HTTP plumbing

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Fail extends RuntimeException {
        final int status;
        final JSONObject body;

        Fail(int status, JSONObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private final class Req {
        final String method, path, raw, token;
        final List<String> seg = new ArrayList<>();
        final Map<String, String> q = new HashMap<>();
        final JSONObject body;

        Req(HttpExchange ex) throws IOException {
            String ov = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            method = (ov != null && !ov.trim().isEmpty() ? ov.trim() : ex.getRequestMethod()).toUpperCase(Locale.ROOT);
            URI u = ex.getRequestURI();
            path = u.getRawPath() == null ? "/" : u.getRawPath();
            for (String s : path.split("/")) if (!s.isEmpty()) seg.add(dec(s));
            if (u.getRawQuery() != null) for (String p : u.getRawQuery().split("&")) {
                int i = p.indexOf('=');
                if (!p.isEmpty()) q.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
            }
            raw = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JSONObject b;
            try {
                b = raw.trim().startsWith("{") ? new JSONObject(raw) : new JSONObject();
            } catch (JSONException e) {
                b = new JSONObject();
            }
            body = b;
            token = parseToken(ex.getRequestHeaders().getFirst("Authorization"));
        }

        String seg(int i) {
            return i < seg.size() ? seg.get(i) : "";
        }

        int n() {
            return seg.size();
        }

        String q(String k) {
            return q.containsKey(k) ? q.get(k).trim() : "";
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply out;
        try {
            Req r = new Req(ex);
            synchronized (st) {
                out = route(r);
            }
        } catch (Fail f) {
            out = json(f.status, f.body);
        } catch (Exception e) {
            out = json(500, o("detail", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        if (out.body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
        ex.close();
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String parseToken(String h) {
        String t = h == null ? "" : h.trim();
        if (t.regionMatches(true, 0, "TV", 0, 2) && (t.length() == 2 || t.charAt(2) == ' ' || t.regionMatches(true, 2, "Bearer", 0, 6)))
            t = t.substring(2).trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        return t;
    }

    private static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(UTF_8));
    }

    private static Reply ok(Object body) {
        return json(200, body);
    }

    private static Fail fail(int status, String msg) {
        return new Fail(status, o("detail", msg));
    }

    private static Fail invalid(String msg) {
        return new Fail(422, o("detail", a(o("msg", msg))));
    }

    private static void need(Req r, String... methods) {
        for (String m : methods) if (m.equals(r.method)) return;
        throw fail(405, "Method Not Allowed");
    }

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) put(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    private static JSONArray a(Object... v) {
        JSONArray j = new JSONArray();
        for (Object x : v) j.put(x);
        return j;
    }

    private static JSONObject put(JSONObject j, String k, Object v) {
        try {
            return j.put(k, v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject copy(JSONObject j) throws JSONException {
        return new JSONObject(j.toString());
    }

    private static List<String> keys(JSONObject j) {
        List<String> l = new ArrayList<>();
        for (Iterator<String> it = j.keys(); it.hasNext(); ) l.add(it.next());
        return l;
    }

    private static List<JSONObject> objs(JSONArray arr) {
        List<JSONObject> l = new ArrayList<>();
        if (arr != null) for (int i = 0; i < arr.length(); i++) if (arr.optJSONObject(i) != null) l.add(arr.optJSONObject(i));
        return l;
    }

    private static boolean containsCI(JSONArray arr, String s) {
        if (arr != null) for (int i = 0; i < arr.length(); i++) if (arr.optString(i).equalsIgnoreCase(s)) return true;
        return false;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String iso(long ms) {
        return Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String mobile(String m) {
        return m == null ? "" : m.replaceAll("[^0-9+]", "");
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Reply route(Req r) throws Exception {
        String top = r.seg(0);
        if (st.optBoolean("maintenance") && !top.equals("images")) throw fail(503, "Under maintenance");
        switch (top) {
            case "images": return new Reply(200, "image/png", png(r.seg(1)));
            case "media": return media(r);
            case "subs": return r.seg(1).endsWith(".srt") ? new Reply(200, "application/x-subrip", ("1\n00:00:01,000 --> 00:00:04,000\n" + r.seg(1) + "\n").getBytes(UTF_8))
                    : new Reply(200, "text/vtt", ("WEBVTT\n\n00:00:01.000 --> 00:00:04.000\n" + r.seg(1) + "\n").getBytes(UTF_8));
            case "auth": return auth(r);
            case "users": return users(r);
            case "analytics": return analytics(r);
            case "app-version": {
                JSONObject v = st.optJSONObject("appVersion");
                if (v == null) throw fail(404, "Not Found");
                return ok(v);
            }
            case "profiles": {
                JSONArray icons = new JSONArray();
                JSONArray src = st.optJSONArray("profileIcons");
                for (int i = 0; src != null && i < src.length(); i++) icons.put(o("profileIcon", src.optString(i)));
                return ok(o("profiles", icons));
            }
            case "promos": {
                JSONArray p = st.optJSONObject("promos").optJSONArray(r.seg(1));
                if (p == null) throw fail(404, "Page not found");
                return ok(o("promos", p));
            }
            case "advertisements": return ok(o("Advertisements", st.optJSONArray("advertisements")));
            case "pages": return ok(page(r));
            case "playlists": return ok(playlist(r));
            case "genres":
            case "languages": return ok(facet(r, top));
            case "search": return ok(o("results", search(r.q("q"), progress(r))));
            case "movies":
            case "series":
            case "songs": return ok(details(r, top));
            case "plans": return ok(o("plans", st.optJSONArray("plans")));
            case "bundles": {
                JSONObject b = st.optJSONObject("bundles").optJSONObject(r.seg(1));
                if (b == null) throw fail(404, "Bundle not found");
                return ok(b);
            }
            case "discounts": return ok(discounts(r));
            case "subscriptions": return ok(google(r));
            case "tickets": return ok(tickets(r));
            case "orders": return ok(orders(r));
            case "juspay": return ok(juspay(r));
            default: throw fail(404, "Not Found");
        }
    }

    // ---- sessions and accounts

    private JSONObject session(Req r) {
        return r.token.isEmpty() ? null : st.optJSONObject("tokens").optJSONObject(r.token);
    }

    private JSONObject user(Req r, String id) {
        JSONObject s = session(r);
        JSONObject u = s == null ? null : st.optJSONObject("users").optJSONObject(s.optString("user"));
        if (u == null) throw fail(401, "Not authenticated");
        if (id != null && !id.equals(u.optString("_id"))) throw fail(403, "Not allowed for this account");
        return u;
    }

    private String issue(String userId, String profile) {
        String t = (profile == null ? "at_" : "pt_") + hex(16);
        put(st.optJSONObject("tokens"), t, o("user", userId, "profile", profile, "issued", iso(System.currentTimeMillis())));
        return t;
    }

    private JSONObject newProfile(String name, String icon, JSONObject u) throws JSONException {
        return o("name", name, "locked", false, "iconPath", icon, "wishList", new JSONArray(), "watchHistory", new JSONArray(),
                "likes", new JSONArray(), "dislikes", new JSONArray(),
                "subscriptions", u == null ? new JSONArray() : new JSONArray(u.optJSONArray("subscriptions").toString()));
    }

    // A new account takes the name given; an account that exists keeps its own.
    private JSONObject login(String field, String value, String name) throws JSONException {
        JSONObject users = st.optJSONObject("users");
        JSONObject u = null;
        for (String k : keys(users)) if (users.optJSONObject(k).optString(field).equalsIgnoreCase(value)) u = users.optJSONObject(k);
        boolean created = u == null;
        if (created) {
            String id;
            do id = "u" + hex(6); while (users.has(id));
            u = o("_id", id, "name", name, "email", field.equals("email") ? value : "", "mobile", field.equals("mobile") ? value : "",
                    "gender", "", "dob", "", "interests", new JSONArray(), "subscriptions", new JSONArray(),
                    "tickets", new JSONArray(), "bundle_ids", new JSONArray(), "profiles", new JSONObject());
            u.optJSONObject("profiles").put("me", newProfile("Me", null, u));
            users.put(id, u);
        }
        String id = u.optString("_id");
        return o("access_token", issue(id, null), "token_type", "bearer", "id", id, "new_user", created);
    }

    private Reply auth(Req r) throws Exception {
        need(r, "POST");
        long now = System.currentTimeMillis();
        JSONObject otps = st.optJSONObject("otps");
        switch (r.seg(1)) {
            case "otp": {
                if (r.seg(2).equals("validate")) {
                    String m = mobile(r.body.optString("mobile"));
                    JSONObject p = otps.optJSONObject(m);
                    if (p == null || !p.optString("otp").equals(r.body.optString("otp").trim()))
                        throw fail(422, "Invalid OTP");
                    if (p.optLong("expires") < now) throw fail(422, "OTP expired, request a new one");
                    otps.remove(m);
                    return ok(login("mobile", m, ""));
                }
                String m = mobile(r.q("mobile"));
                if (!m.matches("\\+?\\d{7,15}")) throw invalid("Enter a valid mobile number");
                if (r.body.optString("token").trim().isEmpty()) throw invalid("reCAPTCHA token is missing");
                String otp = String.format(Locale.ROOT, "%06d", rnd.nextInt(1_000_000));
                otps.put(m, o("otp", otp, "expires", now + OTP_TTL));
                return ok(o("success", true, "message", "OTP sent to " + m));
            }
            case "firebase": {
                // The token is "fb:" and the URL-safe Base64 of its JSON claims: email or phone_number, and name.
                String t = r.body.optString("access_token").trim();
                JSONObject claims;
                try {
                    claims = new JSONObject(new String(Base64.getUrlDecoder().decode(t.startsWith("fb:") ? t.substring(3) : ""), UTF_8));
                } catch (IllegalArgumentException | JSONException e) {
                    throw fail(401, "Invalid sign-in token");
                }
                String email = claims.optString("email").trim(), phone = mobile(claims.optString("phone_number"));
                if (email.isEmpty() && phone.isEmpty()) throw fail(401, "Invalid sign-in token");
                return ok(email.isEmpty() ? login("mobile", phone, claims.optString("name"))
                        : login("email", email.toLowerCase(Locale.ROOT), claims.optString("name")));
            }
            case "tv": {
                JSONObject u = user(r, null);
                JSONObject c = st.optJSONObject("tvCodes").optJSONObject(r.body.optString("token").trim().toUpperCase(Locale.ROOT));
                boolean good = c != null && !c.optBoolean("used") && c.optLong("expires") > now;
                if (good) {
                    c.put("used", true);
                    c.put("user", u.optString("_id"));
                    c.put("tvToken", issue(u.optString("_id"), null));
                }
                return ok(o("success", good));
            }
            case "logout": {
                JSONObject s = session(r);
                if (s == null) throw fail(401, "Not authenticated");
                JSONObject tokens = st.optJSONObject("tokens");
                int n = 0;
                for (String t : keys(tokens))
                    if (r.body.optBoolean("all") ? s.optString("user").equals(tokens.optJSONObject(t).optString("user")) : t.equals(r.token)) {
                        tokens.remove(t);
                        n++;
                    }
                return ok(o("success", true, "revoked", n));
            }
            default: throw fail(404, "Not Found");
        }
    }

    // ---- users and profiles

    private JSONObject activeSub(JSONObject u) {
        JSONObject act = null;
        LocalDate today = LocalDate.now();
        for (JSONObject s : objs(u.optJSONArray("subscriptions"))) {
            try {
                if (!LocalDate.parse(s.optString("endDate").substring(0, 10)).isBefore(today)) act = s;
            } catch (RuntimeException ignored) {
            }
        }
        return act;
    }

    private JSONObject view(JSONObject u) throws JSONException {
        JSONObject v = copy(u);
        long now = System.currentTimeMillis();
        v.put("allInterests", st.optJSONArray("interests"));
        JSONObject act = activeSub(u);
        v.put("activeSubscription", act != null);
        if (act != null) v.put("activeOrderId", act.optString("order_id"));
        for (JSONObject t : objs(v.optJSONArray("tickets"))) t.put("expiresInHrs", Math.max(0, (endOf(t) - now) / HOUR));
        JSONObject last = null;
        JSONObject orders = st.optJSONObject("orders");
        for (String k : keys(orders)) {
            JSONObject ord = orders.optJSONObject(k);
            if ("juspay".equals(ord.optString("provider")) && u.optString("_id").equals(ord.optString("user"))) last = ord;
        }
        if (last != null) {
            v.put("order_id", last.optString("id"));
            v.put("status", juspayStatus(last));
        }
        return v;
    }

    private static long endOf(JSONObject ticket) {
        try {
            return Instant.parse(ticket.optString("end")).toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Reply users(Req r) throws Exception {
        String id = r.seg(1);
        JSONObject u = user(r, id);
        if (r.n() == 2) {
            if (r.method.equals("GET")) return ok(view(u));
            need(r, "PATCH");
            return ok(patchUser(u, r.body));
        }
        if (r.seg(2).equals("tickets") && r.n() == 3) return ok(o("tickets", activeTickets(u)));
        if (!r.seg(2).equals("profiles")) throw fail(404, "Not Found");
        JSONObject profiles = u.optJSONObject("profiles");
        if (r.n() == 3) {
            need(r, "POST");
            return json(201, createProfile(u, r.body));
        }
        String pid = r.seg(3);
        JSONObject p = profiles.optJSONObject(pid);
        if (p == null) throw fail(404, "Profile not found");
        if (r.n() == 4) {
            need(r, "GET", "PATCH", "DELETE");
            if (r.method.equals("GET")) return ok(o("profile", p));
            if (r.method.equals("PATCH")) return ok(patchProfile(p, r.body));
            if (pid.equals(keys(profiles).get(0))) throw invalid("The main profile can't be deleted");
            profiles.remove(pid);
            JSONObject tokens = st.optJSONObject("tokens");
            for (String t : keys(tokens)) if (pid.equals(tokens.optJSONObject(t).optString("profile")) && id.equals(tokens.optJSONObject(t).optString("user"))) tokens.remove(t);
            return ok(o("success", true));
        }
        if (r.seg(4).equals("validate") && r.n() == 6) {
            need(r, "POST");
            if (p.optBoolean("locked") && !r.seg(5).equals(p.optString("pin"))) throw fail(403, "Incorrect PIN");
            return ok(o("access_token", issue(id, pid), "token_type", "bearer", "profile", pid));
        }
        if (r.seg(4).equals("watchHistory") && r.n() == 5) {
            need(r, "DELETE");
            JSONArray ids = r.body.optJSONArray("remove_watched");
            if (ids == null) throw invalid("remove_watched is required");
            Set<String> set = new HashSet<>();
            for (int i = 0; i < ids.length(); i++) set.add(ids.optString(i));
            return ok(o("success", true, "removed", removeIds(p.optJSONArray("watchHistory"), "id", set)));
        }
        throw fail(404, "Not Found");
    }

    private JSONObject patchUser(JSONObject u, JSONObject b) throws JSONException {
        String f = null;
        for (String k : USER_FIELDS) if (f == null && b.has(k)) f = k;
        if (f == null) throw invalid("Nothing to update");
        Object v;
        String s = b.optString(f).trim();
        switch (f) {
            case "name":
                if (s.isEmpty()) throw invalid("Name can't be empty");
                v = s;
                break;
            case "gender":
                if (!s.matches("(?i)male|female|others?")) throw invalid("Choose Male, Female or Others");
                v = s;
                break;
            case "dob":
                try {
                    if (LocalDate.parse(s).isAfter(LocalDate.now())) throw invalid("Date of birth can't be in the future");
                } catch (java.time.format.DateTimeParseException e) {
                    throw invalid("Date of birth must be yyyy-MM-dd");
                }
                v = s;
                break;
            case "interests": {
                JSONArray in = b.optJSONArray(f);
                if (in == null) throw invalid("Interests must be a list");
                for (int i = 0; i < in.length(); i++)
                    if (!containsCI(st.optJSONArray("interests"), in.optString(i))) throw invalid("Unknown interest: " + in.optString(i));
                v = in;
                break;
            }
            default: {
                boolean mail = f.equals("email");
                s = mail ? s.toLowerCase(Locale.ROOT) : mobile(s);
                if (!(mail ? s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : s.matches("\\+?\\d{7,15}")))
                    throw invalid(mail ? "Enter a valid email address" : "Enter a valid mobile number");
                JSONObject users = st.optJSONObject("users");
                for (String k : keys(users))
                    if (!k.equals(u.optString("_id")) && users.optJSONObject(k).optString(f).equalsIgnoreCase(s))
                        throw invalid("This " + (mail ? "email" : "mobile number") + " is already in use");
                v = s;
            }
        }
        u.put(f, v);
        return o("success", true, f, v);
    }

    private static void applyLock(JSONObject p, JSONObject b) throws JSONException {
        if (b.optBoolean("drop_lock")) {
            p.put("locked", false);
            p.remove("pin");
        } else if (b.has("pin")) {
            String pin = b.optString("pin").trim();
            if (!pin.matches("\\d{4}")) throw invalid("PIN must be 4 digits");
            p.put("pin", pin);
            p.put("locked", true);
        }
    }

    private JSONObject createProfile(JSONObject u, JSONObject b) throws JSONException {
        JSONObject profiles = u.optJSONObject("profiles");
        String name = b.optString("name").trim();
        if (name.isEmpty()) throw invalid("Profile name is required");
        if (profiles.length() >= 5) throw invalid("An account can have at most 5 profiles");
        JSONObject p = newProfile(name, b.optString("iconPath", null), u);
        applyLock(p, b);
        String pid;
        do pid = "p" + hex(3); while (profiles.has(pid));
        profiles.put(pid, p);
        return o("success", true, "id", pid, "profile", p);
    }

    private JSONObject patchProfile(JSONObject p, JSONObject b) throws JSONException {
        for (String act : ACTIONS) {
            if (!b.has(act)) continue;
            JSONObject item = b.optJSONObject(act);
            boolean watch = act.endsWith("atched");
            String key = watch ? "id" : "_id";
            String id = item == null ? b.optString(act) : item.optString(key, item.optString(watch ? "_id" : "id"));
            if (id.isEmpty()) throw invalid("Item id is required");
            Set<String> one = new HashSet<>();
            one.add(id);
            String list = watch ? "watchHistory" : act.toLowerCase(Locale.ROOT).contains("wish") ? "wishList"
                    : act.toLowerCase(Locale.ROOT).contains("dislike") ? "dislikes" : "likes";
            removeIds(p.optJSONArray(list), key, one);
            if (!act.startsWith("remove")) {
                JSONObject add = copy(item == null ? o(key, id) : item);
                add.put(key, id);
                if (watch) add.put("updatedAt", iso(System.currentTimeMillis()));
                p.optJSONArray(list).put(add);
                if (!watch && !list.equals("wishList")) removeIds(p.optJSONArray(list.equals("likes") ? "dislikes" : "likes"), key, one);
            }
            return o("success", true, "action", act, "id", id);
        }
        if (!b.has("name") && !b.has("iconPath") && !b.has("pin") && !b.has("drop_lock")) throw invalid("Nothing to update");
        if (b.has("name")) {
            if (b.optString("name").trim().isEmpty()) throw invalid("Profile name can't be empty");
            p.put("name", b.optString("name").trim());
        }
        if (b.has("iconPath")) p.put("iconPath", b.optString("iconPath"));
        applyLock(p, b);
        return o("success", true);
    }

    private static int removeIds(JSONArray arr, String key, Set<String> ids) {
        int n = 0;
        for (int i = arr.length() - 1; i >= 0; i--) {
            JSONObject x = arr.optJSONObject(i);
            if (x != null && ids.contains(x.optString(key, x.optString("_id")))) {
                arr.remove(i);
                n++;
            }
        }
        return n;
    }

    private JSONArray activeTickets(JSONObject u) throws JSONException {
        long now = System.currentTimeMillis();
        Map<String, JSONObject> best = new java.util.LinkedHashMap<>();
        for (JSONObject t : objs(u.optJSONArray("tickets"))) {
            JSONObject prev = best.get(t.optString("_id"));
            if (endOf(t) > now && (prev == null || endOf(t) > endOf(prev))) best.put(t.optString("_id"), t);
        }
        JSONArray out = new JSONArray();
        for (JSONObject t : best.values()) {
            JSONObject x = find(t.optString("_id"));
            out.put(o("_id", t.optString("_id"), "type", t.optString("type"), "title", t.optString("name"),
                    "cardImage", x != null ? x.optString("cardImage") : t.optString("cardImage", null),
                    "end", t.optString("end"), "expiresInHrs", (endOf(t) - now) / HOUR));
        }
        return out;
    }

    // ---- catalogue

    private JSONObject find(String id) {
        for (String k : KINDS) {
            JSONObject x = st.optJSONObject(k).optJSONObject(id);
            if (x != null) return x;
        }
        return null;
    }

    private Map<String, Double> progress(Req r) {
        Map<String, Double> m = new HashMap<>();
        JSONObject s = session(r);
        JSONObject u = s == null ? null : st.optJSONObject("users").optJSONObject(s.optString("user"));
        JSONObject p = u == null ? null : u.optJSONObject("profiles").optJSONObject(s.optString("profile"));
        if (p != null) for (JSONObject w : objs(p.optJSONArray("watchHistory"))) if (w.has("progress")) m.put(w.optString("id"), w.optDouble("progress", 0));
        return m;
    }

    private JSONObject card(JSONObject x, Map<String, Double> prog) {
        String id = x.optString("_id");
        JSONObject c = o("_id", id, "title", x.optString("title"), "cardImage", x.optString("cardImage"), "type", x.optString("type"),
                "model", x.optString("model"), "genre", x.has("genre") ? x.optJSONArray("genre") : new JSONArray(),
                "language", x.optJSONArray("language"));
        if ("song".equals(x.optString("type"))) put(c, "playbackUrl", x.optString("playbackUrl"));
        if (prog.containsKey(id)) put(c, "progress", prog.get(id));
        return c;
    }

    private JSONArray cards(JSONArray ids, Map<String, Double> prog) {
        JSONArray out = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject x = find(ids.optString(i));
            if (x != null) out.put(card(x, prog));
        }
        return out;
    }

    private static JSONArray byTitle(JSONObject rows, String title) {
        if (rows != null) for (String k : keys(rows)) if (k.equalsIgnoreCase(title)) return rows.optJSONArray(k);
        return null;
    }

    private JSONObject page(Req r) {
        JSONObject pg = st.optJSONObject("pages").optJSONObject(r.seg(1));
        if (pg == null) throw fail(404, "Page not found");
        Map<String, Double> prog = progress(r);
        JSONObject rows = new JSONObject();
        for (String k : keys(pg)) put(rows, k, cards(pg.optJSONArray(k), prog));
        return o("playlists", rows);
    }

    private JSONObject playlist(Req r) {
        String title = r.seg(1), page = r.q("page");
        JSONObject pages = st.optJSONObject("pages");
        JSONArray ids = byTitle(st.optJSONObject("playlists"), title);
        if (ids == null) ids = byTitle(pages.optJSONObject(page), title);
        for (String k : keys(pages)) if (ids == null) ids = byTitle(pages.optJSONObject(k), title);
        if (ids == null) throw fail(404, "Playlist not found");
        JSONArray all = cards(ids, progress(r)), out = all;
        if (page.matches("\\d{1,6}")) {
            int from = (Math.max(1, Integer.parseInt(page)) - 1) * 10;
            out = new JSONArray();
            for (int i = from; i < Math.min(all.length(), from + 10); i++) out.put(all.opt(i));
        }
        return o("title", title, "total", all.length(), "data", out);
    }

    private JSONObject facet(Req r, String kind) {
        if (r.n() == 1) return o(kind, st.optJSONArray(kind));
        String name = r.seg(1);
        for (JSONObject f : objs(st.optJSONArray(kind))) if (f.optString("_id").equals(name)) name = f.optString("name");
        String field = kind.equals("genres") ? "genre" : "language";
        Map<String, Double> prog = progress(r);
        JSONArray out = new JSONArray();
        for (String k : KINDS) for (String id : keys(st.optJSONObject(k))) {
            JSONObject x = st.optJSONObject(k).optJSONObject(id);
            if (containsCI(x.optJSONArray(field), name)) out.put(card(x, prog));
        }
        return o(kind.equals("genres") ? "results" : "data", out, "name", name);
    }

    private JSONArray search(String q, Map<String, Double> prog) {
        JSONArray out = new JSONArray();
        String s = q.toLowerCase(Locale.ROOT);
        if (!s.isEmpty()) for (String k : KINDS) for (String id : keys(st.optJSONObject(k))) {
            JSONObject x = st.optJSONObject(k).optJSONObject(id);
            if (x.optString("title").toLowerCase(Locale.ROOT).contains(s)) out.put(card(x, prog));
        }
        return out;
    }

    private JSONObject details(Req r, String kind) throws JSONException {
        JSONObject x = st.optJSONObject(kind).optJSONObject(r.seg(1));
        if (x == null || r.n() != 2) throw fail(404, "Content not found");
        JSONObject d = copy(x);
        if (kind.equals("songs")) return d;
        Map<String, Double> prog = progress(r);
        JSONArray same = new JSONArray(), rest = new JSONArray();
        for (String id : keys(st.optJSONObject(kind))) {
            if (id.equals(x.optString("_id"))) continue;
            JSONObject y = st.optJSONObject(kind).optJSONObject(id);
            boolean shared = false;
            JSONArray g = y.optJSONArray("genre");
            for (int i = 0; g != null && i < g.length(); i++) shared |= containsCI(x.optJSONArray("genre"), g.optString(i));
            (shared ? same : rest).put(card(y, prog));
        }
        d.put(kind.equals("movies") ? "similarMovies" : "similarSeries", same.length() > 0 ? same : rest);
        if (prog.containsKey(x.optString("_id"))) d.put("progress", prog.get(x.optString("_id")));
        return d;
    }

    // ---- purchases

    private JSONObject plan(String id) {
        for (JSONObject p : objs(st.optJSONArray("plans"))) if (p.optString("_id").equals(id)) return p;
        return null;
    }

    private JSONObject discountFor(String kind, String target, String code) {
        for (JSONObject d : objs(st.optJSONArray("discounts"))) {
            if (!d.optString("for").equals(kind) || (code != null && !d.optString("code").equalsIgnoreCase(code))) continue;
            JSONArray only = d.optJSONArray(kind.equals("plan") ? "plans" : "items");
            if (only == null || containsCI(only, target)) return d;
        }
        return null;
    }

    private static double off(JSONObject d, double price) {
        double v = d.optDouble("value", 0);
        return money(Math.min(price, "percent".equals(d.optString("kind")) ? price * v / 100 : v));
    }

    private static String describe(JSONObject d) {
        double v = d.optDouble("value", 0);
        String n = v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
        return "percent".equals(d.optString("kind")) ? n + "%" : n;
    }

    private JSONObject discounts(Req r) {
        if (r.seg(1).equals("message")) {
            JSONObject d = discountFor("ticket", r.seg(2), null);
            return d == null ? o("success", false, "message", "")
                    : o("success", true, "code", d.optString("code"), "message", "Use code " + d.optString("code") + " to get " + describe(d) + " off");
        }
        need(r, "POST");
        String code = r.q("code");
        boolean ticket = r.seg(1).equals("validate");
        JSONObject target = ticket ? find(r.q("content_id")) : plan(r.q("planId"));
        if (target == null) throw fail(404, ticket ? "Content not found" : "Plan not found");
        double price = target.optDouble("price", 0);
        JSONObject d = code.isEmpty() ? null : discountFor(ticket ? "ticket" : "plan", target.optString("_id"), code);
        if (d == null) return o("success", false, "message", "Invalid promo code", "price", price);
        double cut = off(d, price);
        return o("success", true, "code", d.optString("code"), "discountAmount", cut, "price", money(price - cut), "originalPrice", price);
    }

    private JSONObject addSubscription(JSONObject u, JSONObject plan, String orderId, double amount, String currency, String provider) throws JSONException {
        LocalDate start = LocalDate.now();
        JSONObject s = o("name", plan.optString("name"), "plan", plan.optString("_id"), "startDate", start.toString(),
                "endDate", start.plusDays(plan.optInt("periodDays", 30)).toString(), "amount", amount, "order_id", orderId,
                "currency", currency.isEmpty() ? plan.optString("currency") : currency, "currencySymbol", plan.optString("currencySymbol"),
                "provider", provider);
        u.optJSONArray("subscriptions").put(s);
        JSONObject profiles = u.optJSONObject("profiles");
        for (String k : keys(profiles)) profiles.optJSONObject(k).optJSONArray("subscriptions").put(copy(s));
        return s;
    }

    private JSONObject google(Req r) throws JSONException {
        need(r, "POST");
        if (!r.seg(1).equals("google")) throw fail(404, "Not Found");
        JSONObject u = user(r, null), b = r.body;
        String token = b.optString("purchaseToken").trim(), orderId = b.optString("orderId").trim();
        String sid = b.optString("subscriptionId").trim().toLowerCase(Locale.ROOT);
        if (token.isEmpty() || orderId.isEmpty()) throw invalid("Purchase token and order id are required");
        JSONObject plan = null;
        for (JSONObject p : objs(st.optJSONArray("plans")))
            if (sid.startsWith(p.optString("name").toLowerCase(Locale.ROOT) + "_pre")) plan = p;
        if (plan == null) throw invalid("Unknown subscription " + sid);
        for (JSONObject s : objs(u.optJSONArray("subscriptions")))
            if (orderId.equals(s.optString("order_id"))) return o("success", true, "activeSubscription", activeSub(u) != null, "subscription", s);
        JSONObject s = addSubscription(u, plan, orderId, b.optDouble("price", plan.optDouble("price", 0)), b.optString("currency"), "google");
        st.optJSONObject("orders").put(orderId, o("id", orderId, "kind", "subscription", "provider", "google", "user", u.optString("_id"),
                "plan", plan.optString("_id"), "amount", s.optDouble("amount"), "status", "paid", "purchaseToken", token,
                "purchaseType", b.optString("purchaseType"), "created", iso(System.currentTimeMillis())));
        return o("success", true, "activeSubscription", true, "subscription", s);
    }

    private JSONObject newOrder(JSONObject u, String kind, String provider, double amount, JSONObject priced) throws JSONException {
        String id;
        do id = "order_" + hex(7); while (st.optJSONObject("orders").has(id));
        JSONObject ord = o("id", id, "kind", kind, "provider", provider, "user", u.optString("_id"), "amount", money(amount),
                "currency", priced.optString("currency", "INR"), "currencySymbol", priced.optString("currencySymbol", priced.optString("currency_symbol")),
                "status", "created", "transactionId", "txn_" + hex(6), "created", iso(System.currentTimeMillis()));
        st.optJSONObject("orders").put(id, ord);
        return ord;
    }

    private JSONObject order(JSONObject u, String id, String kind) {
        JSONObject ord = st.optJSONObject("orders").optJSONObject(id);
        if (ord == null || !u.optString("_id").equals(ord.optString("user"))) throw fail(404, "Order not found");
        if (!kind.equals(ord.optString("kind"))) throw invalid("This order is not a " + kind + " order");
        return ord;
    }

    private static JSONObject orderReply(JSONObject ord) {
        return o("id", ord.optString("id"), "amount", ord.optDouble("amount"), "currency", ord.optString("currency"),
                "transactionId", ord.optString("transactionId"));
    }

    private JSONObject ticketOrder(JSONObject u, JSONObject b, String provider) throws JSONException {
        String id = b.optString("id");
        JSONObject x = find(id);
        if (x == null) throw fail(404, "Content not found");
        if (!"ticket".equals(x.optString("model"))) throw invalid("This title is not available for rent");
        for (JSONObject t : objs(activeTickets(u)))
            if (id.equals(t.optString("_id"))) throw invalid("You already have an active ticket for this title");
        double price = x.optDouble("price", 0), cut = 0;
        String code = b.optString("discountCode").trim();
        if (!code.isEmpty()) {
            JSONObject d = discountFor("ticket", id, code);
            if (d == null) throw invalid("Invalid promo code");
            cut = off(d, price);
        }
        JSONObject ord = newOrder(u, "ticket", provider, price - cut, x);
        ord.put("items", a(o("id", id, "type", x.optString("type"))));
        ord.put("streamPeriod", x.optString("streamPeriod", "3"));
        if (!code.isEmpty()) ord.put("discountCode", code);
        if (b.has("tracking")) ord.put("tracking", b.opt("tracking"));
        return ord;
    }

    private boolean pay(JSONObject ord, JSONObject b) throws JSONException {
        if ("paid".equals(ord.optString("status"))) return false;
        if (!"created".equals(ord.optString("status"))) throw invalid("This order can no longer be paid");
        if (b.optString("paymentId").trim().isEmpty() || b.optString("signature").trim().isEmpty())
            throw invalid("Payment could not be verified");
        ord.put("status", "paid");
        ord.put("paymentId", b.optString("paymentId").trim());
        ord.put("paid", iso(System.currentTimeMillis()));
        return true;
    }

    private void grant(JSONObject u, JSONObject ord) throws JSONException {
        long now = System.currentTimeMillis();
        List<JSONObject> items = objs(ord.optJSONArray("items"));
        for (JSONObject it : items) {
            JSONObject x = find(it.optString("id"));
            if (x == null) continue;
            // streamPeriod is in days, as the app reads it.
            long hrs;
            try {
                hrs = 24 * Long.parseLong(ord.optString("streamPeriod", x.optString("streamPeriod", "3")).trim());
            } catch (NumberFormatException e) {
                hrs = 72;
            }
            u.optJSONArray("tickets").put(o("_id", x.optString("_id"), "type", x.optString("type"), "name", x.optString("title"),
                    "amount", money(ord.optDouble("amount") / items.size()), "order_id", ord.optString("id"),
                    "currency", ord.optString("currency"), "currencySymbol", ord.optString("currencySymbol"),
                    "start", iso(now), "end", iso(now + hrs * HOUR), "cardImage", x.optString("cardImage")));
        }
    }

    private JSONObject tickets(Req r) throws JSONException {
        need(r, "POST");
        JSONObject u = user(r, null);
        if (r.n() == 1) return orderReply(ticketOrder(u, r.body, "razorpay"));
        if (r.seg(1).equals("bundle") && r.n() == 3) {
            JSONObject bundle = st.optJSONObject("bundles").optJSONObject(r.seg(2));
            if (bundle == null) throw fail(404, "Bundle not found");
            for (JSONObject have : objs(u.optJSONArray("bundle_ids")))
                if (have.optString("id").equals(r.seg(2))) throw invalid("You already own this bundle");
            JSONObject ord = newOrder(u, "bundle", "razorpay", bundle.optDouble("price", 0), bundle);
            ord.put("bundle", r.seg(2));
            ord.put("items", new JSONArray(bundle.optJSONArray("items").toString()));
            ord.put("streamPeriod", bundle.optString("streamPeriod", "3"));
            return orderReply(ord);
        }
        boolean bundle = r.seg(2).equals("charge-bundle");
        if (r.n() != 3 || !(bundle || r.seg(2).equals("charge"))) throw fail(404, "Not Found");
        JSONObject ord = order(u, r.seg(1), bundle ? "bundle" : "ticket");
        if (pay(ord, r.body)) {
            grant(u, ord);
            if (bundle) u.optJSONArray("bundle_ids").put(o("id", ord.optString("bundle")));
        }
        return o("success", true, "order_id", ord.optString("id"), "bundle_ids", u.optJSONArray("bundle_ids"), "tickets", activeTickets(u));
    }

    private JSONObject orders(Req r) throws JSONException {
        JSONObject u = user(r, null);
        if (r.seg(2).equals("upgrade_options") && r.n() == 3) {
            need(r, "GET");
            JSONObject cur = null;
            for (JSONObject s : objs(u.optJSONArray("subscriptions"))) if (s.optString("order_id").equals(r.seg(1))) cur = s;
            if (cur == null) throw fail(404, "Order not found");
            JSONObject curPlan = plan(cur.optString("plan"));
            double price = curPlan != null ? curPlan.optDouble("price", 0) : cur.optDouble("amount", 0);
            JSONArray up = new JSONArray();
            for (JSONObject p : objs(st.optJSONArray("plans"))) if (p.optDouble("price", 0) > price) up.put(p);
            return o("plans", up);
        }
        if (!r.seg(2).equals("charge") || r.n() != 3) throw fail(404, "Not Found");
        need(r, "POST");
        JSONObject ord = order(u, r.seg(1), "subscription");
        if (pay(ord, r.body)) {
            JSONObject plan = plan(ord.optString("plan"));
            if (plan == null) throw fail(404, "Plan not found");
            addSubscription(u, plan, ord.optString("id"), ord.optDouble("amount"), ord.optString("currency"), "razorpay");
        }
        return o("success", true, "activeSubscription", activeSub(u) != null);
    }

    private static String juspayStatus(JSONObject ord) {
        String s = ord.optString("status");
        return s.equals("paid") ? "CHARGED" : s.equals("created") ? "PENDING_VBV" : "AUTHORIZATION_FAILED";
    }

    private JSONObject juspay(Req r) throws JSONException {
        if (r.seg(1).equals("order-status") && r.n() == 3) {
            need(r, "GET");
            JSONObject ord = st.optJSONObject("orders").optJSONObject(r.seg(2));
            if (ord == null) throw fail(404, "Order not found");
            return o("message", o("status", juspayStatus(ord), "order_id", ord.optString("id"), "amount", ord.optDouble("amount")));
        }
        if (!(r.seg(1).equals("session") && r.seg(2).equals("tickets"))) throw fail(404, "Not Found");
        need(r, "POST");
        JSONObject u = user(r, null);
        JSONObject ord = ticketOrder(u, r.body, "juspay");
        JSONObject payload = o("action", "paymentPage", "orderId", ord.optString("id"), "amount", String.format(Locale.ROOT, "%.2f", ord.optDouble("amount")),
                "currency", ord.optString("currency"), "customerId", u.optString("_id"), "customerPhone", u.optString("mobile"),
                "customerEmail", u.optString("email"));
        return o("order_id", ord.optString("id"), "data", o("sdk_payload", o("requestId", hex(8), "service", "in.juspay.hyperapi", "payload", payload)));
    }

    // ---- analytics, images, media

    private Reply analytics(Req r) {
        Object body;
        try {
            String t = r.raw.trim();
            body = t.startsWith("{") ? new JSONObject(t) : t.startsWith("[") ? new JSONArray(t) : t;
        } catch (JSONException e) {
            body = r.raw;
        }
        st.optJSONArray("analytics").put(o("method", r.method, "path", r.path, "query", new JSONObject(r.q), "body", body,
                "received", iso(System.currentTimeMillis())));
        return ok(o("success", true, "count", st.optJSONArray("analytics").length()));
    }

    private byte[] png(String name) throws IOException {
        byte[] cached = images.get(name);
        if (cached != null) return cached;
        int h = name.hashCode(), w = 64, ht = 36, row = 1 + w * 3;
        byte[] px = new byte[ht * row];
        for (int y = 0; y < ht; y++) for (int x = 0; x < w; x++) {
            px[y * row + 1 + x * 3] = (byte) (48 + (h & 0x9f));
            px[y * row + 2 + x * 3] = (byte) (48 + ((h >> 8) & 0x9f));
            px[y * row + 3 + x * 3] = (byte) (48 + ((h >> 16) & 0x9f));
        }
        Deflater d = new Deflater();
        d.setInput(px);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) ht, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        images.put(name, out.toByteArray());
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(UTF_8);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private Reply media(Req r) {
        String name = r.seg(1);
        if (r.n() == 3) {
            String box = r.seg(2).startsWith("init") ? "ftyp" : "styp";
            byte[] b = new byte[24];
            System.arraycopy(int4(24), 0, b, 0, 4);
            System.arraycopy((box + "iso6\0\0\0\0iso6dash").getBytes(UTF_8), 0, b, 4, 20);
            return new Reply(200, "video/mp4", b);
        }
        if (r.n() != 2 || !name.endsWith(".mpd")) throw fail(404, "Not Found");
        String id = name.substring(0, name.length() - 4);
        int secs = id.endsWith("trailer") ? 60 : 120;
        JSONObject x = find(id);
        if (x != null) secs = x.optInt("duration", secs);
        for (String s : keys(st.optJSONObject("series")))
            for (JSONObject e : objs(st.optJSONObject("series").optJSONObject(s).optJSONArray("episodes")))
                if (e.optString("playbackUrl").endsWith("/" + name)) secs = e.optInt("duration", secs);
        String mpd = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\""
                + " minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT" + secs + "S\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + "  <AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n"
                + "   <Representation id=\"v0\" codecs=\"avc1.42c01e\" bandwidth=\"200000\" width=\"320\" height=\"180\" frameRate=\"25\">\n"
                + "    <SegmentTemplate timescale=\"1000\" duration=\"10000\" startNumber=\"1\" initialization=\"" + id
                + "/init.mp4\" media=\"" + id + "/seg-$Number$.m4s\"/>\n"
                + "   </Representation>\n  </AdaptationSet>\n </Period>\n</MPD>\n";
        return new Reply(200, "application/dash+xml", mpd.getBytes(UTF_8));
    }
}
