// Stand-in for the app's backend: the in-memory store (accounts, SMS codes, tokens, uploads, feedback, 12345 cases, release, content).
package com.galdara.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 内存数据. 所有访问都在 Store.get() 的锁内 (StandInServer.handle). */
final class Store {

    static final long CODE_LIFE_MS = 5 * 60 * 1000L;
    static final long VERIFIED_LIFE_MS = 10 * 60 * 1000L;

    static final class Account {
        final int id;
        String username;
        String phone;
        String nickname;
        String avatar = "";
        final Secret password;
        final Secret privacyPassword;
        String realName;
        String idCard;
        /** Third-party openIds by bind type: 1 QQ, 2 WeChat, 3 Weibo. */
        final Map<Integer, String> bindings = new HashMap<>();
        /** Until when the old phone counts as verified for a phone change. */
        long oldPhoneVerifiedUntil;

        Account(int id, String username, String phone, String nickname) {
            this.id = id;
            this.username = username;
            this.phone = phone;
            this.nickname = nickname;
            password = new Secret(id + ":");
            privacyPassword = new Secret(id + "#");
        }

        String binding(int type) {
            return bindings.getOrDefault(type, "");
        }
    }

    /** A password kept as a salted hash. */
    static final class Secret {
        private final String salt;
        private String hash;

        Secret(String salt) {
            this.salt = salt;
        }

        boolean isSet() {
            return hash != null;
        }

        boolean is(String password) {
            return hash != null && hash.equals(hash(salt + password));
        }

        void set(String password) {
            hash = hash(salt + password);
        }
    }

    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A filed 12345 report. */
    static final class Case {
        final String caseGuid;
        final String serialNum;
        final String rqstTime;
        final JsonObject params;
        final List<String[]> attachFiles = new ArrayList<>();
        /** Steps in the order they happened: {stepName, stepTime}. */
        final List<String[]> steps = new ArrayList<>();
        String infoType;

        Case(String caseGuid, String serialNum, String rqstTime, JsonObject params) {
            this.caseGuid = caseGuid;
            this.serialNum = serialNum;
            this.rqstTime = rqstTime;
            this.params = params;
        }

        /** Adds a step {name, time}; "办结" marks the case done (infoType "2"), any other step in progress ("1"). */
        void step(String name, String time) {
            steps.add(new String[]{name, time});
            infoType = "办结".equals(name) ? "2" : "1";
        }
    }

    private static Store instance;

    private final SecureRandom random = new SecureRandom();
    private final JsonObject content;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> verifiedPhones = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Case> cases = new LinkedHashMap<>();
    String versionName;
    String versionContent;
    int isForced;
    byte[] apk;

    private Store() {
        content = load();
        for (JsonElement e : content.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = register(a.get("phone").getAsString());
            account.username = a.get("username").getAsString();
            account.nickname = a.get("nickname").getAsString();
            account.password.set(a.get("password").getAsString());
        }
        JsonObject release = content.getAsJsonObject("release");
        publishRelease(release.get("versionName").getAsString(), release.get("versionContent").getAsString(),
                release.get("isForced").getAsInt(), null);
    }

    /** The current time as the server writes it: "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static synchronized Store get() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }

    /** The content of server-data.json (city-service home, templates, phone directory, pages...). */
    JsonObject content() {
        return content;
    }

    // ---- accounts and tokens

    Account byId(int id) {
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Account byPhone(String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    /** By user name or phone, as the login form takes either. */
    Account byLoginName(String name) {
        for (Account a : accounts) {
            if (a.username.equals(name)) {
                return a;
            }
        }
        return byPhone(name);
    }

    Account byBinding(int type, String openId) {
        for (Account a : accounts) {
            if (openId.equals(a.bindings.get(type))) {
                return a;
            }
        }
        return null;
    }

    /** A new account for a phone number, without password: user name = phone. */
    Account register(String phone) {
        Account a = new Account(10000 + accounts.size() + 1, phone, phone, "用户" + phone.substring(phone.length() - 4));
        accounts.add(a);
        return a;
    }

    String issueToken(Account a) {
        String token = randomHex(16);
        tokens.put(token, a.id);
        return token;
    }

    Account byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    // ---- SMS codes (the stand-in gateway prints each code it sends)

    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
        lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Checks and uses up the code sent to this phone; refuses a wrong, used or expired one. */
    void useCode(String phone, String code) {
        String[] sent = codes.get(phone);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new Refusal(403, "验证码已失效，请重新获取");
        }
        if (!sent[0].equals(code)) {
            throw new Refusal(403, "验证码错误");
        }
        codes.remove(phone);
    }

    /** After a code check: the phone's owner may set a new password for a while. */
    void markVerified(String phone) {
        verifiedPhones.put(phone, System.currentTimeMillis() + VERIFIED_LIFE_MS);
    }

    boolean takeVerified(String phone) {
        Long until = verifiedPhones.remove(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    // ---- uploads, feedback, cases

    /** Stores an upload; returns its path below the base URL. */
    String putUpload(String name, String type, byte[] bytes) {
        String id = randomHex(8);
        String safeName = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(id, new Upload(safeName, type, bytes));
        return "files/" + id + "/" + safeName;
    }

    Upload upload(String id) {
        return uploads.get(id);
    }

    void addFeedback(JsonObject entry) {
        feedback.add(entry);
    }

    JsonObject lastFeedback() {
        return feedback.isEmpty() ? null : feedback.get(feedback.size() - 1);
    }

    Case fileCase(JsonObject params) {
        String now = now();
        String serial = "12345" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", cases.size() + 1);
        Case c = new Case(randomHex(16), serial, now, params);
        cases.put(c.caseGuid, c);
        return c;
    }

    Case caseByGuid(String guid) {
        return cases.get(guid);
    }

    Case lastCase() {
        Case last = null;
        for (Case c : cases.values()) {
            last = c;
        }
        return last;
    }

    // ---- release

    void publishRelease(String versionName, String versionContent, int isForced, byte[] apk) {
        this.versionName = versionName;
        this.versionContent = versionContent;
        this.isForced = isForced;
        this.apk = apk;
    }

    String apkFileName() {
        return "helppoor-" + versionName + ".apk";
    }

    // ----

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hash(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static JsonObject load() {
        try (InputStream in = Store.class.getResourceAsStream("server-data.json")) {
            if (in == null) {
                throw new IllegalStateException("server-data.json is not on the classpath");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
