/*
 * Drives the 12345 reporting flow under Robolectric through AppDriver, which acts on screens by
 * view id name and by tapped text, and StandInServer, which keeps the filed cases. Every test
 * starts signed in with one fixed number. Filed cases are checked both on screen and by posting
 * straight to the case detail endpoint, whose answer carries the case in its custom object. The
 * reportWith helper opens the report screen with text and one album picture, so most tests begin
 * from a ready report.
 */
package com.galdara.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocationClientOption;
import com.galdara.cityservice.activity.City12345LocationActivity;
import com.galdara.cityservice.activity.City12345ReportActivity;
import com.galdara.cityservice.activity.City12345ReportNameActivity;
import com.galdara.cityservice.activity.City12345WorkDetailActivity;
import com.galdara.commonbase.view.imagePager.ImagePagerActivity;
import com.galdara.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.quadato.helppoor.AppDriver;

import java.util.Arrays;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 12345 reports: filing one (photo, name, place, draft), the place picker and the case detail. */
@RunWith(RobolectricTestRunner.class)
public class City12345Test {

    /**
     * The signed-in number. The report screen shows it, and the filed case stores it as
     * linkNumber.
     */
    private static final String PHONE = "13900001234";

    @Before
    public void signedIn() {
        AppDriver.startServer();
        AppDriver.signIn(PHONE);
    }

    @Test
    public void reportWithPhotoAndNameIsFiledAsACase() throws Exception {
        AppDriver app = reportWith("路灯坏了");
        assertTrue(app.describe().contains("tv_cityservice_report_phonenumber=" + PHONE));
        // The name row opens its own screen, and submitting there brings the typed name back to
        // the report row.
        app.click("ll_cityservice_name");
        app.type("et_cityservice_change_name", "李四");
        app.click("tv_submit");
        assertTrue(app.describe().contains("tv_cityservice_report_name=李四"));

        // This second submit, made from the report screen, files the case, shows a success toast
        // and leaves the report screen.
        app.click("tv_submit");
        assertTrue(app.describe().contains("toast: 提交成功"));
        assertTrue(!(app.current() instanceof City12345ReportActivity));
        // lastCase()[0] is the filed case's guid, and index 1 is its serial number, as the detail
        // test uses it.
        JsonObject c = caseDetail(StandInServer.lastCase()[0]);
        assertEquals("路灯坏了", c.get("rqstContent").getAsString());
        assertEquals("李四", c.get("rqstPerson").getAsString());
        assertEquals(PHONE, c.get("linkNumber").getAsString());
        // One attachment, the album picture that reportWith added.
        assertEquals(1, c.getAsJsonArray("attachFiles").size());
    }

    @Test
    public void emptyContentAndEmptyNameAreRefused() {
        AppDriver app = CityServiceRoutes.openService("12345上报");
        // A snapshot of the last case, so the refused submit can be shown to have filed nothing.
        String[] before = StandInServer.lastCase();
        app.click("tv_submit");
        assertTrue(app.describe().contains("toast: 诉求上报内容不能为空"));
        assertTrue(Arrays.equals(before, StandInServer.lastCase()));

        app.click("ll_cityservice_name");
        app.type("et_cityservice_change_name", "");
        app.click("tv_submit");
        // An empty name is refused on the name screen itself, which stays open.
        assertTrue(app.describe().contains("toast: 输入内容不能为空"));
        assertTrue(app.current() instanceof City12345ReportNameActivity);
    }

    @Test
    public void cancelKeepsADraftThatIsRestoredAndSentOrDropsIt() throws Exception {
        AppDriver app = reportWith("井盖丢了");
        app.click("iv_cancel");
        // Confirming the cancel dialog keeps a draft and leaves the report screen.
        app.click("tv_dialog_confirm");
        assertTrue(!(app.current() instanceof City12345ReportActivity));

        app.tap("12345上报");
        assertTrue(app.describe().contains("et_cityservice_report_content=井盖丢了"));
        app.click("tv_submit");
        // The restored draft is sent with its picture still attached: one attachment.
        assertEquals(1, caseDetail(StandInServer.lastCase()[0]).getAsJsonArray("attachFiles").size());

        app.tap("12345上报");
        app.type("et_cityservice_report_content", "噪音扰民");
        app.click("iv_cancel");
        // The dialog's cancel button drops the typed text instead, so the next visit shows an
        // empty counter, 0 of 140.
        app.click("tv_dialog_cancel");
        app.tap("12345上报");
        assertTrue(app.describe().contains("(0/140)"));
    }

    @Test
    public void placePickerListsNearbyPlacesByKeywordAndReturnsOne() {
        AppDriver app = CityServiceRoutes.openService("12345上报");
        app.click("ll_cityservice_location");
        assertTrue(app.current() instanceof City12345LocationActivity);
        app.allow();
        // A fix at 34.03, 113.85 fills the nearby list with eight places.
        app.fixAt(34.03, 113.85);
        RecyclerView places = (RecyclerView) app.view("rv_location_search");
        assertEquals(8, places.getAdapter().getItemCount());
        app.type("et_location_search", "中心");
        // After the keyword is typed, the next fix narrows the list to two places with the
        // matching one first.
        app.fixAt(34.03, 113.85);
        assertEquals("市民服务中心", CityServiceRoutes.firstText(places, R.id.tv_addr_name));
        assertEquals(2, places.getAdapter().getItemCount());
        // Tapping a place returns to the report screen with its name in the location row.
        app.tap("市民服务中心");
        assertTrue(app.current() instanceof City12345ReportActivity);
        assertTrue(app.describe().contains("tv_cityservice_report_location=市民服务中心"));
    }

    @Test
    public void placePickerLocatesOverHttpsAndAgainAfterTheScreenComesBack() {
        AppDriver app = CityServiceRoutes.openService("12345上报");
        app.click("ll_cityservice_location");
        app.allow();
        app.fixAt(34.03, 113.85);
        assertEquals(AMapLocationClientOption.AMapLocationProtocol.HTTPS, new AMapLocationClientOption().getLocationProtocol());
        // another screen covers the picker for a moment (as a switch to another app does)
        app.open(new Intent(AppDriver.app(), City12345ReportNameActivity.class));
        // Finishing the covering screen brings the picker back, and a keyword search after that
        // still gets two places from the next fix.
        app.current().finish();
        app.settle();
        app.type("et_location_search", "中心");
        app.fixAt(34.03, 113.85);
        assertEquals(2, ((RecyclerView) app.view("rv_location_search")).getAdapter().getItemCount());
    }

    @Test
    public void caseDetailShowsContentAttachmentAndOneTwoOrThreeSteps() throws Exception {
        AppDriver app = reportWith("树木倒伏");
        app.click("tv_submit");
        String[] filed = StandInServer.lastCase();
        Intent detail = new Intent(AppDriver.app(), City12345WorkDetailActivity.class)
                .putExtra("caseGuid", filed[0]).putExtra("serialNum", filed[1]);

        app.open(detail);
        String shown = app.describe();
        // The message argument puts the whole screen description into the failure output.
        assertTrue(shown, shown.contains("tv_service_number_content=" + filed[1]) && shown.contains("tv_thing_detail=树木倒伏"));
        // A case that was just filed shows the processing step but not the finish step.
        assertEquals(View.VISIBLE, app.view("ll_being_processed").getVisibility());
        assertEquals(View.GONE, app.view("ll_finish").getVisibility());

        Thread.sleep(1000); // steps are dated to the second
        StandInServer.advanceCase(filed[0], "受理");
        app.open(detail);
        String date1 = app.text("tv_report_success_date");
        // With a second between filing and acceptance, the two step dates differ.
        assertNotEquals(date1, app.text("tv_report_being_processed_date"));
        assertEquals(View.GONE, app.view("ll_finish").getVisibility());

        StandInServer.advanceCase(filed[0], "办结");
        app.open(detail);
        // Once the case is completed the finish step shows, with a date.
        assertEquals(View.VISIBLE, app.view("ll_finish").getVisibility());
        assertTrue(app.text("tv_report_finish_date").length() > 0);

        RecyclerView files = (RecyclerView) app.view("rv_do_thing");
        // Tapping the first attachment opens the image pager.
        files.getChildAt(0).performClick();
        app.settle();
        assertTrue(app.current() instanceof ImagePagerActivity);
    }

    @Test
    public void caseDetailOfAnUnknownCaseOrWithoutStatusKeepsTheScreen() {
        Intent detail = new Intent(AppDriver.app(), City12345WorkDetailActivity.class)
                .putExtra("caseGuid", "no-such-case").putExtra("serialNum", "0");
        AppDriver app = new AppDriver();
        app.open(detail);   // both answers are refusals without "custom"
        assertTrue(app.describe().contains("toast: 未找到该办件"));
        assertTrue(app.current() instanceof City12345WorkDetailActivity);

        // The current client is passed to answerWith and reinstated by the finally block, whatever
        // happens in between.
        OkHttpClient normal = OkGo.getInstance().getOkHttpClient();
        try {   // answers without a status object
            CityServiceRoutes.answerWith(normal, "", "{}");
            app.open(detail);
            assertTrue(app.current() instanceof City12345WorkDetailActivity);
        } finally {
            OkGo.getInstance().setOkHttpClient(normal);
        }
    }

    /** The report screen from the city-service tab, with this text and one picture from the album. */
    private static AppDriver reportWith(String content) {
        AppDriver app = CityServiceRoutes.openService("12345上报");
        assertTrue(app.current() instanceof City12345ReportActivity);
        app.type("et_cityservice_report_content", content);
        addPhoto(app);
        return app;
    }

    /** The add tile, the album in the sheet, and the gallery handing back one picture. */
    private static void addPhoto(AppDriver app) {
        RecyclerView grid = (RecyclerView) app.view("rv_cityservice_report_picture");
        // The add tile is the last child of the picture grid.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        app.tap("相册");
        app.pickPicture(AppDriver.png());
    }

    private static JsonObject caseDetail(String caseGuid) {
        // Returns the custom object of the answer, which holds the case fields checked above:
        // rqstContent, rqstPerson, linkNumber and attachFiles.
        String body = "{\"params\":{\"caseGuid\":\"" + caseGuid + "\"},\"token\":\"验证规则码\"}";
        return JsonParser.parseString(AppDriver.request("POST", "city12345/case/detail", body))
                .getAsJsonObject().getAsJsonObject("custom");
    }
}
