// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver) answering every ApiUrls endpoint.
package com.galdara.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * 后端替身: 启动后在本机回环地址上回答 app 的全部接口, 数据放在内存里 ({@link Store}).
 * 把 start 返回的地址设给系统属性 "app.server" (ApiUrls.BASE_URL 读它).
 */
public final class StandInServer {

    /** "METHOD path"; a key ending in "/" matches every path below it. */
    private static final Map<String, Function<Req, Answer>> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("POST user/login", UserApi::passwordLogin);
        ROUTES.put("POST user/smsLogin", UserApi::smsLogin);
        ROUTES.put("POST sms/send", UserApi::sendSms);
        ROUTES.put("POST sms/check", UserApi::checkCode);
        ROUTES.put("GET user/checkBound", UserApi::checkBound);
        ROUTES.put("POST user/bind", UserApi::bind);
        ROUTES.put("GET user/retrieve/", UserApi::retrieve);
        ROUTES.put("PUT user/password", UserApi::setPassword);
        ROUTES.put("PUT user/password/update", UserApi::updatePassword);
        ROUTES.put("GET user/center", UserApi::center);
        ROUTES.put("PUT user/update", UserApi::update);
        ROUTES.put("POST user/phone/verify", UserApi::verifyOldPhone);
        ROUTES.put("PUT user/phone", UserApi::changePhone);
        ROUTES.put("GET user/privacyPwd/check", UserApi::checkPrivacyPassword);
        ROUTES.put("GET user/realAuth", UserApi::realAuth);
        ROUTES.put("POST user/realAuth/submit", UserApi::submitRealAuth);
        ROUTES.put("POST file/upload", FileApi::upload);
        ROUTES.put("POST file/uploads", FileApi::uploadList);
        ROUTES.put("GET files/", FileApi::serveUpload);
        ROUTES.put("POST feedback", FileApi::feedback);
        ROUTES.put("GET app/version", FileApi::version);
        ROUTES.put("GET app/download/", FileApi::download);
        ROUTES.put("GET cityService/home", CityApi::home);
        ROUTES.put("GET cityService/template/", CityApi::template);
        ROUTES.put("GET cityService/phone", CityApi::phones);
        ROUTES.put("GET cityService/phone/search", CityApi::searchPhones);
        ROUTES.put("POST city12345/report", CityApi::report);
        ROUTES.put("POST city12345/case/detail", CityApi::caseDetail);
        ROUTES.put("POST city12345/case/progress", CityApi::caseProgress);
        ROUTES.put("GET web/", WebPages::page);
        ROUTES.put("GET img/", WebPages::image);
    }

    private static String baseUrl;

    private StandInServer() {
    }

    /** Starts the server once (port 0 = any free port) and returns its base URL, ending in "/". */
    public static synchronized String start(int port) {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return baseUrl;
    }

    /** The last SMS code the stand-in gateway "sent" to this phone (what the phone would show), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (Store.get()) {
            return Store.get().lastCode(phone);
        }
    }

    /** Publishes a new app version: the update check answers it and the APK bytes are served for download. */
    public static void publishRelease(String versionName, String versionContent, int isForced, byte[] apk) {
        synchronized (Store.get()) {
            Store.get().publishRelease(versionName, versionContent, isForced, apk);
        }
    }

    /** The last filed 12345 case: {caseGuid, serialNum}, or null. */
    public static String[] lastCase() {
        synchronized (Store.get()) {
            Store.Case c = Store.get().lastCase();
            return c == null ? null : new String[]{c.caseGuid, c.serialNum};
        }
    }

    /** The last feedback (picture form) the server took: {phone, content, images, time} as JSON, or null. */
    public static String lastFeedback() {
        synchronized (Store.get()) {
            JsonObject feedback = Store.get().lastFeedback();
            return feedback == null ? null : feedback.toString();
        }
    }

    /** The 12345 platform handles a case one step further (e.g. "受理", "办结"); "办结" marks it done. */
    public static void advanceCase(String caseGuid, String stepName) {
        synchronized (Store.get()) {
            Store.Case c = Store.get().caseByGuid(caseGuid);
            c.step(stepName, Store.now());
        }
    }

    /** Arguments: [port] [apk file [version name [version text]]]. */
    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) {
            byte[] apk = Files.readAllBytes(Paths.get(args[1]));
            publishRelease(args.length > 2 ? args[2] : "9.9.9", args.length > 3 ? args[3] : "新版本", 0, apk);
        }
        System.out.println("Stand-in server: " + url + "  (run the app with -Dapp.server=" + url + ")");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Req req = Req.read(exchange);
            synchronized (Store.get()) {
                answer = route(req);
            }
        } catch (Refusal r) {
            answer = Answer.fail(r.code, r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.fail(500, "服务器错误");
        }
        answer.send(exchange);
    }

    private static Answer route(Req req) {
        boolean pathKnown = false;
        for (Map.Entry<String, Function<Req, Answer>> e : ROUTES.entrySet()) {
            String method = e.getKey().substring(0, e.getKey().indexOf(' '));
            String path = e.getKey().substring(method.length() + 1);
            boolean match = path.endsWith("/") ? req.path.startsWith(path) && req.path.length() > path.length()
                    : req.path.equals(path);
            if (!match) {
                continue;
            }
            pathKnown = true;
            if (method.equals(req.method)) {
                req.rest = req.path.substring(path.endsWith("/") ? path.length() : req.path.length());
                return e.getValue().apply(req);
            }
        }
        return pathKnown ? Answer.fail(405, "不支持的请求方式").withStatus(405)
                : Answer.fail(404, "接口不存在").withStatus(404);
    }
}
