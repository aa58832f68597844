// Stand-in for the app's servers, which can't be had here.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves HTTPS on port 443 of this machine's loopback address, with the self-signed certificate in
 * stubs/standin/server.p12; the host names reach it through stubs/standin/hosts
 * (-Djdk.net.hosts.file) and the JDK trusts it through stubs/standin/truststore.p12
 * (-Djavax.net.ssl.trustStore), both set in pom.xml.
 * <ul>
 * <li>feedback.example POST /apps/appfeedback.php: feedback JSON (Main_open.sendFeedback), kept
 * when it is a JSON object with a feedback, else 400.</li>
 * <li>registry.example POST /appgcm/gcmmalayalamcalendar/register.php: device JSON (DeviceRegistrar),
 * kept; answers [{"isvalid":1}] when it is a JSON object with a regId, else 400.</li>
 * <li>cdn.example GET /dynamic_button/...: the link files and images in stubs/standin/data (the home
 * menu's items 6-8).</li>
 * <li>cdn.example GET /speedtest/testfile.bin[?bytes=N]: N bytes made on request (the internet speed
 * tool); N defaults to -Dstandin.testfile.bytes, else 1000000.</li>
 * </ul>
 * Run on its own from the project folder: {@code java -cp target/classes standin.server.StandInServer}.
 * It prints each request; each feedback and registration it keeps is also printed and appended to
 * target/standin/*.jsonl.
 */
public class StandInServer {

    private static final Pattern JSON_OBJECT = Pattern.compile("(?s)\\s*\\{.*}\\s*");
    private static final Pattern REG_ID = Pattern.compile("\"regId\"\\s*:\\s*\"[^\"]+\"");
    private static final Pattern FEEDBACK = Pattern.compile("\"feedback\"\\s*:\\s*\"");

    /** Bodies received, oldest first. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    public final List<String> registrations = new CopyOnWriteArrayList<>();

    private final Path folder;
    private final Path received;
    private HttpsServer server;
    private ExecutorService executor;

    /** folder holds server.p12 and data/; received (may be null) gets the *.jsonl files. */
    public StandInServer(Path folder, Path received) {
        this.folder = folder;
        this.received = received;
    }

    /** The stand-in of the project folder it is run from (stubs/standin), writing nothing. */
    public StandInServer() {
        this(Paths.get("stubs", "standin"), null);
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(Paths.get("stubs", "standin"), Paths.get("target", "standin")).start();
        System.out.println("Stand-in server on https port 443 of " + InetAddress.getLoopbackAddress());
    }

    public void start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(folder.resolve("server.p12").toFile())) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/apps/appfeedback.php", post("feedback.example", feedback, FEEDBACK, ""));
        server.createContext("/appgcm/gcmmalayalamcalendar/register.php",
                post("registry.example", registrations, REG_ID, "[{\"isvalid\":1}]"));
        server.createContext("/dynamic_button/", this::file);
        server.createContext("/speedtest/testfile.bin", this::testFile);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Keeps a POSTed JSON object that has the field, and answers it; anything else is refused. */
    private HttpHandler post(String host, List<String> store, Pattern field, String answer) {
        return exchange -> {
            if (!host(exchange, host)) {
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, new byte[0]);
                return;
            }
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (!JSON_OBJECT.matcher(body).matches() || !field.matcher(body).find()) {
                send(exchange, 400, new byte[0]);
                return;
            }
            store.add(body);
            System.out.println(host + " received " + body);
            if (received != null) {
                Files.createDirectories(received);
                Files.write(received.resolve(host.substring(0, host.indexOf('.')) + ".jsonl"),
                        (body.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
        };
    }

    /** A file of data/dynamic_button. */
    private void file(HttpExchange exchange) throws IOException {
        if (!host(exchange, "cdn.example")) {
            return;
        }
        String name = exchange.getRequestURI().getPath().substring("/dynamic_button/".length());
        Path file = folder.resolve("data").resolve("dynamic_button").resolve(name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".webp") ? "image/webp" : "text/html");
        send(exchange, 200, Files.readAllBytes(file));
    }

    /** bytes=N of the query, else the default size, of generated bytes. */
    private void testFile(HttpExchange exchange) throws IOException {
        if (!host(exchange, "cdn.example")) {
            return;
        }
        long size = Long.getLong("standin.testfile.bytes", 1000000);
        String query = exchange.getRequestURI().getQuery();
        if (query != null && query.startsWith("bytes=")) {
            try {
                size = Long.parseLong(query.substring("bytes=".length()));
            } catch (NumberFormatException e) {
                size = -1;
            }
        }
        if (size < 0) {
            send(exchange, 400, new byte[0]);
            return;
        }
        log(exchange, 200);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
        byte[] block = new byte[8192];
        for (int i = 0; i < block.length; i++) {
            block[i] = (byte) i;
        }
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = size; left > 0; left -= block.length) {
                out.write(block, 0, (int) Math.min(left, block.length));
            }
        }
    }

    /** Whether the request was for host; answers 404 if not. */
    private static boolean host(HttpExchange exchange, String host) throws IOException {
        String asked = exchange.getRequestHeaders().getFirst("Host");
        if (asked != null && asked.replaceFirst(":443$", "").equalsIgnoreCase(host)) {
            return true;
        }
        send(exchange, 404, new byte[0]);
        return false;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        log(exchange, status);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log(HttpExchange exchange, int status) {
        System.out.println(exchange.getRequestMethod() + " https://" + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI() + " " + status);
    }
}
