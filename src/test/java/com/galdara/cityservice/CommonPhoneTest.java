package com.galdara.cityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdara.cityservice.activity.CommonPhoneActivity;
import com.galdara.cityservice.activity.CommonPhoneSearchActivity;
import com.quadato.helppoor.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone directory, reached from the city-service tab, and its keyword search. */
@RunWith(RobolectricTestRunner.class)
public class CommonPhoneTest {

    private AppDriver app;

    @Before
    public void openDirectory() {
        AppDriver.startServer();
        app = CityServiceRoutes.openService("常用电话");
    }

    @Test
    public void directoryShowsCategoriesDialsCopiesAndOpensSearch() {
        assertTrue(app.current() instanceof CommonPhoneActivity);
        String shown = app.describe();
        assertTrue(shown, shown.contains("item_name=紧急求助") && shown.contains("item_name=交通出行"));
        assertTrue(shown, shown.contains("tv_right_category_titile=紧急求助") && shown.contains("tv_phone_num=110"));

        // a user scroll moves the sticky header to the category on top; a left tap jumps there
        RecyclerView right = (RecyclerView) app.view("rv_right_category");
        app.swipeUp("rv_right_category", 600);
        String top = CityServiceRoutes.firstText(right, R.id.blank);
        assertTrue(app.describe().contains("tv_right_category_titile=" + top));
        app.tap("医疗卫生");
        assertEquals("医疗卫生", CityServiceRoutes.firstText(right, R.id.blank));

        app.click("iv_call_phone");
        assertEquals("tel:0000-1234521", app.otherAppIntent().getDataString());
        assertEquals(Intent.ACTION_DIAL, app.otherAppIntent().getAction());
        app.click("iv_copy_phone");
        assertTrue(app.describe().contains("toast: 复制成功"));
        ClipboardManager clip = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0000-1234521", clip.getPrimaryClip().getItemAt(0).getText().toString());

        app.click("menu_search");
        assertTrue(app.current() instanceof CommonPhoneSearchActivity);
    }

    @Test
    public void searchSummarisesMatchesAndShowsTheEmptyState() {
        app.click("menu_search");
        app.type("et_search", "医院");
        app.ime("et_search");
        String shown = app.describe();
        assertTrue(shown, shown.contains("tv_search_result=搜索到2条包含医院的结果"));
        assertTrue(shown, shown.contains("tv_phone_addr=市人民医院") && shown.contains("tv_phone_addr=市中医院"));
        app.click("iv_call_phone");
        assertEquals("tel:0000-1234521", app.otherAppIntent().getDataString());

        app.type("et_search", "没有这个单位");
        app.ime("et_search");
        assertEquals(View.VISIBLE, app.view("ll_status_empty").getVisibility());
        assertEquals("", app.text("tv_search_result"));
    }

    @Test
    public void emptyOrEmojiKeywordIsRefused() {
        app.click("menu_search");
        app.ime("et_search");
        assertTrue(app.describe().contains("toast: 搜索内容不能为空"));
        app.type("et_search", "医院\uD83D\uDE00");
        app.ime("et_search");
        String shown = app.describe();
        assertTrue(shown, shown.contains("toast: 搜索内容不能包含表情"));
        assertTrue(shown, !shown.contains("tv_phone_addr="));
    }
}
