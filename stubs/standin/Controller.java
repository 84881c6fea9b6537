// Stand-in for the lift controller (a device): control states set by the run, its TCP socket (AsyncStreams prefix mode), its MQTT messages.
package standin;

import com.fennofen.ldmlite.b4rserializator;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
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

public final class Controller implements MqttCallback {
    static final List<String> PREFIXES = List.of("CL", "ICL", "DL", "IDL", "UL", "IUL", "BKL");
    public final String id;
    public final List<String> received = new CopyOnWriteArrayList<>(); // send-data messages, as they came
    private final int[] bits = new int[PREFIXES.size()]; // bit n-1 = control n of each prefix
    private final String[] extra = new String[9]; // data_status fields 9..17, as the run sets them (16 floor number, 17 lamp flags: up, down, overload, fire, maintenance)
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final int port;
    private final String broker;
    private ServerSocket listener;
    private MqttAsyncClient mqtt;
    private ScheduledExecutorService timer;

    public Controller(String id, int port, String broker) {
        this.id = id;
        this.port = port;
        this.broker = broker;
        Arrays.fill(extra, 0, 7, "0".repeat(32));
        extra[7] = extra[8] = "0";
    }

    public void start() throws Exception {
        listener = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(this::accept, "controller-accept").start();
        mqtt = new MqttAsyncClient(broker, "ldm_device#" + id + "#" + System.nanoTime(), new MemoryPersistence()); // a new id: the broker may still be ending the last start's session
        MqttConnectOptions o = new MqttConnectOptions();
        o.setWill("ldm_device/disconnect", id.getBytes(UTF_8), 0, false);
        mqtt.setCallback(this);
        Broker.connect(mqtt, o, id);
        timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleAtFixedRate(() -> {
            publish(id, "im_online");
            publish(id, status());
        }, 0, 3, TimeUnit.SECONDS);
    }

    public void stop() {
        timer.shutdownNow();
        try {
            timer.awaitTermination(2, TimeUnit.SECONDS);
            listener.close();
            for (Socket s : clients) s.close();
            mqtt.publish("ldm_device/disconnect", id.getBytes(UTF_8), 0, false).waitForCompletion(2000);
            mqtt.disconnect().waitForCompletion(2000);
            mqtt.close();
        } catch (Exception e) {
            System.err.println("controller stand-in: stop: " + e);
        }
    }

    public void set(String prefix, int number, boolean on) {
        int i = PREFIXES.indexOf(prefix.toUpperCase());
        if (i < 0 || number < 1 || number > 32) throw new IllegalArgumentException(prefix + " " + number);
        synchronized (this) {
            bits[i] = on ? bits[i] | 1 << (number - 1) : bits[i] & ~(1 << (number - 1));
        }
        changed();
    }

    public void setField(int index, String value) {
        synchronized (this) {
            extra[index - 9] = value;
        }
        changed();
    }

    // data_status#<id>#<CL>#<ICL>#<DL>#<IDL>#<UL>#<IUL>#<BKL>#<fields 9..17>; control n is character 33-n (1-based)
    public synchronized String status() {
        StringBuilder s = new StringBuilder("data_status#").append(id);
        for (int b : bits) s.append('#').append(String.format("%32s", Integer.toBinaryString(b)).replace(' ', '0'));
        for (String e : extra) s.append('#').append(e);
        return s.toString();
    }

    // tells the server stand-in an error record: datetime "yyyy-MM-dd HH:mm:ss", null for now
    public void reportError(String code, String datetime, String detail) {
        String dt = datetime != null ? datetime : LocalDateTime.now().format(Server.DATETIME);
        publish("ldm_server/device_error", id + "#" + code + "#" + dt + "#" + detail);
    }

    private void changed() {
        String s = status();
        for (Socket c : clients) {
            try {
                send(c, s);
            } catch (IOException e) {
                clients.remove(c);
            }
        }
        publish(id, s);
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                new Thread(() -> talk(s), "controller-socket").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void talk(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            send(s, "hello#" + id);
            send(s, "ready#" + id);
            clients.add(s);
            while (true) {
                byte[] b = new byte[Integer.reverseBytes(in.readInt())];
                in.readFully(b);
                Object[] a;
                try {
                    a = new b4rserializator()._convertbytestoarray(b);
                } catch (Exception e) {
                    System.err.println("controller stand-in: unreadable request: " + e);
                    continue;
                }
                if (a.length > 0 && a[0] instanceof Number n && n.intValue() == 3) send(s, status());
            }
        } catch (IOException e) {
            // the app closed the socket
        } finally {
            clients.remove(s);
        }
    }

    private static void send(Socket s, String message) throws IOException {
        byte[] b = message.getBytes(UTF_8);
        OutputStream out = s.getOutputStream();
        synchronized (s) {
            out.write(ByteBuffer.allocate(4 + b.length).order(ByteOrder.LITTLE_ENDIAN).putInt(b.length).put(b).array());
            out.flush();
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String[] t = new String(message.getPayload(), UTF_8).split("#", -1);
        if (t.length == 3 && !t[0].isEmpty()) { // <uid>#<prefix>#<control> from the send-data screen
            received.add(new String(message.getPayload(), UTF_8));
            publish(t[0], "send_data_successful");
        }
    }

    private void publish(String topic, String payload) {
        try {
            mqtt.publish(topic, payload.getBytes(UTF_8), 0, false);
        } catch (Exception e) {
            System.err.println("controller stand-in: publish " + topic + ": " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("controller stand-in: connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
