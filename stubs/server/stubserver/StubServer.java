/*
 * Stand-in for the cable operator's collection server, which can't be had here. It serves the
 * endpoints the app calls on this machine, from the agents and customers in stubs/server/seed.json,
 * and keeps the payments it records for as long as it runs. The licence endpoint stands for a
 * licence server and always refuses.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public static final int PORT = 8086;

    private static StubServer running;

    private final Gson gson = new Gson();
    private final JsonArray agents;
    private final JsonArray customers;
    private final List<JsonObject> payments = new ArrayList<>();
    private int nextTransactionId = 1;

    private StubServer(JsonObject seed) {
        agents = seed.getAsJsonArray("agents");
        customers = seed.getAsJsonArray("customers");
    }

    /**
     * Starts the server on this machine once; a later call, or a server already on the port,
     * leaves it as it is.
     */
    public static synchronized void start() throws IOException {
        if (running != null) {
            return;
        }
        JsonObject seed = new Gson().fromJson(Files.readString(Paths.get("stubs/server/seed.json")), JsonObject.class);
        StubServer stub = new StubServer(seed);
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", stub::handle);
        server.start();
        running = stub;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stub server on http://localhost:" + PORT + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject reply;
        try (InputStreamReader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            switch (path) {
                case "registerDevice":
                    reply = refuse("Licence key is not valid for this device");
                    break;
                case "agentLoginStore":
                    reply = agentLogin(form(body));
                    break;
                case "customerSearch":
                    reply = customerSearch(form(body));
                    break;
                case "dopaymentStore":
                    reply = payment(gson.fromJson(body, JsonObject.class));
                    break;
                case "transationReport":
                    reply = report(form(body));
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(InputStreamReader body) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        for (int n; (n = body.read(buffer)) > 0; ) {
            text.append(buffer, 0, n);
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.toString().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static JsonObject refuse(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject accept(String message, JsonObject response) {
        JsonObject data = new JsonObject();
        data.add("response", response);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject resultOf(JsonElement result) {
        JsonObject response = new JsonObject();
        response.add("result", result);
        return response;
    }

    private JsonObject agentLogin(Map<String, String> fields) {
        for (JsonElement agent : agents) {
            if (agent.getAsJsonObject().get("pin").getAsString().equals(fields.get("pin"))) {
                JsonObject response = new JsonObject();
                response.add("deviceinfo", agent.getAsJsonObject().get("deviceinfo"));
                response.addProperty("result", "success");
                return accept("Login successful", response);
            }
        }
        return refuse("Invalid PIN");
    }

    private JsonObject customerSearch(Map<String, String> fields) {
        JsonArray found = new JsonArray();
        for (JsonElement customer : customers) {
            if (customer.getAsJsonObject().get("loginid").getAsString().equals(fields.get("cusloginid"))) {
                found.add(customer);
            }
        }
        if (found.size() == 0) {
            return refuse("No customer found with this login id");
        }
        return accept("Customer found", resultOf(found));
    }

    private JsonObject findCustomer(String custid) {
        for (JsonElement customer : customers) {
            if (customer.getAsJsonObject().get("custid").getAsString().equals(custid)) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Records each payment as a new transaction of its customer, with the balance and bill as they
     * stood, and lowers the customer's previous balance by the amount.
     */
    private JsonObject payment(JsonObject request) {
        JsonArray touched = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("payment")) {
            JsonObject pay = element.getAsJsonObject();
            JsonObject customer = findCustomer(pay.get("custid").getAsString());
            if (customer == null) {
                return refuse("Unknown customer " + pay.get("custid").getAsString());
            }
            double amount = Double.parseDouble(pay.get("amtdeposited").getAsString());
            double previous = customer.get("prevbalamt").getAsDouble();

            JsonObject detail = new JsonObject();
            detail.addProperty("transactionid", "T" + nextTransactionId++);
            detail.addProperty("txntempid", "APP");
            detail.addProperty("custid", customer.get("custid").getAsString());
            detail.addProperty("amtcoldt", pay.get("amtcoldt").getAsString());
            detail.addProperty("penalinterest", "0");
            detail.addProperty("producttype", customer.get("producttype").getAsString());
            detail.addProperty("prevbalamt", previous);
            detail.add("billamount", customer.get("billamount"));
            detail.addProperty("amtdeposited", pay.get("amtdeposited").getAsString());
            detail.addProperty("netamt", pay.get("netamt").getAsString());
            detail.addProperty("mobileno", pay.get("mobileno").getAsString());
            detail.addProperty("receiptno", pay.get("receiptno").getAsString());
            detail.addProperty("receiptnoLb", "");
            customer.getAsJsonArray("details").add(detail);
            customer.addProperty("prevbalamt", previous - amount);

            JsonObject row = new JsonObject();
            row.addProperty("pin", request.get("pin").getAsString());
            row.addProperty("autocusid", customer.get("custid").getAsString());
            row.addProperty("name", customer.get("custname").getAsString());
            row.addProperty("amtcoldt", pay.get("amtcoldt").getAsString());
            row.addProperty("amtdeposited", amount);
            row.addProperty("receiptno", pay.get("receiptno").getAsString());
            row.addProperty("housename", customer.get("houseNo").getAsString());
            payments.add(row);
            if (!touched.contains(customer)) {
                touched.add(customer);
            }
        }
        return accept("Payment saved", resultOf(touched));
    }

    /**
     * The payments taken with the PIN whose date lies from..to, both days included.
     */
    private JsonObject report(Map<String, String> fields) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : payments) {
            String day = row.get("amtcoldt").getAsString().substring(0, 10);
            if (row.get("pin").getAsString().equals(fields.get("pin"))
                    && day.compareTo(fields.get("from")) >= 0 && day.compareTo(fields.get("to")) <= 0) {
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return refuse("No transactions found");
        }
        return accept("Transactions found", resultOf(rows));
    }
}
