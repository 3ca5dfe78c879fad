// Stand-in for the bank's host server (its UUX page and mobilews/* services), which can't be had
// here. It listens on this machine, records every request it is sent and answers from what it
// holds: the page it serves and what earlier requests stored. conf/settings.json points the app
// at it through targetURLBase.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HostServer {
    public static final int PORT = 8765;

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final com.sun.net.httpserver.Headers headers;

        Request(String method, String path, String query, String body, com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** The files the host serves (themes and the like): path to content. */
    public final Map<String, String> files = new ConcurrentHashMap<>();
    /** The bank's users: login id to password. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** The notice the bank shows every user before logon, if any. */
    public volatile String systemNotification;
    /** The host's configuration (q2config), as the bank set it. */
    public final JsonObject q2config = new JsonObject();
    /** The open sessions: q2token to login id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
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
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(), body, exchange.getRequestHeaders()));
        if (path.equals("/uux.aspx")) {
            reply(exchange, 200, "text/html", PAGE);
        } else if (files.containsKey(path)) {
            reply(exchange, 200, "application/json", files.get(path));
        } else if (path.equals("/mobilews/preLogonUser") && exchange.getRequestMethod().equals("GET")) {
            JsonObject data = new JsonObject();
            data.addProperty("systemNotification", systemNotification);
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            reply(exchange, 200, "application/json", answer.toString());
        } else if (path.equals("/q2config")) {
            reply(exchange, 200, "application/json", q2config.toString());
        } else if (path.equals("/mobilews/logonUser")) {
            logon(exchange, body);
        } else if (path.startsWith("/bugsnag/")) {
            reply(exchange, 202, "application/json", "{}");
        } else if (handlePush(exchange, path, body)) {
            return;
        // zelle: the vendor SSO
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
        // end of zelle SSO
        } else if (path.startsWith("/mobilews/form/")) {
            // the card hub module's form
            cardHubForm(exchange, body);
        } else {
            reply(exchange, 404, "application/json", "{\"error\":\"unknown path " + path + "\"}");
        }
    }

    /**
     * The card hub module's form: its configuration (the card server is on this host, port 8766)
     * or the SSO payload of the user named in the form data. Each answer is one form, JSON in a string.
     */
    private void cardHubForm(HttpExchange exchange, String body) throws IOException {
        JsonObject request = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String formData = request.has("formData") ? request.get("formData").getAsString() : "";
        Map<String, String> fields = new java.util.HashMap<>();
        for (String pair : formData.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        JsonObject data = new JsonObject();
        if ("getAllConfiguration".equals(fields.get("routing_key"))) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            data.addProperty("endPoint", "http://" + (host == null ? "localhost" : host.replaceAll(":\\d+$", "")) + ":8766");
            data.addProperty("appToken", "card-app-token");
            data.addProperty("fiToken", "card-fi-token");
            data.addProperty("deploymentToken", "card-deployment-token");
            data.addProperty("disableSSL", true);
            data.addProperty("isProd", false);
        } else if ("getSSOPayload".equals(fields.get("routing_key")) && fields.get("subscriberReferenceId") != null) {
            data.addProperty("subscriberReferenceId", fields.get("subscriberReferenceId"));
            data.addProperty("payload", "sso-" + fields.get("subscriberReferenceId") + "-" + fields.get("deviceUniqueId"));
        } else {
            reply(exchange, 400, "application/json", "{\"endUserMessage\":\"unknown form request\",\"errorReturnCode\":1}");
            return;
        }
        JsonObject form = new JsonObject();
        form.addProperty("status", 0);
        form.addProperty("statusText", "OK");
        form.add("data", data);
        JsonObject reply = new JsonObject();
        JsonObject replyData = new JsonObject();
        com.google.gson.JsonArray forms = new com.google.gson.JsonArray();
        forms.add(form.toString());
        replyData.add("forms", forms);
        reply.add("data", replyData);
        reply(exchange, 200, "application/json", reply.toString());
    }

    /**
     * Logs the user in when the password matches the one the bank holds for them, issuing a
     * session token; a logon without credentials is accepted for the session its q2token names.
     */
    private void logon(HttpExchange exchange, String body) throws IOException {
        JsonObject credentials = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        String userId = credentials.has("userId") ? credentials.get("userId").getAsString() : null;
        String password = credentials.has("password") ? credentials.get("password").getAsString() : null;
        String token = exchange.getRequestHeaders().getFirst("q2token");
        if (userId != null && password != null && password.equals(users.get(userId))) {
            token = java.util.UUID.randomUUID().toString();
            sessions.put(token, userId);
        } else if (userId == null && token != null && sessions.containsKey(token)) {
            userId = sessions.get(token);
        } else {
            reply(exchange, 401, "application/json", "{\"errorReturnCode\":1,\"error\":\"The login id or password is wrong\"}");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("loginName", userId);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("errorReturnCode", 0);
        exchange.getResponseHeaders().set("q2token", token);
        exchange.getResponseHeaders().add("Set-Cookie", "session=" + token + "; Path=/");
        reply(exchange, 200, "application/json", answer.toString());
    }

    // push: the devices' push targets (mobilews/push), one per device string. Each belongs
    // to the user of the session (q2token) that last wrote it: a numeric login id is the user's id,
    // other login ids are numbered in the order the server meets them.
    private final Map<String, JsonObject> pushTargets = new ConcurrentHashMap<>();
    private final Map<String, Integer> pushUsers = new ConcurrentHashMap<>();

    private boolean handlePush(HttpExchange exchange, String path, String body) throws IOException {
        if (!path.startsWith("/mobilews/push")) {
            return false;
        }
        String token = exchange.getRequestHeaders().getFirst("q2token");
        String login = token == null ? null : sessions.get(token);
        if (login == null) {
            reply(exchange, 401, "application/json", "{\"error\":\"not logged on\"}");
            return true;
        }
        int userId = login.matches("\\d+") ? Integer.parseInt(login) : pushUsers.computeIfAbsent(login, l -> 1000 + pushUsers.size());
        String method = exchange.getRequestMethod();
        String[] parts = path.substring("/mobilews/push".length()).split("/");
        String device = parts.length > 1 ? parts[1] : null;
        JsonObject target = device == null ? null : pushTargets.get(device);
        if (device == null && method.equals("POST")) {
            target = JsonParser.parseString(body).getAsJsonObject();
            target.addProperty("deleted", false);
            pushTargets.put(target.get("deviceString").getAsString(), target);
        } else if (target == null) {
            reply(exchange, 404, "application/json", "{\"error\":\"no push target for " + device + "\"}");
            return true;
        } else if (method.equals("PUT") || method.equals("POST")) {
            JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
            for (String key : sent.keySet()) {
                target.add(key, sent.get(key));
            }
            target.addProperty("deleted", false);
        } else if (method.equals("DELETE")) {
            target.addProperty("deleted", true);
            target.addProperty("enabled", false);
        }
        if (!method.equals("GET")) {
            target.addProperty("userId", userId);
            target.addProperty("serverSyncTime", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now()));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", target);
        reply(exchange, 200, "application/json", answer.toString());
        return true;
    }

    /** Sends the text as the reply; the card and DCS stand-ins answer through it too. */
    static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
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
