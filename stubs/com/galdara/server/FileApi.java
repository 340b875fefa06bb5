// Stand-in for the app's backend: uploads (served back), feedback, the update check and the APK download.
package com.galdara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 文件与版本接口. 上传成功 code 为 0 (调用方这样判断). */
final class FileApi {

    private FileApi() {
    }

    /** POST file/upload, multipart part "file": data = the file's URL (a list when several files come). */
    static Answer upload(Req r) {
        List<String> urls = keep(r);
        return Answer.envelope(0, "上传成功", urls.size() == 1 ? urls.get(0) : urls);
    }

    /** POST file/uploads, multipart parts "file": data = the list of URLs (PictureSelectsBean). */
    static Answer uploadList(Req r) {
        return Answer.envelope(0, "上传成功", keep(r));
    }

    /** GET files/{id}/{name}: an uploaded file. */
    static Answer serveUpload(Req r) {
        int slash = r.rest.indexOf('/');
        Store.Upload u = slash < 0 ? null : Store.get().upload(r.rest.substring(0, slash));
        if (u == null || !u.name.equals(r.rest.substring(slash + 1))) {
            return WebPages.notFound();
        }
        return Answer.bytes(u.type, u.bytes);
    }

    /** POST feedback {phone, content, images[]} (the picture form's JSON). */
    static Answer feedback(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("phone", r.param("phone"));
        entry.addProperty("content", r.need("content", "反馈内容"));
        JsonElement images = r.json().get("images");
        entry.add("images", images == null ? new JsonArray() : images);
        entry.addProperty("time", Store.now());
        Store.get().addFeedback(entry);
        return Answer.ok(null, "提交成功");
    }

    /** GET app/version: the published release (CheckApkUpdateBean). */
    static Answer version(Req r) {
        Store s = Store.get();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionName", s.versionName);
        data.put("downloadUrl", r.base() + "app/download/" + s.apkFileName());
        data.put("versionContent", s.versionContent);
        data.put("isForced", s.isForced);
        return Answer.ok(data, "获取成功");
    }

    /** GET app/download/{file name}: the published APK's bytes. */
    static Answer download(Req r) {
        Store s = Store.get();
        if (s.apk == null || !r.rest.equals(s.apkFileName())) {
            return WebPages.notFound();
        }
        return Answer.bytes("application/vnd.android.package-archive", s.apk);
    }

    private static List<String> keep(Req r) {
        List<Req.Part> files = r.files();
        if (files.isEmpty()) {
            throw new Refusal(400, "没有上传文件");
        }
        List<String> urls = new ArrayList<>();
        for (Req.Part p : files) {
            if (p.content.length == 0) {
                throw new Refusal(400, "文件为空");
            }
            urls.add(r.base() + Store.get().putUpload(p.fileName, p.type, p.content));
        }
        return urls;
    }
}
