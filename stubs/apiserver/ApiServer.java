// Stand-in for the app's API server, which can't be had: a small HTTP server on loopback that
// answers the calls MainPresenter makes. Each call is a POST of a JSON object; the answer is
// {"code": "200" or an error code, "msg": ..., "data": ...}. Its state lives in memory, seeded
// from stubs/api-data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.List;

public class ApiServer {
    private static final Gson GSON = new Gson();
    public static final String DATA = "stubs/api-data.json";
    private final HttpServer server;
    /** The seed data, changed by the calls. */
    public final JsonObject state;
    /** Every call received, as "path body", oldest first. */
    public final List<String> calls = new ArrayList<>();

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
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject reply;
        synchronized (this) {
            calls.add(path + " " + body);
            reply = answer(path, body);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        switch (path) {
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
