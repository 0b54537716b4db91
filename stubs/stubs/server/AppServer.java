// Stand-in for the app's own server (not reachable here): a small HTTP server on loopback with in-memory state and a small data file, serving what the view models ask for, and the placeholder pictures and plain pages that its data hands out.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

public final class AppServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A signed-in user; lives only in memory. */
    private static final class User {
        final String userId;
        final String loginKey;
        final String nickName;
        int vipType;
        long vipTime;

        User(String userId, String loginKey, String nickName) {
            this.userId = userId;
            this.loginKey = loginKey;
            this.nickName = nickName;
        }
    }

    /** One reply: HTTP status plus the {"code","msg","data"} envelope. */
    private record Reply(int status, int code, String msg, Object data) {
        static Reply ok(String msg, Object data) { return new Reply(200, 0, msg, data); }
        static Reply fail(int code, String msg) { return new Reply(200, code, msg, null); }
    }

    private final JsonObject fileData;
    private final HttpServer http;
    private final Object lock = new Object();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> userIdByLoginKey = new HashMap<>();
    private final List<Map<String, Object>> appStarts = new ArrayList<>();
    private final List<Map<String, Object>> purchases = new ArrayList<>();
    private final Set<String> invitationCodes = new HashSet<>();
    private String lastInvitationCode;
    private int nextUserId = 10001;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        fileData = loadData(baseUrl());
        for (JsonElement e : fileData.getAsJsonArray("invitationCodes")) {
            invitationCodes.add(e.getAsString());
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** The data file, with each "{base}" in it pointing at this server. */
    private static JsonObject loadData(String baseUrl) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("server-data.json")) {
            if (in == null) {
                throw new IOException("server-data.json not found next to AppServer.class on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println(server.baseUrl());
    }

    // ---- Test-only hooks (plain Java, never reachable over HTTP) ----

    public void grantVip(String userId, int vipType, long vipTime) {
        synchronized (lock) {
            User u = usersById.get(userId);
            if (u == null) {
                throw new IllegalArgumentException("unknown userId " + userId);
            }
            u.vipType = vipType;
            u.vipTime = vipTime;
        }
    }

    public List<Map<String, Object>> appStarts() {
        synchronized (lock) { return new ArrayList<>(appStarts); }
    }

    public List<Map<String, Object>> purchases() {
        synchronized (lock) { return new ArrayList<>(purchases); }
    }

    public String lastInvitationCode() {
        synchronized (lock) { return lastInvitationCode; }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().startsWith("/api/")) {
            serveFile(ex, ex.getRequestURI().getPath().substring(1));
            return;
        }
        Reply reply;
        try {
            JsonObject body = readBody(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            String route = ex.getRequestURI().getPath();
            synchronized (lock) {
                reply = route(route, token, body);
            }
        } catch (RuntimeException e) {
            reply = Reply.fail(500, "服务器错误: " + e);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code());
        envelope.put("msg", reply.msg());
        envelope.put("data", reply.data());
        send(ex, reply.status(), "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A picture of the data's "pictures" (a PNG of one solid colour) or a page that the data names (a plain page with its title). */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        JsonArray picture = fileData.getAsJsonObject("pictures").getAsJsonArray(name);
        if (picture != null) {
            BufferedImage image = new BufferedImage(picture.get(0).getAsInt(), picture.get(1).getAsInt(), BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), Integer.decode(picture.get(2).getAsString()));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        String title = titleOf(fileData, baseUrl() + name);
        if (title == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The "title" of the data entry that hands out this URL, or null. */
    private static String titleOf(JsonElement e, String url) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                String title = titleOf(child, url);
                if (title != null) {
                    return title;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("title") && o.entrySet().stream().anyMatch(entry -> entry.getValue().equals(new JsonPrimitive(url)))) {
                return o.get("title").getAsString();
            }
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                String title = titleOf(entry.getValue(), url);
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private Reply route(String route, String token, JsonObject body) {
        switch (route) {
            case "/api/config": return Reply.ok("", fileData.get("config"));
            case "/api/banners": return Reply.ok("", fileData.get("banners"));
            case "/api/active": return Reply.ok("", withEndTime("active", "activeSeconds"));
            case "/api/week-active": return Reply.ok("", withEndTime("weekActive", "weekActiveSeconds"));
            case "/api/vip/goods": return Reply.ok("", fileData.get("goods"));
            case "/api/login/token": return login("token:", str(body, "token"));
            case "/api/login/wechat": return login("wechat:", str(body, "code"));
            case "/api/app/start": return appStart(token, body);
            default: break;
        }
        User user = token == null ? null : usersByToken.get(token);
        switch (route) {
            case "/api/user/info":
            case "/api/user/logoff":
            case "/api/user/invitation":
            case "/api/pay":
                if (user == null) {
                    return Reply.fail(401, "未登录");
                }
                break;
            default:
                return new Reply(404, 404, "接口不存在", null);
        }
        switch (route) {
            case "/api/user/info": return Reply.ok("", userJson(user, token));
            case "/api/user/logoff": return logoff(user);
            case "/api/user/invitation": return invitation(str(body, "invitationCode"));
            default: return pay(user, body);
        }
    }

    private JsonObject withEndTime(String objectKey, String secondsKey) {
        JsonObject copy = fileData.getAsJsonObject(objectKey).deepCopy();
        copy.addProperty("endTime", System.currentTimeMillis() + fileData.get(secondsKey).getAsLong() * 1000L);
        return copy;
    }

    private Reply login(String kind, String credential) {
        if (credential == null || credential.isEmpty()) {
            return Reply.fail(1, "登录失败");
        }
        String loginKey = kind + credential;
        User user = usersById.get(userIdByLoginKey.get(loginKey));
        if (user == null) {
            String id = String.valueOf(nextUserId++);
            user = new User(id, loginKey, "用户" + id);
            usersById.put(id, user);
            userIdByLoginKey.put(loginKey, id);
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(session, user);
        return Reply.ok("登录成功", userJson(user, session));
    }

    private Reply logoff(User user) {
        usersById.remove(user.userId);
        userIdByLoginKey.remove(user.loginKey);
        usersByToken.values().removeIf(u -> u == user);
        return Reply.ok("账号已注销", null);
    }

    private Reply invitation(String code) {
        if (code == null || code.isEmpty()) {
            return Reply.fail(1, "请输入邀请码");
        }
        if (!invitationCodes.contains(code)) {
            return Reply.fail(1, "邀请码无效");
        }
        lastInvitationCode = code;
        return Reply.ok("邀请码已提交", null);
    }

    private Reply pay(User user, JsonObject body) {
        String orderId = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.userId);
        record.put("goodsId", str(body, "goodsId"));
        record.put("payWay", body.has("payWay") && body.get("payWay").isJsonPrimitive()
                && body.get("payWay").getAsJsonPrimitive().isNumber() ? body.get("payWay").getAsInt() : null);
        record.put("orderId", orderId);
        purchases.add(record);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", orderId);
        data.put("paid", false);
        return Reply.ok("未支付", data);
    }

    private Reply appStart(String token, JsonObject body) {
        User user = token == null ? null : usersByToken.get(token);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("packageName", str(body, "packageName"));
        record.put("appName", str(body, "appName"));
        record.put("userId", user == null ? null : user.userId);
        record.put("time", System.currentTimeMillis());
        appStarts.add(record);
        return Reply.ok("", null);
    }

    private static Map<String, Object> userJson(User user, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", user.userId);
        m.put("token", token);
        m.put("nickName", user.nickName);
        m.put("vipType", user.vipType);
        m.put("vipTime", user.vipTime);
        return m;
    }

    /** A string or number field as a String; null when missing, JSON null or not a primitive. */
    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
