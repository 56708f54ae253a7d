/*
 * Stand-in of the push server, on loopback only: listens at push_host:push_port of
 * src/main/res/raw/lanrelor_config.properties and speaks the push client's protocol (com.lanrelor.push).
 */
package zj.health.zyyy.doctor.server;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * TCP frames of an 8-byte big-endian length and UTF-8 JSON {"t","v":2,"i","msg"}: a register frame
 * (t=1, msg {id, device, key}) is answered with status 1 when key is the Base64 of id + device
 * (else 0) and binds the user id to the connection; a ping (t=2) is answered with a ping; a
 * message (t=3) goes to a registered user through {@link #push}. Start and stop it in-process from
 * tests, or with {@link HospitalServer#main}.
 */
public class PushServer {

    /** The app's package: the client hands a message only to the package named in "i". */
    public static final String PACKAGE = "zj.health.zyyy.doctor";

    /** Message ids, fresh in every run (the client drops an id it has seen). */
    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private final Map<Long, Socket> users = new ConcurrentHashMap<Long, Socket>();
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<Socket>());
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<JSONObject>());
    private ServerSocket socket;
    private Thread acceptor;

    /** Forgets users and received frames and starts listening. */
    public synchronized void start() throws IOException {
        Properties config = HospitalServer.config();
        users.clear();
        received.clear();
        socket = new ServerSocket();
        // A restart binds again at once, while the closed connections still wait on the port.
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(config.getProperty("push_host")),
                Integer.parseInt(config.getProperty("push_port"))), 50);
        acceptor = new Thread(this::accept, "push-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Stops listening and closes every connection. */
    public synchronized void stop() {
        try {
            if (socket != null) {
                socket.close();
                // The port is free once the thread blocked in accept has left it.
                acceptor.join(2000);
            }
            synchronized (clients) {
                for (Socket client : clients) {
                    client.close();
                }
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        socket = null;
    }

    /** Every frame received so far, oldest first. */
    public List<JSONObject> received() {
        synchronized (received) {
            return new ArrayList<JSONObject>(received);
        }
    }

    public boolean isRegistered(long userId) {
        return users.containsKey(userId);
    }

    /**
     * Sends msg (its "t" the message id, a fresh one when missing) as a message frame to the user's
     * connection; false when the user is not registered.
     */
    public boolean push(long userId, JSONObject msg) {
        Socket client = users.get(userId);
        try {
            if (!msg.has("t")) {
                msg.put("t", ids.incrementAndGet());
            }
            return client != null && send(client, frame(3, msg).put("i", PACKAGE));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * What the app reads of a message stored by the API stand-in (as in hospital-data.json): msg_type
     * "05" with tmp3 "1" chat (target the sender), "2" sent to several (target the message), "3"
     * group (target the group); "06" a notice; "17" a system message. alert is sender and text.
     */
    static JSONObject payload(HospitalData data, JSONObject message) throws Exception {
        String type = message.optString("type");
        JSONObject sender = data.doctorById(message.optLong("from"));
        String name = sender == null ? "" : sender.optString("real_name");
        String kind = message.optString("msg_type");
        String text = "2".equals(kind) ? "[图片]" : "3".equals(kind) ? "[语音]" : message.optString("content");
        JSONObject payload = new JSONObject().put("type", message.optInt("type")).put("tmp1", name)
                .put("alert", name.isEmpty() ? text : name + "：" + text);
        if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
            payload.put("msg_type", "05").put("tmp3", type);
        } else {
            payload.put("msg_type", "5".equals(type) ? "06" : "17");
        }
        long target = "1".equals(type) || "5".equals(type) ? message.optLong("from")
                : "2".equals(type) ? message.optLong("id") : message.optLong("group");
        return payload.put("target_id", target);
    }

    private void accept() {
        ServerSocket server = socket;
        while (server != null && !server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread thread = new Thread(() -> serve(client), "push-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the client's frames until it closes. */
    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte[] body = new byte[(int) in.readLong()];
                in.readFully(body);
                JSONObject frame = new JSONObject(new String(body, StandardCharsets.UTF_8));
                received.add(frame);
                if (frame.optInt("t") == 1) {
                    JSONObject msg = frame.getJSONObject("msg");
                    String key = Base64.getEncoder().encodeToString(
                            (msg.optString("id") + msg.optString("device")).getBytes(StandardCharsets.UTF_8));
                    boolean valid = key.equals(msg.optString("key"));
                    if (valid) {
                        users.put(msg.optLong("id"), client);
                    }
                    send(client, frame(1, new JSONObject().put("status", valid ? 1 : 0)));
                } else if (frame.optInt("t") == 2) {
                    send(client, frame(2, new JSONObject()));
                }
            }
        } catch (Exception e) {
            // closed by either side
        } finally {
            users.values().remove(client);
            clients.remove(client);
            try {
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static JSONObject frame(int type, JSONObject msg) throws Exception {
        return new JSONObject().put("t", type).put("v", 2).put("msg", msg);
    }

    private static boolean send(Socket client, JSONObject frame) throws IOException {
        byte[] body = frame.toString().getBytes(StandardCharsets.UTF_8);
        synchronized (client) {
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            out.writeLong(body.length);
            out.write(body);
            out.flush();
        }
        return true;
    }
}
