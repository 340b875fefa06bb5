/*
 * Starts a JDK HttpServer on a free loopback port. Each request has its URI and its s2s_svclog_id
 * header recorded, and every answer uses the next status code from the list with the same body
 * each time. host() gives the localhost:port form that the requester's server list holds, and
 * stop() shuts the server down without delay.
 */
package com.alibaba.idst.nls.internal.network;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The speech servlet on loopback: answers each GET with the next status code and a body. */
class SpeechServlet {
    /**
     * These are copy-on-write lists because the server's handler thread adds to them while the
     * test thread reads them.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    final List<String> ids = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final int[] codes;
    private final String body;

    /** The last code repeats once the others are used up. */
    SpeechServlet(String body, int... codes) throws IOException {
        this.body = body;
        this.codes = codes;
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // String.valueOf turns a missing header into the text "null" rather than a null entry.
            ids.add(String.valueOf(exchange.getRequestHeaders().getFirst("s2s_svclog_id")));
            // requests.size() already counts this request, so the first request reads codes[0].
            // With codes {500, 200}, the third request reads min(3, 2) − 1 = 1 and repeats 200.
            // With no codes the index would be -1, so a servlet built without codes must get no
            // requests.
            int code = codes[Math.min(requests.size(), codes.length) - 1];
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** A loopback address nothing listens on. */
    static String closedHost() throws IOException {
        // The socket closes on return, which leaves a loopback port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "localhost:" + socket.getLocalPort();
        }
    }

    static ArrayList<String> list(String... hosts) {
        ArrayList<String> list = new ArrayList<>();
        for (String host : hosts) {
            list.add(host);
        }
        return list;
    }
}
