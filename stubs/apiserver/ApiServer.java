// Stand-in for the app's API server, which can't be had: a small HTTP server on loopback that
// answers the calls MainPresenter makes. Each call is a POST of a JSON object; the answer is
// {"code": "200" or an error code, "msg": ..., "data": ...}. Its state lives in memory, seeded
// from stubs/api-data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    private static final Gson GSON = new Gson();
    public static final String DATA = "stubs/api-data.json";
    private final HttpServer server;
    /** The seed data, changed by the calls. */
    public final JsonObject state;
    /** Every call received, as "path body", oldest first. */
    public final List<String> calls = new ArrayList<>();
    /** Logged-in sessions: token to user id. */
    private final Map<String, Integer> tokens = new HashMap<>();

    public ApiServer(int port) throws IOException {
        state = GSON.fromJson(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("GET".equals(exchange.getRequestMethod())) {
            // the app's web pages and the newest version's download
            String text = path.startsWith("download/") ? "APK " + state.getAsJsonObject("version").get("versionName").getAsString()
                    : "<html><body><h1>" + path + "</h1></body></html>";
            send(exchange, path.startsWith("download/") ? "application/octet-stream" : "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject reply;
        synchronized (this) {
            calls.add(path + " " + body);
            reply = answer(path, body);
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        switch (path) {
            case "login":
                for (JsonElement element : state.getAsJsonArray("users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (user.get("account").getAsString().equals(text(body, "account"))) {
                        if (!user.get("password").getAsString().equals(text(body, "password"))) {
                            break;
                        }
                        String token = UUID.randomUUID().toString();
                        tokens.put(token, user.get("id").getAsInt());
                        JsonObject data = new JsonObject();
                        data.addProperty("token", token);
                        JsonObject shown = user.deepCopy();
                        shown.remove("password");
                        data.add("user", shown);
                        return ok(data);
                    }
                }
                return fail("1001", "账号或密码错误");
            case "version/newest": {
                JsonObject version = state.getAsJsonObject("version").deepCopy();
                version.addProperty("url", url() + "download/app.apk");
                return ok(version);
            }
        }
        Integer user = tokens.get(text(body, "token"));
        switch (path) {
            case "notice/conf":
            case "notice/set":
            case "logout":
            case "message/unreadNum":
            case "message/list":
                if (user == null) {
                    return fail("401", "请先登录");
                }
        }
        switch (path) {
            case "live/platform": {
                JsonElement live = find("lives", body, "courseId", "courseItemId");
                return live.isJsonNull() ? fail("404", "直播不存在") : ok(live);
            }
            case "live/playback":
                return ok(find("playbacks", body, "courseId", "courseItemId", "videoId"));
            case "live/openData": {
                JsonElement product = state.getAsJsonObject("openData").get(text(body, "videoId"));
                return ok(product == null ? GSON.toJsonTree("") : product);
            }
            case "live/joinSuccess":
            case "live/logRefresh":
            case "live/evaluate":
                // kept with the calls
                return ok(null);
            case "banner/list": {
                JsonElement banners = state.getAsJsonObject("banners").get(text(body, "position"));
                JsonArray list = banners == null ? new JsonArray() : banners.getAsJsonArray().deepCopy();
                for (JsonElement element : list) {
                    // a banner's image and page are paths on this server
                    JsonObject banner = element.getAsJsonObject();
                    for (String key : new String[]{"imgUrl", "linkUrl"}) {
                        if (!text(banner, key).isEmpty()) {
                            banner.addProperty(key, url() + text(banner, key));
                        }
                    }
                }
                return ok(list);
            }
            case "teacher/hasAdd":
                return ok(GSON.toJsonTree(user != null && state.getAsJsonArray("ssjAdded").contains(GSON.toJsonTree(user)) ? "Y" : "N"));
            case "product/list": {
                JsonArray list = new JsonArray();
                for (JsonElement product : state.getAsJsonArray("products")) {
                    if (product.getAsJsonObject().get("index").getAsString().equals(text(body, "index"))) {
                        list.add(product);
                    }
                }
                return ok(list);
            }
            case "product/details": {
                JsonElement product = find("products", body, "id");
                return product.isJsonNull() ? fail("404", "课程不存在") : ok(product);
            }
            case "notice/conf": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> entry : notice(user).entrySet()) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("key", entry.getKey());
                    bean.add("value", entry.getValue());
                    list.add(bean);
                }
                return ok(list);
            }
            case "notice/set":
                // only a known choice is kept; anything else leaves the stored value
                for (String key : new String[]{"service", "marketing"}) {
                    if (text(body, key).equals("Y") || text(body, key).equals("N")) {
                        notice(user).addProperty(key, text(body, key));
                    }
                }
                return ok(null);
            case "logout":
                tokens.remove(text(body, "token"));
                return ok(null);
            case "message/unreadNum":
            case "message/list": {
                JsonArray list = new JsonArray();
                for (JsonElement element : state.getAsJsonArray("messages")) {
                    JsonObject message = element.getAsJsonObject();
                    if (message.get("userId").getAsInt() == user && (path.equals("message/list") || !message.get("read").getAsBoolean())) {
                        list.add(message.deepCopy());
                        // listed in the message centre: read
                        if (path.equals("message/list")) {
                            message.addProperty("read", true);
                        }
                    }
                }
                if (path.equals("message/list")) {
                    return ok(list);
                }
                JsonObject count = new JsonObject();
                count.addProperty("data", list.size());
                return ok(count);
            }
            case "checkState":
                return ok(state.get("checkState"));
            case "genInfo":
                return ok(GSON.toJsonTree("gen-" + text(body, "oaid")));
            case "wxMini/saveNumber":
            case "click/save":
                return ok(null);
            default:
                return fail("404", "no such call: " + path);
        }
    }

    /** The first item of the array whose values under the names are those of the body. */
    private JsonElement find(String array, JsonObject body, String... names) {
        for (JsonElement item : state.getAsJsonArray(array)) {
            boolean match = true;
            for (String name : names) {
                match &= item.getAsJsonObject().get(name).getAsString().equals(text(body, name));
            }
            if (match) {
                return item;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The user's notice switches, from the seed's defaults on first use. */
    private JsonObject notice(int user) {
        JsonObject notices = state.has("notices") ? state.getAsJsonObject("notices") : new JsonObject();
        state.add("notices", notices);
        if (!notices.has("" + user)) {
            notices.add("" + user, state.getAsJsonObject("notice").deepCopy());
        }
        return notices.getAsJsonObject("" + user);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Runs on the given port (default 8360) until stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println("API server at " + new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8360).url());
    }
}
