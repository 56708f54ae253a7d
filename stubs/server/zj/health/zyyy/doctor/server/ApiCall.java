/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One received call: the requestData JSON of a form or multipart POST, split into api_name,
 * session_id and params, with the uploaded files (parts file0, file1, ...) of a multipart one.
 */
public final class ApiCall {

    /** One uploaded file part. */
    public static final class FilePart {
        public final String name;
        public final String fileName;
        public final byte[] content;

        FilePart(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }
    }

    public final String apiName;
    public final String sessionId;
    public final JSONObject params;
    public final List<FilePart> files = new ArrayList<FilePart>();
    private final HospitalServer server;

    private ApiCall(HospitalServer server, JSONObject requestData) {
        this.server = server;
        apiName = requestData.optString("api_name");
        sessionId = requestData.optString("session_id", null);
        JSONObject p = requestData.optJSONObject("params");
        params = p == null ? new JSONObject() : p;
    }

    /** The signed-in doctor of this call's session; a missing or unknown session is refused. */
    public JSONObject doctor() throws ApiError {
        JSONObject doctor = server.doctorOf(sessionId);
        if (doctor == null) {
            throw new ApiError(401, ApiError.SESSION_EXPIRED);
        }
        return doctor;
    }

    /** The user_id of the signed-in doctor. */
    public long userId() throws ApiError {
        return doctor().optLong("user_id");
    }

    static ApiCall read(HospitalServer server, HttpExchange exchange) throws Exception {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String requestData = null;
            List<FilePart> files = new ArrayList<FilePart>();
            for (FilePart part : multipart(body, attribute(type, "boundary"))) {
                if ("requestData".equals(part.name) && part.fileName == null) {
                    requestData = new String(part.content, StandardCharsets.UTF_8);
                } else {
                    files.add(part);
                }
            }
            ApiCall call = new ApiCall(server, new JSONObject(requestData));
            call.files.addAll(files);
            return call;
        }
        for (String field : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0 && "requestData".equals(field.substring(0, eq))) {
                return new ApiCall(server, new JSONObject(URLDecoder.decode(field.substring(eq + 1), "UTF-8")));
            }
        }
        throw new IOException("no requestData");
    }

    private static List<FilePart> multipart(byte[] body, String boundary) throws IOException {
        if (boundary == null) {
            throw new IOException("no boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<FilePart> parts = new ArrayList<FilePart>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                throw new IOException("broken multipart body");
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            parts.add(new FilePart(attribute(headers, "name"), attribute(headers, "filename"),
                    Arrays.copyOfRange(body, headersEnd + blank.length, next - 2)));
            at = next;
        }
        return parts;
    }

    /** The value of key=value or key="value" after a ';' or blank in a header, or null. */
    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=(\"([^\"]*)\"|[^;\\s]+)").matcher(header);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
