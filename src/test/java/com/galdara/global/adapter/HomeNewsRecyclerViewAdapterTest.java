/*
 * Feeds six news items into HomeNewsRecyclerViewAdapter on a bare host and checks each row's
 * layout and the tap callback. The tapped link is then opened in the news detail screen to check
 * its URL, share sheet and back button. The tall screen qualifier gives room for all six rows to
 * be laid out as children at once, which the index-based checks rely on.
 */
package com.galdara.global.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdara.commonbase.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.webview.WebPage;
import com.galdara.global.R;
import com.galdara.global.webview.ZiXunDetailActivity;
import com.google.gson.reflect.TypeToken;
import com.quadato.helppoor.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home news list (its host screen, the home tab, is not in the tree) and the news detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeNewsRecyclerViewAdapterTest {

    @Test
    public void rowsByThumbnailPositionAndTapOpensNewsPage() {
        AppDriver.startServer();
        String img = ApiUrls.BASE_URL + "img/";
        // The JSON is parsed leniently, with unquoted keys and single quotes. thumbnailLocation 0
        // to 4 picks the row layout, and rows of type 4 take a comma-separated thumbnail list.
        List<HomeNewsItemBean.DataBean> news = JsonUtils.fromJson("["
                + "{thumbnailLocation:0,title:'无图',clickNumber:5,createTime:'2024-05-01',link:'" + ApiUrls.WEB_BASE_URL + "article.html?id=71'},"
                + "{thumbnailLocation:1,title:'左图',thumbnail:'" + img + "l.png'},"
                + "{thumbnailLocation:2,title:'右图',thumbnail:'" + img + "r.png'},"
                + "{thumbnailLocation:3,title:'大图',thumbnail:'" + img + "b.png'},"
                + "{thumbnailLocation:4,title:'三图甲',thumbnail:'a1,a2,a3,a4'},"
                + "{thumbnailLocation:4,title:'三图乙',thumbnail:'b1,b2,b3,b4'}]",
                new TypeToken<List<HomeNewsItemBean.DataBean>>() { }.getType());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        HomeNewsRecyclerViewAdapter adapter = new HomeNewsRecyclerViewAdapter(host);
        final List<Object> tapped = new ArrayList<>();
        // The listener records the position and the type argument, which carries the row's link.
        adapter.setItemClickListener(new HomeNewsRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String type, HomeNewsItemBean.DataBean data) {
                tapped.add(position);
                tapped.add(type);
            }
        });
        adapter.setData(new ArrayList<Object>(news));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling the main looper lets the list lay out and bind all rows before they are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // Expected view per row, in order; both type-4 rows use the three-image list.
        int[] rowViews = {R.id.tv_title, R.id.iv_news_item_image, R.id.iv_right_news_item, R.id.iv_big_image,
                R.id.rv_item_three_home_news, R.id.rv_item_three_home_news};
        for (int i = 0; i < rowViews.length; i++) {
            assertTrue("row " + i, list.getChildAt(i).findViewById(rowViews[i]) != null);
        }
        // The third text of the first row is its tv_number, showing clickNumber 5.
        assertEquals("5", AppDriver.texts(list.getChildAt(0)).get(2).replace("tv_number=", ""));
        RecyclerView first = list.getChildAt(4).findViewById(R.id.rv_item_three_home_news);
        RecyclerView second = list.getChildAt(5).findViewById(R.id.rv_item_three_home_news);
        // Four thumbnails are given but only three cells show. Each type-4 row's adapter holds its
        // own list, as the first items a1 and b1 show.
        assertEquals(3, first.getChildCount());
        assertEquals("a1", ((ThreeImageAdapter) first.getAdapter()).getItem(0));
        assertEquals("b1", ((ThreeImageAdapter) second.getAdapter()).getItem(0));

        list.getChildAt(0).performClick();
        assertEquals(0, tapped.get(0));
        // The tap reports position 0 and the item's link.
        assertEquals(news.get(0).getLink(), tapped.get(1));

        // 资讯页：打开点中的链接，右上角分享，返回关闭
        AppDriver app = new AppDriver();
        // The detail screen receives the tapped link and news_type 1.
        app.open(new Intent(AppDriver.app(), ZiXunDetailActivity.class)
                .putExtra("WEBVIEW_URL", (String) tapped.get(1)).putExtra("news_type", 1));
        assertEquals(news.get(0).getLink(), new WebPage(app).url());
        app.click("iv_webview_more");
        // The more button opens a share sheet, and cancel closes it.
        assertTrue(app.describe().contains("tv_share_wechat=微信好友"));
        app.click("tv_share_cancel");
        app.click("iv_webview_back");
        // Back in the detail screen closes it, leaving no screen showing.
        assertTrue(app.current() == null);
    }
}
