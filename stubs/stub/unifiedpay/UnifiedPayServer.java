package stub.unifiedpay;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stands in for the unified-pay server the GardaRoUnited SDK orders from (a billing service).
 * {@code POST /unitedpay/order} takes the SDK's order request (merchant, order number, amount,
 * channel WXPAY or ALIPAY, sign, the WeChat appId) and answers {code, message, data}: the order
 * with its pay status and what opens the channel (WeChat pay parameters or an Alipay order string). Orders stay UNPAID: nothing here takes money,
 * and only a test's own call ({@link #setPaid}) marks one paid.
 *
 * <p>Setting: {@code unified.pay.port} (0, the default, takes any free port). The SDK finds this
 * server through the system property {@code united.pay.server} (production) or
 * {@code united.pay.server.test} (test mode), set to {@link #baseUrl()}.
 */
public final class UnifiedPayServer {

    public static final String PORT_SETTING = "unified.pay.port";
    public static final String ORDER_PATH = "/unitedpay/order";

    static final String SUCCESS = "0000";
    static final String PARAM_ERROR = "1001";
    static final String REFUSED = "1002";
    static final String UNPAID = "UNPAID";
    static final String PAID = "PAID";

    private final Gson gson = new Gson();
    /** Orders by merchant id and order number. */
    private final Map<String, Order> orders = new HashMap<>();
    private HttpServer server;
    private long seq = 1000;

    static final class Order {
        String merchantId;
        String orderId;
        String channel;
        BigDecimal amt;
        String appId;
        String prepayId;
        String payStatus = UNPAID;
    }

    /** A refused request: answered with this code and message. */
    static final class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Listens on loopback; port 0 takes any free port. */
    public synchronized UnifiedPayServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** For tests only: marks the merchant's order paid, as if its payment had completed. */
    public synchronized void setPaid(String merchantId, String orderId) {
        Order order = orders.get(merchantId + "/" + orderId);
        if (order != null) {
            order.payStatus = PAID;
        }
    }

    /** The pay status of the merchant's order, or null when it was never ordered. */
    public synchronized String payStatus(String merchantId, String orderId) {
        Order order = orders.get(merchantId + "/" + orderId);
        return order == null ? null : order.payStatus;
    }

    public static void main(String[] args) throws IOException {
        UnifiedPayServer server = new UnifiedPayServer().start(Integer.getInteger(PORT_SETTING, 0));
        System.out.println("unified-pay server listening on " + server.baseUrl() + " (port " + server.port() + ")");
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (!"POST".equals(ex.getRequestMethod()) || !ORDER_PATH.equals(ex.getRequestURI().getPath())) {
                    reply(ex, 404, "no service at " + ex.getRequestURI().getPath());
                    return;
                }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                if (!json.isJsonObject()) {
                    throw new Fail(PARAM_ERROR, "body is not a JSON object");
                }
                envelope.put("data", order(json.getAsJsonObject()));
                envelope.put("code", SUCCESS);
                envelope.put("message", "success");
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("message", f.getMessage());
            } catch (RuntimeException e) {
                envelope.put("code", PARAM_ERROR);
                envelope.put("message", "bad request: " + e.getMessage());
            }
            reply(ex, 200, gson.toJson(envelope));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Takes the order, or finds the same order again (same amount) and answers its current state.
     */
    private Map<String, Object> order(JsonObject r) throws Fail {
        String merchantId = required(r, "merchantId");
        String orderId = required(r, "orderId");
        required(r, "sign");
        required(r, "signType");
        BigDecimal amt;
        try {
            amt = new BigDecimal(required(r, "amt"));
        } catch (NumberFormatException e) {
            throw new Fail(PARAM_ERROR, "amt is not a number");
        }
        if (amt.signum() <= 0 || amt.scale() > 2) {
            throw new Fail(PARAM_ERROR, "amt must be a positive amount in yuan");
        }
        String channel = required(r, "channelType");
        if (!"WXPAY".equals(channel) && !"ALIPAY".equals(channel)) {
            throw new Fail(PARAM_ERROR, "unsupported channelType " + channel);
        }
        String appId = "WXPAY".equals(channel) ? required(r, "appId") : null;
        String key = merchantId + "/" + orderId;
        Order order = orders.get(key);
        if (order == null) {
            order = new Order();
            order.merchantId = merchantId;
            order.orderId = orderId;
            order.amt = amt;
            order.channel = channel;
            order.appId = appId;
            order.prepayId = ("WXPAY".equals(channel) ? "wx" : "ali") + (++seq);
            orders.put(key, order);
        } else if (order.amt.compareTo(amt) != 0 || !order.channel.equals(channel)) {
            throw new Fail(REFUSED, "order " + orderId + " was placed with another amount or channel");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("payStatus", order.payStatus);
        if (UNPAID.equals(order.payStatus) && "WXPAY".equals(channel)) {
            data.put("wxPayParams", wxPayParams(order));
        } else if (UNPAID.equals(order.payStatus)) {
            data.put("alipayOrderInfo", "out_trade_no=" + order.prepayId + "&total_amount=" + order.amt.toPlainString()
                    + "&seller_id=" + order.merchantId + "&sign=" + md5(order.prepayId + order.amt.toPlainString()));
        }
        return data;
    }

    private Map<String, Object> wxPayParams(Order order) {
        Map<String, String> p = new TreeMap<>();
        p.put("appId", order.appId);
        p.put("partnerid", order.merchantId);
        p.put("prepayid", order.prepayId);
        p.put("packageValue", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        p.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        Map<String, Object> params = new LinkedHashMap<>(p);
        params.put("sign", md5(text.toString()));
        return params;
    }

    private static String required(JsonObject r, String name) throws Fail {
        JsonElement e = r.get(name);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
            throw new Fail(PARAM_ERROR, name + " is required");
        }
        return e.getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
