/*
 * Runs the app under Robolectric through AppDriver as a fresh install per test, recording every
 * EventMessage code posted while the test is registered on the default EventBus. Each test clicks,
 * types and swipes on views found by id name. It then checks the current Activity, the toasts
 * gathered since the previous newToasts() call and, after a login, the ISLOGIN flag, the stored
 * user and event 20002. A second AppDriver launched later in a test shows which screen a restart
 * opens from the preferences the first run left behind.
 */
package com.quadato.helppoor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galdara.cityservice.activity.FuPinActivity;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.server.StandInServer;
import com.quadato.helppoor.AppDriver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Splash, first-run guide, SMS-code and password login, through the launcher and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private final AppDriver app = new AppDriver();
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        AppDriver.startServer();
        // the preferences object outlives one test's application: start each test as a new install
        prefs().remove("ISLOGIN");
        prefs().remove("IS_FIRST");
        // Registered here and unregistered in tearDown: the default bus is shared by the whole
        // process, so a test instance left registered would keep collecting later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.code);
    }

    @Test
    public void firstRunShowsTheGuideThenGuestEntranceThenMainTabs() {
        // 3.5 s takes the app past the splash screen; with IS_FIRST cleared in setUp it lands on
        // the guide.
        app.launch().waitMs(3500);
        assertEquals(GuideActivity.class, app.current().getClass());
        assertFalse(app.view("tv_splash").isShown());
        app.swipeLeft("banner_guide_content");
        app.swipeLeft("banner_guide_content");
        assertTrue(app.view("tv_splash").isShown()); // the enter button is on the last page
        app.click("tv_splash");
        assertEquals(GuestEntranceActivity.class, app.current().getClass());
        app.click("btn_local_entrance");
        assertEquals(MainActivity.class, app.current().getClass());

        // the guide is seen once: the next start goes to the login screen
        AppDriver again = new AppDriver().launch();
        // Right after launch the splash is still current; only after the wait does it route on.
        assertEquals(SplashActivity.class, again.current().getClass());
        again.waitMs(3500);
        assertEquals(FpLoginActivity.class, again.current().getClass());
    }

    @Test
    public void smsCodeLoginStoresTheUserAndOpensFuPin() {
        String phone = "13912340001";
        toLoginScreen();
        app.click("textView5");
        // With both fields empty the combined message shows; newToasts() gives only the toasts
        // since its last call, printed as one bracketed list.
        assertEquals("[输入的手机号和验证码不正确]", app.newToasts().toString());
        app.type("iphone_editText", "1391234");
        app.click("textView5");
        assertEquals("[输入的手机号不正确]", app.newToasts().toString());

        app.type("iphone_editText", phone);
        app.click("textView5");
        TextView getCode = (TextView) app.view("textView5");
        // A valid number starts the countdown: the label counts seconds and the view stops taking
        // clicks until it ends, which happens within the 61 s waited below.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(getCode.isClickable());
        app.waitMs(61000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // The code the server recorded for this phone; wrongCode derives one that differs from it,
        // so the first attempt must fail.
        String code = StandInServer.lastSmsCode(phone);
        app.type("password_editText", AppDriver.wrongCode(code));
        app.click("login_button");
        assertEquals("[验证码错误]", app.newToasts().toString());
        assertEquals(FpLoginActivity.class, app.current().getClass());

        app.type("password_editText", code);
        app.click("login_button");
        assertEquals(FuPinActivity.class, app.current().getClass());
        assertTrue(prefs().getBoolean("ISLOGIN", false));
        assertEquals(phone, UserUtils.getUserInfo().getPhone());
        assertTrue(events.contains(20002));

        // signed in: the next start opens the FuPin home
        AppDriver again = new AppDriver().launch();
        assertEquals(SplashActivity.class, again.current().getClass());
        again.waitMs(3500);
        assertEquals(FuPinActivity.class, again.current().getClass());
    }

    @Test
    public void passwordLoginRefusesEmptyAndWrongThenSignsIn() {
        toLoginScreen();
        // Kept so the end of the test can check that password login also finishes the SMS login
        // screen beneath it.
        Activity smsLogin = app.current();
        app.click("tv_account_login");
        assertEquals(AccountLoginActivity.class, app.current().getClass());
        app.click("login_button");
        assertEquals("[输入的账号或密码不正确]", app.newToasts().toString());

        app.type("iphone_editText", "zhangsan");
        app.type("password_editText", "wrong999");
        app.click("login_button");
        assertEquals("[账号或密码错误]", app.newToasts().toString());
        assertFalse(prefs().getBoolean("ISLOGIN", false));

        app.type("password_editText", "abc12345");
        app.click("login_button");
        assertEquals(FuPinActivity.class, app.current().getClass());
        assertTrue(prefs().getBoolean("ISLOGIN", false));
        UserInfoBean user = UserUtils.getUserInfo();
        assertEquals("zhangsan", user.getUserName());
        assertEquals("13800138000", user.getPhone());
        assertTrue(events.contains(20002));
        assertTrue(smsLogin.isFinishing()); // the SMS login under it is closed too
    }

    private void toLoginScreen() {
        // IS_FIRST true counts the guide as seen, so the launch and 3.5 s wait land on the SMS
        // login screen; newToasts() then drops any toast from startup so later checks see only
        // their own.
        prefs().putBoolean("IS_FIRST", true);
        app.launch().waitMs(3500);
        app.newToasts();
    }

    private static SharedPrefUtils prefs() {
        return SharedPrefUtils.getInstance(AppDriver.app());
    }
}
