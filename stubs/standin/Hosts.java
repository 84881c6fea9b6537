// Stand-in hosts launcher: starts the MQTT broker, server and lift controller stand-ins on 127.0.0.1 and reads commands for them.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;

public final class Hosts {
    public static Broker broker;
    public static Server server;
    public static Controller controller;

    public static void start(int mqttPort, int httpPort, int controllerPort, String deviceId, File updates) throws Exception {
        String uri = "tcp://127.0.0.1:" + mqttPort;
        broker = new Broker(mqttPort);
        server = new Server(uri, httpPort, updates);
        server.addDevice(deviceId);
        server.start();
        controller = new Controller(deviceId, controllerPort, uri);
        controller.start();
    }

    public static void stop() {
        if (controller != null) controller.stop();
        if (server != null) server.stop();
        if (broker != null) broker.stop();
        controller = null;
        server = null;
        broker = null;
    }

    // on|off <prefix> <n>; field <9..17> <value>; error <code> [<yyyy-MM-dd> <HH:mm:ss> [<detail>]];
    // user <uid> [<void>]; forget [<uid>] (the server drops that user, or all);
    // device <id>; updates <dir>; server stop|start; controller stop|start; status; quit
    public static String command(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "on", "off" -> controller.set(w[1], Integer.parseInt(w[2]), w[0].equals("on"));
            case "field" -> controller.setField(Integer.parseInt(w[1]), w[2]);
            case "error" -> controller.reportError(w[1], w.length > 3 ? w[2] + " " + w[3] : null, w.length > 4 ? w[4] : "");
            case "user" -> server.addUser(w[1], w.length > 2 ? w[2] : "0");
            case "forget" -> server.users.keySet().removeIf(u -> w.length < 2 || u.equals(w[1]));
            case "device" -> server.addDevice(w[1]);
            case "updates" -> server.updates = new File(w[1]);
            case "server" -> {
                if (w[1].equals("stop")) server.stop();
                else server.start();
            }
            case "controller" -> {
                if (w[1].equals("stop")) controller.stop();
                else controller.start();
            }
            case "status" -> { }
            case "" -> { return ""; }
            default -> { return "unknown command: " + line; }
        }
        return controller.status();
    }

    public static void main(String[] args) throws Exception {
        int mqtt = 18830, http = 18080, tcp = 51042;
        String device = "LIFT01", commands = null;
        File updates = null;
        java.util.List<String[]> adds = new java.util.ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mqtt-port" -> mqtt = Integer.parseInt(args[++i]);
                case "--http-port" -> http = Integer.parseInt(args[++i]);
                case "--controller-port" -> tcp = Integer.parseInt(args[++i]);
                case "--device" -> device = args[++i];
                case "--updates" -> updates = new File(args[++i]);
                case "--commands" -> commands = args[++i];
                case "--user" -> adds.add(new String[]{"user", args[++i]});
                case "--known-device" -> adds.add(new String[]{"device", args[++i]});
                default -> throw new IllegalArgumentException("usage: [--mqtt-port N] [--http-port N] [--controller-port N]"
                        + " [--device ID] [--updates DIR] [--user UID[=VOID]]... [--known-device ID]... [--commands FILE]");
            }
        }
        start(mqtt, http, tcp, device, updates);
        Runtime.getRuntime().addShutdownHook(new Thread(Hosts::stop));
        for (String[] a : adds) command(a[0] + " " + a[1].replace('=', ' '));
        System.out.println("hosts ready: mqtt tcp://127.0.0.1:" + mqtt + " http://127.0.0.1:" + http
                + " controller 127.0.0.1:" + tcp + " device " + device);
        if (commands != null) new File(commands).createNewFile();
        BufferedReader in = new BufferedReader(commands == null ? new InputStreamReader(System.in) : new FileReader(commands));
        while (true) {
            String line = in.readLine();
            if (line == null) { // end of stdin: keep serving; a control file may still grow
                Thread.sleep(200);
                continue;
            }
            if (line.trim().equals("quit")) break;
            try {
                System.out.println(command(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        System.exit(0); // the shutdown hook stops the hosts
    }
}
