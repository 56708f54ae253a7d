/*
 * Stand-in of the hospital server, on loopback only: answers the app's api.* calls on 127.0.0.1 at the
 * port of `url` in src/main/res/raw/lanrelor_config.properties, from hospital-data.json beside this class.
 */
package zj.health.zyyy.doctor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The HTTP side of the stand-in: one POST endpoint whose form field requestData names the API.
 * Each api_name maps to an {@link ApiHandler}; the answer is the handler's payload plus code 200, or
 * code and msg of the {@link ApiError} it threw. Start and stop it in-process from tests, or run
 * {@link #main} from the project root.
 */
public class HospitalServer {

    /** The app's setting that holds the API address, relative to the project root. */
    public static final String CONFIG = "src/main/res/raw/lanrelor_config.properties";

    private final Map<String, ApiHandler> handlers = new HashMap<String, ApiHandler>();
    private final Map<String, HttpHandler> files = new HashMap<String, HttpHandler>();
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<String, JSONObject>();
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<JSONObject>());
    private HospitalData data;
    private HttpServer http;
    private PushServer push;

    public HospitalServer() {
        UserApis.register(this);
        ContactApis.register(this);
        NewsApis.register(this);
        DrugApis.register(this);
        MeetingApis.register(this);
        GroupApis.register(this);
        PatientApis.register(this);
        UpdateApis.register(this);
    }

    /** Messages stored from now on are pushed through this push stand-in (none while null). */
    public void setPushServer(PushServer push) {
        this.push = push;
    }

    /**
     * Each Apis class that stores a message calls this once per doctor it is for, with the message as
     * kept in hospital-data.json (id, type, from, to or group, msg_type, time, content): the doctor's
     * app is pushed the message when it is connected to the push stand-in.
     */
    public void notifyMessage(long userId, JSONObject msg) {
        try {
            if (push != null) {
                push.push(userId, PushServer.payload(data, msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Serves apiName with handler (each Apis class registers its names here). */
    public void handle(String apiName, ApiHandler handler) {
        handlers.put(apiName, handler);
    }

    /** Answers the GET requests under path (files for download) with handler, from each start on. */
    public void serve(String path, HttpHandler handler) {
        files.put(path, handler);
    }

    /** Loads the data file afresh, forgets sessions and received requests, and starts listening. */
    public synchronized void start() throws IOException {
        URI url = URI.create(config().getProperty("url"));
        data = HospitalData.load();
        sessions.clear();
        received.clear();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), url.getPort()), 0);
        http.createContext(url.getPath().isEmpty() ? "/" : url.getPath(), this::exchange);
        files.forEach(http::createContext);
        http.start();
    }

    /** Stops outside the lock: stop waits for the dispatcher, whose handler may be waiting for the lock. */
    public void stop() {
        HttpServer stopping;
        synchronized (this) {
            stopping = http;
            http = null;
        }
        if (stopping != null) {
            stopping.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public HospitalData data() {
        return data;
    }

    /** Every request received so far, oldest first: {api_name, session_id, params}. */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<JSONObject>(received);
        }
    }

    /** Opens a session for the doctor with this login name without HTTP; returns the session id. */
    public String signIn(String loginName) {
        JSONObject doctor = data.doctorByLoginName(loginName);
        if (doctor == null) {
            throw new IllegalArgumentException("no doctor " + loginName);
        }
        return openSession(doctor);
    }

    String openSession(JSONObject doctor) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, doctor);
        return id;
    }

    /** Ends the session (sign-out). */
    void closeSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** The doctor signed in under this session, or null. */
    JSONObject doctorOf(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** One page of items by params.page_no (from 1) and params.page_size; all of them without page_size. */
    public static JSONArray page(List<JSONObject> items, JSONObject params) {
        long size = params.optLong("page_size", Integer.MAX_VALUE);
        long from = (Math.max(params.optLong("page_no", 1), 1) - 1) * size;
        JSONArray page = new JSONArray();
        for (long i = from; i < items.size() && i < from + size; i++) {
            page.put(items.get((int) i));
        }
        return page;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            ApiCall call = ApiCall.read(this, exchange);
            received.add(new JSONObject().put("api_name", call.apiName)
                    .put("session_id", call.sessionId).put("params", call.params));
            answer = answer(call);
        } catch (Exception e) {
            answer = error(400, "请求格式错误：" + e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(ApiCall call) throws Exception {
        ApiHandler handler = handlers.get(call.apiName);
        if (handler == null) {
            return error(404, "未知的接口：" + call.apiName);
        }
        try {
            JSONObject answer;
            synchronized (this) {
                answer = handler.handle(call);
            }
            return (answer == null ? new JSONObject() : answer).put("code", 200).put("msg", "");
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, "服务器内部错误");
        }
    }

    private static JSONObject error(int code, String msg) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", code).put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    static Properties config() throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(CONFIG)) {
            config.load(in);
        }
        return config;
    }

    /** Starts the stand-in from the project root and serves until the process ends. */
    public static void main(String[] args) throws Exception {
        final HospitalServer server = new HospitalServer();
        server.start();
        PushServer push = new PushServer();
        push.start();
        server.setPushServer(push);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Hospital server stand-in on " + config().getProperty("url"));
        Thread.currentThread().join();
    }
}
