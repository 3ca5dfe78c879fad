// Stand-in for the card-controls server (CBES), which can't be had here. It listens on this
// machine (port 8766), records every request it is sent and answers from what it holds: one
// subscriber with a card, its account and transactions, and what earlier requests stored. The
// card module's configuration (the host form endpoint's answer) points the SDK at it.
// A request is a JSON POST to /{apiId}; the reply is JSON with a responseStatus.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CardServer {
    public static final int PORT = 8766;

    /** One request as the server saw it. */
    public static final class Request {
        public final String path;
        public final String cookie;
        public final String body;

        Request(String path, String cookie, String body) {
            this.path = path;
            this.cookie = cookie;
            this.body = body;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** What SET_* requests stored, under the name of the matching GET_* API. */
    public final Map<String, JSONObject> stored = new ConcurrentHashMap<>();
    /** The sessions that a sign-in opened and no logout closed. */
    public final List<String> sessions = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public CardServer(int port) throws IOException {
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
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String apiId = path.substring(path.lastIndexOf('/') + 1);
        try {
            JSONObject reply;
            try {
                reply = answer(exchange, apiId, body.isEmpty() ? new JSONObject() : new JSONObject(body), cookie);
            } finally {
                // recorded once answered, so that whoever sees the request also sees what it stored
                requests.add(new Request(path, cookie, body));
            }
            if (reply == null) {
                send(exchange, 404, status(1, "UNKNOWN_API", "unknown API " + apiId));
            } else {
                send(exchange, 200, reply);
            }
        } catch (JSONException e) {
            send(exchange, 400, new JSONObject());
        }
    }

    private JSONObject answer(HttpExchange exchange, String apiId, JSONObject request, String cookie) throws JSONException {
        switch (apiId) {
            // session, device, cards, accounts, user, transactions, insights
            case "SSO_REQUEST":
            case "LOGIN_MULTISTEP": {
                String session = "session=" + UUID.randomUUID();
                sessions.add(session);
                exchange.getResponseHeaders().add("Set-Cookie", session + "; Path=/");
                return status(0, "LOGIN_100", "").put("sessionId", session.substring(8));
            }
            case "LOGOUT":
                sessions.remove(cookie);
                return status(0, "", "");
            case "REGISTER_DEVICE":
            case "REGISTER_DEVICE_NOTIFICATION_TOKEN":
                stored.put("DEVICE", request);
                return status(0, "", "");
            case "GET_CARD_LIST":
                return signedIn(cookie, () -> status(0, "", "").put("cards", new JSONArray()
                        .put(new JSONObject().put("cardId", "1001").put("crdNo", "4111111111111111").put("cardStatus", "ON")
                                .put("nickName", "Everyday card").put("accounts", new JSONArray().put("2001")))));
            case "GET_ACCOUNT_LIST":
                return signedIn(cookie, () -> status(0, "", "").put("accounts", new JSONArray()
                        .put(new JSONObject().put("accountId", "2001").put("accountNumber", "000123456789").put("balance", 1250.75))));
            case "GET_TRANSACTION_LIST":
                return signedIn(cookie, () -> status(0, "", "").put("transactions", transactions()));
            case "GET_INSIGHTS":
                return signedIn(cookie, () -> status(0, "", "").put("responseDataList", new JSONArray().put(insights())));
            default:
                if (apiId.startsWith("SET_")) {
                    stored.put("GET_" + apiId.substring(4), request);
                    return status(0, "", "");
                }
                if (stored.containsKey(apiId)) {
                    return status(0, "", "").put("data", stored.get(apiId));
                }
                break;
            // launch data, API keys, click-to-call numbers, provisioning, password and transaction changes
            case "GET_LOAD_AT_LAUNCH":
            case "GET_APIKEY_DETAILS":
            case "GET_CLICKTOCALL_NUMBERS":
                return signedIn(cookie, () -> status(0, "", "").put("data", stored.containsKey(apiId) ? stored.get(apiId) : new JSONObject()));
            case "GET_FIRST_TIME_PROVISION_STATUS":
                // the subscriber's one card is provisioned
                return signedIn(cookie, () -> status(0, "", "").put("provisioned", true));
            case "CHANGE_PASSWORD":
            case "EDIT_TRANSACTION":
            case "OVERRIDE_TRANSACTION":
                // remembered per session, the way the next request of that session sees them
                return signedIn(cookie, () -> {
                    stored.put(apiId + ":" + cookie, request);
                    return status(0, "", "");
                });

            // the sign-in page's work flows are state machine requests under their operation's id
            case "FORGOT_PASSWORD":
            case "FORGOT_USERNAME":
                return answer(exchange, "", request, cookie);

            // the session check
            case "CHECK_SESSION":
                return signedIn(cookie, () -> status(0, "CHK_SESSION_100", ""));

            // the workflow (getNextState)
            case "": {
                // A state machine request (its operation's id is hidden, so it comes to "/"). It runs
                // the flow held under GET_WORKFLOW ({"stateId": n, "params": {"id": value, ...}}): a
                // request without a state starts it at that state; a submitted state completes it
                // when each of its parameters has a value (their values are kept under
                // GET_WORKFLOW_RESULT), else it is refused with code 1.
                JSONObject flow = stored.get("GET_WORKFLOW");
                if (flow == null) {
                    return status(1, "NO_WORKFLOW", "no workflow");
                }
                JSONObject next = new JSONObject().put("fiToken", JSONObject.NULL);
                if (!request.has("stateId")) {
                    next.put("nextStateId", flow.getInt("stateId")).put("nextStateParams", flow.getJSONObject("params"))
                            .put("operationCompleted", false);
                } else {
                    JSONObject values = request.optJSONObject("requestParams");
                    for (java.util.Iterator<String> ids = flow.getJSONObject("params").keys(); ids.hasNext(); ) {
                        String id = ids.next();
                        if (values == null || values.optString(id, "").isEmpty()) {
                            return status(1, "WF_MISSING", "missing " + id);
                        }
                    }
                    stored.put("GET_WORKFLOW_RESULT", request);
                    next.put("nextStateId", 0).put("operationCompleted", true).put("finalStatus", "SUCCESS");
                }
                return status(0, "", "").put("opId", "").put("responseDataList", new JSONArray().put(next));
            }

        }
        return null;
    }

    /** The subscriber's transactions; spends are negative amounts. */
    private static JSONArray transactions() throws JSONException {
        long now = System.currentTimeMillis();
        return new JSONArray()
                .put(new JSONObject().put("transactionId", "3001").put("cardId", "1001").put("merchantName", "Corner Grocery")
                        .put("transAmount", "-42.10").put("merchantType", "GROCERY").put("transDate", now))
                .put(new JSONObject().put("transactionId", "3002").put("cardId", "1001").put("merchantName", "Fuel Stop")
                        .put("transAmount", "-30.00").put("merchantType", "GAS").put("transDate", now));
    }

    /** The spend insights of the transactions: per card and for all cards, per month and merchant type. */
    private static JSONObject insights() throws JSONException {
        JSONArray transactions = transactions();
        Map<String, JSONArray> byCard = new java.util.TreeMap<>();
        for (int i = 0; i < transactions.length(); i++) {
            byCard.computeIfAbsent(transactions.getJSONObject(i).getString("cardId"), card -> new JSONArray()).put(transactions.getJSONObject(i));
        }
        JSONArray perCard = new JSONArray();
        for (Map.Entry<String, JSONArray> card : byCard.entrySet()) {
            perCard.put(new JSONObject().put("cardReferenceId", Integer.parseInt(card.getKey())).put("monthlyInsights", monthlyInsights(card.getValue())));
        }
        return new JSONObject().put("perCardInsights", perCard)
                .put("aggregatedInsights", new JSONObject().put("monthlyInsights", monthlyInsights(transactions)));
    }

    /** The insights of the last six months up to this one; a month without transactions has none. */
    private static JSONArray monthlyInsights(JSONArray transactions) throws JSONException {
        Map<java.time.YearMonth, JSONArray> byMonth = new java.util.TreeMap<>();
        for (int i = 0; i < 6; i++) {
            byMonth.put(java.time.YearMonth.now().minusMonths(i), new JSONArray());
        }
        for (int i = 0; i < transactions.length(); i++) {
            java.time.YearMonth month = java.time.YearMonth.from(java.time.Instant.ofEpochMilli(transactions.getJSONObject(i).getLong("transDate"))
                    .atZone(java.time.ZoneId.systemDefault()));
            if (byMonth.containsKey(month)) {
                byMonth.get(month).put(transactions.getJSONObject(i));
            }
        }
        JSONArray months = new JSONArray();
        for (Map.Entry<java.time.YearMonth, JSONArray> month : byMonth.entrySet()) {
            Map<String, JSONArray> byType = new java.util.TreeMap<>();
            for (int i = 0; i < month.getValue().length(); i++) {
                JSONObject transaction = month.getValue().getJSONObject(i);
                byType.computeIfAbsent(transaction.getString("merchantType"), type -> new JSONArray()).put(transaction);
            }
            JSONArray types = new JSONArray();
            for (Map.Entry<String, JSONArray> type : byType.entrySet()) {
                types.put(new JSONObject().put("typeCode", type.getKey()).put("insights", insightOf(type.getValue())));
            }
            months.put(new JSONObject().put("month", month.getKey().getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US))
                    .put("monthNumber", month.getKey().getMonthValue()).put("year", month.getKey().getYear())
                    .put("insights", insightOf(month.getValue())).put("merchantTypeInsights", types));
        }
        return months;
    }

    private static JSONObject insightOf(JSONArray transactions) throws JSONException {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        JSONArray ids = new JSONArray();
        for (int i = 0; i < transactions.length(); i++) {
            total = total.add(new java.math.BigDecimal(transactions.getJSONObject(i).getString("transAmount")));
            ids.put(Long.parseLong(transactions.getJSONObject(i).getString("transactionId")));
        }
        return new JSONObject().put("numberOfTransactions", transactions.length()).put("totalSpend", total.doubleValue()).put("transactionIds", ids);
    }

    private interface Answer {
        JSONObject get() throws JSONException;
    }

    /** @return the answer for a request of an open session, else the invalid-session status */
    private JSONObject signedIn(String cookie, Answer answer) throws JSONException {
        return cookie != null && sessions.contains(cookie) ? answer.get() : status(1, "CHK_SESSION_102", "session expired");
    }

    private static JSONObject status(int code, String messageCode, String message) throws JSONException {
        return new JSONObject().put("responseStatus",
                new JSONObject().put("responseCode", code).put("messageCode", messageCode).put("message", message));
    }

    private static void send(HttpExchange exchange, int status, JSONObject reply) throws IOException {
        HostServer.reply(exchange, status, "application/json", reply.toString());
    }
}
