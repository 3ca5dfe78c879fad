// Stand-in for the card-issuance (DCS) server, which can't be had here. It listens on this machine
// (port 8767; the app's dcs/settings.json points at it), records every request and answers the
// endpoints of DcsConstants from what it is sent and holds: the devices registered, the
// applications opened with the step each reached, the card products it offers, the choices, the
// acceptances and signatures sent, and the cards it issued. A journey runs through the steps it is
// given, one step per journey-type request.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DcsServer {
    public static final int PORT = 8767;
    private static final String API = "/mobile-api/";

    /** One request as the server saw it. */
    public static final class Request {
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        Request(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** Registered devices, by device id. */
    public final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    /** Open applications by reference: the subscriber, the step reached and what was sent for it. */
    public final Map<String, JSONObject> applications = new ConcurrentHashMap<>();
    private final List<String> steps;
    private final JSONArray products;
    private final String issuancePolicy;
    private final HttpServer server;

    /**
     * @param steps the journey's steps (process types) after START, the last being END
     * @param products the card products offered (id, name, description, encodedImage)
     * @param issuancePolicy "Single" or "Dual": the cards issued at once
     */
    public DcsServer(int port, List<String> steps, JSONArray products, String issuancePolicy) throws IOException {
        this.steps = steps;
        this.products = products;
        this.issuancePolicy = issuancePolicy;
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
        Map<String, String> headers = new ConcurrentHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        requests.add(new Request(path, headers, body));
        try {
            String contentType = headers.getOrDefault("content-type", "");
            JSONObject request = contentType.startsWith("multipart/") ? multipart(body)
                    : body.isEmpty() ? new JSONObject() : new JSONObject(body.startsWith("[") ? "{\"items\":" + body + "}" : body);
            JSONObject reply = answer(path.startsWith(API) ? path.substring(API.length()) : path, request,
                    headers.get("x-beltera-applicationreferenceid"));
            send(exchange, reply == null ? 404 : 200, reply == null ? status(1, "unknown endpoint " + path) : reply);
        } catch (JSONException e) {
            send(exchange, 400, new JSONObject());
        }
    }

    /** The text fields of a multipart body, and the names of its files under "files". */
    private static JSONObject multipart(String body) throws JSONException {
        JSONObject fields = new JSONObject();
        JSONArray files = new JSONArray();
        Matcher part = Pattern.compile("name=\"([^\"]*)\"(; filename=\"[^\"]*\")?\r\n(?:Content-Type: [^\r]*\r\n)?\r\n([^\r]*)").matcher(body);
        while (part.find()) {
            if (part.group(2) != null) {
                files.put(part.group(1));
            } else {
                fields.put(part.group(1), part.group(3));
            }
        }
        return fields.put("files", files);
    }

    private JSONObject answer(String endPoint, JSONObject request, String applicationId) throws JSONException {
        JSONObject application = applicationId == null ? null : applications.get(applicationId);
        switch (endPoint) {
            case "journey/api/v0.9/mobile-devices":
                devices.put(request.optString("deviceUniqueId"), request);
                return status(0, "");
            case "journey/api/v0.9/applications/references": {
                String subscriber = request.optString("subscriberReferenceId");
                if (!request.optBoolean("forceNew")) {
                    for (Map.Entry<String, JSONObject> open : applications.entrySet()) {
                        if (subscriber.equals(open.getValue().optString("subscriber"))) {
                            return data(new JSONObject().put("newApplication", false).put("applicationReferenceId", open.getKey()));
                        }
                    }
                }
                String reference = "APP-" + (applications.size() + 1);
                applications.put(reference, new JSONObject().put("subscriber", subscriber).put("step", "START"));
                return data(new JSONObject().put("newApplication", true).put("applicationReferenceId", reference));
            }
            case "journey/api/v0.9/applications/journeys/processes/next": {
                if (application == null) {
                    return status(1, "no application");
                }
                String current = request.optString("journeyProcessType", application.optString("step"));
                int next = current.equals("START") ? 0 : steps.indexOf(current) + 1;
                if (next <= 0 && !current.equals("START") || next >= steps.size()) {
                    return status(1, "the journey has no step after " + current);
                }
                String step = steps.get(next);
                application.put("step", step);
                return data(new JSONObject().put("processType", step).put("lastProcess", next == steps.size() - 2)
                        .put("contentIdList", new JSONArray().put(next + 1)).put("resumeExpiryTime", "30")
                        .put("journeyExitMenuEnabled", true).put("journeyExitMenuOptionList", new JSONArray().put("SAVE_LATER")));
            }
            case "productinfo/api/v0.9/products":
                return status(0, "").put("responseDataList", products);
            case "productinfo/api/v0.9/product":
                return hold(application, "product", request.optString("productId"));
            case "terms/api/v0.9/term":
                if (request.has("termStatus")) {
                    return hold(application, "termStatus", request.get("termStatus"));
                }
                return data(new JSONObject().put("content", Base64.getEncoder().encodeToString(
                        ("<p>Terms " + request.opt("x-beltera-critid") + " of the card</p>").getBytes(StandardCharsets.UTF_8))));
            case "esignature/api/v0.9/signature":
                if (request.has("files")) {
                    return hold(application, "signature", request);
                }
                return data(new JSONObject().put("title", "Sign your agreements").put("message", "Sign to accept")
                        .put("items", new JSONArray().put(new JSONObject().put("id", 1).put("termsId", 7).put("content", "Cardholder agreement"))));
            case "instantissuance/api/v0.9/issuance":
                return issue(application);
            case "useracceptance/api/v0.9/acceptcard":
                hold(application, "accepted", request.optString("acceptCards"));
                return issue(application);
            case "instantissuance/api/v0.9/updateinstantissuance":
            case "journey/api/v0.9/applications/journeys/processes/exit":
            // the steps without a screen pass with what was sent for them kept
            case "regionvalidator/v1/validatelocation":
            case "riskassessment/api/v0.9/risk":
            case "productduplicatedetection/api/v0.9/productdetectduplicate":
            case "userverification/api/v0.9/verifyuser":
            case "creditcheck/api/v0.9/checkcredit":
            case "creditunderwriting/api/v0.9/decision":
            case "casaccount/api/v0.9/user":
            case "useracceptance/api/v0.9/productdetails":
                return hold(application, endPoint, request);
            case "closingpage/api/v0.9/pages":
                return application == null ? status(1, "no application") : status(0, "");
            default:
                return null;
        }
    }

    /** Keeps what was sent for the application. */
    private static JSONObject hold(JSONObject application, String name, Object value) throws JSONException {
        if (application == null) {
            return status(1, "no application");
        }
        application.put(name, value);
        return status(0, "");
    }

    /** The card(s) of the chosen product, issued to the application: one, or a digital and a physical card. */
    private JSONObject issue(JSONObject application) throws JSONException {
        if (application == null || !application.has("product")) {
            return status(1, "no product chosen");
        }
        JSONArray cards = new JSONArray();
        for (String type : "Dual".equals(issuancePolicy) ? Arrays.asList("DIGITAL", "PHYSICAL") : Arrays.asList("DIGITAL")) {
            cards.put(new JSONObject().put("cardType", type).put("crdNo", "4000" + String.format("%012d", cards.length() + 1))
                    .put("image", ""));
        }
        application.put("issued", cards);
        return data(new JSONObject().put("cardIssuancePolicy", issuancePolicy).put("cardDetails", cards)
                .put("userDetails", new JSONObject().put("firstName", "Alex").put("lastName", "Doe")));
    }

    private static JSONObject data(JSONObject item) throws JSONException {
        return status(0, "").put("responseDataList", new JSONArray().put(item));
    }

    private static JSONObject status(int code, String message) throws JSONException {
        return new JSONObject().put("responseStatus", new JSONObject().put("responseCode", code).put("userMessage", message));
    }

    private static void send(HttpExchange exchange, int status, JSONObject reply) throws IOException {
        HostServer.reply(exchange, status, "application/json", reply.toString());
    }
}
