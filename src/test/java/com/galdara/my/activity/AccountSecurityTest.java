/*
 * Exercises the account-and-security screens reached from the "my" tab: changing the bound phone,
 * setting, changing and resetting the login password, real-name verification, and the privacy
 * password. openAccountSecurity signs in, opens MainActivity and taps through to
 * AccountSecurityActivity, and five of the six tests start from it. Results are checked three
 * ways: the texts on screen, the stored user from UserUtils, and the server through
 * AppDriver.request or the login helper. submitPassword waits out the click guard before each tap,
 * so several submissions in a row are all handled.
 */
package com.galdara.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.bean.userBean.UserInfoBean;
import com.galdara.commonbase.utils.UserUtils;
import com.galdara.my.activity.changephone.BindingNewPhoneActivity;
import com.galdara.my.activity.changephone.BindingSucceedActivity;
import com.galdara.my.activity.changephone.NewPhoneVerificationCodeActivity;
import com.galdara.my.activity.changephone.OldPhoneVerificationCodeActivity;
import com.galdara.my.activity.changephone.PhoneNumberActivity;
import com.galdara.my.activity.loginpassword.AuthenticationActivity;
import com.galdara.my.activity.loginpassword.ForgetPwdCodeActivity;
import com.galdara.my.activity.loginpassword.PasswordChangeActivity;
import com.galdara.my.activity.loginpassword.SetNewPwdActivity;
import com.galdara.my.activity.realauthentication.ChangePrivacyPasswordActivity;
import com.galdara.my.activity.realauthentication.RealAuthenticationActivity;
import com.galdara.my.activity.realauthentication.RealAuthenticationNoActivity;
import com.galdara.my.activity.realauthentication.SettingPrivacyPasswordActivity;
import com.galdara.my.activity.realauthentication.SettingPrivacyPasswordAgainActivity;
import com.galdara.server.StandInServer;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account and security from the "my" tab: bound phone, login password, real name, privacy password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * A new driver for each test, since JUnit makes a new instance per method.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Only the server is started here; the tests sign in themselves where they need a user.
        AppDriver.startServer();
    }

    @Test
    public void changeTheBoundPhone() {
        String old = "13700000021";
        String fresh = "13700000022";
        openAccountSecurity(old);
        // The bound phone shows as its first 3 digits, four stars and its last 4.
        assertEquals("137****0021", app.text("tv_security_phone"));
        app.click("ll_security_phone");
        assertEquals(PhoneNumberActivity.class, app.current().getClass());
        // Tapping change sends a code to the old phone right away, hence the "code sent" toast.
        app.click("btn_change_phone_number");
        assertEquals(OldPhoneVerificationCodeActivity.class, app.current().getClass());
        assertEquals("[验证码已发送]", app.newToasts().toString());

        String code = StandInServer.lastSmsCode(old);
        // The wrong code gives a toast; the correct one on the next line moves on to the new-phone
        // screen.
        app.type("vci_oldphone_code_input", AppDriver.wrongCode(code));
        assertEquals("[验证码错误]", app.newToasts().toString());
        app.type("vci_oldphone_code_input", code);
        assertEquals(BindingNewPhoneActivity.class, app.current().getClass());

        // Seven digits are not a valid number; contains is used because other toasts may appear
        // with it.
        app.type("et_input_newphone_number", "1370000");
        app.click("btn_binding_newphone_nextstep");
        assertTrue(app.newToasts().contains("请输入正确的手机号码"));
        app.type("et_input_newphone_number", fresh);
        // The same button was tapped moments before, and a second tap inside the guard time would
        // be dropped.
        AppDriver.waitOutClickGuard();
        app.click("btn_binding_newphone_nextstep");
        assertEquals(NewPhoneVerificationCodeActivity.class, app.current().getClass());
        // The code for the new phone is sent to the fresh number, not the old one.
        app.type("vci_newphone_code_input", StandInServer.lastSmsCode(fresh));
        assertEquals(BindingSucceedActivity.class, app.current().getClass());
        app.click("btn_binding_succeed_finish");

        assertEquals(AccountSecurityActivity.class, app.current().getClass());
        assertEquals("137****0022", app.text("tv_security_phone"));
        assertEquals(fresh, UserUtils.getUserInfo().getPhone());
        // The user center on the server must report the new phone as well.
        assertTrue(AppDriver.request("GET", "user/center", null).contains("\"phone\":\"" + fresh + "\""));
    }

    @Test
    public void setThenChangeTheLoginPassword() {
        String phone = "13700000023";
        openAccountSecurity(phone);
        // "未设置" (not set) is shown while the user has no login password.
        assertEquals("未设置", app.text("tv_security_login_password"));
        app.click("ll_security_login_password");
        assertEquals(PasswordChangeActivity.class, app.current().getClass());
        // With no password yet, the old-password field is hidden.
        assertFalse(app.view("ll_password_former").isShown());

        // Invalid pairs are tried in turn: empty, letters only, and two entries that differ; the
        // valid pair follows.
        submitPassword("", "");
        assertEquals("[密码不能为空]", app.newToasts().toString());
        submitPassword("abcdef", "abcdef");
        assertEquals("[请确认是同时包含字母和数字的6-12位字符]", app.newToasts().toString());
        submitPassword("abc123", "abc124");
        assertEquals("[请确认两次密码输入相同]", app.newToasts().toString());
        submitPassword("abc123", "abc123");
        assertEquals(AccountSecurityActivity.class, app.current().getClass());
        assertEquals("已设置", app.text("tv_security_login_password"));
        // login talks to the server and shows no toast, so the success toast of the save is still
        // waiting to be read on the next line.
        assertTrue(login(phone, "abc123"));
        assertEquals("[密码设置成功]", app.newToasts().toString());

        // change: the old password is asked for and checked by the server
        app.click("ll_security_login_password");
        // Once a password exists, the screen asks for the old one.
        assertTrue(app.view("ll_password_former").isShown());
        app.type("et_former_password", "xyz999");
        submitPassword("new456", "new456");
        // The server checks the old password and refuses "xyz999".
        assertEquals("[原密码错误]", app.newToasts().toString());
        app.type("et_former_password", "abc123");
        submitPassword("new456", "new456");
        assertEquals(AccountSecurityActivity.class, app.current().getClass());
        assertTrue(login(phone, "new456"));
    }

    @Test
    public void passwordScreenWithoutAStoredUserOpensAndSendsNothing() {
        // Opened straight from an intent, with no signIn.
        app.open(new Intent(AppDriver.app(), PasswordChangeActivity.class));
        assertEquals(PasswordChangeActivity.class, app.current().getClass());
        assertFalse(app.view("ll_password_former").isShown());
        // A valid pair submitted here leaves the screen open and shows no toast at all.
        submitPassword("abc123", "abc123");
        assertEquals(PasswordChangeActivity.class, app.current().getClass());
        assertEquals("[]", app.newToasts().toString());
    }

    @Test
    public void resetTheLoginPasswordBySmsCode() {
        String phone = "13700000024";
        openAccountSecurity(phone);
        app.click("ll_security_login_password");
        app.click("tv_forget_password");
        assertEquals(AuthenticationActivity.class, app.current().getClass());
        // describe() is searched because the masked phone is checked anywhere on this screen, not
        // in one named view.
        assertTrue(app.describe().contains("137****0024"));
        app.click("ll_authentication_code");
        assertEquals(ForgetPwdCodeActivity.class, app.current().getClass());
        String code = StandInServer.lastSmsCode(phone);
        // A wrong code leaves the user on the code screen; no toast is checked here.
        app.type("vci_forget_code_input", AppDriver.wrongCode(code));
        assertEquals(ForgetPwdCodeActivity.class, app.current().getClass());
        app.type("vci_forget_code_input", code);
        assertEquals(SetNewPwdActivity.class, app.current().getClass());

        app.click("btn_true");
        assertTrue(app.newToasts().contains("密码不能为空"));
        // The two entries differ, so the mismatch toast is expected before the matching pair.
        app.type("et_new_pwd", "reset1");
        app.type("et_affirm_new_pwd", "reset2");
        app.click("btn_true");
        assertTrue(app.newToasts().contains("两次输入的密码不一致"));
        app.type("et_affirm_new_pwd", "reset1");
        app.click("btn_true");
        assertEquals(AccountSecurityActivity.class, app.current().getClass());
        // The password set by SMS reset must sign in on the server.
        assertTrue(login(phone, "reset1"));
    }

    @Test
    public void realNameVerificationAndItsScreens() {
        openAccountSecurity("13700000025");
        // "未认证" (not verified) is shown before any real-name check.
        assertEquals("未认证", app.text("tv_security_real_name"));
        app.click("ll_security_real_name");
        assertEquals(RealAuthenticationNoActivity.class, app.current().getClass());

        // Submitting with both fields empty gives the empty-field toast first.
        app.click("bt_real_start_verify");
        assertEquals("[姓名或身份证号不能为空]", app.newToasts().toString());
        app.type("et_real_authentication_name", "赵六");
        // An ID number that the app refuses as invalid.
        app.type("et_real_authentication_id", "110105194912310021");
        app.click("bt_real_start_verify");
        assertEquals("[请输入有效身份证号]", app.newToasts().toString());
        String id = "11010519491231002X";
        // The accepted ID is typed with its final letter in lower case, so the check must accept
        // lower case.
        app.type("et_real_authentication_id", id.toLowerCase());
        app.click("bt_real_start_verify");
        assertTrue(app.newToasts().contains("身份认证成功"));
        assertEquals(AccountSecurityActivity.class, app.current().getClass());
        assertEquals("已认证", app.text("tv_security_real_name"));

        app.click("ll_security_real_name");
        assertEquals(RealAuthenticationActivity.class, app.current().getClass());
        // For this two-character name the first character is replaced by a star.
        assertEquals("*六", app.text("tv_real_name"));
        assertEquals("身份证", app.text("tv_real_papers_type"));
        // The 18-character ID keeps its first and last characters with 16 stars between them.
        String masked = id.charAt(0) + "****************" + id.charAt(17);
        assertEquals(masked, app.text("tv_real_papers_id"));
        // a second visit shows the kept copy, masked the same way
        app.back();
        app.click("ll_security_real_name");
        assertEquals(masked, app.text("tv_real_papers_id"));

        // the FuPin home opens the form by its route
        ARouter.getInstance().build("/fupin/realauthentication").navigation();
        app.settle();
        assertEquals(RealAuthenticationNoActivity.class, app.current().getClass());
    }

    @Test
    public void setAndChangeThePrivacyPassword() {
        openAccountSecurity("13700000026");
        // Verifies on the server directly, then marks the stored user as identified so the row
        // opens RealAuthenticationActivity.
        AppDriver.request("POST", "user/realAuth/submit", "{\"name\":\"钱七\",\"idCard\":\"110105198001010016\"}");
        UserInfoBean user = UserUtils.getUserInfo();
        user.setIsIdentify("1");
        UserUtils.saveUserInfo(user);
        app.click("ll_security_real_name");
        assertEquals(RealAuthenticationActivity.class, app.current().getClass());
        // No privacy password is set yet, so the block for an existing one is hidden.
        assertFalse(app.view("ll_have_privacy").isShown());

        app.click("ll_real_set_passw");
        // Six digits fill the input and move on to the confirm screen with no button tap.
        app.type("vci_privacy_password_input", "123456");
        assertEquals(SettingPrivacyPasswordAgainActivity.class, app.current().getClass());
        // A different confirmation sends the user back to the first screen with the reminder text.
        app.type("vci_privacy_password_again_input", "654321");
        assertEquals(SettingPrivacyPasswordActivity.class, app.current().getClass());
        assertEquals("两次输入的密码不一致，请重新设置", app.text("tv_privacy_password_reminder"));
        app.type("vci_privacy_password_input", "123456");
        app.type("vci_privacy_password_again_input", "123456");
        assertEquals(RealAuthenticationActivity.class, app.current().getClass());
        assertTrue(app.view("ll_have_privacy").isShown());
        assertFalse(app.view("ll_real_set_passw").isShown());
        // The stored user's privacy-password flag becomes "1" once both entries match.
        assertEquals("1", UserUtils.getUserInfo().getIsPrivacyPassword());

        app.click("ll_real_change_passw");
        assertEquals(ChangePrivacyPasswordActivity.class, app.current().getClass());
        // A wrong current privacy password keeps the user on the change screen and shows the
        // reminder.
        app.type("vci_change_privacy_password_input", "000000");
        assertEquals("隐私密码错误，请重新输入", app.text("tv_change_privacy_passw_inconformity"));
        // The right one opens the setting screens again for the new password.
        app.type("vci_change_privacy_password_input", "123456");
        assertEquals(SettingPrivacyPasswordActivity.class, app.current().getClass());
        app.type("vci_privacy_password_input", "246810");
        app.type("vci_privacy_password_again_input", "246810");
        assertEquals(RealAuthenticationActivity.class, app.current().getClass());
        // The server must accept the new privacy password.
        assertTrue(AppDriver.request("GET", "user/privacyPwd/check?pwd=246810", null).contains("\"code\":200"));
    }

    /**
     * Signs in on the server, opens the main tabs, and goes through the "my" tab to the security
     * screen.
     */
    private void openAccountSecurity(String phone) {
        AppDriver.signIn(phone);
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.tap("我的");
        app.click("include_my_accountsecurity");
        assertEquals(AccountSecurityActivity.class, app.current().getClass());
    }

    /**
     * Fills both fields and waits out the click guard, so repeated calls in one test are each
     * handled.
     */
    private void submitPassword(String fresh, String again) {
        app.type("et_new_password", fresh);
        app.type("et_new_password_notarize", again);
        AppDriver.waitOutClickGuard();
        app.click("btn_password_change_finsh");
    }

    /**
     * Name and password go into the JSON unescaped, so they must not contain quotes or
     * backslashes; success means the reply contains "code":200.
     */
    private static boolean login(String name, String password) {
        return AppDriver.request("POST", "user/login", "{\"username\":\"" + name + "\",\"password\":\"" + password + "\"}")
                .contains("\"code\":200");
    }
}
