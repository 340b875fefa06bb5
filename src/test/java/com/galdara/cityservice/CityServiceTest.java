/*
 * Robolectric tests that drive the main screen's city-service tab and the FuPin home through one
 * AppDriver per test, against the server that AppDriver.startServer brings up before each test.
 * Most tests open a screen, read it back as text with describe, then tap or click and use shown to
 * check which screen opened and with which extras. One test replaces OkGo's global client to hold
 * or fail requests, and must put the normal client back in finally. The FuPin tests first sign a
 * user in by phone, then go through the launcher, so they depend on that sign-in coming first.
 */
package com.galdara.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galdara.cityservice.activity.FuPinActivity;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.webview.CommonWebViewActivity;
import com.lzy.okgo.OkGo;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The city-service tab of the main screen (opened as the local entrance opens it) and the FuPin
 * home (opened from the launcher for a signed-in user), with the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CityServiceTest {

    /**
     * A new driver for each test, created only after the server is running; every helper below
     * works through it.
     */
    private AppDriver app;

    @Before
    public void start() {
        // The server comes up before any screen opens, so the first request a screen sends already
        // gets an answer.
        AppDriver.startServer();
        app = new AppDriver();
    }

    /**
     * Opens MainActivity directly with an explicit intent and returns the activity that
     * AppDriver.open hands back, so tests can later check that it is still the current screen.
     */
    private Activity openMain() {
        return app.open(new Intent(AppDriver.app(), MainActivity.class));
    }

    /**
     * Fails unless the current screen's class equals this one exactly; a subclass would also fail.
     * It then returns that screen's starting intent, so the test can check its extras.
     */
    private Intent shown(Class<? extends Activity> screen) {
        assertEquals(screen, app.current().getClass());
        return app.current().getIntent();
    }

    @Test
    public void tabShowsServerContentAndOpensAService() {
        openMain();
        // The text of the whole screen, also passed as the assertion message so that a failure
        // prints what was shown.
        String screen = app.describe();
        // hot services in the server's order, then the categories; hidden items left out
        assertTrue(screen, screen.matches("(?s).*常用电话.*扫码查询.*社保查询.*公积金查询.*精准扶贫.*医疗卫生.*"));
        assertTrue(screen, screen.contains("通知") && screen.contains("市民服务中心周末正常办公"));
        assertTrue(screen, screen.contains("特色农产品") && screen.contains("乡村旅游") && !screen.contains("往期推荐"));

        app.tap("医疗卫生");
        Intent web = shown(CommonWebViewActivity.class);
        // The link is the base URL plus the article page for service 21, and the same id also
        // travels as the serviceId extra.
        assertEquals(ApiUrls.BASE_URL + "web/article.html?id=21", web.getStringExtra("WEBVIEW_URL"));
        assertEquals(21, web.getIntExtra("serviceId", 0));
    }

    @Test
    public void tabIsBuiltAgainWhenTheScreenTurns() {
        openMain().recreate();   // a configuration change destroys the tab's view and makes it again
        // Waits until the recreated tab has loaded again, so the notice text is read from the
        // rebuilt views.
        app.settle();
        assertTrue(app.describe().contains("市民服务中心周末正常办公"));
    }

    @Test
    public void loadingThenContentAndErrorWhenTheRequestFails() throws Exception {
        // Kept so that finally can restore it; the client belongs to the OkGo singleton, so a
        // replaced client would carry over into later tests.
        OkHttpClient normal = OkGo.getInstance().getOkHttpClient();
        // Every request waits on this latch inside the interceptor, which keeps the screen in its
        // loading state until countDown.
        final CountDownLatch answer = new CountDownLatch(1);
        try {
            OkGo.getInstance().setOkHttpClient(normal.newBuilder().addInterceptor(chain -> {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    // Interceptors may only throw IOException, so an interrupt while waiting is
                    // wrapped as one and the request fails.
                    throw new IOException(e);
                }
                return chain.proceed(chain.request());
            }).build());
            openMain();
            // Still held at the latch, so only the loading layout shows.
            assertEquals(View.VISIBLE, app.view("ll_status_loading").getVisibility());
            answer.countDown();
            app.settle();
            assertEquals(View.GONE, app.view("ll_status_loading").getVisibility());
            // After release and settle, the loading layout is gone and the hot list is shown.
            assertEquals(View.VISIBLE, app.view("rv_hot").getVisibility());

            // This client fails every request before it is sent, so a fresh main screen ends in
            // its error layout.
            OkGo.getInstance().setOkHttpClient(normal.newBuilder().addInterceptor(chain -> {
                throw new IOException("offline");
            }).build());
            openMain();
            assertEquals(View.VISIBLE, app.view("ll_status_error").getVisibility());
        } finally {
            // Releases a request still waiting if an assertion failed first; counting down a latch
            // already at zero does nothing.
            answer.countDown();
            OkGo.getInstance().setOkHttpClient(normal);
        }
    }

    @Test
    public void gatesLoginThenRealNameThenPrivacyPasswordAndAppRoutes() {
        openMain();
        app.tap("精准扶贫");   // needs login, opens an app route
        // Signed out, the login gate wins and the login screen opens in place of the service.
        assertEquals("com.quadato.helppoor.activity.FpLoginActivity", app.current().getClass().getName());

        AppDriver.signIn("13900000611");
        // The main screen is opened again after signing in, so the tab is read with the signed-in
        // user.
        Activity main = openMain();
        app.tap("住房保障");   // needs real name
        // The real-name gate shows a dialog on the same screen and opens nothing, so main stays
        // current.
        assertSame(main, app.current());
        assertTrue(app.describe().contains("请到我的-账号与安全-实名认证-进行实名认证操作"));
        // Dismisses the dialog so that the next tap reaches the list.
        app.tap("确定");
        app.tap("公积金查询"); // needs the privacy password
        assertSame(main, app.current());
        assertTrue(app.describe().contains("请到我的-账号与安全-实名认证-隐私密码进行设置"));
        app.tap("确定");

        app.tap("精准扶贫");
        // This user only lacks the real name and the privacy password, so a service that needs
        // only a login opens its app screen.
        shown(FuPinActivity.class);
    }

    @Test
    public void noticeOpensItsPageOnlyForWebLinks() {
        Activity main = openMain();
        ViewGroup bar = main.findViewById(R.id.rtvvm_cityservice_message);
        // Three notices, in the server's order: the two colour checks use rows 0 and 1, the
        // hotline is row 2.
        assertEquals(3, bar.getChildCount());
        // each label keeps its own colours
        assertEquals(Color.parseColor("#FFF3E8"), labelColor(bar.getChildAt(0)));
        assertEquals(Color.parseColor("#E8F2FD"), labelColor(bar.getChildAt(1)));
        bar.getChildAt(2).findViewById(R.id.ll_item_message).performClick();   // 热线: tel:12345
        app.settle();
        // A tel link opens no page, so main stays current.
        assertSame(main, app.current());

        bar.getChildAt(0).findViewById(R.id.ll_item_message).performClick();   // 通知
        app.settle();
        assertEquals(ApiUrls.BASE_URL + "web/article.html?id=31", shown(CommonWebViewActivity.class).getStringExtra("WEBVIEW_URL"));
        // The web page is pushed on top of main; main is not finished.
        assertFalse(main.isFinishing());
    }

    /**
     * The label's background must be a GradientDrawable or the cast fails; its fill colour is read
     * as the ColorStateList's default.
     */
    private static int labelColor(View notice) {
        return ((GradientDrawable) notice.findViewById(R.id.tv_city_message_inform).getBackground()).getColor().getDefaultColor();
    }

    // ---- FuPin home, opened as the app opens it for a signed-in user

    private UserInfoBean openFuPin(String phone) {
        // Signs in before the launch so that the launcher path finds a user and goes to the FuPin
        // home; 3.5 s of waiting lets that path finish before the screen is checked.
        UserInfoBean user = AppDriver.signIn(phone);
        app.launch();
        app.waitMs(3500);
        shown(FuPinActivity.class);
        return user;
    }

    /**
     * Clicks a view by id name, checks that a web page opened, then finishes it and settles so the
     * FuPin home is current again for the next click; returns the page's intent.
     */
    private Intent webPage(String idName) {
        app.click(idName);
        Intent web = shown(CommonWebViewActivity.class);
        app.current().finish();
        app.settle();
        return web;
    }

    private static View row(View list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so callers only ask for
        // the first row.
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void fuPinShowsTemplateSectionsAndOpensTheirPages() {
        // The signed-in user's token, which each opened page should receive as its token extra.
        String token = openFuPin("13900000621").getToken();
        for (String section : new String[]{"ll_feature", "ll_online_manage", "ll_activity_image", "ll_work_website", "ll_news", "tv_online_manage_all"}) {
            assertEquals(section, View.VISIBLE, app.view(section).getVisibility());
        }
        String screen = app.describe();
        // "(5)" is the count shown beside the online-services heading.
        assertTrue(screen, screen.contains("特色服务") && screen.contains("在线办理") && screen.contains("(5)") && screen.contains("扶贫资讯"));

        Intent tree = webPage("fp_pk_jbqk");
        assertEquals("https://poverty.example/help-poor-tree.html", tree.getStringExtra("WEBVIEW_URL"));
        assertEquals(6, tree.getIntExtra("serviceId", 0));
        // The tree page gets the FuPin service id 6 and the user's token along with its link.
        assertEquals(token, tree.getStringExtra("token"));
        assertEquals("http://www.credit-portal.example/web/pkToIndex.html", webPage("fp_pk_jscx").getStringExtra("WEBVIEW_URL"));

        app.tap("帮扶申请");
        Intent online = shown(CommonWebViewActivity.class);
        assertEquals(ApiUrls.BASE_URL + "web/article.html?id=61", online.getStringExtra("WEBVIEW_URL"));
        assertEquals(token, online.getStringExtra("token"));
        app.current().finish();
        app.settle();

        // The image row is clicked directly, since it carries no text to tap by.
        row(app.view("rv_activity_image"), 0).performClick();
        app.settle();
        Intent image = shown(CommonWebViewActivity.class);
        assertEquals(ApiUrls.BASE_URL + "web/article.html?id=81", image.getStringExtra("WEBVIEW_URL"));
        // Images and news both open with news_type 1.
        assertEquals(1, image.getIntExtra("news_type", 0));
        app.current().finish();
        app.settle();

        app.tap("今年帮扶项目申报开始");
        Intent news = shown(CommonWebViewActivity.class);
        assertEquals(ApiUrls.BASE_URL + "web/article.html?id=71", news.getStringExtra("WEBVIEW_URL"));
        assertEquals(6, news.getIntExtra("serviceId", 0));
        // The news page gets no title extra, so the web screen has to choose its own.
        assertFalse(news.hasExtra("WEBVIEW_TITLE"));
        assertEquals(1, news.getIntExtra("news_type", 0));
    }

    @Test
    public void helpCardNeedsRealName() {
        openFuPin("13900000622");
        app.click("fp_pk_dxgl");
        // Without a real name, the help card leads to the real-name screen and not to the card
        // page.
        assertEquals("com.galdara.my.activity.realauthentication.RealAuthenticationNoActivity", app.current().getClass().getName());
        app.current().finish();
        app.settle();

        // Submits the real-name form straight to the server; the user is then signed in again, and
        // the same click now reaches the card page.
        AppDriver.request("POST", "user/realAuth/submit", "{\"name\":\"李四\",\"idCard\":\"11010519491231002X\"}");
        AppDriver.signIn("13900000622");
        assertEquals("https://poverty.example/help-poor-card.html", webPage("fp_pk_dxgl").getStringExtra("WEBVIEW_URL"));
    }

    @Test
    public void serviceHallHandsOffToTheMapAppOnlyWhenInstalled() {
        openFuPin("13900000624");
        chooseMap();
        // The map package is not installed yet, so choosing the map only shows a toast.
        assertTrue(app.describe().contains("toast: 未安装高德地图"));

        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registers the map package with Robolectric's package manager, so the app now finds it
        // installed.
        shadowOf(AppDriver.app().getPackageManager()).installPackage(map);
        chooseMap();
        Uri route = app.otherAppIntent().getData();
        assertEquals("androidamap", route.getScheme());
        // The destination is passed as dlat and dlon in the androidamap link.
        assertEquals("34.036", route.getQueryParameter("dlat"));
        assertEquals("113.852", route.getQueryParameter("dlon"));
    }

    private void chooseMap() {
        // Clicks the icon in the first service-hall row, then picks the map app from the choice
        // that appears.
        row(app.view("rv_work_website"), 0).findViewById(R.id.iv_item_work_website).performClick();
        app.tap("高德地图");
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        openFuPin("13900000625");
        app.click("tv_out_login");
        app.click("tv_dialog_confirm");
        assertEquals("com.quadato.helppoor.activity.FpLoginActivity", app.current().getClass().getName());
        // Logout clears both the stored user and the ISLOGIN flag in shared preferences.
        assertNull(UserUtils.getUserInfo());
        assertFalse(SharedPrefUtils.getInstance(AppDriver.app()).getBoolean("ISLOGIN", false));
    }

    @Test
    public void firstBackOnlyWarns() {
        openFuPin("13900000626");
        Activity fuPin = app.current();
        app.back();
        assertTrue(app.describe().contains("toast: 再按一次退出程序"));
        // The first back press only shows the toast: the FuPin home stays current and is not
        // finishing.
        assertSame(fuPin, app.current());
        assertFalse(fuPin.isFinishing());
    }
}
