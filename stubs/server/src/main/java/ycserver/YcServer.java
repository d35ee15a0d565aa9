/*
 * Stand-in backend of the app, for local runs and tests. It is not the real service: a small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers every route the app calls
 * (notes/api.md) with real logic over its own in-memory state (Store) and an invented article data
 * set (Articles, resource ycserver/articles.json). SMS codes are printed on the console, never sent.
 * Payments never complete: orders stay unpaid unless a test calls markPaid; an Alipay binding takes
 * only an authorisation code that a test granted with grantAlipayAuth.
 *
 * Run:   java -cp yc-server.jar:gson.jar:zxing-core.jar ycserver.YcServer <port>
 * Tests: YcServer s = YcServer.start(0); ... "http://127.0.0.1:" + s.port() + "/api/" ... s.stop();
 * System properties: yc.server.testSeconds (test duration, default 6), yc.server.orderSeconds
 * (unpaid orders close after, default 600), yc.server.latestVersion (default 1.1.0),
 * yc.server.startBalance (a new user's withdrawable balance, default 20).
 */
package ycserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class YcServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> GET = Set.of("GET"), POST = Set.of("POST"), ANY = Set.of("GET", "POST");

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(Set<String> methods, Handler handler) {
    }

    /** A non-JSON answer (image, file, page). */
    record Raw(String type, byte[] bytes) {
    }

    /** The app's envelope BaseResponse. */
    static final class Reply {
        int status;
        String message;
        Object data;
        int newCount;

        Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    /** Ends a handler early with the given envelope. */
    static final class Halt extends RuntimeException {
        final Reply reply;

        Halt(int status, String message) {
            super(message, null, false, false);
            reply = new Reply(status, message, null);
        }
    }

    /** One request: method, path, query (and form) parameters, raw body, and the base URL the client used. */
    static final class Req {
        final String method, path, body, base;
        final Map<String, String> q;

        Req(String method, String path, Map<String, String> q, String body, String base) {
            this.method = method;
            this.path = path;
            this.q = q;
            this.body = body;
            this.base = base;
        }

        String str(String k) {
            String v = q.get(k);
            return v == null ? "" : v.trim();
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k, int def) {
            return (int) l(k, def);
        }
    }

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private YcServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "yc-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        addRoutes();
    }

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("usage: java ycserver.YcServer <port>");
            System.exit(2);
        }
        YcServer s = start(Integer.parseInt(args[0]));
        System.out.println("[yc-server] listening on http://127.0.0.1:" + s.port() + "/api/");
    }

    public static YcServer start(int port) {
        try {
            YcServer s = new YcServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for this phone number, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** The number of the user's last order, or null: what a payment provider would be asked to pay. */
    public String lastOrderNo(String userId) {
        synchronized (store) {
            return store.lastOrderNo(Long.parseLong(userId));
        }
    }

    /** How many start-ups the app reported for this user id ("" when signed out). */
    public int startUps(String userId) {
        synchronized (store) {
            return store.startUps.getOrDefault(userId, 0);
        }
    }

    /** Grants an Alipay authorisation code that one binding may use, as Alipay would. Only tests call this. */
    public void grantAlipayAuth(String authCode) {
        synchronized (store) {
            store.alipayAuthCodes.add(authCode);
        }
    }

    /** Marks an order paid, as a payment provider would. Only tests call this. */
    public void markPaid(String orderNo) {
        synchronized (store) {
            store.markPaid(orderNo);
        }
    }

    private void addRoutes() {
        Store s = store;
        route(POST, "usercenter/user/sendMsg", s::sendMsg);
        route(POST, "usercenter/user/login", s::login);
        route(GET, "usercenter/user/selectUserById", s::selectUser);
        route(GET, "usercenter/user/loginout", s::logout);
        route(POST, "usercenter/user/updateUserById", s::updateUser);
        route(GET, "usercenter/apk/upApk", s::upApk);
        route(GET, "usercenter/product/inspect", s::inspect);
        route(ANY, "usercenter/product/downloadApk", r -> new Raw("application/vnd.android.package-archive", s.apk()));
        route(ANY, "download/app.apk", r -> new Raw("application/vnd.android.package-archive", s.apk()));
        route(POST, "usercenter/open/vip", s::openVip);
        route(POST, "usercenter/vip/buytimes", s::buyTimes);
        route(POST, "usercenter/user/updateAutoPayById", s::updateAutoPay);
        route(ANY, "usercenter/qrcode/generateqrcode", YcServer::qrImage);
        routes.put("/usercenter/qrcode/generateqrcode", new Route(ANY, r -> r.q.containsKey("url") ? qrImage(r) : s.shareImage(r)));

        route(GET, "healthmaster/search", s::search);
        route(GET, "healthmaster/task/indexProgress", s::progress);
        route(GET, "healthmaster/task/getCounter", s::counter);
        route(GET, "healthmaster/task/search/history", s::history);
        route(Set.of("DELETE", "POST"), "healthmaster/task/search/delete", s::deleteRecord);

        route(ANY, "healthrisk/evaluateResult/selectDataById", s::report);
        route(ANY, "healthrisk/evaluateResult/selectNewsById", s::reportNews);
        route(ANY, "healthrisk/evaluateResult/selectAllIdsById", s::reportLabels);
        route(ANY, "healthrisk/evaluateResult/getEvent", s::events);
        route(ANY, "healthrisk/evaluateResult/getEventDetails", s::eventDetails);
        route(GET, "healthrisk/startUpSuccess", s::startUp);
        route(GET, "healthrisk/manage/findManageMessageInfo", s::messages);
        route(POST, "healthrisk/manage/deleteManageMessageInfo", s::deleteMessages);
        route(POST, "healthrisk/manage/userFeedback", s::feedback);

        route(GET, "search/dataInfo/list", s::dataList);
        route(GET, "search/dataInfo/list/data", s::dataDetail);
        route(POST, "search/dataInfo/list/data/update", s::markRead);
        route(GET, "news", s::newsPage);

        route(GET, "warns/warnLabel", s::warnLabel);
        route(GET, "warns/warnList", s::warnList);
        route(GET, "warns/unread", s::unread);

        route(GET, "zzpay/commodity/selectDataFromRedis", s::goods);
        route(POST, "zzpay/initiate/pay", s::aliPayOrder);
        route(POST, "zzpay/order/status", s::aliPayStatus);
        route(POST, "zzpay/wx/pay", s::weChatOrder);
        route(POST, "zzpay/wx/order/confirm", s::weChatStatus);
        route(POST, "zzpay/createOrder", s::withdraw);
        route(GET, "zzpay/checkali", s::checkAli);
        route(GET, "zzpay/aliInfoStr", s::aliAuthInfo);
        route(GET, "zzpay/boundAlipay", s::bindAli);
        route(GET, "zzpay/listOfUserOut", s::withdrawals);
        route(GET, "zzpay/consumeRecord/selectDataByUserId", s::consumeRecords);
    }

    private void route(Set<String> methods, String path, Handler h) {
        routes.put("/api/" + path, new Route(methods, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Map<String, String> q = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), q);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded") && !path.endsWith("/zzpay/order/status")) {
                parse(body, q);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            Route route = routes.get(path);
            if (route == null && path.startsWith("/api/news/")) {
                q.putIfAbsent("id", path.substring("/api/news/".length()));
                route = routes.get("/api/news");
            }
            Object out;
            if (route == null) {
                out = new Reply(404, "接口不存在: " + path, null);
            } else if (!route.methods.contains(method)) {
                out = new Reply(405, "不支持的请求方法: " + method, null);
            } else {
                out = call(route.handler, new Req(method, path, q, body, base));
            }
            byte[] bytes;
            String contentType;
            if (out instanceof Raw raw) {
                bytes = raw.bytes;
                contentType = raw.type;
            } else {
                Reply reply = out instanceof Reply rp ? rp : new Reply(1, "成功", out);
                bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                contentType = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }

    private Object call(Handler h, Req r) {
        try {
            synchronized (store) {
                return h.handle(r);
            }
        } catch (Halt halt) {
            return halt.reply;
        } catch (Exception e) {
            e.printStackTrace();
            return new Reply(500, "服务器内部错误: " + e, null);
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) {
                into.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Raw qrImage(Req r) throws Exception {
        String url = r.str("url");
        if (url.isEmpty()) {
            throw new Halt(0, "缺少url参数");
        }
        int size = Math.max(64, Math.min(1000, r.i("size", 300)));
        BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 1));
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }
}
