// Stands in for the app's server: the HTTP API of api.example and api.service.example (both served
// here, same paths) and the gateway WebSocket (/x/api/gateway), on 127.0.0.1, built on okhttp's
// MockWebServer. It also stands in for the cameras (POST /stub/violation, addViolation) and the SMS
// gateway (codes and notices are printed to stdout; lastSmsCode).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    /** Logged-in gateway sockets and the token each logged in with. */
    private final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    private State state;

    /** Starts on 127.0.0.1 (port 0 = any free port) with the seed stubs/server/data.json under the working directory. */
    public static StubServer start(int port) throws Exception {
        return start(port, new File("stubs/server/data.json"));
    }

    public static StubServer start(int port, File data) throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        s.state = new State(data, s.baseUrl(), s::push);
        s.server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return s.handle(request); }
        });
        return s;
    }

    public int port() { return server.getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getPort(); }

    public void stop() throws IOException {
        for (WebSocket ws : sockets.keySet()) ws.close(1001, "server stopped");
        server.shutdown();
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastSmsCode(String phone) { return state.lastSmsCode(phone); }

    /** The uid the push registration id is bound to, or null. */
    public Integer registeredUid(String registrationId) { return state.registeredUid(registrationId); }

    /** A camera reports a violation in the area; returns its peccancy_no. */
    public String addViolation(String plateNo, String areaId) {
        JsonObject in = new JsonObject();
        in.addProperty("plate_no", plateNo);
        in.addProperty("area_id", areaId);
        return (String) state.addViolation(in).get("peccancy_no");
    }

    /** Whether a gateway socket is logged in with this token. */
    public boolean gatewayLoggedIn(String token) { return sockets.containsValue(token); }

    /** A record's status (0..4), or -1 when there is no such record. */
    public int statusOf(String peccancyNo) { return state.statusOf(peccancyNo); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StubServer s = start(port);
        System.out.println("[stub-server] listening on " + s.baseUrl() + " (gateway ws://127.0.0.1:" + s.port() + "/x/api/gateway)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse handle(RecordedRequest request) {
        drain();
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        if (path.equals("/x/api/gateway")) return new MockResponse().withWebSocketUpgrade(new Gateway());
        try {
            if (method.equals("GET") && path.startsWith("/files/")) return file(state.blob(path));
            if (method.equals("GET") && path.startsWith("/photo/")) return photo(path);
            if (method.equals("GET") && path.startsWith("/download/")) return download();
            if (method.equals("POST") && path.equals("/stub/violation")) return ok(state.addViolation(body(request)));
            if (!path.startsWith("/x/api/")) return new MockResponse().setResponseCode(404);
            String token = bearer(request.getHeader("Authorization"));
            String key = method + " " + path.substring("/x/api".length());
            if (key.equals("POST /oss/image/upload")) return ok(upload(state.auth(token), request));
            JsonObject in = method.equals("GET") ? query(url) : body(request);
            Object data = open(key, token, in);
            if (data == NOT_OPEN) data = route(key, state.auth(token), in);
            return data == NOT_FOUND ? envelope(404, "接口不存在", null) : ok(data);
        } catch (State.Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误：" + e, null);
        }
    }

    /** MockWebServer keeps every request for takeRequest(); nothing reads them here, so they are let go. */
    private void drain() {
        try {
            while (server.takeRequest(0, TimeUnit.SECONDS) != null) ;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static final Object NOT_OPEN = new Object(), NOT_FOUND = new Object(), NONE = new JsonObject();

    /** Calls made without a session (login side, version check, push id). */
    private Object open(String key, String token, JsonObject in) {
        switch (key) {
            case "GET /account/user/login/key": return state.loginKey();
            case "POST /account/user/login/password": return state.loginPassword(s(in, "phone"), s(in, "password"));
            case "POST /account/user/login/sms": return state.loginSms(s(in, "phone"), s(in, "sms_code"));
            case "POST /account/user/login/send/smsCode": state.sendCode(s(in, "phone"), i(in, "type")); return NONE;
            case "POST /account/user/forget/password": state.forgetPassword(s(in, "phone"), s(in, "sms_code"), s(in, "password")); return NONE;
            case "POST /account/user/check": state.checkPhone(s(in, "phone")); return NONE;
            case "POST /account/user/logout": if (state.logout(token)) closeSockets(token); return NONE;
            case "POST /platform/version/check": return state.version();
            case "POST /user/jiguang/register": state.register(token, s(in, "registration_id")); return NONE;
            default: return NOT_OPEN;
        }
    }

    private Object route(String key, State.User u, JsonObject in) {
        switch (key) {
            case "GET /account/userInfo/getDetail": return state.userInfo(u);
            case "POST /account/user/set/password":
                if (in.has("old_pwd")) return state.changePassword(u, s(in, "old_pwd"), s(in, "new_pwd"));
                state.setPassword(u, s(in, "password")); return NONE;
            case "POST /account/change/verify/phone": state.verifyPhone(u, s(in, "phone"), s(in, "sms_code")); return NONE;
            case "POST /account/change/new/phone": state.newPhone(u, s(in, "phone"), s(in, "sms_code")); return NONE;
            case "POST /account/userInfo/location/save": state.saveLocation(u, s(in, "longitude"), s(in, "latitude"), s(in, "name"), State.now()); return NONE;
            case "POST /account/userInfo/update/avatar": state.updateAvatar(u, n(in, "avatar"), n(in, "nickname")); return NONE;
            case "GET /account/userInfo/users/current/location": return state.userLocations(u);
            case "GET /account/userInfo/current/location": return state.userLocation(i(in, "user_id"));
            case "GET /area/get/main": return state.areaList(u);
            case "GET /peccancy/leader/get/peccancy/vehicles": return state.leaderList(u, i(in, "type"), s(in, "last_sort_id"), s(in, "area_id"));
            case "GET /peccancy/user/get/peccancy/vehicles": return state.memberList(u, false, i(in, "type"), s(in, "last_sort_id"), s(in, "area_id"));
            case "GET /peccancy/watchHouse/get/peccancy/vehicles": return state.memberList(u, true, i(in, "type"), s(in, "last_sort_id"), s(in, "area_id"));
            case "GET /peccancy/get/all/peccancy/vehicles": return state.allList(u, s(in, "last_sort_id"), s(in, "area_id"));
            case "GET /peccancy/leader/get/peccancy/vehicle/detail": return state.detail(u, 2, s(in, "peccancy_no"));
            case "GET /peccancy/user/get/peccancy/vehicle/detail": return state.detail(u, 1, s(in, "peccancy_no"));
            case "GET /peccancy/watchHouse/get/peccancy/vehicle/detail": return state.detail(u, 3, s(in, "peccancy_no"));
            case "GET /peccancy/get/peccancy/vehicle/drive/trajectory": return state.trajectory(s(in, "plate_no"));
            case "GET /peccancy/video/search/peccancy_no": return state.videos(s(in, "peccancy_no"));
            case "GET /peccancy/leader/go/allocate/page": return state.allocatePage(u, s(in, "peccancy_no"));
            case "POST /peccancy/leader/allocate": state.allocate(u, i(in, "user_id"), s(in, "peccancy_no")); return NONE;
            case "GET /peccancy/leader/get/sms/notify/users": return state.smsInfo(u, s(in, "peccancy_no"));
            case "POST /peccancy/leader/send/sms/notify/users": state.notifyContacts(u, s(in, "peccancy_no")); return NONE;
            case "POST /peccancy/user/start/handle": state.start(u, false, s(in, "peccancy_no")); return NONE;
            case "POST /peccancy/watchHouse/start/handle": state.start(u, true, s(in, "peccancy_no")); return NONE;
            case "POST /peccancy/user/finish/handle":
            case "POST /peccancy/watchHouse/finish/handle":
                state.finish(u, key.contains("watchHouse"), s(in, "peccancy_no"),
                        in.has("images") && in.get("images").isJsonArray() ? in.getAsJsonArray("images") : new JsonArray(), n(in, "handle_note"));
                return NONE;
            case "POST /peccancy/drop": state.drop(u, n(in, "peccancy_no"), n(in, "reason")); return NONE;
            case "GET /cameraRecord/get/cameraRecords": return state.cameraRecords(s(in, "last_sort_id"));
            case "GET /stats/get/vehicle/peccancy": return state.dayStats(u, s(in, "date"));
            case "GET /stats/get/company/peccancy": return state.companyStats(u, s(in, "date"), i(in, "page_num"));
            case "GET /stats/get/area/peccancy": return state.areaStats(u, s(in, "date"));
            default: return NOT_FOUND;
        }
    }

    /** Multipart parts `file` (the image) and `path` (the folder); answers {url, width, height}. */
    private Map<String, Object> upload(State.User u, RecordedRequest request) throws IOException {
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        if (type == null || type.parameter("boundary") == null) throw new State.Fail(State.NOT_ALLOWED, "需要 multipart 上传");
        String dir = null, name = null, contentType = null;
        byte[] bytes = null;
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                String field = attr(disposition, "name");
                if ("file".equals(field)) {
                    name = attr(disposition, "filename");
                    contentType = part.headers().get("Content-Type");
                    bytes = part.body().readByteArray();
                } else if ("path".equals(field)) {
                    dir = part.body().readUtf8();
                }
                part.close();
            }
        }
        if (bytes == null) throw new State.Fail(State.NOT_ALLOWED, "缺少文件");
        if (contentType == null || contentType.contains("*")) contentType = java.net.URLConnection.guessContentTypeFromName(String.valueOf(name));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        return State.map("url", state.store(dir, name, contentType, bytes),
                "width", image == null ? 0 : image.getWidth(), "height", image == null ? 0 : image.getHeight());
    }

    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private MockResponse file(State.Blob blob) {
        if (blob == null) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", blob.type).setBody(new Buffer().write(blob.bytes));
    }

    /** A record's camera photo (/photo/<no>/<i>.png) or handle photo (h<i>): a plain picture, one colour each. */
    private MockResponse photo(String path) throws IOException {
        String[] p = path.split("/");
        if (p.length != 4 || !p[3].endsWith(".png")) return new MockResponse().setResponseCode(404);
        String name = p[3].substring(0, p[3].length() - 4);
        if (!state.hasPhoto(p[2], name)) return new MockResponse().setResponseCode(404);
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((p[2] + name).hashCode() % 360 / 360f, 0.45f, 0.8f));
        g.fillRect(0, 0, 640, 480);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** The package named by data.json's version.apk_file, when there is one. */
    private MockResponse download() throws IOException {
        File apk = state.apkFile();
        if (apk == null || !apk.isFile()) return new MockResponse().setResponseCode(404);
        return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(Files.readAllBytes(apk.toPath())));
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static JsonObject query(HttpUrl url) {
        JsonObject in = new JsonObject();
        for (String name : url.queryParameterNames()) in.addProperty(name, url.queryParameter(name));
        return in;
    }

    private static JsonObject body(RecordedRequest request) {
        String text = request.getBody().readUtf8().trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new State.Fail(State.NOT_ALLOWED, "请求体不是 JSON 对象");
    }

    private static String s(JsonObject in, String name) {
        String v = n(in, name);
        return v == null ? "" : v;
    }

    private static String n(JsonObject in, String name) {
        JsonElement e = in.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject in, String name) {
        try { return Integer.parseInt(s(in, name)); } catch (NumberFormatException e) { return 0; }
    }

    private MockResponse ok(Object data) { return envelope(0, "ok", data); }

    private MockResponse envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", gson.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o));
    }

    // ---------------------------------------------------------------- gateway

    /** Frames: {"id":N,"type":1,"data":{"access_token":…}} → {"id":N,"type":0,"code":…,"data":{}}; pushes type 10001..10004. */
    private final class Gateway extends WebSocketListener {
        @Override public void onMessage(WebSocket ws, String text) {
            JsonObject frame;
            try { frame = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { return; }
            int id = frame.has("id") ? frame.get("id").getAsInt() : 0;
            int type = frame.has("type") ? frame.get("type").getAsInt() : 0;
            JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
            int code = 0;
            String message = "ok";
            if (type == 1) {
                String token = s(data, "access_token");
                try {
                    state.auth(token);
                    sockets.put(ws, token);
                } catch (State.Fail f) {
                    sockets.remove(ws);
                    code = f.code;
                    message = f.getMessage();
                }
            } else {
                code = State.NOT_ALLOWED;
                message = "未知的消息类型";
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id);
            reply.addProperty("type", 0);
            reply.addProperty("code", code);
            reply.addProperty("message", message);
            reply.add("data", new JsonObject());
            ws.send(gson.toJson(reply));
        }

        @Override public void onClosing(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
            ws.close(1000, null);
        }

        @Override public void onClosed(WebSocket ws, int code, String reason) { sockets.remove(ws); }

        @Override public void onFailure(WebSocket ws, Throwable t, Response response) { sockets.remove(ws); }
    }

    private void push(Collection<Integer> uids, int type, Map<String, Object> message) {
        JsonObject frame = new JsonObject();
        frame.addProperty("id", 0);
        frame.addProperty("type", type);
        frame.addProperty("code", 0);
        frame.add("data", gson.toJsonTree(message));
        String text = gson.toJson(frame);
        sockets.forEach((ws, token) -> {
            Integer uid = state.uidOf(token);
            if (uid != null && uids.contains(uid)) ws.send(text);
        });
    }

    private void closeSockets(String token) {
        sockets.forEach((ws, t) -> {
            if (t.equals(token)) {
                sockets.remove(ws);
                ws.close(1000, "logged out");
            }
        });
    }
}
