// Stand-in for the app's backend: one HTTP request as the endpoints read it (query, form, JSON body, multipart parts).
package com.galdara.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 请求: 参数依次从 query、表单、JSON 体、multipart 文本段里找. */
final class Req {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** One part of a multipart body; fileName is null for a text field. */
    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] content;

        Part(String name, String fileName, String type, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.content = content;
        }

        String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    final String method;
    /** Path without the leading "/". */
    final String path;
    /** The part of the path below a prefix route (e.g. the user name of "user/retrieve/"). */
    String rest = "";
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final HttpExchange exchange;
    private final String contentType;
    private final byte[] body;
    private JsonObject json;
    private List<Part> parts;

    private Req(HttpExchange exchange, byte[] body) {
        this.exchange = exchange;
        this.body = body;
        method = exchange.getRequestMethod().toUpperCase();
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        query = decodePairs(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type.toLowerCase();
        form = contentType.startsWith("application/x-www-form-urlencoded")
                ? decodePairs(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
    }

    static Req read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new Req(exchange, in.readAllBytes());
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Base URL as the client reached this server, ending in "/": links in answers point back here. */
    String base() {
        String host = header("Host");
        return host == null ? StandInServer.start(0) : "http://" + host + "/";
    }

    /** The user's login token: header "token". */
    String userToken() {
        return header("token");
    }

    /** The JSON body, or an empty object when the body is not a JSON object. */
    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") && !contentType.startsWith("multipart/")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Refusal(400, "请求体不是有效的 JSON");
                }
            }
        }
        return json;
    }

    /** A parameter by name, or null. */
    String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        for (Part p : parts()) {
            if (p.fileName == null && p.name.equals(name)) {
                return p.text();
            }
        }
        return null;
    }

    /** A parameter that must be present and not blank; otherwise the request is refused. */
    String need(String name, String what) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(400, what + "不能为空");
        }
        return v.trim();
    }

    /** An integer parameter that must be present. */
    int needInt(String name, String what) {
        try {
            return Integer.parseInt(need(name, what));
        } catch (NumberFormatException e) {
            throw new Refusal(400, what + "格式不正确");
        }
    }

    /** The file parts of a multipart body, in order. */
    List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part p : parts()) {
            if (p.fileName != null) {
                files.add(p);
            }
        }
        return files;
    }

    private List<Part> parts() {
        if (parts == null) {
            parts = new ArrayList<>();
            Matcher m = BOUNDARY.matcher(contentType.startsWith("multipart/") ? header("Content-Type") : "");
            if (m.find()) {
                parseMultipart(("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private void parseMultipart(byte[] delimiter) {
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int split = indexOf(body, headerEnd, start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + headerEnd.length, Math.max(split + headerEnd.length, next - 2));
            Matcher name = DISPOSITION_NAME.matcher(headers);
            Matcher file = DISPOSITION_FILE.matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            parts.add(new Part(name.find() ? name.group(1) : "", file.find() ? file.group(1) : null,
                    type.find() ? type.group(1) : "application/octet-stream", content));
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
