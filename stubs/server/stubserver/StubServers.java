/*
 * Stand-in for the outside servers the app calls, for tests and the start command: the store page
 * (an app's genre, from stubs/data/genres.tsv), the suggestion service (words of
 * stubs/data/words.txt that start with the typed text) and the launcher's own feed host (the files
 * under stubs/data/launcherapps). One HTTPS server on a free loopback port answers for all three
 * hosts with a certificate that names them; a CONNECT proxy tunnels to it; the JVM's ProxySelector
 * sends only those hosts to the proxy and the default SSL socket factory trusts the certificate.
 * No URL in the app changes.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Imitates three outside hosts with much less than the real services, and answers 404 for any
 * other host or path. The store page carries only the app id as a heading and, when genres.tsv has
 * a two-cell row for that id, one genre link. The suggestion reply lists, in the
 * toplevel/CompleteSuggestion XML form, each words.txt entry that starts with the typed text,
 * ignoring case. The feed host serves its files unchanged, typed as PNG by extension and as JSON
 * otherwise. start() builds the HTTPS server and proxy only while the stubserver.proxy property is
 * unset, but installs the proxy selector and the trusted socket factory on every call.
 */
public final class StubServers {
    public static final String STORE_HOST = "play.google.com";
    public static final String SUGGEST_HOST = "www.google.com";
    public static final String FEED_HOST = "www.launcherapps.example";
    private static final File DATA = new File("stubs/data");
    private static final File KEYSTORE = new File("target/stub-server.p12");
    private static final char[] PASSWORD = "stubserver".toCharArray();

    private StubServers() {
    }

    /** Starts the servers once per JVM, then points this JVM's proxy and TLS trust at them. */
    public static synchronized void start() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        if (System.getProperty("stubserver.proxy") == null) {
            warmUpSunJsse();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, PASSWORD);
            SSLContext serverTls = SSLContext.getInstance("TLS", "SunJSSE");
            serverTls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(serverTls));
            https.createContext("/", new Router());
            https.start();
            int proxyPort = startProxy(https.getAddress().getPort());
            System.setProperty("stubserver.proxy", String.valueOf(proxyPort));
        }
        final InetSocketAddress proxy = new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(System.getProperty("stubserver.proxy")));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (STORE_HOST.equals(host) || SUGGEST_HOST.equals(host) || FEED_HOST.equals(host)) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy));
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext clientTls = SSLContext.getInstance("TLS");
        clientTls.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientTls.getSocketFactory());
    }

    /** Lets SunJSSE initialise without Conscrypt in the way (Conscrypt breaks its first server handshake). */
    private static void warmUpSunJsse() throws Exception {
        Provider[] providers = Security.getProviders();
        int position = -1;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                position = i + 1;
            }
        }
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider("Conscrypt");
        }
        SSLContext warm = SSLContext.getInstance("TLS", "SunJSSE");
        warm.init(null, null, null);
        warm.createSSLEngine();
        if (conscrypt != null) {
            Security.insertProviderAt(conscrypt, position);
        }
    }

    /** A CONNECT proxy that tunnels every request to the HTTPS server. */
    private static int startProxy(final int targetPort) throws IOException {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    final Socket client = server.accept();
                    new Thread(() -> tunnel(client, targetPort)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-proxy");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    private static void tunnel(Socket client, int targetPort) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), targetPort)) {
            InputStream in = c.getInputStream();
            // skip the CONNECT request up to its blank line
            for (int last4 = 0; last4 != 0x0D0A0D0A; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last4 = (last4 << 8) | b;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> pipe(in, target));
            up.start();
            pipe(target.getInputStream(), c);
            up.join();
        } catch (Exception e) {
            // the tunnel ends with either side
        }
    }

    private static void pipe(InputStream from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = from.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }

    /** Answers each request by its Host header. */
    private static final class Router implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            URI uri = exchange.getRequestURI();
            try {
                if (STORE_HOST.equals(host) && uri.getPath().equals("/store/apps/details")) {
                    String genre = lookUp(new File(DATA, "genres.tsv"), query(uri, "id"));
                    String page = "<html><body><h1>" + query(uri, "id") + "</h1>"
                            + (genre == null ? "" : "<a itemprop=\"genre\" href=\"/store/apps/category\">" + genre + "</a>")
                            + "</body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                } else if (SUGGEST_HOST.equals(host) && uri.getPath().equals("/complete/search")) {
                    String typed = query(uri, "q").toLowerCase();
                    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
                    for (String word : Files.readAllLines(new File(DATA, "words.txt").toPath(), StandardCharsets.UTF_8)) {
                        // An empty or missing q matches nothing, so the reply is an empty toplevel
                        // element rather than the whole word list.
                        if (!typed.isEmpty() && word.toLowerCase().startsWith(typed)) {
                            xml.append("<CompleteSuggestion><suggestion data=\"").append(word).append("\"/></CompleteSuggestion>");
                        }
                    }
                    send(exchange, 200, "text/xml; charset=utf-8", xml.append("</toplevel>").toString().getBytes(StandardCharsets.UTF_8));
                } else if (FEED_HOST.equals(host) && !uri.getPath().contains("..")) {
                    File file = new File(new File(DATA, "launcherapps"), uri.getPath());
                    if (file.isFile()) {
                        send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "application/json", Files.readAllBytes(file.toPath()));
                    } else {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                exchange.close();
            }
        }

        private static String query(URI uri, String name) throws IOException {
            String raw = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            for (String pair : raw.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
            return "";
        }

        private static String lookUp(File table, String key) throws IOException {
            for (String line : Files.readAllLines(table.toPath(), StandardCharsets.UTF_8)) {
                String[] cells = line.split("\t");
                if (cells.length == 2 && cells[0].equals(key)) {
                    return cells[1];
                }
            }
            return null;
        }

        private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
        }
    }
}
