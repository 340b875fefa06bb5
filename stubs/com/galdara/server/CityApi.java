// Stand-in for the app's backend: city-service home, template pages, phone directory and the 12345 reports and cases.
package com.galdara.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * 城市服务接口. 内容来自 server-data.json ("{base}" 换成本服务器地址).
 * 12345 接口的回复不是 ResponseBean, 而是 {status:{code,text}, custom:{...}}, 成功 code "1".
 */
final class CityApi {

    private CityApi() {
    }

    /** GET cityService/home: CityServiceBean.DataBean; hot services by hotServiceOrder, hidden items left out. */
    static Answer home(Req r) {
        JsonObject home = withBase(content("cityService"), r).getAsJsonObject();
        List<JsonElement> hot = new ArrayList<>();
        home.getAsJsonArray("hotList").forEach(hot::add);
        hot.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("hotServiceOrder").getAsInt()));
        JsonObject data = new JsonObject();
        data.add("banner", home.get("banner"));
        data.add("hotList", array(hot));
        data.add("sortList", home.get("sortList"));
        data.add("infoNoticeList", shown(home.getAsJsonArray("infoNoticeList")));
        data.add("localSelectList", shown(home.getAsJsonArray("localSelectList")));
        return Answer.ok(data, "获取成功");
    }

    /** GET cityService/template/{serviceId}: CityServiceSubPageBean (model1..model5). */
    static Answer template(Req r) {
        JsonElement template = content("templates").getAsJsonObject().get(r.rest);
        if (template == null) {
            throw new Refusal(404, "该服务没有模板页");
        }
        return Answer.ok(withBase(template, r), "获取成功");
    }

    /** GET cityService/phone: List&lt;CityServiceCommonPhoneBean&gt; {phoneTypeName, infoList[{contactAddr, contactPhone}]}. */
    static Answer phones(Req r) {
        return Answer.ok(content("phoneDirectory"), "获取成功");
    }

    /** GET cityService/phone/search?keyword=: CommonPhoneSearchBean {count, list}; matches name, number or category. */
    static Answer searchPhones(Req r) {
        String keyword = r.need("keyword", "搜索内容").toLowerCase(Locale.ROOT);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement category : content("phoneDirectory").getAsJsonArray()) {
            boolean categoryMatches = text(category.getAsJsonObject(), "phoneTypeName").toLowerCase(Locale.ROOT).contains(keyword);
            for (JsonElement entry : category.getAsJsonObject().getAsJsonArray("infoList")) {
                JsonObject e = entry.getAsJsonObject();
                if (categoryMatches || text(e, "contactAddr").toLowerCase(Locale.ROOT).contains(keyword)
                        || text(e, "contactPhone").contains(keyword)) {
                    found.add(e);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("list", array(found));
        return Answer.ok(data, "搜索成功");
    }

    /** POST city12345/report, multipart: "params" = {"params":{rqst...}, "token": rule code}, photos a0..aN. */
    static Answer report(Req r) {
        return platform(r, req -> {
            JsonObject body;
            try {
                body = JsonParser.parseString(req.need("params", "上报参数")).getAsJsonObject();
            } catch (IllegalStateException | com.google.gson.JsonParseException e) {
                throw new Refusal(400, "上报参数格式不正确");
            }
            JsonObject params = paramsOf(body);
            if (text(params, "rqstContent").trim().isEmpty()) {
                throw new Refusal(400, "诉求内容不能为空");
            }
            Store.Case c = Store.get().fileCase(params);
            for (Req.Part p : req.files()) {
                c.attachFiles.add(new String[]{p.fileName, req.base() + Store.get().putUpload(p.fileName, p.type, p.content)});
            }
            c.step("上报", c.rqstTime);
            JsonObject custom = new JsonObject();
            custom.addProperty("caseGuid", c.caseGuid);
            custom.addProperty("serialNum", c.serialNum);
            return custom;
        });
    }

    /** POST city12345/case/detail {"params":{"caseGuid"}, "token"}: City12345DoThingDetailBean. */
    static Answer caseDetail(Req r) {
        return platform(r, req -> {
            Store.Case c = caseOf(req);
            JsonObject custom = new JsonObject();
            for (String key : new String[]{"rqstTitle", "rqstContent", "rqstPerson", "linkNumber", "isPublic"}) {
                custom.addProperty(key, text(c.params, key));
            }
            custom.addProperty("caseGuid", c.caseGuid);
            custom.addProperty("serialNum", c.serialNum);
            custom.addProperty("rqstTime", c.rqstTime);
            custom.addProperty("infoType", c.infoType);
            for (String key : new String[]{"evlStyle", "answerTime", "evlResult", "finishSparetime", "answerOu"}) {
                custom.addProperty(key, "");
            }
            JsonArray files = new JsonArray();
            for (String[] f : c.attachFiles) {
                JsonObject file = new JsonObject();
                file.addProperty("attachFileName", f[0]);
                file.addProperty("attachUrl", f[1]);
                files.add(file);
            }
            custom.add("attachFiles", files);
            return custom;
        });
    }

    /** POST city12345/case/progress (same body): custom.infoList [{stepName, stepTime}], latest step first. */
    static Answer caseProgress(Req r) {
        return platform(r, req -> {
            Store.Case c = caseOf(req);
            JsonArray steps = new JsonArray();
            for (int i = c.steps.size() - 1; i >= 0; i--) {
                JsonObject step = new JsonObject();
                step.addProperty("stepName", c.steps.get(i)[0]);
                step.addProperty("stepTime", c.steps.get(i)[1]);
                steps.add(step);
            }
            JsonObject custom = new JsonObject();
            custom.add("infoList", steps);
            return custom;
        });
    }

    /** A 12345 platform answer: {status:{code,text}, custom}; a refusal gives its code and text and no custom. */
    private static Answer platform(Req r, Function<Req, JsonObject> work) {
        JsonObject status = new JsonObject();
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        try {
            answer.add("custom", work.apply(r));
            status.addProperty("code", "1");
            status.addProperty("text", "成功");
        } catch (Refusal e) {
            status.addProperty("code", String.valueOf(e.code));
            status.addProperty("text", e.getMessage());
        }
        return Answer.json(answer);
    }

    /** The inner "params" of a platform body, after checking its "token" against the rule code. */
    private static JsonObject paramsOf(JsonObject body) {
        if (!content("ruleCode").getAsString().equals(text(body, "token"))) {
            throw new Refusal(403, "验证规则码错误");
        }
        JsonElement params = body.get("params");
        if (params == null || !params.isJsonObject()) {
            throw new Refusal(400, "缺少参数 params");
        }
        return params.getAsJsonObject();
    }

    private static Store.Case caseOf(Req r) {
        Store.Case c = Store.get().caseByGuid(text(paramsOf(r.json()), "caseGuid"));
        if (c == null) {
            throw new Refusal(404, "未找到该办件");
        }
        return c;
    }

    private static JsonArray shown(JsonArray items) {
        List<JsonElement> kept = new ArrayList<>();
        for (JsonElement e : items) {
            if ("1".equals(text(e.getAsJsonObject(), "isShow"))) {
                kept.add(e);
            }
        }
        return array(kept);
    }

    private static JsonArray array(List<JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonElement content(String key) {
        return Store.get().content().get(key);
    }

    /** The content with "{base}" replaced by the base URL the client used. */
    static JsonElement withBase(JsonElement e, Req r) {
        return JsonParser.parseString(Answer.GSON.toJson(e).replace("{base}", r.base()));
    }
}
