// Stand-in for the app's own SOAP web service (SWKJComm.propSerUrl), which can't be had here.
// Plain JDK: run it with `java stubs/server/SzjServer.java [PORT]` (default 8099, the app's default
// setting), or start it in-process with `new SzjServer(0).start()`. It keeps accounts, orders and
// feedback in memory and computes every answer from what it is sent. It is the billing and sign-in
// side too: every account stays unpaid; only markPaid, which a test calls, unlocks one.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SzjServer {

    /** The merchant that this server takes payments for. */
    static final String APP_ID = "wxszjstub";
    static final String PARTNER_ID = "1000000001";

    private static final Pattern A_NUM = Pattern.compile("<aNum>(.*?)</aNum>", Pattern.DOTALL);
    private static final Pattern PAIR = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** An account, made for a mobile number on its first order. */
    static class Account {
        final String dearf;
        final String aafdd;
        volatile boolean paid;

        Account(String dearf, String aafdd) {
            this.dearf = dearf;
            this.aafdd = aafdd;
        }
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final String signKey = hex(16);
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The prepay id of every order made, in order. */
    public final List<String> orders = new CopyOnWriteArrayList<>();
    /** Every feedback message received, in order. */
    public final List<String> advice = new CopyOnWriteArrayList<>();

    public SzjServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/szjGetSetting", ex -> answer(ex, "xdmeHSOTSChe", setting(aNum(ex))));
        http.createContext("/szjGetOrder", ex -> answer(ex, "szjGetOrder", order(aNum(ex))));
        http.createContext("/szjAddAdvice", ex -> answer(ex, "szjAddAdvice", advice(aNum(ex))));
    }

    public SzjServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Marks the account of this mobile number paid, as a completed payment would. */
    public void markPaid(String mobile) {
        accounts.get(mobile).paid = true;
    }

    /** szjGetSetting: the state of the account that ahad, aenwi and dwex name, [] when none. */
    String setting(Map<String, String> in) {
        Account account = accounts.get(in.getOrDefault("ahad", ""));
        if (account == null || !account.dearf.equals(in.get("aenwi")) || !account.aafdd.equals(in.get("dwex"))) {
            return "[]";
        }
        String state = account.paid ? "1" : "0";
        return "[" + json("dearf", account.dearf, "aafdd", account.aafdd, "xsehsl", state, "dabae", state) + "]";
    }

    /** szjGetOrder: a new order for the mobile number ahad, making its account on first use. */
    String order(Map<String, String> in) {
        String mobile = in.getOrDefault("ahad", "");
        if (mobile.isEmpty()) {
            return "[]";
        }
        Account account = accounts.computeIfAbsent(mobile, m -> new Account(hex(8), hex(8)));
        String prepayId = "wx" + System.currentTimeMillis() + hex(4);
        String nonce = hex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + PARTNER_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + signKey;
        orders.add(prepayId);
        return "[" + json("dearf", account.dearf, "aafdd", account.aafdd, "xsehsl", account.paid ? "1" : "0",
                "appid", APP_ID, "partnerid", PARTNER_ID, "prepayid", prepayId, "noncestr", nonce,
                "timestamp", timestamp, "package", "Sign=WXPay", "sign", md5(signed)) + "]";
    }

    /** szjAddAdvice: keeps the message and thanks its sender. */
    String advice(Map<String, String> in) {
        String text = in.getOrDefault("advice", "").trim();
        if (text.isEmpty()) {
            return "意见与建议为空，未收到";
        }
        advice.add(text);
        return "感谢您的意见与建议，这是我们收到的第" + advice.size() + "条";
    }

    private static Map<String, String> aNum(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        Matcher element = A_NUM.matcher(body);
        if (element.find()) {
            Matcher pair = PAIR.matcher(element.group(1).replace("&quot;", "\""));
            while (pair.find()) {
                fields.put(unescape(pair.group(1)), unescape(pair.group(2)));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange ex, String operation, String result) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + operation + "Response><" + operation + "Result>"
                + result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                + "</" + operation + "Result></" + operation + "Response></soap:Body></soap:Envelope>";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(String... keysAndValues) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            b.append(i == 0 ? "" : ",").append('"').append(keysAndValues[i]).append("\":\"")
                    .append(keysAndValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return b.append('}').toString();
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                b.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: b.append(e);
            }
        }
        return b.toString();
    }

    private String hex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder b = new StringBuilder();
        for (byte x : raw) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : digest) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        SzjServer server = new SzjServer(port).start();
        System.out.println("App server stand-in at http://127.0.0.1:" + server.port() + "/");
    }
}
