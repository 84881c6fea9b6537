// Stand-in for the app's MQTT broker: Moquette (io.moquette) run in-process on 127.0.0.1, anonymous, kept in memory.
package standin;

import io.moquette.broker.config.MemoryConfig;
import java.util.Properties;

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

    public void stop() {
        moquette.stopServer();
    }
}
