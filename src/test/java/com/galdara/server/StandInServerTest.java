package com.galdara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The stand-in backend's rules, over HTTP (plain JUnit). */
public class StandInServerTest {

    private static String base;

    @BeforeClass
    public static void startServer() {
        base = StandInServer.start(0);
    }

    @Test
    public void smsCodeIsCheckedAndUsedUp() throws IOException {
        call("POST", "sms/send", null, json("phone", "13911110001"));
        String code = StandInServer.lastSmsCode("13911110001");

        assertEquals(403, code(call("POST", "user/smsLogin", null, json("username", "13911110001", "password", wrong(code)))));
        JsonObject login = call("POST", "user/smsLogin", null, json("username", "13911110001", "password", code));
        assertEquals(200, code(login));
        assertEquals("0", data(login).get("password").getAsString());
        assertEquals(403, code(call("POST", "user/smsLogin", null, json("username", "13911110001", "password", code))));
    }

    @Test
    public void passwordSetAndChangedThenLogin() throws IOException {
        JsonObject user = data(smsLogin("13911110002"));
        String token = user.get("token").getAsString();
        String userId = user.get("userId").getAsString();

        assertEquals(403, code(call("PUT", "user/password", null, json("userId", userId, "password", "first123"))));
        assertEquals(200, code(call("PUT", "user/password", token, json("userId", userId, "password", "first123"))));
        assertEquals(200, code(call("POST", "user/login", null, json("username", "13911110002", "password", "first123"))));

        String change = json("userId", userId, "oldPassword", "wrong123", "newPassword", "second123", "type", "2");
        assertEquals(403, code(call("PUT", "user/password/update", token, change)));
        assertEquals(200, code(call("PUT", "user/password/update", token, change.replace("wrong123", "first123"))));
        assertEquals(403, code(call("POST", "user/login", null, json("username", "13911110002", "password", "first123"))));
        assertEquals(200, code(call("POST", "user/login", null, json("username", "13911110002", "password", "second123"))));
    }

    @Test
    public void forgottenPasswordIsResetOnlyAfterTheCodeCheck() throws IOException {
        smsLogin("13911110005");
        JsonObject found = data(call("GET", "user/retrieve/13911110005", null, null));
        String phone = found.get("phone").getAsString();
        String reset = json("userId", found.get("userId").getAsString(), "password", "reset123");

        assertEquals(403, code(call("PUT", "user/password", null, reset)));
        call("POST", "sms/send", null, json("phone", phone));
        String check = json("phone", phone, "verification", StandInServer.lastSmsCode(phone));
        assertEquals(200, code(call("POST", "sms/check", null, check)));
        assertEquals(200, code(call("PUT", "user/password", null, reset)));
        assertEquals(200, code(call("POST", "user/login", null, json("username", phone, "password", "reset123"))));
        assertEquals(404, code(call("GET", "user/retrieve/nobody", null, null)));
    }

    @Test
    public void phoneChangesOnlyAfterTheOldPhoneIsVerified() throws IOException {
        JsonObject user = data(smsLogin("13911110003"));
        String token = user.get("token").getAsString();
        call("POST", "sms/send", null, json("phone", "13911110004"));
        String toNew = json("phone", "13911110004", "verification", StandInServer.lastSmsCode("13911110004"));
        assertEquals(403, code(call("PUT", "user/phone", token, toNew)));

        call("POST", "sms/send", null, json("phone", "13911110003"));
        String old = json("phone", "13911110003", "verification", StandInServer.lastSmsCode("13911110003"));
        assertEquals(200, code(call("POST", "user/phone/verify", token, old)));
        assertEquals(200, code(call("PUT", "user/phone", token, toNew)));
        assertEquals("13911110004", data(call("GET", "user/center", token, null)).get("phone").getAsString());
    }

    @Test
    public void phoneSearchFiltersTheDirectory() throws IOException {
        JsonObject hospitals = data(call("GET", "cityService/phone/search?keyword=%E5%8C%BB%E9%99%A2", null, null));
        assertEquals(2, hospitals.get("count").getAsInt());
        for (JsonElement e : hospitals.getAsJsonArray("list")) {
            assertTrue(e.getAsJsonObject().get("contactAddr").getAsString().contains("医院"));
        }
        assertEquals("火警电话", data(call("GET", "cityService/phone/search?keyword=119", null, null))
                .getAsJsonArray("list").get(0).getAsJsonObject().get("contactAddr").getAsString());
        assertEquals(400, code(call("GET", "cityService/phone/search?keyword=", null, null)));
    }

    @Test
    public void reportIsStoredAsACaseWithDetailAndProgress() throws IOException {
        String params = "{\"params\":{\"rqstContent\":\"路灯坏了\",\"rqstPerson\":\"李四\"},\"token\":\"验证规则码\"}";
        JsonObject filed = report(params);
        assertEquals("1", filed.getAsJsonObject("status").get("code").getAsString());
        String guid = filed.getAsJsonObject("custom").get("caseGuid").getAsString();

        String body = "{\"params\":{\"caseGuid\":\"" + guid + "\"},\"token\":\"验证规则码\"}";
        JsonObject detail = call("POST", "city12345/case/detail", null, body).getAsJsonObject("custom");
        assertEquals("路灯坏了", detail.get("rqstContent").getAsString());
        String photo = detail.getAsJsonArray("attachFiles").get(0).getAsJsonObject().get("attachUrl").getAsString();
        assertEquals("photo-bytes", new String(read(new URL(photo)), StandardCharsets.UTF_8));
        JsonObject progress = call("POST", "city12345/case/progress", null, body).getAsJsonObject("custom");
        assertEquals("上报", progress.getAsJsonArray("infoList").get(0).getAsJsonObject().get("stepName").getAsString());

        assertEquals("403", report(params.replace("验证规则码", "x")).getAsJsonObject("status").get("code").getAsString());
    }

    private static JsonObject smsLogin(String phone) throws IOException {
        call("POST", "sms/send", null, json("phone", phone));
        return call("POST", "user/smsLogin", null, json("username", phone, "password", StandInServer.lastSmsCode(phone)));
    }

    private static JsonObject report(String params) throws IOException {
        String b = "XyZ";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(("--" + b + "\r\nContent-Disposition: form-data; name=\"params\"\r\n\r\n" + params + "\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"a0\"; filename=\"p.jpg\"\r\n"
                + "Content-Type: image/jpeg\r\n\r\nphoto-bytes\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = open("POST", "city12345/report", null);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        c.getOutputStream().write(body.toByteArray());
        return answer(c);
    }

    private static JsonObject call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = open(method, path, token);
        if (json != null) {
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        return answer(c);
    }

    private static HttpURLConnection open(String method, String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(!method.equals("GET"));
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        return c;
    }

    private static JsonObject answer(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static byte[] read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    private static String json(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o.toString();
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private static JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    private static String wrong(String code) {
        return code.equals("000000") ? "000001" : "000000";
    }
}
