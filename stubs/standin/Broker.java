// Stand-in for the app's MQTT broker: Moquette (io.moquette) run in-process on 127.0.0.1, anonymous, kept in memory.
package standin;

import io.moquette.broker.config.MemoryConfig;
import java.util.Properties;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public final class Broker {
    private final io.moquette.broker.Server moquette = new io.moquette.broker.Server();

    public Broker(int port) throws Exception {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("websocket_port", "disabled");
        moquette.startServer(new MemoryConfig(p));
    }

    // Connects a host's client and subscribes it to its topic. Moquette 0.17 now and then takes a SUBSCRIBE that comes
    // right after the CONNACK for one on a closed connection and drops the connection: try again.
    static void connect(MqttAsyncClient client, MqttConnectOptions options, String topic) throws Exception {
        for (int i = 0;; i++)
            try {
                client.connect(options).waitForCompletion();
                client.subscribe(topic, 0).waitForCompletion();
                return;
            } catch (MqttException e) {
                if (i == 3) throw e;
                Thread.sleep(300);
            }
    }

    public void stop() {
        moquette.stopServer();
    }
}
