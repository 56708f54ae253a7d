/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * The update check (api_name of lanrelor_config, posted by UpdataConfig.buildRequestEntity) and the
 * package files for download, from update-data.json beside this class: apps by params.type with the
 * newest version_code, version, file and description; files by path with their content.
 */
final class UpdateApis {

    private UpdateApis() {
    }

    static void register(final HospitalServer server) {
        final JSONObject data = HospitalData.json("update-data.json");
        try {
            server.handle(HospitalServer.config().getProperty("api_name"), call -> version(data, call));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String path : new String[] {"/download", "/apiJson"}) {
            server.serve(path, exchange -> {
                String content = data.optJSONObject("files").optString(exchange.getRequestURI().getPath(), null);
                send(exchange, content == null ? null : content.getBytes(StandardCharsets.UTF_8),
                        "application/vnd.android.package-archive");
            });
        }
    }

    /**
     * params type and version_num (the app's version name): the newest version of that app with the
     * address of its package when it is newer than version_num; nothing when it is not.
     */
    static JSONObject version(JSONObject data, ApiCall call) throws Exception {
        JSONObject app = data.getJSONObject("apps").optJSONObject(call.params.optString("type"));
        if (app == null) {
            throw new ApiError(404, "没有这个应用");
        }
        if (compare(call.params.optString("version_num"), app.optString("version")) >= 0) {
            return new JSONObject();
        }
        return new JSONObject().put("version_code", app.optInt("version_code"))
                .put("version", app.optString("version"))
                .put("url", address(app.optString("file")))
                .put("description", app.optString("description"));
    }

    /** Compares dotted version names part by part as numbers ("1.10" is above "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The address of path on this server (scheme, host and port of the app's url setting). */
    static String address(String path) throws IOException {
        return URI.create(HospitalServer.config().getProperty("url")).resolve(path).toString();
    }

    /** Answers a GET with body (of this content type, none when null), or 404 when body is null. */
    static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
