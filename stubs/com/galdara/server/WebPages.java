// Stand-in for the app's backend: the web pages under WEB_BASE_URL and the placeholder images the content links to.
package com.galdara.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** 网页: 用户协议、隐私协议、安全监控 (officeId)、资讯/服务文章 (id); 图片: 按名字生成的纯色 PNG. */
final class WebPages {

    private WebPages() {
    }

    /** GET web/{page}. */
    static Answer page(Req r) {
        JsonObject content = Store.get().content();
        switch (r.rest) {
            case "user-agreement.html":
            case "privacy-agreement.html":
                JsonObject page = content.getAsJsonObject("pages").getAsJsonObject(r.rest.replace(".html", ""));
                return Answer.html(200, html(page.get("title").getAsString(), paragraphs(page)));
            case "security-monitoring.html":
                return office(content, r.param("officeId"));
            case "article.html":
                for (JsonElement e : content.getAsJsonArray("articles")) {
                    JsonObject article = e.getAsJsonObject();
                    if (article.get("id").getAsString().equals(r.param("id"))) {
                        return Answer.html(200, html(article.get("title").getAsString(), paragraphs(article)));
                    }
                }
                return Answer.html(404, html("文章不存在", "<p>没有找到这篇文章。</p>"));
            default:
                return notFound();
        }
    }

    /** GET img/{name}.png: a small PNG in a colour taken from the name. */
    static Answer image(Req r) {
        if (!r.rest.endsWith(".png")) {
            return notFound();
        }
        int rgb = (r.rest.hashCode() & 0x7f7f7f) + 0x404040;
        return Answer.bytes("image/png", png(48, 48, rgb));
    }

    static Answer notFound() {
        return Answer.html(404, html("404", "<p>页面不存在</p>"));
    }

    private static Answer office(JsonObject content, String officeId) {
        for (JsonElement e : content.getAsJsonArray("offices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("officeId").getAsString().equals(officeId)) {
                String body = "<p>地址：" + escape(o.get("address").getAsString()) + "</p>"
                        + "<p>监控点位：" + o.get("cameras").getAsInt() + " 个</p>"
                        + "<p>运行状态：" + escape(o.get("status").getAsString()) + "</p>"
                        + "<p>最近巡检：" + escape(o.get("checkedAt").getAsString()) + "</p>";
                return Answer.html(200, html(o.get("name").getAsString() + " 安全监控", body));
            }
        }
        return Answer.html(404, html("安全监控", "<p>未找到单位：" + escape(String.valueOf(officeId)) + "</p>"));
    }

    private static String paragraphs(JsonObject page) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement p : page.getAsJsonArray("body")) {
            sb.append("<p>").append(escape(p.getAsString())).append("</p>");
        }
        return sb.toString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>"
                + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] png(int width, int height, int rgb) {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            for (int x = 0; x < width; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
