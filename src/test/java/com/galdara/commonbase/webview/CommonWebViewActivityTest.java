/*
 * Opens the main screen, taps the medical service entry and wraps that screen's BridgeWebView in
 * WebPage. The tests then play the page's bridge calls with page.call and check what the app does
 * natively. They cover the button menu and the picture form it opens, replies routed by
 * callbackId, the image chooser and preview, navigation, and sharing.
 */
package com.galdara.commonbase.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.view.imagePager.ImagePagerActivity;
import com.galdara.commonbase.wxapi.WXEntryActivity;
import com.galdara.global.activity.PictureSelectActivity;
import com.galdara.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A web page of the city-service tab and what it asks of the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    private AppDriver app;
    private WebPage page;

    @Before
    public void openServicePage() {
        AppDriver.startServer();
        app = new AppDriver();
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.tap("医疗卫生");
        page = new WebPage(app);
    }

    /**
     * Builds one page button as JSON: its title, button text, input hint, upload URL, submit URL
     * and submitType 0. submitDic carries extra fields; its phone later shows up in the posted
     * feedback.
     */
    private static String button(String title) {
        return "{\"title\":\"" + title + "\",\"btnTitle\":\"" + title + "\",\"textViewDefaultText\":\"请描述问题\","
                + "\"submitImageURL\":\"" + ApiUrls.BASE_URL + "file/uploads\",\"submitDataURL\":\"" + ApiUrls.FEEDBACK_URL + "\","
                + "\"submitType\":0,\"submitDic\":{\"phone\":\"13800138000\"}}";
    }

    @Test
    public void pageButtonOpensPictureFormThatUploadsAndPosts() throws Exception {
        // The service page is article id 21; the more button stays hidden until the page sends its
        // buttons.
        assertEquals(ApiUrls.WEB_BASE_URL + "article.html?id=21", page.url());
        assertEquals(View.GONE, app.view("iv_webview_more").getVisibility());
        // With one button in the list, tapping more opens the form for it directly.
        page.call("setButtonData", "{\"btnType\":\"camera\",\"btnList\":[" + button("随手拍") + "]}", null);
        app.click("iv_webview_more");

        assertTrue(app.current() instanceof PictureSelectActivity);
        assertTrue(app.describe().contains("tv_picture_select_title=随手拍, tv_picture_select_submit=提交, et_picture_select_content=请描述问题"));
        app.type("et_picture_select_content", "路灯坏了");
        app.click("iv_grid_image");
        app.click("tv_dialog_siggestion_album");
        // The three bytes picked here are later fetched back from the server to prove they were
        // uploaded.
        app.pickPicture(new byte[]{7, 7, 7});
        app.click("tv_picture_select_submit");

        assertTrue(app.describe().contains("toast: 提交成功"));
        assertTrue(app.current() instanceof CommonWebViewActivity);
        // The posted feedback joins the typed content, submitDic's phone and an images array of
        // uploaded URLs.
        JsonObject sent = JsonParser.parseString(StandInServer.lastFeedback()).getAsJsonObject();
        assertEquals("路灯坏了", sent.get("content").getAsString());
        assertEquals("13800138000", sent.get("phone").getAsString());
        String image = sent.getAsJsonArray("images").get(0).getAsString();
        // Fetching the image URL, made relative to BASE_URL, returns the picked bytes.
        assertEquals(new String(new byte[]{7, 7, 7}), AppDriver.request("GET", image.substring(ApiUrls.BASE_URL.length()), null));
    }

    @Test
    public void twoPageButtonsAreOfferedInASheet() throws Exception {
        // Two buttons make more open a sheet of titles; the tapped title becomes the form's title.
        page.call("setButtonData", "{\"btnType\":\"camera\",\"btnList\":[" + button("随手拍") + "," + button("环境问题上报") + "]}", null);
        app.click("iv_webview_more");
        app.tap("环境问题上报");
        assertTrue(app.describe().contains("tv_picture_select_title=环境问题上报"));
    }

    @Test
    public void bridgeRepliesAndCommands() throws Exception {
        // 回复按页面的 callbackId 送回，responseData 是页面可直接读的对象
        page.call("getServiceInfo", "", "cb_1");
        // The reply is matched to the call by responseId. serviceId is 21, the same id as the
        // loaded article.
        JSONObject reply = page.lastReply();
        assertEquals("cb_1", reply.getString("responseId"));
        assertEquals(21, reply.getJSONObject("responseData").getInt("serviceId"));

        // The chooser's reply, routed to cb_2, gives the path of the picked picture as imageurl.
        page.call("showImageChooser", "3", "cb_2");
        app.tap("从相册选择");
        String picked = app.pickPicture(new byte[]{1});
        reply = page.lastReply();
        assertEquals("cb_2", reply.getString("responseId"));
        assertEquals(picked, reply.getJSONObject("responseData").getString("imageurl"));

        // Index "1" of two images shows the indicator 2/2, so the index counts from zero.
        page.call("previewImage", "{\"index\":\"1\",\"images\":[\"" + ApiUrls.BASE_URL + "img/a.png\",\"" + ApiUrls.BASE_URL + "img/b.png\"]}", null);
        assertTrue(app.current() instanceof ImagePagerActivity);
        assertTrue(app.describe().contains("tv_image_pager_indicator=2/2"));
        app.back();

        // A package is registered under this name so the navigation sheet offers the map option
        // tapped next.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(AppDriver.app().getPackageManager()).installPackage(amap);
        page.call("openNavigation", "{\"latitude\":\"34.77\",\"longitude\":\"111.19\",\"addressname\":\"市民服务中心\"}", null);
        app.tap("高德地图");
        String route = app.otherAppIntent().getDataString();
        // The route URI carries the destination latitude and longitude as dlat and dlon.
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("&dlat=34.77&dlon=111.19&"));
    }

    @Test
    public void shareButtonSharesThePage() throws Exception {
        // A "setting" button type with a share object turns more into a share sheet.
        page.call("setButtonData", "{\"btnType\":\"setting\",\"share\":{\"title\":\"看病指南\",\"content\":\"就医流程\"}}", null);
        app.click("iv_webview_more");
        app.click("tv_share_wechat");

        assertTrue(app.describe().contains("toast: 分享成功"));
        // The intent sent to another app wraps the share intent in EXTRA_INTENT. Its text is the
        // title, content and page URL, one per line.
        Intent shared = app.otherAppIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("看病指南\n就医流程\n" + page.url(), shared.getStringExtra(Intent.EXTRA_TEXT));
        // getActivityInfo throws if the activity is not declared, so the share-callback activity
        // must be in the manifest.
        assertNotNull(AppDriver.app().getPackageManager().getActivityInfo(new ComponentName(AppDriver.app(), WXEntryActivity.class), 0));
    }
}
