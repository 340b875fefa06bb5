/*
 * Checks the profile screens reached from the "my" tab: the nickname rules, an avatar from the
 * album or the camera, saving the avatar to the gallery, and going back to the previous avatar.
 * openProfile signs in, opens MainActivity and keeps it in main so its header can be read later,
 * then opens UserInfoActivity. popup opens the photo menu and taps one choice. Results are checked
 * on screen, in the stored user, and in the user center's data object, which center reads from the
 * server.
 */
package com.galdara.my.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.galdara.commonbase.utils.UserUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The profile from the "my" tab: nickname, avatar from album or camera, save to the gallery, the previous avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private final AppDriver app = new AppDriver();
    /**
     * Kept so the header on the main tabs can be read while other activities are in front.
     */
    private Activity main;

    @Before
    public void setUp() {
        AppDriver.startServer();
        // FileProvider keeps its roots in a static cache, which would still point at an earlier test's data directory
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @Test
    public void nicknameChangeRefusesEmptyAndSpecialThenSavesEverywhere() {
        openProfile("13700000011");
        app.click("ll_user_info_nickname");
        assertEquals(SettingUserNameActivity.class, app.current().getClass());

        // Clears the field, so the first submit sends an empty name.
        app.click("iv_clearaway");
        app.click("tv_setting_name_submit");
        assertEquals("[昵称不能为空]", app.newToasts().toString());
        // "!" counts as a special character and is refused.
        app.type("et_new_user_name", "王五!");
        AppDriver.waitOutClickGuard(); // a second tap within a second (real time) is dropped
        app.click("tv_setting_name_submit");
        assertEquals("[昵称不能包含特殊字符]", app.newToasts().toString());
        assertEquals(SettingUserNameActivity.class, app.current().getClass());

        // The surrounding spaces are trimmed, so the name is saved as "王五".
        app.type("et_new_user_name", " 王五 ");
        AppDriver.waitOutClickGuard();
        app.click("tv_setting_name_submit");
        assertEquals(UserInfoActivity.class, app.current().getClass());
        assertEquals("王五", app.text("tv_user_info_name"));
        // The new name must appear on the main tabs' header and on the server, not only on the
        // profile.
        assertEquals("王五", AppDriver.text(main, "tv_user_name"));
        assertEquals("王五", center().get("nickname").getAsString());
    }

    @Test
    public void avatarFromAlbumAndCameraIsUploadedSavedAndRestored() throws Exception {
        openProfile("13700000012");
        app.click("ll_user_info_photo");
        assertEquals(UserPhotoActivity.class, app.current().getClass());

        // album: the picker hands back a picture, which is uploaded and set as the avatar
        popup("tv_dialog_photo_album");
        // The album choice launches a GET_CONTENT intent, which pickPicture then answers with the
        // PNG bytes.
        assertEquals(Intent.ACTION_GET_CONTENT, app.otherAppIntent().getAction());
        app.pickPicture(AppDriver.png());
        String first = UserUtils.getUserInfo().getUserIcon();
        // The value startServer returns is used as the server's base URL; the uploaded avatar must
        // sit under its files/ path, and the URL is the assertion message.
        assertTrue(first, first.startsWith(AppDriver.startServer() + "files/"));
        assertEquals(first, center().get("avatar").getAsString());

        // camera: asks for the permission once, then takes a picture
        popup("tv_dialog_photo_camera");
        app.allow();
        popup("tv_dialog_photo_camera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.otherAppIntent().getAction());
        app.pickPicture(AppDriver.png());
        String second = UserUtils.getUserInfo().getUserIcon();
        assertTrue(!second.equals(first));
        // A new avatar moves the old one into previousPhoto.
        assertEquals(first, UserUtils.getUserInfo().getPreviousPhoto());
        assertEquals(second, center().get("avatar").getAsString());

        // save to the gallery: the avatar is downloaded into DCIM/Camera
        popup("tv_dialog_photo_save");
        assertEquals("[保存成功，请在相册查看]", app.newToasts().toString());
        // Exactly one file is expected in DCIM/Camera, with the same byte length as the PNG
        // uploaded.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertEquals(AppDriver.png().length, saved[0].length());

        // the previous avatar comes back
        popup("tv_dialog_photo_last");
        assertEquals(UserPreviousPhotoActivity.class, app.current().getClass());
        // Choosing the previous photo swaps the two URLs both locally and on the server.
        popup("tv_dialog_previous_photo");
        assertEquals(UserPhotoActivity.class, app.current().getClass());
        assertEquals(first, UserUtils.getUserInfo().getUserIcon());
        assertEquals(second, UserUtils.getUserInfo().getPreviousPhoto());
        assertEquals(first, center().get("avatar").getAsString());
    }

    @Test
    public void noPreviousAvatarSaysSo() {
        openProfile("13700000013");
        app.click("ll_user_info_photo");
        // A user who never changed the avatar gets the "no previous avatar" toast and stays on the
        // photo screen.
        popup("tv_dialog_photo_last");
        assertEquals("[没有上一张头像]", app.newToasts().toString());
        assertEquals(UserPhotoActivity.class, app.current().getClass());
    }

    @Test
    public void photoScreenWithoutAStoredUserOpensAndStays() {
        // Opened with no signed-in user; choosing the previous photo must not leave the screen.
        app.open(new Intent(AppDriver.app(), UserPhotoActivity.class));
        assertEquals(UserPhotoActivity.class, app.current().getClass());
        popup("tv_dialog_photo_last");
        assertEquals(UserPhotoActivity.class, app.current().getClass());
    }

    /** Signs in, opens the "my" tab and its profile row. */
    private void openProfile(String phone) {
        AppDriver.signIn(phone);
        main = app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.tap("我的");
        app.click("ll_my_user_info");
        assertEquals(UserInfoActivity.class, app.current().getClass());
    }

    /** The popup's choice, from the "more" button. */
    private void popup(String choice) {
        app.click("iv_user_photo_more");
        app.click(choice);
    }

    /**
     * Returns the data object of the user center reply, whose fields such as nickname and avatar
     * are compared.
     */
    private static JsonObject center() {
        return JsonParser.parseString(AppDriver.request("GET", "user/center", null)).getAsJsonObject().getAsJsonObject("data");
    }
}
