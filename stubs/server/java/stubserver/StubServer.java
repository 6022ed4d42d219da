// Stand-in for the maker's web service (not to be had): a small HTTP server on this machine that keeps
// accounts, SMS codes (printed when "sent"), tokens and uploaded avatars in memory, serves the ads,
// products, videos, questions, app and firmware versions, images, firmware file and H5 pages of
// stubs/server/data.json, and checks each request's sign. Error codes: see util/CodeParseUtil.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** The app's sign key (Address.KEY): sign = HmacSHA1(KEY + timestamp, KEY) in lower-case hex. */
    static final String KEY = "maoxin_app_key";
    static final Path DIR = Paths.get("stubs/server");

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String base;
    private static JsonObject data;
    private static Map<String, User> users;       // uid -> account
    private static Map<String, String> tokens;    // token -> uid
    private static Map<String, String> codes;     // phone -> last SMS code
    private static Map<String, byte[]> uploads;   // "upload/<name>" -> picture
    private static int nextUid;

    static class User {
        String uid, userName = "", nickName, iconUrl = "";
        transient String password, key;   // key: third-party or guest identity
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stubs/server listening on " + base);
    }

    public static void start() throws IOException {
        start(8090);
    }

    /** Starts with empty accounts; does nothing when already running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        base = "http://127.0.0.1:" + port + "/";
        String json = new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8);
        data = GSON.fromJson(json.replace("{HOST}", base), JsonObject.class);
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        codes = new HashMap<>();
        uploads = new HashMap<>();
        nextUid = 10001;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last SMS code sent to this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (ex.getRequestMethod().equals("GET")) {
                get(ex, path);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), p);
            JsonObject out = new JsonObject();
            synchronized (StubServer.class) {
                try {
                    out.add("data", GSON.toJsonTree(call(path, p, type, body)));
                    out.addProperty("errorCode", 0);
                } catch (Fail f) {
                    if (f.code == 404) {
                        send(ex, 404, "text/plain", "not found".getBytes());
                        return;
                    }
                    out.addProperty("errorCode", f.code);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object call(String path, Map<String, String> p, String contentType, byte[] body) {
        if (!path.matches("(user|system|product)/\\w+")) throw new Fail(404);
        if (!hmac(KEY + p.get("timestamp")).equals(p.get("sign"))) throw new Fail(1001);
        String phone = p.getOrDefault("userName", "");
        String lang = p.getOrDefault("lang", "zh");
        User u;
        switch (path) {
            case "system/sendVerify": {
                // type 1 注册 / 3 更换手机号: the phone must be free; 2 忘记密码: it must exist
                boolean exists = byPhone(phone) != null;
                if ("2".equals(p.get("type")) != exists) throw new Fail(exists ? 2003 : 2001);
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("---短信验证码 " + phone + " " + code);
                return null;
            }
            case "user/register":
                if (byPhone(phone) != null) throw new Fail(2003);
                useCode(phone, p.get("code"));
                u = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)), "", null);
                u.userName = phone;
                u.password = p.get("password");
                return null;
            case "user/login":
                u = byPhone(phone);
                if (u == null) throw new Fail(2001);
                if (!u.password.equals(p.get("password"))) throw new Fail(2002);
                return session(u);
            case "user/forgetPwd":
                u = byPhone(phone);
                if (u == null) throw new Fail(2001);
                useCode(phone, p.get("code"));
                u.password = p.get("password");
                return null;
            case "user/loginThird":
                u = byKey(p.get("appType") + ":" + p.get("openId"));
                if (u == null) u = newUser(p.get("nickName"), p.getOrDefault("avatar", ""), p.get("appType") + ":" + p.get("openId"));
                return session(u);
            case "user/loginGuest":
                u = byKey("guest:" + p.get("phoneId"));
                if (u == null) u = newUser("游客" + nextUid, "", "guest:" + p.get("phoneId"));
                return session(u);
            case "user/logout":
                owner(p);
                tokens.remove(p.get("token"));
                return null;
            case "user/logoff": {
                String uid = owner(p);
                users.remove(uid);
                tokens.values().removeIf(uid::equals);
                return null;
            }
            case "user/info": {
                owner(p);
                u = users.get(p.get("uid"));
                if (u == null) throw new Fail(2001);
                JsonObject info = new JsonObject();
                info.add("userInfo", GSON.toJsonTree(u));
                return info;
            }
            case "user/editUserinfo":
                u = users.get(owner(p));
                u.iconUrl = p.getOrDefault("iconUrl", u.iconUrl);
                u.nickName = p.getOrDefault("nickName", u.nickName);
                return null;
            case "user/editAccount":
                u = users.get(owner(p));
                if (byPhone(phone) != null) throw new Fail(2003);
                useCode(phone, p.get("code"));
                u.userName = phone;
                return null;
            case "user/editPassword":
                u = users.get(owner(p));
                if (!u.password.equals(p.get("oldPassword"))) throw new Fail(2002);
                u.password = p.get("password");
                return null;
            case "system/picUpload": {
                owner(p);
                String text = new String(body, StandardCharsets.ISO_8859_1);
                int part = text.indexOf("name=\"image\"");
                if (!contentType.startsWith("multipart/") || part < 0) throw new Fail(1004);
                int start = text.indexOf("\r\n\r\n", part) + 4;
                int end = text.indexOf("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9), start);
                String head = text.substring(part, start);
                String ext = head.matches("(?s).*filename=\"[^\"]*\\.\\w+\".*") ? head.replaceAll("(?s).*filename=\"[^\"]*(\\.\\w+)\".*", "$1") : ".jpg";
                String name = "upload/" + UUID.randomUUID() + ext;
                uploads.put(name, Arrays.copyOfRange(body, start, end));
                JsonObject pic = new JsonObject();
                pic.addProperty("path", base + name);
                return pic;
            }
            case "system/splashAd":
                return filter("splashAd", lang, "");
            case "system/adList":
                return filter("ads", lang, "");
            case "product/list":
                return filter("products", lang, p.getOrDefault("channelId", ""));
            case "product/videoList":
                return allData(filter("videos", lang, ""));
            case "product/questionList":
                return allData(filter("questions", lang, ""));
            case "system/appVersion": {
                JsonElement version = data.getAsJsonObject("appVersion").get(String.valueOf(p.get("type")));
                if (version == null) throw new Fail(1004);
                return version;
            }
            case "product/info": {
                JsonObject fw = data.getAsJsonObject("firmware").getAsJsonObject(String.valueOf(p.get("productId")));
                if (fw == null) throw new Fail(1004);
                JsonObject file = new JsonObject();
                file.addProperty("url", base + "firmware/" + fw.get("file").getAsString());
                JsonArray list = new JsonArray();
                list.add(file);
                JsonObject info = new JsonObject();
                info.add("firmwareVersion", fw.get("firmwareVersion"));
                info.add("firmwareList", list);
                return info;
            }
            default:
                throw new Fail(404);
        }
    }

    private static void get(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = null;
        String type = URLConnection.guessContentTypeFromName(name);
        if (path.startsWith("img/") || path.startsWith("firmware/")) {
            Path file = DIR.resolve(path.substring(0, path.indexOf('/'))).resolve(name);
            if (Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
        } else if (path.startsWith("upload/")) {
            synchronized (StubServer.class) {
                bytes = uploads.get(path);
            }
        } else if (path.startsWith("web/") && data.getAsJsonObject("pages").has(name)) {
            Map<String, String> q = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), q);
            JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(name);
            JsonArray text = page.getAsJsonArray(page.has(q.get("lang")) ? q.get("lang") : "zh");
            String title = text.get(0).getAsString();
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                    + title + "</title></head><body><h2>" + title + "</h2><p>" + text.get(1).getAsString() + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes());
        else send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static JsonArray filter(String list, String lang, String channel) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("lang").getAsString().equals(lang) && (channel.isEmpty() || channel.equals(item.get("channel").getAsString()))) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject allData(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("allData", list);
        return out;
    }

    /** The uid that the request's token belongs to: 1002 without a token, 1003 for an ended one. */
    private static String owner(Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        if (token.isEmpty()) throw new Fail(1002);
        String uid = tokens.get(token);
        if (uid == null) throw new Fail(1003);
        return uid;
    }

    private static void useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Fail(2004);
        codes.remove(phone);
    }

    private static User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.userName)) return u;
        return null;
    }

    private static User byKey(String key) {
        for (User u : users.values()) if (key.equals(u.key)) return u;
        return null;
    }

    private static User newUser(String nickName, String iconUrl, String key) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.nickName = nickName;
        u.iconUrl = iconUrl;
        u.key = key;
        users.put(u.uid, u);
        return u;
    }

    private static JsonObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.add("userInfo", GSON.toJsonTree(u));
        return out;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
