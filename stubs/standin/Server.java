// Stand-in for the app's server: answers ldm_server/... MQTT requests from the users, devices and error records it holds; serves update files.
package standin;

import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Server implements MqttCallback {
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String UPDATES = "/ldmserver/ldmlite/";
    public final Map<String, String[]> users = new ConcurrentHashMap<>(); // unique id -> {email, password, void}
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private final List<String> errors = new CopyOnWriteArrayList<>(); // rows: no#device#code#detail#timestamp
    private final String broker;
    private final int httpPort;
    volatile File updates; // the folder the update files are served from (host command `updates <dir>`)
    private MqttAsyncClient mqtt;
    private HttpServer http;
    private ScheduledExecutorService timer;

    public Server(String broker, int httpPort, File updates) {
        this.broker = broker;
        this.httpPort = httpPort;
        this.updates = updates;
    }

    public synchronized void start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext(UPDATES, this::serve);
        http.start();
        mqtt = new MqttAsyncClient(broker, "ldm_server#" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions o = new MqttConnectOptions();
        o.setWill("ldm_server/server_disconnect", new byte[0], 0, false);
        mqtt.setCallback(this);
        Broker.connect(mqtt, o, "ldm_server/#");
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleAtFixedRate(() -> publish("ldm_server/server_online", new byte[0]), 0, 3, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        timer.shutdownNow();
        try {
            timer.awaitTermination(2, TimeUnit.SECONDS);
            mqtt.publish("ldm_server/server_disconnect", new byte[0], 0, false).waitForCompletion(2000);
            mqtt.disconnect().waitForCompletion(2000);
            mqtt.close();
        } catch (Exception e) {
            System.err.println("server stand-in: stop: " + e);
        }
        http.stop(0);
    }

    public void addUser(String uid, String voidValue) {
        users.put(uid, new String[]{"", "", voidValue});
    }

    public void addDevice(String id) {
        devices.add(id);
    }

    public void addError(String device, String code, String datetime, String detail) {
        String ts = Timestamp.valueOf(LocalDateTime.parse(datetime, DATETIME)).toString(); // "yyyy-MM-dd HH:mm:ss.0"
        synchronized (errors) {
            errors.add((errors.size() + 1) + "#" + device + "#" + code + "#" + detail.replace('#', ' ') + "#" + ts);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String[] t = new String(message.getPayload(), UTF_8).split("#", -1);
        if (t[0].isEmpty()) return; // every request starts with the id the answer goes to
        try {
            switch (topic) {
                case "ldm_server/user_register" -> {
                    users.put(t[0], new String[]{t[1], t[2], "0"});
                    publish(t[0], "register_successful".getBytes(UTF_8));
                }
                case "ldm_server/user_void" -> {
                    String[] u = users.get(t[0]);
                    publish(t[0], ("user_void_return#" + (u == null ? "" : u[2])).getBytes(UTF_8));
                }
                case "ldm_server/are_you_online" -> publish("ldm_server/server_online", new byte[0]);
                case "ldm_server/check_server_device_id_exist" ->
                        publish(t[0] + (devices.contains(t[1]) ? "/device_id_exist" : "/device_id_not_exist"), new byte[0]);
                case "ldm_server/request_error_data_log_by_date" -> {
                    String from = t[2].trim(), to = t[3].trim();
                    ArrayList<Object> rows = new ArrayList<>();
                    for (String r : errors) {
                        String[] f = r.split("#");
                        String day = f[4].substring(0, 10);
                        if (f[1].equals(t[1]) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) rows.add(r);
                    }
                    rows.sort((a, b) -> ((String) a).split("#")[4].compareTo(((String) b).split("#")[4]));
                    publish(t[0] + "/return_error_data_log_by_date", new B4XSerializator().ConvertObjectToBytes(rows));
                }
                case "ldm_server/device_error" -> addError(t[0], t[1], t[2], t[3]); // from the lift controller
                default -> { } // user_app_version, update_user_detail, update_device_desc, server_online...: no answer
            }
        } catch (Exception e) {
            System.err.println("server stand-in: " + topic + ": " + e);
        }
    }

    private void publish(String topic, byte[] payload) {
        try {
            mqtt.publish(topic, payload, 0, false);
        } catch (Exception e) {
            System.err.println("server stand-in: publish " + topic + ": " + e);
        }
    }

    private void serve(HttpExchange x) throws IOException {
        String name = x.getRequestURI().getPath().substring(UPDATES.length());
        File f = updates == null ? null : new File(updates, name);
        if (f == null || name.contains("/") || !f.isFile()) {
            x.sendResponseHeaders(404, -1);
        } else {
            byte[] b = Files.readAllBytes(f.toPath());
            x.sendResponseHeaders(200, b.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(b);
            }
        }
        x.close();
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("server stand-in: connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
