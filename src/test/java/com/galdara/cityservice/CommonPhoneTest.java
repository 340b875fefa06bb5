/*
 * Robolectric tests of the phone directory, opened from the city-service tab before each test, and
 * of its keyword search screen. Most tests use the server's normal answer; reopenWith swaps OkGo's
 * client so that the directory request returns a generated list, then opens the directory again.
 * The normal client is saved in the setup and put back after each test, so a generated answer
 * never leaks into another test. The tests check the two linked lists (categories on the left,
 * numbers on the right with a sticky header), dialing, copying, and the search's summary and
 * refusals.
 */
package com.galdara.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdara.cityservice.activity.CommonPhoneActivity;
import com.galdara.cityservice.activity.CommonPhoneSearchActivity;
import com.lzy.okgo.OkGo;
import com.quadato.helppoor.AppDriver;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone directory, reached from the city-service tab, and its keyword search. */
@RunWith(RobolectricTestRunner.class)
public class CommonPhoneTest {

    private AppDriver app;
    /**
     * Saved before any replacement so normalServer can restore OkGo's global client after each
     * test.
     */
    private OkHttpClient normal;

    @Before
    public void openDirectory() {
        AppDriver.startServer();
        normal = OkGo.getInstance().getOkHttpClient();
        app = CityServiceRoutes.openService("常用电话");
    }

    @After
    public void normalServer() {
        OkGo.getInstance().setOkHttpClient(normal);
    }

    /** The directory opened again, the server answering these categories (one number each). */
    private void reopenWith(int categories) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= categories; i++) {
            // Only entries after the first get a leading comma, so the array stays valid JSON.
            data.append(i > 1 ? "," : "").append("{\"phoneTypeName\":\"分类").append(i)
                    .append("\",\"infoList\":[{\"contactAddr\":\"单位").append(i).append("\",\"contactPhone\":\"1234").append(i).append("\"}]}");
        }
        String body = "{\"code\":200,\"msg\":\"获取成功\",\"data\":[" + data + "]}";
        // Only answers to paths ending in cityService/phone are replaced, and a new driver opens
        // the directory with that answer.
        CityServiceRoutes.answerWith(normal, "cityService/phone", body);
        app = CityServiceRoutes.openService("常用电话");
    }

    @Test
    public void emptyDirectoryShowsTheEmptyStateAndAnEighthCategoryScrolls() {
        reopenWith(0);
        // No categories at all shows the empty layout.
        assertEquals(View.VISIBLE, app.view("ll_status_empty").getVisibility());

        reopenWith(12);
        // With 12 categories, 分类8 is below the first view, so the left list is scrolled before the
        // tap.
        app.swipeUp("rv_left_category", 200);
        app.tap("分类8");
        app.swipeUp("rv_right_category", 20);   // a slight scroll of the right list
        // After the jump and a small scroll, the sticky header still names 分类8.
        assertTrue(app.describe().contains("tv_right_category_titile=分类8"));
    }

    @Test
    public void directoryShowsCategoriesDialsCopiesAndOpensSearch() {
        assertTrue(app.current() instanceof CommonPhoneActivity);
        String shown = app.describe();
        assertTrue(shown, shown.contains("item_name=紧急求助") && shown.contains("item_name=交通出行"));
        assertTrue(shown, shown.contains("tv_right_category_titile=紧急求助") && shown.contains("tv_phone_num=110"));

        // a user scroll moves the sticky header to the category on top; a left tap jumps there
        RecyclerView right = (RecyclerView) app.view("rv_right_category");
        // A user scroll of the number list; the header should follow whichever category ends up in
        // the top row.
        app.swipeUp("rv_right_category", 600);
        // Row titles sit in the view with id blank, so the top row's title is read from it.
        String top = CityServiceRoutes.firstText(right, R.id.blank);
        assertTrue(app.describe().contains("tv_right_category_titile=" + top));
        app.tap("医疗卫生");
        // Tapping a left category brings its title to the top row of the right list.
        assertEquals("医疗卫生", CityServiceRoutes.firstText(right, R.id.blank));
        // the header dot and each row's dot keep their own colors
        assertNotEquals(dotColor(right.getChildAt(0)), dotColor(right.getChildAt(1)));

        app.click("iv_call_phone");
        assertEquals("tel:0000-1234521", app.otherAppIntent().getDataString());
        // ACTION_DIAL only fills in the dialer; no call is placed.
        assertEquals(Intent.ACTION_DIAL, app.otherAppIntent().getAction());
        app.click("iv_copy_phone");
        assertTrue(app.describe().contains("toast: 复制成功"));
        ClipboardManager clip = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the number itself, the same one the dial link carries.
        assertEquals("0000-1234521", clip.getPrimaryClip().getItemAt(0).getText().toString());

        app.click("menu_search");
        assertTrue(app.current() instanceof CommonPhoneSearchActivity);
    }

    /**
     * Reads the dot's GradientDrawable fill through its ColorStateList default; the cast fails if
     * the background is of another type.
     */
    private static int dotColor(View row) {
        return ((GradientDrawable) row.findViewById(R.id.tv_dot).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void searchSummarisesMatchesAndShowsTheEmptyState() {
        app.click("menu_search");
        app.type("et_search", "医院");
        app.ime("et_search");
        String shown = app.describe();
        // The summary counts the matches, here 2 units whose names contain 医院.
        assertTrue(shown, shown.contains("tv_search_result=搜索到2条包含医院的结果"));
        assertTrue(shown, shown.contains("tv_phone_addr=市人民医院") && shown.contains("tv_phone_addr=市中医院"));
        app.click("iv_call_phone");
        assertEquals("tel:0000-1234521", app.otherAppIntent().getDataString());

        app.type("et_search", "没有这个单位");
        app.ime("et_search");
        assertEquals(View.VISIBLE, app.view("ll_status_empty").getVisibility());
        // With no match, the empty layout shows and the summary is cleared to an empty string.
        assertEquals("", app.text("tv_search_result"));
    }

    @Test
    public void emptyOrEmojiKeywordIsRefused() {
        app.click("menu_search");
        // Submitting an empty field only shows a toast.
        app.ime("et_search");
        assertTrue(app.describe().contains("toast: 搜索内容不能为空"));
        // The escape is one surrogate pair, an emoji after the keyword, which the search refuses
        // as a whole, so no rows are listed.
        app.type("et_search", "医院\uD83D\uDE00");
        app.ime("et_search");
        String shown = app.describe();
        assertTrue(shown, shown.contains("toast: 搜索内容不能包含表情"));
        assertTrue(shown, !shown.contains("tv_phone_addr="));
    }
}
