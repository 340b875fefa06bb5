/*
 * Tests the picture form both from the My tab's feedback entry and by direct ARouter navigation.
 * Text, picture picks, deletes and submits are driven through AppDriver, and the grid's item count
 * and the feedback that StandInServer last received are read back. The submitType passed in
 * decides whether text, pictures or both are required. Cancel either closes the form at once or
 * first asks whether to keep the text.
 */
package com.galdara.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picture form: text with its counter, up to nine pictures, the submit rules and the discard dialog. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {

    private AppDriver app;

    @Before
    public void setUp() {
        AppDriver.startServer();
        app = new AppDriver();
    }

    /**
     * The count includes the trailing add cell: one picture gives 2 and none gives 1.
     */
    private int gridCells() {
        return ((RecyclerView) app.view("rv_picture_select_picture")).getAdapter().getItemCount();
    }

    /**
     * Opens the form as a web page would, with the upload URL, title and submitType in a bundle
     * and isWeb set.
     */
    private void openForm(int submitType) {
        Bundle bundle = new Bundle();
        bundle.putString("upDataUrl", ApiUrls.FEEDBACK_URL);
        bundle.putString("title", "随手拍");
        bundle.putInt("submitType", submitType);
        ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
        app.settle();
    }

    @Test
    public void feedbackFromMyTab() {
        AppDriver.signIn("13800138000");
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.click("include_my_feedback");
        // The form from the My tab starts with its own title, hint and an empty counter of 160.
        assertTrue(app.describe().contains("tv_picture_select_title=意见反馈, tv_picture_select_submit=提交, "
                + "et_picture_select_content=请输入您的意见或建议, tv_picture_select_content_length=(0/160)"));
        app.type("et_picture_select_content", "希望增加夜间办理");
        // The counter counts characters: eight typed Chinese characters show (8/160).
        assertTrue(app.describe().contains("tv_picture_select_content_length=(8/160)"));

        app.click("iv_grid_image");                 // 添加格
        app.click("tv_dialog_siggestion_album");
        String path = app.pickPicture(new byte[]{1});
        // One picture plus the add cell makes 2 cells.
        assertEquals(2, gridCells());
        app.click("iv_grid_image");                 // 预览
        // Tapping a picture hands it to another app with ACTION_VIEW, on a URI ending in the
        // picked file's name.
        assertEquals(Intent.ACTION_VIEW, app.otherAppIntent().getAction());
        assertTrue(app.otherAppIntent().getDataString().endsWith(new File(path).getName()));
        // Deleting the picture leaves only the add cell.
        app.click("iv_grid_delete");
        assertEquals(1, gridCells());
        app.click("iv_grid_image");                 // 添加格
        app.click("tv_dialog_siggestion_album");
        app.pickPicture(new byte[]{1, 2, 3});
        assertEquals(2, gridCells());

        app.click("tv_picture_select_submit");
        // After a successful submit the form closes back to the main screen.
        assertTrue(app.describe().contains("toast: 提交成功"));
        assertTrue(app.current() instanceof MainActivity);
        // the picture is uploaded first and the feedback names it by the server's URL
        assertTrue(StandInServer.lastFeedback(), StandInServer.lastFeedback()
                .startsWith("{\"phone\":\"13800138000\",\"content\":\"希望增加夜间办理\",\"images\":[\"" + AppDriver.startServer() + "files/"));
        // Only one image is posted, since the first pick was deleted before submitting.
        JsonObject sent = JsonParser.parseString(StandInServer.lastFeedback()).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("images").size());
    }

    @Test
    public void refusedUploadClosesTheLoadingDialog() {
        AppDriver.signIn("13800138000");
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.click("include_my_feedback");
        app.type("et_picture_select_content", "有积水");
        app.click("iv_grid_image");
        app.click("tv_dialog_siggestion_album");
        app.pickPicture(new byte[0]);               // the server refuses an empty file
        app.click("tv_picture_select_submit");
        String screen = app.describe();
        // No dialog is left on screen after the refused upload, and the form stays open.
        assertFalse(screen, screen.contains("dialog:"));
        assertTrue(app.current() instanceof PictureSelectActivity);
    }

    @Test
    public void atMostNinePictures() {
        openForm(2);
        app.click("iv_grid_image");
        app.click("tv_dialog_siggestion_album");
        // Builds one clip of nine URIs, p0 through p8.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///p0.png"));
        for (int i = 1; i < 9; i++) clip.addItem(new ClipData.Item(Uri.parse("file:///p" + i + ".png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        app.answer(Activity.RESULT_OK, picked);
        // At nine pictures the add cell goes away, so the grid holds 9 cells, not 10.
        assertEquals(9, gridCells());
    }

    @Test
    public void submitRefusalsByType() {
        openForm(0);                                // 文字和图片都要
        app.click("tv_picture_select_submit");
        assertTrue(app.describe().contains("toast: 内容不能为空"));
        app.type("et_picture_select_content", "有积水");
        // Waits out the click guard between taps on the same submit button so the second tap is
        // not dropped.
        AppDriver.waitOutClickGuard();
        app.click("tv_picture_select_submit");
        assertTrue(app.describe().contains("toast: 请至少选择一张图片"));
        // Back closes this form before the next one is opened.
        app.back();

        openForm(1);                                // 只要文字
        AppDriver.waitOutClickGuard();
        app.click("tv_picture_select_submit");
        assertTrue(app.describe().contains("toast: 内容不能为空"));
        app.back();

        openForm(2);                                // 只要图片
        app.type("et_picture_select_content", "有积水");
        AppDriver.waitOutClickGuard();
        app.click("tv_picture_select_submit");
        assertTrue(app.describe().contains("toast: 请至少选择一张图片"));
        assertTrue(app.current() instanceof PictureSelectActivity);
    }

    @Test
    public void cancelAsksBeforeDroppingText() {
        openForm(1);
        app.click("tv_picture_select_cancel");      // 没写东西：直接关闭
        // The form has closed and no other screen is showing.
        assertTrue(app.current() == null);

        openForm(1);
        app.type("et_picture_select_content", "有积水");
        app.click("tv_picture_select_cancel");
        // With text typed, cancel asks first. Keep leaves the text in place and drop closes the
        // form.
        assertTrue(app.describe().contains("dialog: [tv_dialog_message=放弃本次编辑？"));
        app.tap("保留");
        assertTrue(app.describe().contains("et_picture_select_content=有积水"));
        app.click("tv_picture_select_cancel");
        app.tap("不保留");
        assertTrue(app.current() == null);
    }
}
