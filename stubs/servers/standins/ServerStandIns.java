// Stand-ins for the servers that can't be had here, reached at the app's own URLs (the build's hosts
// file points api.example and api.zarinpal.com at 127.0.0.1, its certificate serves both names):
// - the app's server: GetData_PLACEHOLDER.php, SendSMS, CheckCode, HelpPage and PayPage;
// - ZarinPal's payment API: request.json and verify.json.
// Sign-in by SMS and billing are plain stand-ins: no SMS is sent and nothing is ever paid; a test
// reads a code, records a purchase or marks a payment only through this class's own calls.
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ServerStandIns {
    static final String APP = "https://api.example/";
    /** The paths asked for, in order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final Map<String, List<String>> purchases = new HashMap<String, List<String>>();
    private static final Set<String> paid = new HashSet<String>();
    private static final Random random = new Random();
    private static HttpsServer server;
    private static int authorities, refIds = 1000;

    /** Serves on 127.0.0.1:443 with the certificate in target/standin.p12 (made by the build). */
    public static synchronized void start() throws Exception {
        if (server != null)
            return;
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ServerStandIns::handle);
        server.start();
    }

    /** The code that SendSMS made for this mobile, or null. */
    public static synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** Records a purchase of the model for this mobile: GetData's Payed lists it from now on. */
    public static synchronized void recordPurchase(String mobile, String modelId, String link) {
        purchases.computeIfAbsent(mobile, m -> new ArrayList<String>())
                .add("{\"Mid\":" + quote(modelId) + ",\"Link\":" + quote(link) + "}");
    }

    /** Marks a payment authority paid: verify.json then answers code 100 with a ref_id. */
    public static synchronized void markPaid(String authority) {
        paid.add(authority);
    }

    private static synchronized String answer(String path, String body) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        switch (path) {
            case "/GetData_PLACEHOLDER.php":
                List<String> bought = purchases.getOrDefault(form.get("Mobile"), Collections.<String>emptyList());
                return "[{\"Done\":\"1\",\"Links\":{\"SendSMS\":\"" + APP + "SendSMS.php\",\"CheckCode\":\"" + APP
                        + "CheckCode.php\",\"HelpPage\":\"" + APP + "HelpPage.html\",\"PayPage\":\"" + APP + "PayPage.php\"},"
                        + "\"Payed\":" + quote("[" + String.join(",", bought) + "]") + "}]";
            case "/SendSMS.php": {
                if (!form.containsKey("Mobile"))
                    return "[]";
                String mobile = form.get("Mobile");
                if (!mobile.matches("\\d{11}"))
                    return "[{\"Done\":\"0\",\"ErrorPm\":\"شماره موبایل نادرست است\"}]";
                codes.put(mobile, String.format("%05d", random.nextInt(100000)));
                return "[{\"Done\":\"1\",\"UserPm\":\"کد فعالسازی به شماره " + mobile + " پیامک شد\"}]";
            }
            case "/CheckCode.php": {
                String mobile = form.get("MobileForVeryfi");
                if (mobile == null || !form.getOrDefault("Code", "").equals(codes.get(mobile)))
                    return "[{\"Done\":\"0\",\"ErrorPm\":\"کد فعالسازی نادرست است\"}]";
                return "[{\"Done\":\"1\",\"Mobile\":" + quote(mobile) + "}]";
            }
            case "/HelpPage.html":
                return "<html><body><h1>راهنمای استفاده از مدل ها</h1></body></html>";
            case "/PayPage.php":
                return "<html><body><h1>خرید مدل</h1></body></html>";
            case "/pg/v4/payment/request.json":
                // Ignores the request body, so any merchant or amount gets code 100, while the
                // payment API itself checks them.
                String authority = String.format("A%035d", ++authorities);
                return "{\"data\":{\"code\":100,\"message\":\"Success\",\"authority\":\"" + authority
                        + "\",\"fee_type\":\"Merchant\",\"fee\":0},\"errors\":[]}";
            case "/pg/v4/payment/verify.json":
                Matcher m = Pattern.compile("\"authority\":\"([^\"]*)\"").matcher(body);
                // Gives 100 and a new ref_id on every call for a paid authority, without card
                // fields and without the 101 the payment API returns for a repeated verify.
                if (m.find() && paid.contains(m.group(1)))
                    return "{\"data\":{\"code\":100,\"message\":\"Verified\",\"ref_id\":" + (++refIds) + "},\"errors\":[]}";
                return "{\"data\":{},\"errors\":[{\"code\":-51,\"message\":\"Session is not valid, session is not active paid try.\"}]}";
            default:
                return null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String reply = answer(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] bytes = (reply == null ? "Not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply != null && reply.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
