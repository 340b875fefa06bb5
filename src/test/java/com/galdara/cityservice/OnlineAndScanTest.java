/*
 * Robolectric tests of two city-service paths: the full list of FuPin online services, reached
 * through the launcher by a signed-in user, and the QR scanner, reached from the city-service tab.
 * The first test follows the list's data from its intent extras to the adapter and on to the page
 * a row opens, then opens the list with no extras. The second scans a code that is not recognised,
 * dismisses the refusal, then scans a monitoring code and fetches the page it leads to.
 */
package com.galdara.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdara.cityservice.activity.CityServiceOnlineManageAllActivity;
import com.galdara.cityservice.activity.ScanerCodeActivity;
import com.galdara.commonbase.webview.CommonWebViewActivity;
import com.quadato.helppoor.AppDriver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All online services of the FuPin home (opened from the launcher when signed in), and the QR scanner. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAndScanTest {

    @Before
    public void server() {
        // Each test gets a running server before signing in or opening a screen.
        AppDriver.startServer();
    }

    @Test
    public void allOnlineServicesListAndOpenTheirPage() {
        String token = AppDriver.signIn("13900005678").getToken();
        // The sign-in comes before the launch, so the launcher path goes to the FuPin home; the
        // wait gives it time to get there.
        AppDriver app = new AppDriver().launch();
        app.waitMs(3500);
        app.click("tv_online_manage_all");
        assertTrue(app.current() instanceof CityServiceOnlineManageAllActivity);
        Intent all = app.current().getIntent();
        // The list arrives whole as the serializable allData extra, five entries, with the FuPin
        // service id 6 passed along.
        assertEquals(5, ((List<?>) all.getSerializableExtra("allData")).size());
        assertEquals(6, all.getIntExtra("serviceId", 0));
        String shown = app.describe();
        assertTrue(shown, shown.contains("tv_item_online_manage_title=帮扶申请"));
        // The adapter shows every entry it was given.
        assertEquals(5, ((RecyclerView) app.view("rv_all")).getAdapter().getItemCount());
        app.tap("小额信贷");
        assertTrue(app.current() instanceof CommonWebViewActivity);
        Intent opened = app.current().getIntent();
        assertTrue(opened.getStringExtra("WEBVIEW_URL").endsWith("web/article.html?id=62"));
        assertEquals(6, opened.getIntExtra("serviceId", 0));
        // A row's page gets its article id 62, the service id and the user's token.
        assertEquals(token, opened.getStringExtra("token"));

        app.open(new Intent(AppDriver.app(), CityServiceOnlineManageAllActivity.class));
        // Opened with no allData extra, the list shows its empty layout.
        assertEquals(View.VISIBLE, app.view("ll_status_empty").getVisibility());
    }

    @Test
    public void monitoringCodeOpensItsPageAndAnyOtherCodeIsRefused() {
        AppDriver app = CityServiceRoutes.openService("扫码查询");
        assertTrue(app.current() instanceof ScanerCodeActivity);
        app.allow();
        app.scan("https://www.example.com/hello");
        // A code of any other form gives a refusal dialog, and the scanner stays open.
        assertTrue(app.describe().contains("无法识别的二维码"));
        assertTrue(app.current() instanceof ScanerCodeActivity);

        // android:id/button1 is the dialog's positive button; it closes the refusal so that the
        // next scan can run.
        app.click("android:id/button1");
        app.scan("https://monitor.city.example/redirectWxa/A1001");
        assertTrue(app.current() instanceof CommonWebViewActivity);
        String url = app.current().getIntent().getStringExtra("WEBVIEW_URL");
        // The last path segment of the monitoring code, A1001, becomes the officeId of the local
        // monitoring page.
        assertTrue(url, url.endsWith("web/security-monitoring.html?officeId=A1001"));
        // The page is fetched again from the web/ part of its URL, to check that the server serves
        // it with the centre's name.
        assertTrue(AppDriver.request("GET", url.substring(url.indexOf("web/")), null).contains("市民服务中心"));
    }
}
