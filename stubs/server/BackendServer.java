/*
 * Stand-in for the PolisiKu backend: the REST API the app's Retrofit services call under /polda/
 * (shared/notes/backend.md, E1-E28) and the S3 bucket "media-polda" the app uploads report media to
 * (path-style /<bucket>/<key>). It keeps what it is sent in memory and answers from what it holds;
 * company, divisions, user levels, users (md5 passwords) and labels come from stubs/server/seed.json.
 * Beside it in this file (so that the single-file launch in the README runs both), ChatServer
 * stands in for the Qiscus chat server, served under /qiscus/ on the same port.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public class BackendServer implements HttpHandler {

    public static final int DEFAULT_PORT = 8110;
    public static final String API = "/polda/";
    public static final String BUCKET = "media-polda";
    static final String SEED = "stubs/server/seed.json";
    static final int MAX_FAILED_LOGINS = 3;
    static final long LOCK_MILLIS = 60_000;

    // The app's texts (AppConstants, AccountViewModel).
    static final String INCORRECT = "Incorrect email or password";
    static final String THROTTLED = "Please wait before another login attempt";
    static final String EXPIRED = "Expired Token";
    static final String INVALID_TOKEN = "Invalid token";
    static final String NO_PERMISSION = "Invalid permission";
    static final String WRONG_OLD_PASSWORD = "Invalid Old Password";
    static final String FAKE_EMAIL = "Invalid request parameter, Can't use fake email.";

    /** Seconds an access token lives; a test may shorten it to reach the expired-token path. */
    public volatile long tokenSeconds = 24 * 60 * 60;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject version;
    private final JsonObject company;
    private final Map<String, JsonObject> divisions = new LinkedHashMap<>();
    private final Map<String, JsonObject> levels = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> labels = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, long[]> failedLogins = new HashMap<>();
    /** Kept as sent: the rejected calls (E27), which nothing serves back. */
    public final List<JsonObject> rejectedCalls = new ArrayList<>();
    private final Map<String, Blob> objects = new ConcurrentHashMap<>();
    private final ChatServer chat;
    private long lastId = 1000;

    record Session(String userId, String accessToken, String refreshToken, long expiresAt) {}

    record Blob(byte[] bytes, String contentType) {}

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(SEED))).getAsJsonObject();
        version = seed.getAsJsonObject("version");
        company = seed.getAsJsonObject("company");
        for (JsonElement e : seed.getAsJsonArray("divisions")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("company_id", str(company, "id"));
            d.add("company_entity", company);
            divisions.put(str(d, "id"), d);
        }
        for (JsonElement e : seed.getAsJsonArray("user_levels")) levels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("labels")) labels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        chat = new ChatServer(users.values());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.setExecutor(pool);
    }

    /** Starts a server on the port (0 picks a free one); port() tells which. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's Retrofit base URL becomes: http://127.0.0.1:<port>/polda/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("PolisiKu backend stand-in: API " + server.baseUrl() + ", S3 bucket "
                + BUCKET + " at http://127.0.0.1:" + server.port() + "/" + BUCKET + "/, chat server at http://127.0.0.1:"
                + server.port() + ChatServer.PATH);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code;
        try {
            code = path.startsWith(API) ? api(ex, path.substring(API.length()))
                    : path.startsWith(ChatServer.PATH) ? chat.handle(ex, path.substring(ChatServer.PATH.length()), host(ex))
                    : s3(ex, path.substring(1));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            send(ex, code, fail(String.valueOf(e)));
        } finally {
            ex.close();
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
    }

    // ---------------------------------------------------------------- REST API

    private int api(HttpExchange ex, String p) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String host = host(ex);
        JsonElement data;
        try {
            synchronized (this) {
                data = route(ex, method, p, q, raw, host);
            }
        } catch (Fail f) {
            send(ex, f.code, fail(f.getMessage()));
            return f.code;
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", "OK");
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        send(ex, 200, body);
        return 200;
    }

    private JsonElement route(HttpExchange ex, String method, String p, Map<String, String> q, byte[] raw, String host) {
        String[] a;
        if (is(method, "POST") && p.equals("v2/users/login")) return login(ex.getRequestHeaders().getFirst("Authorization"), body(raw));
        if (is(method, "GET") && p.equals("latest_version")) return version;
        if (is(method, "POST") && p.equals("v2/auth/refresh_token")) return refresh(body(raw));

        Session session = session(ex.getRequestHeaders().getFirst("Authorization"));
        JsonObject me = users.get(session.userId());
        String myId = str(me, "id");
        if (p.startsWith("v2/companies/") && !p.split("/")[2].equals(str(company, "id"))) throw new Fail(403, NO_PERMISSION);

        if (is(method, "POST") && p.equals("v2/users/logout")) {
            sessions.remove(session.accessToken());
            return null;
        }
        if (is(method, "GET") && p.equals("aws/credentials")) {
            JsonObject o = new JsonObject();
            o.addProperty("aws_access_key", "AKIA" + token().substring(0, 16).toUpperCase());
            o.addProperty("aws_secret_key", token());
            o.addProperty("aws_media_link", "http://" + host + "/" + BUCKET + "/");
            return o;
        }
        if (is(method, "POST") && p.equals("v2/files")) return upload(ex.getRequestHeaders().getFirst("Content-Type"), raw, host);
        if (is(method, "PUT") && (a = match("v2/users/*/change_password_default", p)) != null) {
            self(a[0], myId);
            me.addProperty("password", required(body(raw), "password"));
            me.addProperty("first_timer", false);
            return userJson(me);
        }
        if (is(method, "GET") && match("v2/companies/*/reports_", p) != null) {
            boolean mine = "true".equals(q.get("mini"));
            return page(sorted(filter(reports, r -> !mine || myId.equals(str(r, "user_id")), q), q), q, 10, r -> issueJson(r, me));
        }
        if (is(method, "GET") && (a = match("v2/companies/*/reports_/*", p)) != null) return issueJson(report(a[1]), me);
        if (is(method, "POST") && match("v2/companies/*/reports", p) != null) return postReport(body(raw), me);
        if (is(method, "GET") && (a = match("v2/companies/*/reports/*/progresses", p)) != null) {
            JsonArray list = new JsonArray();
            for (JsonElement e : report(a[1]).getAsJsonArray("progresses")) list.add(withUser(e.getAsJsonObject()));
            return list;
        }
        if (is(method, "POST") && (a = match("v2/companies/*/reports/*/progresses", p)) != null) return postProgress(report(a[1]), body(raw), me);
        if (is(method, "GET") && (a = match("v2/companies/*/reports/*/comments_", p)) != null) {
            List<JsonObject> comments = list(report(a[1]).getAsJsonArray("comments"));
            Collections.reverse(comments);
            return page(comments, q, 10, this::withUser);
        }
        if (is(method, "POST") && (a = match("v2/companies/*/reports/*/comments", p)) != null) return postComment(report(a[1]), body(raw), me);
        if (is(method, "GET") && (a = match("v2/companies/*/divisions/*/labels", p)) != null) {
            if (!divisions.containsKey(a[1])) throw new Fail(404, "Division not found");
            String name = q.getOrDefault("q", "").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject l : labels.values()) {
                if (a[1].equals(str(l, "division_id")) && str(l, "name").toLowerCase().contains(name)) list.add(l);
            }
            return list;
        }
        if (is(method, "GET") && match("v2/companies/*/notifications", p) != null) {
            List<JsonObject> list = new ArrayList<>(notifications.getOrDefault(myId, List.of()));
            Collections.reverse(list);
            return page(list, q, 20, n -> n);
        }
        if (is(method, "PUT") && match("v2/companies/*/notifications", p) != null) {
            JsonObject body = body(raw);
            List<String> ids = strings(body.getAsJsonArray("notification_ids"));
            // An id is a notification's own id or, as the comment screen sends it, the id of its report.
            for (JsonObject n : notifications.getOrDefault(myId, List.of())) {
                if (ids.contains(str(n, "id")) || ids.contains(str(n.getAsJsonObject("post_entity"), "id"))) n.addProperty("seen", true);
            }
            return body;
        }
        if (is(method, "GET") && match("v2/companies/*/users", p) != null) return contacts(q, myId);
        if (is(method, "GET") && (a = match("v2/companies/*/users/*", p)) != null) return userJson(user(a[1]));
        if (is(method, "PUT") && (a = match("v2/companies/*/users/*", p)) != null) return editAccount(a[1], body(raw), me);
        if (is(method, "PUT") && (a = match("v2/companies/*/users/*/password", p)) != null) {
            self(a[1], myId);
            JsonObject body = body(raw);
            if (!required(body, "old_password").equalsIgnoreCase(str(me, "password"))) throw new Fail(400, WRONG_OLD_PASSWORD);
            me.addProperty("password", required(body, "new_password"));
            return userJson(me);
        }
        if (is(method, "GET") && (a = match("v2/companies/*/users/*/responds", p)) != null) {
            JsonObject user = user(a[1]);
            String text = q.getOrDefault("q", "").toLowerCase();
            return page(sorted(filter(reports, r -> handles(user, r) && searchText(r).contains(text), q), q), q, 10, r -> issueJson(r, me));
        }
        if (is(method, "GET") && (a = match("v2/companies/*/users/*/statistics", p)) != null) {
            JsonObject user = user(a[1]);
            Map<String, Integer> counts = new HashMap<>();
            for (JsonObject r : reports) {
                if (str(user, "id").equals(str(r, "user_id")) || handles(user, r)) counts.merge(status(r), 1, Integer::sum);
            }
            JsonObject o = new JsonObject();
            for (String s : new String[] {"complete", "process", "wait"}) o.addProperty("report_" + s, String.valueOf(counts.getOrDefault(s, 0)));
            return o;
        }
        if (is(method, "POST") && (a = match("v2/companies/*/users/*/send_locations", p)) != null) {
            self(a[1], myId);
            JsonObject location = body(raw).getAsJsonObject("location");
            location.addProperty("created_at_unix", now());
            me.add("last_location", location);
            return location;
        }
        if ((a = match("v2/companies/*/qiscus/rooms/*/participants", p)) != null && (is(method, "POST") || is(method, "DELETE"))) {
            return chat.changeMembers(myId, Long.parseLong(a[1]), strings(body(raw).getAsJsonArray("emails")), is(method, "POST"));
        }
        if (is(method, "POST") && match("v2/companies/*/qiscus/post_system_event_message", p) != null) return chat.systemEvent(body(raw), me);
        if (is(method, "POST") && match("v2/companies/*/qiscus/reject_call", p) != null) return keep(rejectedCalls, body(raw), myId);
        throw new Fail(404, "Not found");
    }

    private JsonElement login(String authorization, JsonObject body) {
        String[] credentials = authorization == null || !authorization.startsWith("Basic ") ? new String[] {"", ""}
                : new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        String email = credentials[0].trim().toLowerCase();
        long[] failed = failedLogins.computeIfAbsent(email, k -> new long[2]); // {failures, locked until}
        if (failed[1] > System.currentTimeMillis()) throw new Fail(429, THROTTLED);
        JsonObject user = null;
        for (JsonObject u : users.values()) if (email.equalsIgnoreCase(str(u, "email"))) user = u;
        if (user == null || credentials.length < 2 || !credentials[1].equalsIgnoreCase(str(user, "password"))) {
            if (++failed[0] >= MAX_FAILED_LOGINS) {
                failed[0] = 0;
                failed[1] = System.currentTimeMillis() + LOCK_MILLIS;
            }
            throw new Fail(400, INCORRECT);
        }
        failedLogins.remove(email);
        // The device's push token, which a call addresses (users_token in a call comment, README).
        System.out.println("Signed in: user " + str(user, "id") + ", push token " + str(body, "push_notification_token"));
        JsonObject o = new JsonObject();
        o.add("token", tokenJson(newSession(str(user, "id"))));
        o.add("user", userJson(user));
        return o;
    }

    /** Takes back the Token the app holds, by its refresh token. */
    private JsonElement refresh(JsonObject token) {
        Session old = null;
        for (Session s : sessions.values()) {
            if (s.refreshToken().equals(str(token, "refresh_token"))) old = s;
        }
        if (old == null) throw new Fail(401, INVALID_TOKEN);
        sessions.remove(old.accessToken());
        return tokenJson(newSession(old.userId()));
    }

    private Session newSession(String userId) {
        Session s = new Session(userId, token(), token(), System.currentTimeMillis() + tokenSeconds * 1000);
        sessions.put(s.accessToken(), s);
        return s;
    }

    private JsonObject tokenJson(Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.accessToken());
        o.addProperty("access_token", s.accessToken());
        o.addProperty("refresh_token", s.refreshToken());
        o.addProperty("expired_at", s.expiresAt() / 1000);
        return o;
    }

    /** The session of "Authorization: Bearer <token>" (or the bare token). */
    private Session session(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "").trim();
        Session s = sessions.get(token);
        if (s == null) throw new Fail(401, INVALID_TOKEN);
        if (s.expiresAt() < System.currentTimeMillis()) throw new Fail(401, EXPIRED);
        return s;
    }

    private JsonElement postReport(JsonObject body, JsonObject me) {
        JsonObject label = labels.get(str(body, "label_id"));
        if (label == null) throw new Fail(400, "Invalid label");
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId());
        r.addProperty("user_id", str(me, "id"));
        r.addProperty("label_id", str(label, "id"));
        for (String k : new String[] {"description", "place", "address", "lat", "lng"}) r.add(k, body.get(k));
        r.add("files", body.has("files") ? body.get("files") : new JsonArray());
        r.addProperty("source", "internal");
        r.addProperty("created_at_unix", now());
        JsonObject first = new JsonObject();
        first.addProperty("type", "wait");
        for (String k : new String[] {"description", "lat", "lng", "files"}) first.add(k, r.get(k));
        r.add("progresses", new JsonArray());
        r.add("comments", new JsonArray());
        reports.add(r);
        addProgress(r, first, me);
        notify(r, me, 1, "new_report", "report_detail", "Laporan baru dari " + str(me, "name") + ": " + str(label, "name"));
        return issueJson(r, me);
    }

    private JsonElement postProgress(JsonObject r, JsonObject body, JsonObject me) {
        JsonObject progress = new JsonObject();
        for (String k : new String[] {"type", "description", "lat", "lng"}) progress.add(k, body.get(k));
        progress.add("files", body.has("files") ? body.get("files") : new JsonArray());
        addProgress(r, progress, me);
        notify(r, me, 2, "report_progress", "report_detail", str(me, "name") + " mengubah status laporan menjadi " + str(progress, "type"));
        return withUser(progress);
    }

    private void addProgress(JsonObject r, JsonObject progress, JsonObject by) {
        progress.addProperty("id", nextId());
        progress.addProperty("user_id", str(by, "id"));
        progress.addProperty("created_at_unix", now());
        r.getAsJsonArray("progresses").add(progress);
    }

    private JsonElement postComment(JsonObject r, JsonObject body, JsonObject me) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId());
        comment.addProperty("user_id", str(me, "id"));
        comment.add("description", body.get("description"));
        comment.add("files", body.has("files") ? body.get("files") : new JsonArray());
        comment.addProperty("created_at_unix", now());
        r.getAsJsonArray("comments").add(comment);
        notify(r, me, 3, "new_comment", "comment_detail", str(me, "name") + " mengomentari laporan: " + str(comment, "description"));
        return withUser(comment);
    }

    /** Tells the report's author and the users who handle it, except the one who acted. */
    private void notify(JsonObject r, JsonObject actor, long typeId, String codeName, String clickAction, String text) {
        JsonObject type = new JsonObject();
        type.addProperty("id", typeId);
        type.addProperty("code_name", codeName);
        type.addProperty("click_action", clickAction);
        type.addProperty("description", text);
        JsonObject post = new JsonObject();
        for (String k : new String[] {"id", "description", "place", "address", "lat", "lng", "files", "created_at_unix"}) post.add(k, r.get(k));
        post.addProperty("created_at", Instant.ofEpochSecond(r.get("created_at_unix").getAsLong()).toString());
        post.addProperty("division_id", str(labels.get(str(r, "label_id")), "division_id"));
        for (JsonObject u : users.values()) {
            if (u == actor || !(str(u, "id").equals(str(r, "user_id")) || handles(u, r))) continue;
            JsonObject n = new JsonObject();
            n.addProperty("id", nextId());
            n.addProperty("created_at_unix", now());
            n.addProperty("created_at", Instant.ofEpochSecond(now()).toString());
            n.addProperty("seen", false);
            n.add("notification_type_entity", type);
            n.add("post_entity", post);
            n.add("sender_entity", userJson(actor));
            notifications.computeIfAbsent(str(u, "id"), k -> new ArrayList<>()).add(n);
        }
    }

    private JsonElement contacts(Map<String, String> q, String myId) {
        List<String> codes = q.containsKey("user_level_code_name") ? Arrays.asList(q.get("user_level_code_name").split(",")) : null;
        String name = q.getOrDefault("name", "").toLowerCase();
        String email = q.getOrDefault("email", "").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (myId.equals(str(u, "id"))) continue;
            if (codes != null && !codes.contains(str(levels.get(str(u, "user_level_id")), "code_name"))) continue;
            if ("false".equals(q.get("first_timer")) && u.get("first_timer").getAsBoolean()) continue;
            if (!(name + email).isEmpty() && !(!name.isEmpty() && str(u, "name").toLowerCase().contains(name))
                    && !(!email.isEmpty() && str(u, "email").toLowerCase().contains(email))) continue;
            list.add(u);
        }
        list.sort(Comparator.comparing(u -> str(u, "name").toLowerCase()));
        int size = Integer.parseInt(q.getOrDefault("results_size", "20"));
        int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < list.size() && i < from + size; i++) out.add(userJson(list.get(i)));
        return out;
    }

    private JsonElement editAccount(String userId, JsonObject body, JsonObject me) {
        self(userId, str(me, "id"));
        String email = str(body, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, FAKE_EMAIL);
        for (String k : new String[] {"name", "username", "email"}) if (body.has(k)) me.add(k, body.get(k));
        if (body.has("picture_url")) me.add("picture_url", body.get("picture_url"));
        return userJson(me);
    }

    /** E8: each file part becomes an object in the bucket; answers one Files entry per part. */
    private JsonElement upload(String contentType, byte[] raw, String host) {
        String boundary = contentType == null ? null : contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || !contentType.startsWith("multipart/")) throw new Fail(400, "Multipart body expected");
        JsonArray out = new JsonArray();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), raw);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (body.length >= start + 2 && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String filename = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            if (!filename.equals(headers)) {
                String partType = headers.replaceFirst("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1");
                String type = mediaType(partType.equals(headers) ? "" : partType.trim(), filename);
                byte[] bytes = Arrays.copyOfRange(body, headersEnd + 4, next);
                String id = nextId();
                String key = "files/" + id + filename.replaceFirst("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
                objects.put(BUCKET + "/" + key, new Blob(bytes, partType.equals(headers) ? "application/octet-stream" : partType.trim()));
                JsonObject f = new JsonObject();
                f.addProperty("id", id);
                f.addProperty("name", filename);
                f.addProperty("url", "http://" + host + "/" + BUCKET + "/" + key);
                f.addProperty("type", type);
                f.addProperty("size", bytes.length / 1024);
                out.add(f);
            }
            at = next;
        }
        if (out.size() == 0) throw new Fail(400, "No file");
        return out;
    }

    static String mediaType(String contentType, String filename) {
        String name = filename.toLowerCase();
        if (contentType.startsWith("video/") || name.matches(".*\\.(mp4|3gp|mkv|mov|webm)")) return "video";
        if (contentType.startsWith("image/") || name.matches(".*\\.(jpe?g|png|gif|webp|bmp)")) return "image";
        return "file";
    }

    private JsonElement keep(List<JsonObject> list, JsonObject body, String myId) {
        body.addProperty("id", nextId());
        body.addProperty("user_id", myId);
        body.addProperty("created_at_unix", now());
        list.add(body);
        return body;
    }

    // ---------------------------------------------------------------- views of what is held

    private JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("picture_url", u.has("picture_url") ? str(u, "picture_url") : "");
        o.addProperty("company_id", str(company, "id"));
        o.addProperty("activated", true);
        o.add("division_entity", divisions.get(str(u, "division_id")));
        o.add("user_level_entity", levels.get(str(u, "user_level_id")));
        return o;
    }

    private JsonObject issueJson(JsonObject r, JsonObject viewer) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "description", "files", "lat", "lng", "place", "address", "source", "created_at_unix"}) o.add(k, r.get(k));
        o.add("user_entity", userJson(users.get(str(r, "user_id"))));
        o.add("label_entity", labels.get(str(r, "label_id")));
        JsonArray progresses = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("progresses")) progresses.add(withUser(e.getAsJsonObject()));
        o.add("progress_entity", progresses.get(progresses.size() - 1));
        o.add("progress_entities", progresses);
        o.addProperty("comment_count", r.getAsJsonArray("comments").size());
        o.addProperty("like_count", 0);
        o.addProperty("liked", false);
        o.addProperty("favorited", false);
        o.addProperty("executable", handles(viewer, r) && !status(r).equals("complete"));
        o.addProperty("removable", str(viewer, "id").equals(str(r, "user_id")) && status(r).equals("wait"));
        return o;
    }

    /** A progress or comment as the app reads it: its author as user_entity. */
    private JsonObject withUser(JsonObject held) {
        JsonObject o = held.deepCopy();
        o.remove("user_id");
        o.add("user_entity", userJson(users.get(str(held, "user_id"))));
        return o;
    }

    /** Executors and managers of the label's division handle a report (not its own author). */
    private boolean handles(JsonObject user, JsonObject r) {
        String level = str(levels.get(str(user, "user_level_id")), "code_name");
        return (level.equals("executor") || level.equals("manager")) && !str(user, "id").equals(str(r, "user_id"))
                && str(user, "division_id").equals(str(labels.get(str(r, "label_id")), "division_id"));
    }

    private String status(JsonObject r) {
        JsonArray progresses = r.getAsJsonArray("progresses");
        return str(progresses.get(progresses.size() - 1).getAsJsonObject(), "type");
    }

    private String searchText(JsonObject r) {
        return (str(r, "description") + " " + str(r, "place") + " " + str(r, "address") + " "
                + str(labels.get(str(r, "label_id")), "name") + " " + str(users.get(str(r, "user_id")), "name")).toLowerCase();
    }

    /** source "human" (or none) and progress_status "all" (or none) let every report through. */
    private List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep, Map<String, String> q) {
        String source = q.getOrDefault("source", "human");
        String status = q.getOrDefault("progress_status", "all");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            if (keep.test(r) && (source.isEmpty() || source.equals("human") || source.equals(str(r, "source")))
                    && (status.isEmpty() || status.equals("all") || status.equals(status(r)))) out.add(r);
        }
        return out;
    }

    /** Held oldest first: "asc" keeps that order, anything else ("dsc") turns it round. */
    private static List<JsonObject> sorted(List<JsonObject> list, Map<String, String> q) {
        if (!"asc".equals(q.get("sort_by"))) Collections.reverse(list);
        return list;
    }

    /** The results_size items after the one whose id is after_id (from the start when it is empty or unknown). */
    private static JsonArray page(List<JsonObject> list, Map<String, String> q, int defaultSize, Function<JsonObject, JsonElement> view) {
        String after = q.getOrDefault("after_id", "");
        int size = Integer.parseInt(q.getOrDefault("results_size", String.valueOf(defaultSize)));
        int from = 0;
        for (int i = 0; i < list.size(); i++) if (str(list.get(i), "id").equals(after)) from = i + 1;
        JsonArray out = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) out.add(view.apply(list.get(i)));
        return out;
    }

    private JsonObject report(String id) {
        for (JsonObject r : reports) if (str(r, "id").equals(id)) return r;
        throw new Fail(404, "Report not found");
    }

    /** By id, or by email (chat members are known by their Qiscus id, which is the app's user id). */
    private JsonObject user(String idOrEmail) {
        for (JsonObject u : users.values()) if (idOrEmail.equals(str(u, "id")) || idOrEmail.equalsIgnoreCase(str(u, "email"))) return u;
        throw new Fail(404, "User not found");
    }

    private static void self(String userId, String myId) {
        if (!userId.equals(myId)) throw new Fail(403, NO_PERMISSION);
    }

    // ---------------------------------------------------------------- S3

    private int s3(HttpExchange ex, String key) throws IOException {
        int slash = key.indexOf('/');
        String method = ex.getRequestMethod();
        // A path that names only a bucket gets NoSuchKey here, while S3 answers a GET on a bucket
        // with a listing of its objects. Any bucket name is taken, while S3 answers NoSuchBucket
        // for one that does not exist.
        if (slash <= 0 || slash == key.length() - 1) return s3Error(ex, 404, "NoSuchKey", key);
        // No credentials or request signature are checked, unlike S3, which refuses a request
        // whose signature does not match.
        if (is(method, "PUT")) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            // The chunk signatures in a streamed body are dropped unchecked, while S3 verifies
            // each one.
            if (sha != null && sha.startsWith("STREAMING-")) bytes = unchunk(bytes);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(key, new Blob(bytes, type == null ? "application/octet-stream" : type));
            ex.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            ex.sendResponseHeaders(200, -1);
            return 200;
        }
        if (is(method, "GET")) {
            Blob blob = objects.get(key);
            if (blob == null) return s3Error(ex, 404, "NoSuchKey", key);
            ex.getResponseHeaders().set("Content-Type", blob.contentType());
            ex.getResponseHeaders().set("ETag", "\"" + md5(blob.bytes()) + "\"");
            ex.sendResponseHeaders(200, blob.bytes().length);
            ex.getResponseBody().write(blob.bytes());
            return 200;
        }
        // HEAD, DELETE and every method but PUT and GET get 405 here, while S3 answers HEAD with
        // the object's headers and removes the object on DELETE.
        return s3Error(ex, 405, "MethodNotAllowed", key);
    }

    private static int s3Error(HttpExchange ex, int code, String error, String key) throws IOException {
        byte[] b = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + error + "</Code><Message>" + error
                + "</Message><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        return code;
    }

    /** The data of an aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n" ... up to a 0-size chunk. */
    static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < in.length) {
            int eol = indexOf(in, new byte[] {'\r', '\n'}, at);
            String header = new String(in, at, eol - at, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(in, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean is(String method, String expected) {
        return method.equalsIgnoreCase(expected);
    }

    /** The path's values where the pattern has "*", or null when the path is another one. */
    static String[] match(String pattern, String path) {
        String[] want = pattern.split("/");
        String[] got = path.split("/");
        if (want.length != got.length) return null;
        List<String> values = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) values.add(got[i]);
            else if (!want[i].equals(got[i])) return null;
        }
        return values.toArray(new String[0]);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static JsonObject body(byte[] raw) {
        if (raw.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new Fail(400, "Invalid request parameter");
        return e.getAsJsonObject();
    }

    private static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value == null || value.isEmpty()) throw new Fail(400, "Invalid request parameter, " + key + " is required.");
        return value;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : "127.0.0.1:" + port();
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("message", message);
        return o;
    }

    static int send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        return code;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}

/**
 * Stand-in for the Qiscus chat server, served under /qiscus/ on the backend stand-in's port; the
 * QiscusApi stand-in is its client. It keeps the accounts (the seed users among them, under their
 * user ids), rooms, participants, comments, read marks and uploaded chat files in memory. Each call
 * is a POST of a JSON body that names the acting user ("user"); the answer is the data as JSON, or
 * HTTP 400 with the backend's failure body ({"message": ...}). Uploaded files are served back under
 * /qiscus/files/.
 */
class ChatServer {

    static final String PATH = "/qiscus/";

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> userKeys = new HashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    // Last read comment id, by "<user id>/<room id>".
    private final Map<String, Long> lastReadIds = new HashMap<>();
    // The last comment id each user's sync has had, from their sign-in on.
    private final Map<String, Long> syncedIds = new HashMap<>();
    private final Map<String, BackendServer.Blob> files = new ConcurrentHashMap<>();
    private long lastRoomId;
    private long lastCommentId;

    ChatServer(Collection<JsonObject> users) {
        for (JsonObject u : users) {
            accounts.put(str(u, "id"), account(str(u, "id"), str(u, "name"), u.has("picture_url") ? str(u, "picture_url") : ""));
        }
    }

    int handle(HttpExchange ex, String p, String host) throws IOException {
        if (ex.getRequestMethod().equalsIgnoreCase("GET") && p.startsWith("files/")) {
            BackendServer.Blob blob = files.get(p.substring("files/".length()));
            if (blob == null) return BackendServer.send(ex, 404, BackendServer.fail("No file " + p));
            ex.getResponseHeaders().set("Content-Type", blob.contentType());
            ex.sendResponseHeaders(200, blob.bytes().length);
            ex.getResponseBody().write(blob.bytes());
            return 200;
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        try {
            return BackendServer.send(ex, 200, p.equals("upload") ? upload(ex.getRequestURI().getRawQuery(), raw, host) : route(p, BackendServer.body(raw)));
        } catch (RuntimeException e) {
            return BackendServer.send(ex, 400, BackendServer.fail(String.valueOf(e.getMessage())));
        }
    }

    private JsonElement route(String p, JsonObject b) {
        return switch (p) {
            case "login_or_register" -> login(str(b, "email"), str(b, "password"), str(b, "username"), str(b, "avatar_url"));
            case "update_profile" -> register(me(b), userKeys.get(me(b)), str(b, "username"), str(b, "avatar_url"));
            case "users" -> findUsers(str(b, "query"), b.get("page").getAsLong(), b.get("limit").getAsLong());
            case "chat_user" -> openChat(me(b), str(b, "user_id"));
            case "create_room" -> newGroup(me(b), str(b, "name"), BackendServer.strings(b.getAsJsonArray("participants")), str(b, "avatar_url"));
            case "add_participants", "remove_participants" ->
                    changeMembers(me(b), b.get("room_id").getAsLong(), BackendServer.strings(b.getAsJsonArray("participants")), p.startsWith("add"));
            case "update_room" -> updateRoom(me(b), b.get("room_id").getAsLong(), str(b, "name"), str(b, "avatar_url"));
            case "room" -> roomInfo(me(b), b.get("room_id").getAsLong());
            case "rooms" -> findRooms(me(b), b.get("show_empty").getAsBoolean(), b.get("page").getAsInt(), b.get("limit").getAsInt());
            case "comments" -> findComments(b.get("room_id").getAsLong(), b.get("limit").getAsInt(), b.get("last_comment_id").getAsLong());
            case "post_comment" -> post(b.getAsJsonObject("comment"));
            case "delete_comments" -> delete(BackendServer.strings(b.getAsJsonArray("unique_ids")));
            case "read" -> markAsRead(me(b), b.get("room_id").getAsLong(), b.get("comment_id").getAsLong());
            case "sync" -> sync(me(b));
            default -> throw new IllegalArgumentException("No chat call " + p);
        };
    }

    private static String me(JsonObject body) {
        String user = str(body, "user");
        if (user == null) {
            throw new IllegalStateException("No Qiscus user is set");
        }
        return user;
    }

    private static JsonObject account(String email, String username, String avatar) {
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("username", username);
        account.addProperty("avatar", avatar);
        return account;
    }

    // A sign-in: the user's sync starts from the comments there are now.
    private synchronized JsonObject login(String email, String key, String username, String avatarUrl) {
        JsonObject account = register(email, key, username, avatarUrl);
        syncedIds.put(email, lastCommentId);
        return account;
    }

    private synchronized JsonObject register(String email, String key, String username, String avatarUrl) {
        if (userKeys.containsKey(email) && !Objects.equals(userKeys.get(email), key)) {
            throw new IllegalStateException("Wrong user key for " + email);
        }
        userKeys.put(email, key);
        // The server gives a user without an avatar an empty one, never none.
        JsonObject account = account(email, username, avatarUrl == null ? "" : avatarUrl);
        accounts.put(email, account);
        return account;
    }

    // A participant who never signed in is known by the user id.
    private void addMember(Room room, String email) {
        if (!accounts.containsKey(email)) {
            accounts.put(email, account(email, email, ""));
        }
        if (!room.members.contains(email)) {
            room.members.add(email);
        }
    }

    private Room room(long roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            throw new IllegalArgumentException("No chat room " + roomId);
        }
        return room;
    }

    private Room newRoom(String uniqueId, String name, String avatarUrl, boolean group) {
        Room room = new Room(++lastRoomId, uniqueId, group);
        room.name = name;
        room.avatarUrl = avatarUrl;
        rooms.put(room.id, room);
        return room;
    }

    private synchronized JsonArray findUsers(String query, long page, long limit) {
        List<JsonObject> found = new ArrayList<>();
        String text = query == null ? "" : query.toLowerCase();
        for (JsonObject account : accounts.values()) {
            if (str(account, "username").toLowerCase().contains(text) || str(account, "email").toLowerCase().contains(text)) {
                found.add(account);
            }
        }
        return page(found, page, limit);
    }

    private synchronized JsonObject openChat(String me, String userId) {
        String uniqueId = me.compareTo(userId) < 0 ? me + " " + userId : userId + " " + me;
        for (Room room : rooms.values()) {
            if (room.uniqueId.equals(uniqueId)) {
                return toChatRoom(room, me);
            }
        }
        Room room = newRoom(uniqueId, null, null, false);
        addMember(room, me);
        addMember(room, userId);
        return toChatRoom(room, me);
    }

    private synchronized JsonObject newGroup(String me, String name, List<String> userIds, String avatarUrl) {
        Room room = newRoom(UUID.randomUUID().toString(), name, avatarUrl, true);
        addMember(room, me);
        for (String userId : userIds) {
            addMember(room, userId);
        }
        return toChatRoom(room, me);
    }

    /** Also the backend's E18 (add) and E19 (remove). */
    synchronized JsonObject changeMembers(String me, long roomId, List<String> userIds, boolean add) {
        Room room = room(roomId);
        for (String userId : userIds) {
            if (add) {
                addMember(room, userId);
            } else {
                room.members.remove(userId);
            }
        }
        return toChatRoom(room, me);
    }

    /** The backend's E20: the event goes into its room as a system-event comment of its subject. */
    synchronized JsonObject systemEvent(JsonObject event, JsonObject subject) {
        JsonObject comment = new JsonObject();
        comment.addProperty("roomId", Long.parseLong(str(event, "room_id")));
        comment.addProperty("senderEmail", str(subject, "id"));
        comment.addProperty("rawType", "system_event");
        comment.addProperty("message", str(subject, "name") + " membuat grup " + str(event, "message"));
        comment.addProperty("extraPayload", event.toString());
        return post(comment);
    }

    private synchronized JsonObject updateRoom(String me, long roomId, String name, String avatarUrl) {
        Room room = room(roomId);
        if (name != null) {
            room.name = name;
        }
        if (avatarUrl != null) {
            room.avatarUrl = avatarUrl;
        }
        return toChatRoom(room, me);
    }

    private synchronized JsonObject roomInfo(String me, long roomId) {
        return toChatRoom(room(roomId), me);
    }

    // The user's rooms, latest activity first.
    private synchronized JsonArray findRooms(String me, boolean showEmpty, int page, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.members.contains(me) && (showEmpty || !room.comments.isEmpty())) {
                found.add(toChatRoom(room, me));
            }
        }
        found.sort((a, b) -> Long.compare(lastCommentId(b), lastCommentId(a)));
        return page(found, page, limit);
    }

    private static long lastCommentId(JsonObject chatRoom) {
        return chatRoom.has("lastComment") ? chatRoom.getAsJsonObject("lastComment").get("id").getAsLong() : 0;
    }

    // Up to limit comments of the room older than messageId (all when messageId <= 0), newest first.
    private synchronized JsonArray findComments(long roomId, int limit, long messageId) {
        List<JsonObject> comments = room(roomId).comments;
        JsonArray found = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && found.size() < limit; i--) {
            if (messageId <= 0 || comments.get(i).get("id").getAsLong() < messageId) {
                found.add(comments.get(i));
            }
        }
        return found;
    }

    // Stores the comment under a new id; one sent without a unique id (as with curl) is given one.
    private synchronized JsonObject post(JsonObject comment) {
        Room room = room(comment.get("roomId").getAsLong());
        if (!room.members.contains(str(comment, "senderEmail"))) {
            throw new IllegalStateException(str(comment, "senderEmail") + " is not in chat room " + room.id);
        }
        if (!comment.has("uniqueId")) {
            comment.addProperty("uniqueId", UUID.randomUUID().toString());
        }
        comment.addProperty("commentBeforeId", room.comments.isEmpty() ? 0 : room.comments.get(room.comments.size() - 1).get("id").getAsLong());
        comment.addProperty("id", ++lastCommentId);
        comment.addProperty("time", System.currentTimeMillis());
        comment.addProperty("state", 2); // on the server
        comment.addProperty("sender", str(accounts.get(str(comment, "senderEmail")), "username"));
        room.comments.add(comment);
        return comment;
    }

    private synchronized JsonArray delete(List<String> commentUniqueIds) {
        JsonArray deleted = new JsonArray();
        for (Room room : rooms.values()) {
            for (Iterator<JsonObject> it = room.comments.iterator(); it.hasNext(); ) {
                JsonObject comment = it.next();
                if (commentUniqueIds.contains(str(comment, "uniqueId"))) {
                    it.remove();
                    deleted.add(comment);
                }
            }
        }
        return deleted;
    }

    private synchronized JsonElement markAsRead(String me, long roomId, long commentId) {
        lastReadIds.put(me + "/" + roomId, commentId);
        return JsonNull.INSTANCE;
    }

    // The comments of the user's rooms posted since their last sync.
    private synchronized JsonArray sync(String me) {
        long after = syncedIds.getOrDefault(me, lastCommentId);
        JsonArray found = new JsonArray();
        for (Room room : rooms.values()) {
            for (JsonObject comment : room.comments) {
                if (room.members.contains(me) && comment.get("id").getAsLong() > after) {
                    found.add(comment);
                }
            }
        }
        syncedIds.put(me, lastCommentId);
        return found;
    }

    // Keeps an uploaded file (?name=<file name>) and answers the URL it is served back at.
    private JsonElement upload(String query, byte[] bytes, String host) {
        String key = UUID.randomUUID() + "_" + URLDecoder.decode(query.replaceFirst("^name=", ""), StandardCharsets.UTF_8);
        files.put(key, new BackendServer.Blob(bytes, "application/octet-stream"));
        return new JsonPrimitive("http://" + host + PATH + "files/" + URLEncoder.encode(key, StandardCharsets.UTF_8).replace("+", "%20"));
    }

    // The room as the user sees it: a 1:1 room shows the other user's name and avatar.
    private JsonObject toChatRoom(Room room, String me) {
        JsonArray members = new JsonArray();
        JsonObject other = null;
        for (String email : room.members) {
            JsonObject member = accounts.get(email);
            members.add(member);
            if (!email.equals(me) || other == null) {
                other = member;
            }
        }
        boolean ownName = room.group || other == null;
        Long lastRead = lastReadIds.get(me + "/" + room.id);
        int unread = 0;
        for (JsonObject comment : room.comments) {
            if ((lastRead == null || comment.get("id").getAsLong() > lastRead) && !me.equals(str(comment, "senderEmail"))) {
                unread++;
            }
        }
        JsonObject chatRoom = new JsonObject();
        chatRoom.addProperty("id", room.id);
        chatRoom.addProperty("uniqueId", room.uniqueId);
        chatRoom.addProperty("name", ownName ? room.name : str(other, "username"));
        chatRoom.addProperty("avatarUrl", ownName ? room.avatarUrl : str(other, "avatar"));
        chatRoom.addProperty("group", room.group);
        chatRoom.add("member", members);
        if (!room.comments.isEmpty()) {
            chatRoom.add("lastComment", room.comments.get(room.comments.size() - 1));
        }
        chatRoom.addProperty("unreadCount", unread);
        return chatRoom;
    }

    // Pages count from 1.
    private static JsonArray page(List<JsonObject> list, long page, long limit) {
        int from = (int) Math.min(Math.max(page - 1, 0) * limit, list.size());
        JsonArray out = new JsonArray();
        list.subList(from, (int) Math.min(from + limit, list.size())).forEach(out::add);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return BackendServer.str(o, key);
    }

    private static class Room {
        final long id;
        final String uniqueId;
        final boolean group;
        String name;
        String avatarUrl;
        final List<String> members = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();

        Room(long id, String uniqueId, boolean group) {
            this.id = id;
            this.uniqueId = uniqueId;
            this.group = group;
        }
    }
}
