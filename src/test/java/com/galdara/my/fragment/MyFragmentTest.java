/*
 * Checks the "my" tab in MainActivity: the signed-out header and the rows that send the user to
 * the login, the header and verified badge loaded from the user center, the favourites screen,
 * logout with a relaunch, and the version row. setUp clears ISLOGIN and IS_FIRST so each test
 * starts signed out with the first-run guide due. openMyTab opens MainActivity directly and taps
 * the "my" label. Users are created with AppDriver.signIn, and changes made through
 * AppDriver.request must show up on the tab.
 */
package com.galdara.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.galdara.cityservice.activity.FuPinActivity;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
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

    /**
     * A new driver for each test, since JUnit makes a new instance per method.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.startServer();
        prefs().remove("ISLOGIN");
        prefs().remove("IS_FIRST");
    }

    @Test
    public void signedOutRowsOpenTheLoginAndSigningInFillsTheHeader() {
        // a signed-out user on the "my" tab
        openMyTab();
        Activity main = app.current();
        assertEquals("未登录", app.text("tv_user_name"));
        assertFalse(app.view("btn_my_exit_account").isShown());
        assertFalse(app.view("iv_my_verified").isShown());

        // Each listed row needs a signed-in user: it opens FpLoginActivity, the row id is the
        // assertion message, and back returns to the tabs.
        for (String row : new String[]{"ll_my_user_info", "include_my_accountsecurity", "include_my_enshrine", "include_my_feedback"}) {
            app.click(row);
            assertEquals(row, FpLoginActivity.class, app.current().getClass());
            app.back();
            assertEquals(MainActivity.class, app.current().getClass());
        }

        // signs in by SMS code on the login screen: the tab shows the new user from the user center
        String phone = "13700000001";
        // textView5 asks for the SMS code, which lastSmsCode then reads and which is typed into
        // the password field.
        app.click("include_my_accountsecurity");
        app.type("iphone_editText", phone);
        app.click("textView5");
        app.type("password_editText", StandInServer.lastSmsCode(phone));
        app.click("login_button");
        assertEquals(FuPinActivity.class, app.current().getClass());
        // The main tabs, behind the new activity, must already show the signed-in user's nickname.
        assertEquals(UserUtils.getUserInfo().getNickName(), AppDriver.text(main, "tv_user_name"));
        assertTrue(main.findViewById(com.galdara.my.R.id.btn_my_exit_account).isShown());
    }

    @Test
    public void headerAndBadgeComeFromTheUserCenter() {
        UserInfoBean user = AppDriver.signIn("13700000002");
        // A new user starts with IsIdentify "0".
        assertEquals("0", user.getIsIdentify());
        // The changes are made on the server only, so the tab must load them from the user center.
        AppDriver.request("PUT", "user/update", "{\"nickname\":\"李四\"}");
        AppDriver.request("POST", "user/realAuth/submit", "{\"name\":\"李四\",\"idCard\":\"11010519491231002X\"}");

        openMyTab();
        assertEquals("李四", app.text("tv_user_name"));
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
    public void logoutClearsTheUserAndTheNextStartAsksToSignIn() {
        AppDriver.signIn("13700000004");
        // IS_FIRST is set so the later relaunch skips the guide and comes to the login.
        prefs().putBoolean("IS_FIRST", true);
        openMyTab();
        Activity main = app.current();
        app.click("btn_my_exit_account");
        // Cancelling the dialog must keep the stored user.
        app.click("tv_dialog_cancel");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(UserUtils.getUserInfo() != null);

        app.click("btn_my_exit_account");
        app.click("tv_dialog_confirm");
        assertEquals(FpLoginActivity.class, app.current().getClass());
        assertNull(UserUtils.getUserInfo());
        assertEquals("未登录", AppDriver.text(main, "tv_user_name"));

        // A second driver launches the app again; without a stored user it must open the login
        // screen.
        AppDriver again = new AppDriver().launch();
        again.waitMs(3500);
        assertEquals(FpLoginActivity.class, again.current().getClass());
    }

    @Test
    public void versionRowSwitchesToTheOutsiderEntrance() {
        openMyTab();
        app.click("include_my_version_information");
        // The version row stores OTHER_PLACES as GUESTENTRANCE, and afterwards the test expects no
        // current activity.
        assertEquals("OTHER_PLACES", prefs().getString("GUESTENTRANCE", ""));
        assertNull(app.current());
    }

    /** Opens the main tabs as the guest entrance does and shows the "my" page. */
    private void openMyTab() {
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.tap("我的");
    }

    private static SharedPrefUtils prefs() {
        return SharedPrefUtils.getInstance(AppDriver.app());
    }
}
