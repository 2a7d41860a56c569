// Stand-in for the app's own server (not to be had here): a small HTTP server on this machine that keeps real
// state in memory. Device login creates or finds the user; user info returns it; config returns hb_config from
// app_server.json; a coin claim adds coins for a known source; wifi/share lists the shared hotspots of the file.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    public static final int PORT = Integer.getInteger("appserver.port", 18765);
    private final HttpServer server;
    /** The data file: hb_config (the config answer), coin_sources, shared_wifi. */
    public final JsonObject data;
    /** The users by device id: device_id, total_coin, last_login_time (seconds). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    public AppServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("appserver.data", "stubs/standin/app_server.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        JsonElement answer;
        switch (path) {
            case "/user/login": {
                if (!body.has("device_id")) {
                    answer = error(400, "缺少设备号");
                    break;
                }
                String deviceId = body.get("device_id").getAsString();
                JsonObject user = users.computeIfAbsent(deviceId, id -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("device_id", id);
                    created.addProperty("total_coin", 0);
                    return created;
                });
                user.addProperty("last_login_time", String.valueOf(System.currentTimeMillis() / 1000));
                answer = ok(user);
                break;
            }
            case "/user/info": {
                JsonObject user = users.get(query.get("device_id"));
                answer = user == null ? error(404, "用户不存在") : ok(user);
                break;
            }
            case "/config":
                answer = ok(data);
                break;
            case "/coin/claim": {
                JsonObject user = users.get(body.has("device_id") ? body.get("device_id").getAsString() : "");
                String source = body.has("source") ? body.get("source").getAsString() : "";
                if (user == null) {
                    answer = error(404, "用户不存在");
                } else if (!data.getAsJsonArray("coin_sources").contains(new Gson().toJsonTree(source))) {
                    answer = error(400, "未知的金币来源");
                } else {
                    double coins = body.get("coin_num").getAsDouble();
                    synchronized (user) {
                        user.addProperty("total_coin", user.get("total_coin").getAsDouble() + coins);
                    }
                    answer = ok(user);
                }
                break;
            }
            case "/wifi/share":
                answer = data.has("shared_wifi") ? data.getAsJsonArray("shared_wifi") : new JsonArray();
                break;
            default:
                send(exchange, 404, "{}");
                return;
        }
        send(exchange, 200, answer.toString());
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = error(200, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
