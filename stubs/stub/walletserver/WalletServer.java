/*
 * Runs an in-process HTTP server on the loopback address that answers the app's wallet calls from
 * memory: start must run before port, baseUrl or any request, since it reads the data file into
 * the shared State, turns relative dates such as "-3d" into clock times, and only then opens the
 * socket. Each exchange goes through the synchronized serve, so handlers read and change balances,
 * flows, cards, bindings, the wrong-password count and the last SMS card and phone one request at
 * a time. GET serves the registered HTML pages and uploaded objects; POST picks an api handler by
 * path, or a password page's form handler, and wraps its result or its Fail in the envelope,
 * always with HTTP status 200. Changes stay in memory and are never written back to the data file,
 * and binding a card succeeds only after sendSmsCode has run with the same card and phone.
 */
package stub.walletserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the wallet back end the app posts to: the bill-personal and bill-pay services,
 * the resource service's driver lookup, the object-storage upload, and the H5 host's password
 * pages. It holds one wallet's state, loaded at start from a JSON data file, and computes every
 * answer from that state and the request. Replies are SfResponse envelopes
 * {success, errorCode, errorMessage, obj}.
 *
 * <p>Settings: {@code wallet.server.port} (0, the default, takes any free port),
 * {@code wallet.server.data} (the data file) and {@code native.standin.key} (the setting the
 * EncryptUtil shadow makes its server key from; a password that does not decrypt with that key is
 * taken as sent).
 */
public final class WalletServer {

    public static final String PORT_SETTING = "wallet.server.port";
    public static final String DATA_SETTING = "wallet.server.data";
    public static final String KEY_SETTING = "native.standin.key";
    public static final String DEFAULT_DATA = "stubs/stub/walletserver/wallet.json";

    /** Codes the app knows (SfBusinessException, PayFragment, AddBankCardStepTwoActivity). */
    static final String NO_SERVICE = "09020501";
    static final String BAD_FIELD = "09020701";
    static final String WRONG_PASSWORD = "106";
    static final String PASSWORD_RESTRICTED = "107";
    static final String PASSWORD_TOO_MANY = "108";
    static final String INFO_VERIFICATION_FAIL = "ERR111";
    static final String ACTIVE_REQUIRED = "ERR238";
    /** This server's own business codes. */
    static final String NOT_FOUND = "ERR101";
    static final String REFUSED = "ERR102";

    static final int MAX_PASSWORD_TRIES = 5;
    static final int CARD_EFFECTIVE = 0;
    static final int CARD_INVALID = 1;
    static final int PAY_WECHAT = 1;
    static final int PAY_BALANCE = 2;
    /**
     * Flow business types as WalletNavigator opens them: 6 a withdrawal (7 its return), 8 a deposit
     * paid, 9 a deposit redeemed (10 a redemption failed), 3 an order paid from the balance.
     */
    static final int WITHDRAW = 6;
    static final int DEPOSIT_PAY = 8;
    static final int DEPOSIT_REDEMPTION = 9;
    static final int ORDER_PAY = 3;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)d(?: (\\d{2}:\\d{2}:\\d{2}))?");

    private final Path dataFile;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> pageForms = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer server;
    private State s;
    private long seq = 1000;
    private int wrongTries;
    private String smsCard;
    private String smsPhone;

    interface Handler {
        Object handle(JsonObject req) throws Fail;
    }

    /** A refused request: answered as success:false with this code and message. */
    static final class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public WalletServer() {
        this(Paths.get(System.getProperty(DATA_SETTING, DEFAULT_DATA)));
    }

    public WalletServer(Path dataFile) {
        this.dataFile = dataFile;
        String p = "/bill-personal/";
        api.put(p + "appAccountInfoService/queryTotalBalanceApp", r -> totalBalance());
        api.put(p + "appAccountInfoService/queryStayIncomeApp", r -> map("stayIncomeBalance", money(stayIncome())));
        api.put(p + "appAccountInfoService/queryAccountAvailableFlowWaterInfoApp", r -> flowList(r, false));
        api.put(p + "accountInfoService/queryAccountFlowWaterInfo", r -> flowList(r, false));
        api.put(p + "appAccountInfoService/queryAccountFreezingFlowWaterInfoApp", r -> flowList(r, true));
        api.put(p + "appAccountInfoService/queryAccountStayEntryFlowWaterInfoApp", this::pendingPage);
        api.put(p + "appAccountInfoService/queryAccountStayEntryDetailApp", this::pendingDetail);
        api.put(p + "accountInfoService/queryWalletInfo", r -> walletInfo());
        api.put(p + "accountBalanceService/findAccountBalancebyUserId", this::accountBalance);
        api.put(p + "accountBalanceService/queryBalanceByScene", this::balanceByScene);
        api.put(p + "accountIncomeService/queryIncomeByMonth", r -> monthlyIncome());
        api.put(p + "accountIncomeService/queryAccountIncome", this::incomeChart);
        api.put(p + "accountIncomeService/queryAccountDayDetailByMonth", this::incomeDays);
        api.put(p + "accountIncomeService/queryAccountMonthDetailByYear", this::incomeMonths);
        api.put("/tbp-resource-personal/checkPersonalDataService/queryMyDriverAndVehicle", r -> certInfo());
        api.put(p + "sysUserInfoService/queryUserInfo",
                r -> map("name", s.user.name, "userCard", s.user.userCard, "phone", s.user.phone));
        api.put(p + "userBankInfoService/queryUserBankInfo", this::availableCards);
        api.put(p + "userBankInfoService/queryUserBankInfoList", this::cardList);
        api.put(p + "userBankInfoService/checkStepOneUserBankInfo", this::checkCard);
        api.put(p + "userBankInfoService/checkStepTwoUserBankInfo", this::sendSmsCode);
        api.put(p + "userBankInfoService/saveUserBankInfo", this::bindCard);
        api.put(p + "userBankInfoService/saveExistsUserBankInfo", this::activateCard);
        api.put(p + "userBankInfoService/updateUserBankInfo", this::unbindCard);
        api.put(p + "companyBankInfoService/existsBindingBankCard", r -> pendingBinding());
        api.put(p + "companyBankInfoService/queryBSideOpeningBank", r -> s.banks.stream().map(b -> map(
                "bankCode", b.bankCode, "bankName", b.bankName, "bankShortName", b.bankShortName,
                "superOnlineBank", b.superOnlineBank)).collect(Collectors.toList()));
        api.put(p + "companyBankInfoService/commonBindCardSmallAmount", this::startBinding);
        api.put(p + "companyBankInfoService/queryBindingBankCardInfo", this::bindingInfo);
        api.put(p + "companyBankInfoService/commonCheckAmount", this::checkAmount);
        api.put(p + "accountInfoService/accountCashAdvance", r -> withdraw(r, "money"));
        api.put(p + "payToBankService/addPayToBank", r -> withdraw(r, "amount"));
        api.put(p + "accountInfoService/queryCashWithdrawalResult", this::withdrawDetail);
        api.put(p + "paymentOrderService/findDepositPaymentOrderList", this::depositOrders);
        api.put("/bill-pay/marginManageService/refundConfirm", this::refund);
        api.put(p + "depositManageService/queryDepositDetail", this::depositDetail);
        api.put(p + "leaseCollectionService/queryLeasePayment", this::deduction);
        api.put(p + "passwordService/queryUserIsSetPassword", r -> !empty(s.password));
        api.put("/bill-pay/ylscPayService/advancePay", this::advancePay);
        api.put("/cfs/oss/putObjectByBase64", this::putObject);

        String set = "/operation/oilProject/setPassword.html";
        String forget = "/operation/oilProject/verifyIDCard.html";
        pages.put(set, passwordPage("设置支付密码", ""));
        pages.put(forget, passwordPage("找回支付密码", "<input id='name' placeholder='姓名'>"
                + "<input id='userCard' placeholder='身份证号'>"));
        pageForms.put(set, r -> setPassword(r, false));
        pageForms.put(forget, r -> setPassword(r, true));
        pages.put("/agreement/rechargeStrategy.html", page("充值说明", ""));
        pages.put("/agreement/deductRepayStrategy.html", page("扣款还款说明", ""));
        pages.put("/operation/infoVerification/infoVerificationFail.html", page("信息校验失败", ""));
        pages.put("/operation/oilProject/myOilCard.html", page("我的油卡", ""));
    }

    /** Loads the data file and listens on loopback; port 0 takes any free port. */
    public synchronized WalletServer start(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            s = gson.fromJson(reader, State.class);
        }
        s.normalizeDates();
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

    /** The bytes an upload stored under this object name, or null. */
    public synchronized byte[] uploaded(String objectName) {
        return objects.get(objectName);
    }

    public static void main(String[] args) throws IOException {
        WalletServer server = new WalletServer().start(Integer.getInteger(PORT_SETTING, 0));
        System.out.println("wallet server listening on " + server.baseUrl() + " (port " + server.port() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if ("GET".equals(ex.getRequestMethod())) {
                if (pages.containsKey(path)) {
                    reply(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if ("/cfs/oss/viewObject".equals(path) && objects.containsKey(query(ex, "objectName"))) {
                    reply(ex, 200, "image/jpeg", objects.get(query(ex, "objectName")));
                    return;
                }
            }
            Handler handler = "POST".equals(ex.getRequestMethod())
                    ? (api.containsKey(path) ? api.get(path) : pageForms.get(path)) : null;
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (handler == null) {
                    throw new Fail(NO_SERVICE, "no service at " + path);
                }
                JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                if (!json.isJsonObject()) {
                    throw new Fail(BAD_FIELD, "body is not a JSON object");
                }
                envelope.put("success", true);
                envelope.put("obj", handler.handle(json.getAsJsonObject()));
            } catch (Fail f) {
                envelope.put("success", false);
                envelope.put("errorCode", f.code);
                envelope.put("errorMessage", f.getMessage());
            } catch (RuntimeException e) {
                envelope.put("success", false);
                envelope.put("errorCode", BAD_FIELD);
                envelope.put("errorMessage", "bad request: " + e.getMessage());
            }
            reply(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- balances and flows

    /** Base (type 1), deposit (type 2) and oil (type 3, the data file's oil-card account) balances. */
    private Map<String, Object> totalBalance() {
        BigDecimal base = accountBalance(1), bond = accountBalance(2), oil = accountBalance(3);
        return map("baseAccountBalance", money(base), "bondAccountBalance", money(bond),
                "oilAccountBalance", money(oil), "totalAccountBalance", money(base.add(bond).add(oil)));
    }

    private BigDecimal accountBalance(int type) {
        Account a = s.accounts.stream().filter(x -> x.accountType == type).findFirst().orElse(null);
        return a == null ? BigDecimal.ZERO : a.availableBalance.add(freezing(type));
    }

    private BigDecimal freezing(int type) {
        return sum(s.flows.stream().filter(f -> f.frozen && f.accountType == type && empty(f.createTime)).map(f -> f.amount));
    }

    private Account account(int type) throws Fail {
        for (Account a : s.accounts) {
            if (a.accountType == type) {
                return a;
            }
        }
        throw new Fail(NOT_FOUND, "no account of type " + type);
    }

    private Map<String, Object> flowList(JsonObject r, boolean frozen) throws Fail {
        Account a = account(posInt(r, "accountType"));
        List<Map<String, Object>> page = page(latestFirst(f -> f.accountType == a.accountType && f.frozen == frozen)
                .map(this::flowBean).collect(Collectors.toList()), r);
        Map<String, Object> bean = accountBean(a);
        bean.put(frozen ? "accountFreezingFlowWaters" : "queryAccountFlowWater", page);
        return bean;
    }

    private Map<String, Object> accountBean(Account a) {
        return map("accountId", a.accountId, "accountType", a.accountType, "status", a.status,
                "availableBalance", money(a.availableBalance), "freezingBalance", money(freezing(a.accountType)));
    }

    private Map<String, Object> flowBean(Flow f) {
        return map("id", f.id, "orderId", f.orderId, "businessType", f.businessType, "title", f.title,
                "tradeDate", f.tradeDate, "tradeExplain", f.tradeExplain, "tradeType", f.tradeType,
                "tradeSource", f.tradeSource, "srcName", f.srcName, "destName", f.destName, "errorMsg", f.errorMsg,
                "operateAmount", f.frozen ? 0 : f.amount, "operateAmountStr", f.frozen ? null : signed(f.amount),
                "freezingOperateAmount", f.frozen ? f.amount : 0, "freezingOperateAmountStr", f.frozen ? signed(f.amount) : null,
                "expectedThawingTime", f.expectedThawingTime, "receiptDeadline", f.receiptDeadline,
                // a frozen flow's createTime is its thaw time; any other flow was created when it was traded
                "createTime", f.frozen ? f.createTime : f.tradeDate);
    }

    private List<Map<String, Object>> walletInfo() {
        return s.accounts.stream().map(this::accountBean).collect(Collectors.toList());
    }

    private Map<String, Object> accountBalance(JsonObject r) throws Fail {
        Account a = account(posInt(r, "accountType"));
        BigDecimal frozen = freezing(a.accountType);
        return map("id", a.accountId, "accountId", a.accountId, "accountType", String.valueOf(a.accountType),
                "availableBalance", a.availableBalance, "freezingBalance", frozen, "accountBalance", a.availableBalance.add(frozen));
    }

    /** The flows that match, latest first; of two at the same time the one recorded later. */
    private Stream<Flow> latestFirst(Predicate<Flow> p) {
        List<Flow> flows = s.flows.stream().filter(p).collect(Collectors.toList());
        Collections.reverse(flows);
        return flows.stream().sorted(Comparator.comparing((Flow f) -> f.tradeDate).reversed());
    }

    private Flow addFlow(int accountType, int businessType, String orderId, String title, BigDecimal amount) {
        Flow f = new Flow();
        f.id = String.valueOf(++seq);
        f.orderId = orderId;
        f.accountType = accountType;
        f.businessType = businessType;
        f.title = title;
        f.tradeExplain = title;
        f.amount = amount;
        f.tradeDate = now();
        s.flows.add(f);
        return f;
    }

    // ---------------------------------------------------------------- income

    /** Income: money coming into the base account, not a withdrawal's return or a deposit move. */
    private boolean isIncome(Flow f) {
        return f.accountType == 1 && !f.frozen && f.amount.signum() > 0
                && f.businessType != WITHDRAW && f.businessType != WITHDRAW + 1
                && (f.businessType < DEPOSIT_PAY || f.businessType > DEPOSIT_PAY + 2);
    }

    private BigDecimal income(String prefix) {
        return sum(s.flows.stream().filter(f -> isIncome(f) && f.tradeDate.startsWith(prefix)).map(f -> f.amount));
    }

    private Map<String, Object> monthlyIncome() {
        LocalDate today = LocalDate.now();
        return map("amount", money(income(today.toString().substring(0, 7))), "month", today.getMonthValue());
    }

    /** "yyyy-MM" (queryType 2) or "yyyy" (queryType 3) from yearOrMonth, read leniently. */
    private static String period(JsonObject r, boolean month) throws Fail {
        Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})?").matcher(str(r, "yearOrMonth"));
        if (!m.lookingAt() || (month && m.group(2) == null)) {
            throw new Fail(BAD_FIELD, "yearOrMonth");
        }
        return month ? String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : m.group(1);
    }

    private static String previous(String period) {
        if (period.length() == 4) {
            return String.valueOf(Integer.parseInt(period) - 1);
        }
        return LocalDate.parse(period + "-01").minusMonths(1).toString().substring(0, 7);
    }

    private Map<String, Object> incomeChart(JsonObject r) throws Fail {
        int type = posInt(r, "queryType");
        if (type != 2 && type != 3) {
            throw new Fail(BAD_FIELD, "queryType");
        }
        String period = period(r, type == 2);
        int keyLength = type == 2 ? 10 : 7;
        TreeMap<String, BigDecimal> byKey = new TreeMap<>();
        s.flows.stream().filter(f -> isIncome(f) && f.tradeDate.startsWith(period))
                .forEach(f -> byKey.merge(f.tradeDate.substring(0, keyLength), f.amount, BigDecimal::add));
        List<Map<String, Object>> detail = new ArrayList<>();
        byKey.forEach((key, amount) -> detail.add(map("amount", amount, "amountStr", money(amount),
                type == 2 ? "summaryDate" : "summaryMonth", key)));
        BigDecimal total = income(period);
        Map<String, Object> head = map("amountStr", money(total));
        head.putAll(change(total, income(previous(period))));
        return map("head", head, "detail", detail);
    }

    private List<Map<String, Object>> incomeDays(JsonObject r) throws Fail {
        String month = period(r, true);
        return page(latestFirst(f -> isIncome(f) && f.tradeDate.startsWith(month))
                .map(f -> map("amountStr", money(f.amount), "businessId", f.orderId, "businessTitle", f.title,
                        "detailCreateTime", millis(f.tradeDate), "detailMonth", month, "detailType", 1,
                        "feeType", f.businessType, "changeType", -1))
                .collect(Collectors.toList()), r);
    }

    private List<Map<String, Object>> incomeMonths(JsonObject r) throws Fail {
        String year = period(r, false);
        List<Map<String, Object>> months = new ArrayList<>();
        s.flows.stream().filter(f -> isIncome(f) && f.tradeDate.startsWith(year))
                .map(f -> f.tradeDate.substring(0, 7)).distinct().sorted().forEach(month -> {
                    BigDecimal amount = income(month);
                    Map<String, Object> bean = map("summaryMonth", month, "amountStr", money(amount));
                    bean.putAll(change(amount, income(previous(month))));
                    months.add(bean);
                });
        return page(months, r);
    }

    private static Map<String, Object> change(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return map("changePercent", now.signum() == 0 ? "0%" : "100%", "changeType", now.signum() == 0 ? -1 : 1);
        }
        BigDecimal pct = now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before.abs(), 1, RoundingMode.HALF_UP);
        return map("changePercent", pct.abs().stripTrailingZeros().toPlainString() + "%",
                "changeType", pct.signum() > 0 ? 1 : pct.signum() < 0 ? 2 : -1);
    }

    // ---------------------------------------------------------------- pending entries, deposits, deductions

    private BigDecimal stayIncome() {
        return sum(s.pending.stream().map(Pending::odd));
    }

    private Map<String, Object> pendingPage(JsonObject r) throws Fail {
        List<Map<String, Object>> all = s.pending.stream()
                .sorted(Comparator.comparing((Pending p) -> p.createTime).reversed())
                .map(p -> map("id", String.valueOf(p.id), "orderId", p.deductOrderNumber, "title", p.title,
                        "amount", money(p.odd()), "remark", p.remark, "createTime", millis(p.createTime),
                        "transactionCompletionTime", millis(p.transactionCompletionTime),
                        "withdrawDate", millis(p.withdrawDate), "businessType", 58))
                .collect(Collectors.toList());
        return map("page", posInt(r, "pageNumber"), "pageSize", posInt(r, "pageSize"), "total", all.size(),
                "list", page(all, r));
    }

    private Map<String, Object> pendingDetail(JsonObject r) throws Fail {
        String number = str(r, "deductOrderNumber");
        Pending p = find(s.pending, x -> number.equals(x.deductOrderNumber), "deduct order " + number);
        BigDecimal deducted = p.deducted();
        Map<String, Object> base = map("id", p.id, "businessOrderNumber", p.businessOrderNumber,
                "businessOrderId", p.businessOrderId, "deductOrderNumber", p.deductOrderNumber,
                "deductType", p.deductType, "deductTypeStr", p.deductTypeStr, "deductDate", millis(p.createTime),
                "deductAmount", deducted, "status", p.status, "statusStr", p.statusStr,
                "originalAmount", p.originalAmount, "haveDeductedAmount", deducted, "oddAmount", p.odd());
        List<Map<String, Object>> list = p.payments.stream().map(x -> map("paymentOrderNumber", x.paymentOrderNumber,
                "paymentBalance", x.paymentBalance, "createTime", millis(x.createTime), "status", x.status,
                "statusStr", x.statusStr)).collect(Collectors.toList());
        return map("baseInfo", base, "list", list);
    }

    private Map<String, Object> depositOrders(JsonObject r) throws Fail {
        Account a = account(2);
        int sources = posInt(r, "businessSources");
        if (posLong(r, "accountId") != a.accountId) {
            throw new Fail(NOT_FOUND, "no deposit account " + r.get("accountId"));
        }
        List<Map<String, Object>> all = s.deposits.stream()
                .sorted(Comparator.comparing((Deposit d) -> d.createTime).reversed())
                .map(d -> map("id", d.id, "accountId", a.accountId, "accountType", 2, "paymentOrderNumber", d.paymentOrderNumber,
                        "paymentBalance", money(d.paymentBalance), "paymentBalanceStr", signed(d.paymentBalance),
                        "status", d.status, "appStatusName", d.appStatusName, "sceneName", d.sceneName,
                        "depositName", d.sceneName, "createTime", d.createTime, "businessSources", sources,
                        "paymentMethod", d.paymentMethod))
                .collect(Collectors.toList());
        return map("totalSize", all.size(), "accountFlowWaters", page(all, r));
    }

    /** Redeems deposit orders: their money goes from the deposit account back to the base account. */
    private boolean refund(JsonObject r) throws Fail {
        if (posInt(r, "accountType") != 2) {
            throw new Fail(BAD_FIELD, "accountType");
        }
        List<Deposit> orders = new ArrayList<>();
        for (String id : str(r, "orderId").split(",")) {
            Deposit d = find(s.deposits, x -> x.id.equals(id.trim()), "deposit order " + id);
            if (d.appStatusName != 1 || d.status != 1) {
                throw new Fail(REFUSED, "保证金" + d.paymentOrderNumber + "不可退还");
            }
            orders.add(d);
        }
        checkPassword(r);
        Account deposit = account(2), base = account(1);
        for (Deposit d : orders) {
            deposit.availableBalance = deposit.availableBalance.subtract(d.paymentBalance);
            base.availableBalance = base.availableBalance.add(d.paymentBalance);
            d.status = 3;
            d.appStatusName = 0;
            Flow out = addFlow(2, DEPOSIT_REDEMPTION, d.paymentOrderNumber, "退还" + d.sceneName, d.paymentBalance.negate());
            addFlow(1, DEPOSIT_REDEMPTION, d.paymentOrderNumber, "退还" + d.sceneName, d.paymentBalance).sceneName = d.sceneName;
            out.sceneName = d.sceneName;
        }
        return true;
    }

    private Map<String, Object> depositDetail(JsonObject r) throws Fail {
        String id = str(r, "id");
        Flow f = find(s.flows, x -> x.id.equals(id) && x.businessType >= DEPOSIT_PAY && x.businessType <= DEPOSIT_PAY + 2,
                "deposit flow " + id);
        Deposit d = find(s.deposits, x -> x.paymentOrderNumber.equals(f.orderId), "deposit order " + f.orderId);
        return map("paymentOrderNumber", f.orderId, "operateTime", f.tradeDate, "tradeOrderNumber", f.id,
                "paymentMethod", d.paymentMethod, "amount", money(f.amount.abs()), "describe", f.tradeExplain,
                "sceneName", f.sceneName);
    }

    private Map<String, Object> deduction(JsonObject r) throws Fail {
        String number = r.has("paymentOrderNumber") ? str(r, "paymentOrderNumber") : null;
        Long itemId = number == null ? posLong(r, "itemId") : null;
        Deduction d = find(s.deductions, x -> number != null ? number.equals(x.paymentOrderNumber) : itemId == x.itemId,
                "deduction " + (number != null ? number : itemId));
        return map("contractNumber", d.contractNumber, "paymentStatus", d.paymentStatus, "permittedRent", d.permittedRent,
                "deductedAmount", d.deductedAmount, "outstandingAmount", d.permittedRent.subtract(d.deductedAmount),
                "planDeductionDate", millis(d.planDeductionDate), "supplierName", d.supplierName,
                "paymentOrderNumber", d.paymentOrderNumber, "leaseNumber", d.leaseNumber, "leaseDt", d.leaseDt);
    }

    // ---------------------------------------------------------------- user and bank cards

    private Map<String, Object> certInfo() {
        return map("driver", auth(s.user.name, s.user.userCard, s.user.driverStatus, s.user.vehicleStatus, s.user.driverTag),
                "vehicleList", s.user.vehicles.stream().map(v -> auth(v.name, null, v.driverStatus, v.vehicleStatus, v.driverTag))
                        .collect(Collectors.toList()));
    }

    private static Map<String, Object> auth(String name, String idCard, int driverStatus, int vehicleStatus, String tag) {
        return map("name", name, "idCardNum", idCard, "driverStatus", driverStatus, "vehicleStatus", vehicleStatus, "driverTag", tag);
    }

    private Map<String, Object> cardBean(Card c) {
        return map("id", c.id, "userName", c.userName, "bankCode", c.bankCode, "bankName", c.bankName,
                "bankCardNumber", c.bankCardNumber, "status", c.status, "cardType", c.cardType,
                "cardBindingTime", millis(c.cardBindingTime), "failureTime", millis(c.failureTime));
    }

    private Map<String, Object> availableCards(JsonObject r) throws Fail {
        List<Map<String, Object>> cards = page(s.bankCards.stream().filter(c -> c.status == CARD_EFFECTIVE)
                .map(this::cardBean).collect(Collectors.toList()), r);
        return map("exists", !cards.isEmpty(), "bankList", cards);
    }

    /** type 1: the cards a withdrawal can use; type 2: every bound card, for the card list. */
    private List<Map<String, Object>> cardList(JsonObject r) throws Fail {
        int type = posInt(r, "type");
        if (type != 1 && type != 2) {
            throw new Fail(BAD_FIELD, "type");
        }
        return page(s.bankCards.stream().filter(c -> type == 2 || c.status == CARD_EFFECTIVE)
                .map(this::cardBean).collect(Collectors.toList()), r);
    }

    private Card card(String number) {
        return s.bankCards.stream().filter(c -> c.bankCardNumber.equals(number)).findFirst().orElse(null);
    }

    private void checkIdentity(JsonObject r) throws Fail {
        if (!s.user.name.equals(str(r, "name")) || !s.user.userCard.equalsIgnoreCase(str(r, "userCard"))) {
            throw new Fail(INFO_VERIFICATION_FAIL, "身份信息校验不通过");
        }
    }

    private Map<String, Object> checkCard(JsonObject r) throws Fail {
        str(r, "name");
        str(r, "userCard");
        String number = str(r, "bankCardNumber");
        if (!number.matches("\\d{15,19}")) {
            throw new Fail(REFUSED, "银行卡号格式不正确");
        }
        Bank bank = find(s.banks, b -> b.cardBins.stream().anyMatch(number::startsWith), "bank of card " + number);
        Card existing = card(number);
        if (existing != null && existing.status == CARD_EFFECTIVE) {
            throw new Fail(REFUSED, "该银行卡已绑定");
        }
        return map("bankName", bank.bankName, "bankCode", bank.bankCode, "cardType", bank.cardType,
                "bankCardNumber", number, "bankCardId", existing == null ? 0 : existing.id,
                "superOnlineBankNo", bank.superOnlineBank);
    }

    /** The holder's identity, and a card number that is not a card waiting for activation. */
    private String checkHolderAndCard(JsonObject r) throws Fail {
        checkIdentity(r);
        String number = str(r, "bankCardNumber");
        Card existing = card(number);
        if (existing != null && existing.status == CARD_INVALID) {
            throw new Fail(ACTIVE_REQUIRED, "该银行卡需要激活");
        }
        return number;
    }

    /** Step two: identity and phone are checked and the SMS code is "sent" (it is the data file's). */
    private boolean sendSmsCode(JsonObject r) throws Fail {
        String number = checkHolderAndCard(r);
        String phone = str(r, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(REFUSED, "手机号格式不正确");
        }
        smsCard = number;
        smsPhone = phone;
        return true;
    }

    private boolean bindCard(JsonObject r) throws Fail {
        String number = checkHolderAndCard(r);
        if (!number.equals(smsCard) || !str(r, "phone").equals(smsPhone) || !str(r, "verificationCode").equals(s.smsCode)) {
            throw new Fail(REFUSED, "验证码错误");
        }
        String bankCode = str(r, "bankCode");
        Bank bank = find(s.banks, b -> b.bankCode.equals(bankCode), "bank " + bankCode);
        Card c = new Card();
        c.id = s.bankCards.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.userName = s.user.name;
        c.bankCode = bank.bankCode;
        c.bankName = bank.bankName;
        c.cardType = bank.cardType;
        c.bankCardNumber = number;
        c.status = CARD_EFFECTIVE;
        c.cardBindingTime = now();
        s.bankCards.add(c);
        smsCard = null;
        return true;
    }

    private boolean activateCard(JsonObject r) throws Fail {
        checkIdentity(r);
        String number = str(r, "bankCardNumber");
        Card c = find(s.bankCards, x -> x.bankCardNumber.equals(number) && x.status == CARD_INVALID, "inactive card " + number);
        c.status = CARD_EFFECTIVE;
        c.failureTime = null;
        return true;
    }

    private boolean unbindCard(JsonObject r) throws Fail {
        long id = posLong(r, "bankId");
        Card c = find(s.bankCards, x -> x.id == id, "card " + id);
        checkPassword(r);
        s.bankCards.remove(c);
        return true;
    }

    // ---------------------------------------------------------------- enterprise card binding

    private Map<String, Object> pendingBinding() {
        Binding b = s.bindings.stream().filter(x -> !x.done).reduce((x, y) -> y).orElse(null);
        return map("exist", b != null, "id", b == null ? 0 : b.id);
    }

    private Map<String, Object> startBinding(JsonObject r) throws Fail {
        String shortName = str(r, "bankName");
        Bank bank = find(s.banks, x -> x.bankShortName.equals(shortName), "bank " + shortName);
        Binding b = new Binding();
        b.id = ++seq;
        b.bankCode = bank.bankCode;
        b.bankName = bank.bankName;
        b.bankCardNumber = str(r, "bankCardNumber");
        b.mobile = str(r, "mobile");
        b.superOnlineBankNo = str(r, "superOnlineBankNo");
        if (!b.bankCardNumber.matches("\\d{8,30}") || !b.mobile.matches("1\\d{10}")) {
            throw new Fail(REFUSED, "银行卡号或手机号格式不正确");
        }
        s.bindings.add(b);
        return map("id", b.id, "effectiveTime", s.smallAmount.effectiveTime);
    }

    private Map<String, Object> bindingInfo(JsonObject r) throws Fail {
        long id = posLong(r, "id");
        Binding b = find(s.bindings, x -> x.id == id, "binding " + id);
        return map("memberName", s.user.companyName, "credentialNumber", s.user.creditCode, "credentialType", "73",
                "mobile", b.mobile, "bankName", b.bankName, "bankCardNumber", b.bankCardNumber,
                "superOnlineBankNo", b.superOnlineBankNo, "customerNo", String.valueOf(b.id),
                "userType", String.valueOf(s.user.userType));
    }

    private String checkAmount(JsonObject r) throws Fail {
        long id = posLong(r, "id");
        Binding b = find(s.bindings, x -> x.id == id && !x.done, "binding " + id);
        if (new BigDecimal(str(r, "authAmount")).compareTo(s.smallAmount.amount) != 0) {
            throw new Fail(REFUSED, "打款金额不正确");
        }
        b.done = true;
        Card c = new Card();
        c.id = s.bankCards.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.userName = s.user.companyName;
        c.bankCode = b.bankCode;
        c.bankName = b.bankName;
        c.bankCardNumber = b.bankCardNumber;
        c.cardType = "对公账户";
        c.cardBindingTime = now();
        s.bankCards.add(c);
        return "绑定成功";
    }

    // ---------------------------------------------------------------- withdrawals

    private boolean withdraw(JsonObject r, String amountField) throws Fail {
        BigDecimal amount = amount(r, amountField);
        long bankId = posLong(r, "bankId");
        Card c = find(s.bankCards, x -> x.id == bankId && x.status == CARD_EFFECTIVE, "card " + bankId);
        Account a = account(1);
        if (r.has("accountId") && posLong(r, "accountId") != a.accountId) {
            throw new Fail(NOT_FOUND, "no account " + r.get("accountId"));
        }
        checkPassword(r);
        if (amount.compareTo(a.availableBalance) > 0) {
            throw new Fail(REFUSED, "可提现余额不足");
        }
        a.availableBalance = a.availableBalance.subtract(amount);
        Withdrawal w = new Withdrawal();
        w.paymentOrderNumber = "TX" + (++seq);
        w.amount = amount;
        w.bankName = c.bankName;
        w.bankCardNumber = c.bankCardNumber;
        w.userName = c.userName;
        w.createTime = now();
        w.progress.add(new Progress(1, w.createTime));
        w.progress.add(new Progress(3, LocalDateTime.now().plusDays(1).format(TIME)));
        s.withdrawals.add(w);
        addFlow(1, WITHDRAW, w.paymentOrderNumber, "提现到" + c.bankName, amount.negate());
        return true;
    }

    private Map<String, Object> withdrawDetail(JsonObject r) throws Fail {
        String number = str(r, "paymentOrderNumber");
        Withdrawal w = find(s.withdrawals, x -> x.paymentOrderNumber.equals(number), "withdrawal " + number);
        Map<String, Object> head = map("paymentBalance", money(w.amount), "bankAccountName", w.userName,
                "bankAccount", w.bankCardNumber, "openBank", w.bankName, "paymentOrderNumber", w.paymentOrderNumber,
                "createTime", w.createTime);
        return map("withdrawalHead", head, "withdrawalProgress", w.progress.stream().map(p -> map("status", p.status,
                "progressStatus", String.valueOf(p.status), "orderEndTime", p.time, "errMsg", p.errMsg))
                .collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- pay and password

    /** The account whose balance pays in this scene (the data file's account scenes), or null. */
    private Account sceneAccount(int scene) {
        return s.accounts.stream().filter(a -> a.scenes.contains(scene)).findFirst().orElse(null);
    }

    /** Balance pay where an account pays in the scene, and WeChat pay. */
    private List<Map<String, Object>> balanceByScene(JsonObject r) throws Fail {
        Account a = sceneAccount(posInt(r, "sceneType"));
        List<Map<String, Object>> methods = new ArrayList<>();
        if (a != null) {
            methods.add(map("paymentMethod", PAY_BALANCE, "balance", money(a.availableBalance)));
        }
        methods.add(map("paymentMethod", PAY_WECHAT, "balance", ""));
        return methods;
    }

    private Map<String, Object> advancePay(JsonObject r) throws Fail {
        String order = str(r, "businessOrder");
        BigDecimal amount = amount(r, "amount");
        int method = posInt(r, "paymentMethod");
        if (method == PAY_WECHAT) {
            str(r, "appPackage");
        } else if (method != PAY_BALANCE) {
            throw new Fail(BAD_FIELD, "paymentMethod");
        } else {
            if (s.flows.stream().anyMatch(f -> f.businessType == ORDER_PAY && order.equals(f.orderId))) {
                throw new Fail(REFUSED, "订单已支付");
            }
            checkPassword(r);
            Account a = sceneAccount(posInt(r, "source"));
            if (a == null) {
                throw new Fail(REFUSED, "该场景不支持余额支付");
            }
            if (amount.compareTo(a.availableBalance) > 0) {
                throw new Fail(REFUSED, "余额不足");
            }
            a.availableBalance = a.availableBalance.subtract(amount);
            addFlow(a.accountType, ORDER_PAY, order, empty(opt(r, "transDesc")) ? "订单支付" : opt(r, "transDesc"), amount.negate());
        }
        // WeChat pay gets what its SDK call needs; the payment itself completes there.
        return map("reqNumber", opt(r, "reqNumber"), "businessOrder", order, "functionType", opt(r, "functionType"),
                "orderNumber", order, "amt", money(amount), "goodsName", opt(r, "transDesc"), "orderId", String.valueOf(++seq),
                "requestTime", now(), "appId", method == PAY_WECHAT ? s.wechat.appId : null,
                "merchantId", method == PAY_WECHAT ? s.wechat.merchantId : null);
    }

    /** The password arrives as EncryptUtil.encryptForServer made it; wrong tries lock it. */
    private void checkPassword(JsonObject r) throws Fail {
        String sent = decrypt(str(r, "password"));
        if (empty(s.password)) {
            throw new Fail(REFUSED, "未设置支付密码");
        }
        if (wrongTries >= MAX_PASSWORD_TRIES) {
            throw new Fail(PASSWORD_RESTRICTED, "支付密码已锁定，请找回密码");
        }
        if (!s.password.equals(sent)) {
            if (++wrongTries >= MAX_PASSWORD_TRIES) {
                throw new Fail(PASSWORD_TOO_MANY, "支付密码错误次数过多，已锁定");
            }
            throw new Fail(WRONG_PASSWORD, "支付密码错误，还可输入" + (MAX_PASSWORD_TRIES - wrongTries) + "次");
        }
        wrongTries = 0;
    }

    /**
     * Undoes the EncryptUtil shadow's encryptForServer: AES/ECB/PKCS5 over Base64, keyed by the
     * first 16 bytes of SHA-256(setting + "\n" + "server"). Anything else is the plain password.
     */
    static String decrypt(String sent) {
        String setting = System.getProperty(KEY_SETTING);
        if (!empty(setting)) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest((setting + "\nserver").getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"));
                return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return sent;
            }
        }
        return sent;
    }

    /** The password pages post the encrypted password back to their own address. */
    private boolean setPassword(JsonObject r, boolean forgot) throws Fail {
        if (forgot) {
            checkIdentity(r);
        } else if (!empty(s.password)) {
            throw new Fail(REFUSED, "已设置支付密码");
        }
        String password = decrypt(str(r, "payPwd"));
        if (!password.matches("\\d{6}")) {
            throw new Fail(BAD_FIELD, "payPwd");
        }
        s.password = password;
        wrongTries = 0;
        return true;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** Calls the handlers the web screens register: getPayPwd (answered by payPwdResult), setPasswordSuccess. */
    private static String passwordPage(String title, String fields) {
        return page(title, fields + "<input id='pwd' type='password' inputmode='numeric' maxlength='6' placeholder='6位支付密码'>"
                + "<button onclick=\"send('getPayPwd',{passWord:pwd.value})\">确定</button><p id='msg'></p><script>"
                + "function send(a,p){location.href='sfjs://webview?action='+a+'&params='+encodeURIComponent(JSON.stringify(p||{}))}"
                + "function payPwdResult(s){var b=JSON.parse(s);['name','userCard'].forEach(function(k){var e=document.getElementById(k);if(e)b[k]=e.value});"
                + "fetch(location.pathname,{method:'POST',headers:{'Content-Type':'application/json','token':sessionStorage.getItem('token')||''},"
                + "body:JSON.stringify(b)}).then(function(r){return r.json()}).then(function(r){"
                + "if(r.success)send('setPasswordSuccess');else msg.textContent=r.errorMessage})}</script>");
    }

    // ---------------------------------------------------------------- object storage

    private Map<String, Object> putObject(JsonObject r) throws Fail {
        String name = str(r, "objectName");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(str(r, "fileBase64"));
        } catch (IllegalArgumentException e) {
            throw new Fail(BAD_FIELD, "fileBase64");
        }
        objects.put(name, bytes);
        String url = baseUrl() + "/cfs/oss/viewObject?objectName=" + name;
        return map("container", s.container, "objectName", name, "internetUrl", url, "intranetUrl", url);
    }

    // ---------------------------------------------------------------- request fields and helpers

    private static String str(JsonObject r, String field) throws Fail {
        JsonElement e = r.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().trim().isEmpty()) {
            throw new Fail(BAD_FIELD, field);
        }
        return e.getAsString().trim();
    }

    private static String opt(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long posLong(JsonObject r, String field) throws Fail {
        try {
            long v = new BigDecimal(str(r, field)).longValueExact();
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException | ArithmeticException ignored) {
            // answered below
        }
        throw new Fail(BAD_FIELD, field);
    }

    private static int posInt(JsonObject r, String field) throws Fail {
        long v = posLong(r, field);
        if (v > Integer.MAX_VALUE) {
            throw new Fail(BAD_FIELD, field);
        }
        return (int) v;
    }

    private static BigDecimal amount(JsonObject r, String field) throws Fail {
        try {
            BigDecimal v = new BigDecimal(str(r, field));
            if (v.signum() > 0 && v.scale() <= 2) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Fail(BAD_FIELD, field);
    }

    /** One page of a list by pageNumber (from 1) and pageSize. */
    private static <T> List<T> page(List<T> all, JsonObject r) throws Fail {
        int number = posInt(r, "pageNumber"), size = posInt(r, "pageSize");
        int from = (int) Math.min((long) (number - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static <T> T find(List<T> list, Predicate<T> p, String what) throws Fail {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        throw new Fail(NOT_FOUND, "no " + what);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    static BigDecimal sum(Stream<BigDecimal> values) {
        return values.reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String signed(BigDecimal v) {
        return (v.signum() >= 0 ? "+" : "") + money(v);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static long millis(String time) {
        return empty(time) ? 0 : LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A data-file date: "yyyy-MM-dd HH:mm:ss", or "-3d 10:00:00" / "+2d" counted from today. */
    static String when(String time) {
        Matcher m = time == null ? null : RELATIVE.matcher(time);
        if (m == null || !m.matches()) {
            return time;
        }
        return LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + " " + (m.group(2) == null ? "00:00:00" : m.group(2));
    }

    // ---------------------------------------------------------------- state (the data file)

    static final class State {
        User user;
        String password;
        String smsCode;
        String container;
        SmallAmount smallAmount;
        Wechat wechat;
        List<Account> accounts = new ArrayList<>();
        List<Flow> flows = new ArrayList<>();
        List<Card> bankCards = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Deposit> deposits = new ArrayList<>();
        List<Deduction> deductions = new ArrayList<>();
        List<Pending> pending = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        List<Binding> bindings = new ArrayList<>();

        void normalizeDates() {
            for (Flow f : flows) {
                f.tradeDate = when(f.tradeDate);
                f.createTime = when(f.createTime);
                f.expectedThawingTime = when(f.expectedThawingTime);
                f.receiptDeadline = when(f.receiptDeadline);
            }
            bankCards.forEach(c -> {
                c.cardBindingTime = when(c.cardBindingTime);
                c.failureTime = when(c.failureTime);
            });
            deposits.forEach(d -> d.createTime = when(d.createTime));
            deductions.forEach(d -> d.planDeductionDate = when(d.planDeductionDate));
            for (Pending p : pending) {
                p.createTime = when(p.createTime);
                p.transactionCompletionTime = when(p.transactionCompletionTime);
                p.withdrawDate = when(p.withdrawDate);
                p.payments.forEach(x -> x.createTime = when(x.createTime));
            }
            for (Withdrawal w : withdrawals) {
                w.createTime = when(w.createTime);
                w.progress.forEach(x -> x.time = when(x.time));
            }
        }
    }

    static final class User {
        String name, userCard, phone, driverTag, companyName, creditCode;
        int userType, driverStatus, vehicleStatus;
        List<User> vehicles = new ArrayList<>();
    }

    static final class SmallAmount {
        BigDecimal amount;
        int effectiveTime;
    }

    static final class Wechat {
        String appId, merchantId;
    }

    static final class Account {
        long accountId;
        int accountType, status;
        BigDecimal availableBalance;
        /** The pay scenes (an order's source) this account's balance pays in. */
        List<Integer> scenes = new ArrayList<>();
    }

    /** A flow of an account; frozen ones carry their thaw time in createTime once thawed. */
    static final class Flow {
        String id, orderId, title, tradeDate, tradeExplain, tradeType, tradeSource, srcName, destName, errorMsg;
        String expectedThawingTime, receiptDeadline, createTime, sceneName;
        int accountType, businessType;
        boolean frozen;
        BigDecimal amount;
    }

    static final class Card {
        int id, status;
        String userName, bankCode, bankName, bankCardNumber, cardType, cardBindingTime, failureTime;
    }

    static final class Bank {
        String bankCode, bankName, bankShortName, superOnlineBank, cardType;
        List<String> cardBins = new ArrayList<>();
    }

    static final class Deposit {
        String id, paymentOrderNumber, sceneName, createTime;
        int status, appStatusName, paymentMethod;
        BigDecimal paymentBalance;
    }

    static final class Deduction {
        String paymentOrderNumber, contractNumber, supplierName, planDeductionDate, leaseDt;
        long itemId;
        int paymentStatus, leaseNumber;
        BigDecimal permittedRent, deductedAmount;
    }

    /** A pending entry: its original amount less what was already deducted is still to come in. */
    static final class Pending {
        long id, businessOrderId;
        String deductOrderNumber, businessOrderNumber, title, remark, deductTypeStr, statusStr;
        String createTime, transactionCompletionTime, withdrawDate;
        int deductType, status;
        BigDecimal originalAmount;
        List<Payment> payments = new ArrayList<>();

        BigDecimal deducted() {
            return sum(payments.stream().map(p -> p.paymentBalance));
        }

        BigDecimal odd() {
            return originalAmount.subtract(deducted());
        }
    }

    static final class Payment {
        String paymentOrderNumber, createTime, statusStr;
        int status;
        BigDecimal paymentBalance;
    }

    static final class Withdrawal {
        String paymentOrderNumber, bankName, bankCardNumber, userName, createTime;
        BigDecimal amount;
        List<Progress> progress = new ArrayList<>();
    }

    /** A withdrawal step; status as WalletWithDrawProgressType: 0 paid, 1 dealing, 2 failed, 3 expected. */
    static final class Progress {
        int status;
        String time, errMsg;

        Progress(int status, String time) {
            this.status = status;
            this.time = time;
        }
    }

    static final class Binding {
        long id;
        boolean done;
        String bankCode, bankName, bankCardNumber, mobile, superOnlineBankNo;
    }
}
