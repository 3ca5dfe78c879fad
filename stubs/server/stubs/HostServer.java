// Stand-in for the bank's host server (its UUX page and mobilews/* services), which can't be had
// here. It listens on this machine, records every request it is sent and answers from what it
// holds: the page it serves and what earlier requests stored. conf/settings.json points the app
// at it through targetURLBase.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HostServer {
    public static final int PORT = 8765;

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public HostServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(), body));
        if (path.equals("/uux.aspx")) {
            reply(exchange, 200, "text/html", PAGE);
        } else if (path.startsWith("/bugsnag/")) {
            reply(exchange, 202, "application/json", "{}");
        // issue 10: zelle sso
        // The vendor's SSO content names the vendor's page on this server; its token is the number
        // of the request that asked for it, and the page is served for the tokens so handed out.
        } else if (path.startsWith("/mobilews/sso/vendor/")) {
            String token = String.valueOf(requests.size() - 1);
            String sso = "{'URL':'http://" + exchange.getRequestHeaders().getFirst("Host") + "/zelle/" + token
                    + "/?','InstID':'" + path.substring("/mobilews/sso/vendor/".length())
                    + "','Product':'zelle','Token':'" + token + "'}";
            reply(exchange, 200, "application/json", "{\"data\":{\"data\":\"" + sso.replace("'", "\\\"") + "\"}}");
        } else if (path.matches("/zelle/\\d+/.*") && requests.get(Integer.parseInt(path.split("/")[2]))
                .path.startsWith("/mobilews/sso/vendor/")) {
            reply(exchange, 200, "text/html", "<!DOCTYPE html><html><body><h1>Send money</h1></body></html>");
        // end of issue 10
        } else {
            reply(exchange, 404, "application/json", "{\"error\":\"unknown path " + path + "\"}");
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The page: it calls each native extension by its JavaScript name. */
    private static final String PAGE = "<!DOCTYPE html><html><body><h1>Online Banking</h1>"
            + "<script>function mob(name,msg,cb){window[name].sendMessage(JSON.stringify(msg),cb);}</script>"
            + "</body></html>";

    public static void main(String[] args) throws IOException {
        new HostServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("host stand-in listening on 127.0.0.1:" + PORT);
    }
}
