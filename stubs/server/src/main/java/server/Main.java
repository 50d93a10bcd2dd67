package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had here (issue 23). One process answers, on
 * the host and port that the app's settings give (src/main/res/values/start.xml), the HTTP JSON
 * API of the Retrofit interfaces, the cloud-config sections and the RPC envelopes that
 * app.call.NetworkTransport posts. Every answer comes from the in-memory {@link Store}: what a
 * read returns was written by an earlier call, or by the seed data that the store starts from.
 *
 * <p>Run from the repository root: {@code mvn -q -f stubs/server/pom.xml compile exec:java}
 * (an argument, {@code -Dexec.args=path/to/start.xml}, names another settings file).
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Settings settings = Settings.read(Path.of(args.length > 0 ? args[0] : "src/main/res/values/start.xml"));
        Store store = Store.seeded();
        HttpServer server = HttpServer.create(new InetSocketAddress(settings.host, settings.port), 0);
        server.createContext("/", new Dispatcher(store, settings));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("server: listening on http://" + settings.host + ":" + settings.port + settings.httpPath);
    }
}
