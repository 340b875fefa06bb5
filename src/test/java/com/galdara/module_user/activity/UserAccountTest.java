/*
 * Drives the app's login screens through AppDriver under Robolectric and checks three account
 * flows against StandInServer: registering by SMS code, binding a phone to a third-party account,
 * and resetting a forgotten password. Each test moves through the UI by view ids and tab labels
 * and asserts the current activity after every step. The tests treat newToasts as returning only
 * the toasts shown since its previous call. SMS codes are read with StandInServer.lastSmsCode for
 * the phone just typed, so a test must send the code before it reads it.
 */
package com.galdara.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdara.cityservice.activity.FuPinActivity;
import com.galdara.commonbase.application.CommonApplication;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.SharedPrefUtils;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.commonbase.utils.VerifyCodeUtils;
import com.galdara.my.activity.userinfo.UserInfoActivity;
import com.galdara.server.StandInServer;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.AccountLoginActivity;
import com.quadato.helppoor.activity.FpLoginActivity;
import com.quadato.helppoor.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration / phone binding and the password reset, from the login screens with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        AppDriver.startServer();
        // ISLOGIN is removed before every test so the launcher never starts from an earlier
        // sign-in.
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(AppDriver.app());
        prefs.remove("ISLOGIN");
        prefs.putBoolean("IS_FIRST", true); // past the first-run guide: the launcher opens the login screen
    }

    @Test
    public void registerSendsACodeAndTheCodeCreatesTheAccount() {
        // a new user: first-run guide, guest entrance, the "my" tab's login, then its register link
        String phone = "13912340101";
        // Only this test needs the first-run guide, so it undoes the IS_FIRST flag that setUp
        // sets.
        SharedPrefUtils.getInstance(AppDriver.app()).remove("IS_FIRST");
        // The wait gives the launch screen time to move on before the guide banner is swiped.
        app.launch().waitMs(3500);
        // Two swipes reach the guide page whose tv_splash is clicked next.
        app.swipeLeft("banner_guide_content");
        app.swipeLeft("banner_guide_content");
        app.click("tv_splash");
        app.click("btn_local_entrance");
        app.tap("我的");
        app.click("ll_my_user_info");
        // Signed out, the profile row opens FpLoginActivity instead of the profile.
        assertEquals(FpLoginActivity.class, app.current().getClass());
        app.click("tv_register");
        assertEquals(RegisterActivity.class, app.current().getClass());
        // "12345" is too short to be a phone number, so tapping send must leave the user on
        // RegisterActivity.
        app.type("et_mob_num", "12345");
        app.click("btn_sms_code");
        assertEquals(RegisterActivity.class, app.current().getClass());

        app.type("et_mob_num", phone);
        app.click("btn_sms_code");
        // An 11-digit number moves on to the code screen, which shows the number unmasked.
        assertEquals(SmsAuthenticationCodeActivity.class, app.current().getClass());
        assertEquals(phone, app.text("tv_phone_num"));
        // Drains earlier toasts so the next assertion sees only the toast from the wrong code.
        app.newToasts();
        String code = StandInServer.lastSmsCode(phone);
        // wrongCode is derived from the real code and is expected to be refused; the code field
        // submits once it is filled, with no separate button.
        app.type("pv_code", AppDriver.wrongCode(code));
        assertEquals("[验证码错误]", app.newToasts().toString());

        // The correct code signs in: the stored user carries the phone and ISLOGIN becomes true.
        app.type("pv_code", code);
        assertEquals(phone, UserUtils.getUserInfo().getPhone());
        assertTrue(SharedPrefUtils.getInstance(AppDriver.app()).getBoolean("ISLOGIN", false));
        // back on the main tabs, signed in: the "my" tab shows the new user and opens the profile
        assertEquals(MainActivity.class, app.current().getClass());
        app.tap("我的");
        // The header must match whatever nickname the server gave the new user.
        assertEquals(UserUtils.getUserInfo().getNickName(), app.text("tv_user_name"));
        app.click("ll_my_user_info");
        assertEquals(UserInfoActivity.class, app.current().getClass());
    }

    @Test
    public void bindingAThirdPartyAccountBindsThePhone() {
        // Each test in this class uses its own number, so the accounts it creates stay apart.
        String phone = "13912340102";
        // With openid, type 2 and nickName as extras, the test expects the stored user to carry
        // the openid as wxID and the given nickname after the SMS step.
        Intent intent = new Intent(AppDriver.app(), RegisterActivity.class)
                .putExtra("openid", "wx-openid-102").putExtra("type", 2).putExtra("nickName", "微信用户");
        app.open(intent);
        app.type("et_mob_num", phone);
        app.click("btn_sms_code");
        assertEquals(SmsAuthenticationCodeActivity.class, app.current().getClass());
        app.type("pv_code", StandInServer.lastSmsCode(phone));
        UserInfoBean user = UserUtils.getUserInfo();
        assertEquals(phone, user.getPhone());
        assertEquals("wx-openid-102", user.getWxID());
        assertEquals("微信用户", user.getNickName());
    }

    @Test
    public void passwordResetChecksEachStepAndTheNewPasswordSignsIn() {
        String phone = "13912340103";
        // The account is created and signed out first, so the reset has an old password to
        // replace.
        createAccount(phone, "old12345");
        app.launch().waitMs(3500);
        // The password login screen, then its forgot-password link.
        app.click("tv_account_login");
        app.click("tv_forget_pwd");
        assertEquals(RetrievePasswordActivity.class, app.current().getClass());
        // The empty username is checked before anything else.
        app.click("btn_login");
        assertEquals("[用户名为空]", app.newToasts().toString());
        app.type("et_username", phone);
        // "zzzzz" is a wrong image code, so the page stays and shows the code error.
        app.type("et_code", "zzzzz");
        app.click("btn_login");
        assertEquals("[验证码输入错误]", app.newToasts().toString());
        // Reads the code the CHARS generator currently holds and types it upper-cased; the test
        // expects the screen to accept it in that case.
        app.type("et_code", VerifyCodeUtils.forType(VerifyCodeUtils.VerifyCodeType.CHARS).getCode().toUpperCase());
        app.click("btn_login");

        assertEquals(RetrievePasswordAuthenticationActivity.class, app.current().getClass());
        // The number is masked as its first 3 digits, four stars and its last 4: 13912340103
        // becomes 139****0103.
        assertEquals("139****0103", app.text("tv_phone_num"));
        // Choosing SMS authentication sends the code that is read with lastSmsCode on the next
        // screen.
        app.click("ll_authentication_code");
        assertEquals(ForgetPasswSmsCodeActivity.class, app.current().getClass());
        String code = StandInServer.lastSmsCode(phone);
        // Drains toasts so that only the wrong-code toast is compared.
        app.newToasts();
        app.type("vci_forget_code_input", AppDriver.wrongCode(code));
        assertEquals("[验证码错误]", app.newToasts().toString());
        app.type("vci_forget_code_input", code);

        assertEquals(LoginSetNewPwdActivity.class, app.current().getClass());
        app.click("btn_true");
        assertEquals("[密码不能为空]", app.newToasts().toString());
        // "abc" breaks the rule of 6 to 12 characters mixing letters and digits.
        app.type("et_new_pwd", "abc");
        app.type("et_affirm_new_pwd", "abc");
        app.click("btn_true");
        assertEquals("[密码须为同时包含字母和数字的6-12位字符]", app.newToasts().toString());
        app.type("et_new_pwd", "new12345");
        // The two entries differ only in their last digit, so the mismatch toast is expected.
        app.type("et_affirm_new_pwd", "new12346");
        app.click("btn_true");
        assertEquals("[两次输入的密码不一致]", app.newToasts().toString());
        app.type("et_affirm_new_pwd", "new12345");
        app.click("btn_true");

        // back on the password login screen: the old password is refused, the new one signs in
        assertEquals(AccountLoginActivity.class, app.current().getClass());
        app.type("iphone_editText", phone);
        app.type("password_editText", "old12345");
        app.click("login_button");
        // The old password must now be refused by the server.
        assertEquals("[账号或密码错误]", app.newToasts().toString());
        app.type("password_editText", "new12345");
        app.click("login_button");
        // A successful password login opens FuPinActivity.
        assertEquals(FuPinActivity.class, app.current().getClass());
    }

    /** An account with a password, made through the server as the app would (SMS login, then first password), then signed out. */
    private static void createAccount(String phone, String password) {
        // signIn makes the account through the SMS login and returns the user, whose id the
        // password request needs.
        UserInfoBean user = AppDriver.signIn(phone);
        assertTrue(AppDriver.request("PUT", "user/password", "{\"userId\":" + user.getUserId()
                + ",\"password\":\"" + password + "\"}").contains("\"code\":200"));
        // Deleting the stored user and ISLOGIN signs the app out while the account and its
        // password stay on the server.
        CommonApplication.getDaoSession().getUserInfoBeanDao().deleteAll();
        SharedPrefUtils.getInstance(AppDriver.app()).remove("ISLOGIN");
    }
}
