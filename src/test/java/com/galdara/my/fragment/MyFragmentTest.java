package com.galdara.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.net.Uri;

import com.galdara.cityservice.activity.FuPinActivity;
import com.galdara.global.activity.PictureSelectActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.activity.AccountSecurityActivity;
import com.galdara.my.activity.EnshrineActivity;
import com.galdara.server.StandInServer;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.FpLoginActivity;
import com.quadato.helppoor.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab: signed-out state, rows behind the login, the header from the user center, favourites, version row and logout. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.startServer();
        prefs().remove("ISLOGIN");
        prefs().remove("IS_FIRST");
    }

    @Test
    public void signedOutRowsOpenTheLoginAndSigningInFillsTheHeader() {
        // a new user: first-run guide, local guest entrance, the "my" tab
        app.launch().waitMs(3500);
        app.swipeLeft("banner_guide_content");
        app.swipeLeft("banner_guide_content");
        app.click("tv_splash");
        app.click("btn_local_entrance");
        Activity main = app.current();
        app.tap("我的");
        assertEquals("未登录", text(main, "tv_user_name"));
        assertFalse(app.view("btn_my_exit_account").isShown());
        assertFalse(app.view("iv_my_verified").isShown());

        for (String row : new String[]{"ll_my_user_info", "include_my_accountsecurity", "include_my_enshrine", "include_my_feedback"}) {
            app.click(row);
            assertEquals(row, FpLoginActivity.class, app.current().getClass());
            app.back();
            assertEquals(MainActivity.class, app.current().getClass());
        }

        // signs in by SMS code on the login screen: the tab shows the new user from the user center
        String phone = "13700000001";
        app.click("include_my_accountsecurity");
        app.type("iphone_editText", phone);
        app.click("textView5");
        app.type("password_editText", StandInServer.lastSmsCode(phone));
        app.click("login_button");
        assertEquals(FuPinActivity.class, app.current().getClass());
        assertEquals(UserUtils.getUserInfo().getNickName(), text(main, "tv_user_name"));
        assertTrue(main.findViewById(id("btn_my_exit_account")).isShown());
    }

    @Test
    public void headerAndBadgeComeFromTheUserCenter() {
        UserInfoBean user = AppDriver.signIn("13700000002");
        assertEquals("0", user.getIsIdentify());
        AppDriver.request("PUT", "user/update", "{\"nickname\":\"李四\"}");
        AppDriver.request("POST", "user/realAuth/submit", "{\"name\":\"李四\",\"idCard\":\"" + idCard("11010519491231002") + "\"}");

        openMyTab();
        assertEquals("李四", text(app.current(), "tv_user_name"));
        assertTrue(app.view("iv_my_verified").isShown());
        assertEquals("1", UserUtils.getUserInfo().getIsIdentify());
        assertEquals("李四", UserUtils.getUserInfo().getNickName());
    }

    @Test
    public void favouritesOpenForASignedInUser() {
        AppDriver.signIn("13700000003");
        openMyTab();
        app.click("include_my_enshrine");
        assertEquals(EnshrineActivity.class, app.current().getClass());
        assertTrue(app.describe().contains("暂无收藏"));
    }

    @Test
    public void feedbackPostsTextAndAPicture() throws Exception {
        AppDriver.signIn("13700000005");
        openMyTab();
        app.click("include_my_feedback");
        assertEquals(PictureSelectActivity.class, app.current().getClass());
        app.type("et_picture_select_content", "路灯不亮了");
        ((View) app.view("iv_grid_image").getParent()).performClick();
        app.click("tv_dialog_siggestion_album");
        File picture = new File(AppDriver.app().getCacheDir(), "feedback.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.click("tv_picture_select_submit");

        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.newToasts().contains("提交成功"));
        JsonObject sent = JsonParser.parseString(StandInServer.lastFeedback()).getAsJsonObject();
        assertEquals("13700000005", sent.get("phone").getAsString());
        assertEquals("路灯不亮了", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("images").size());
        assertTrue(sent.getAsJsonArray("images").get(0).getAsString().startsWith(AppDriver.startServer() + "files/"));
    }

    @Test
    public void logoutClearsTheUserAndTheNextStartAsksToSignIn() {
        AppDriver.signIn("13700000004");
        prefs().putBoolean("IS_FIRST", true);
        openMyTab();
        Activity main = app.current();
        app.click("btn_my_exit_account");
        app.click("tv_dialog_cancel");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(UserUtils.getUserInfo() != null);

        app.click("btn_my_exit_account");
        app.click("tv_dialog_confirm");
        assertEquals(FpLoginActivity.class, app.current().getClass());
        assertNull(UserUtils.getUserInfo());
        assertEquals("未登录", text(main, "tv_user_name"));

        AppDriver again = new AppDriver().launch();
        again.waitMs(3500);
        assertEquals(FpLoginActivity.class, again.current().getClass());
    }

    @Test
    public void versionRowSwitchesToTheOutsiderEntrance() {
        openMyTab();
        app.click("include_my_version_information");
        assertEquals("OTHER_PLACES", prefs().getString("GUESTENTRANCE", ""));
        assertNull(app.current());
    }

    /** Opens the main tabs as the guest entrance does and shows the "my" page. */
    private void openMyTab() {
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.tap("我的");
    }

    /** An ID card number: the 17 digits and their check character. */
    static String idCard(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * w[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }

    private static int id(String name) {
        return AppDriver.app().getResources().getIdentifier(name, "id", AppDriver.app().getPackageName());
    }

    private static String text(Activity a, String idName) {
        return ((TextView) a.findViewById(id(idName))).getText().toString();
    }

    private static SharedPrefUtils prefs() {
        return SharedPrefUtils.getInstance(AppDriver.app());
    }
}
