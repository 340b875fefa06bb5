// Stand-in for AMap search's PoiSearch (the served com.amap.api:search 6.9.2 asks AMap's servers,
// which cannot be reached here): a nearby search over a few fixed places, answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    /** 名称、地址、纬度、经度 */
    private static final String[][] PLACES = {
            {"市民服务中心", "市民大道1号", "34.036", "113.852"},
            {"市民广场", "市民大道9号", "34.034", "113.855"},
            {"扶贫服务站", "兴业路88号", "34.021", "113.830"},
            {"中心菜市场", "兴业路16号", "34.025", "113.839"},
            {"市人民医院", "健康路20号", "34.027", "113.846"},
            {"第一中学", "学府路12号", "34.041", "113.861"},
            {"汽车客运站", "车站路3号", "34.018", "113.858"},
            {"城东公园", "东环路66号", "34.032", "113.872"},
            {"高铁站", "站前大道1号", "34.180", "113.905"},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** 范围内、名称或地址含关键字的地点，由近到远分页，在主线程回调 */
    public void searchPOIAsyn() {
        // Unlike AMap's PoiSearch, which without setBound searches by keyword and city, this stub
        // reads bound.center unguarded, so a search without setBound throws a
        // NullPointerException.
        final ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(p[2]), Double.parseDouble(p[3]));
            int distance = distance(bound.center, point);
            if (distance <= bound.radius && (p[0].contains(query.keyword) || p[1].contains(query.keyword))) {
                PoiItem item = new PoiItem(p[0], point, p[0], p[1]);
                item.setDistance(distance);
                found.add(item);
            }
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Integer.compare(a.getDistance(), b.getDistance());
            }
        });
        int from = Math.min(found.size(), Math.max(query.pageNum - 1, 0) * query.pageSize);
        final ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        final PoiResult result = PoiResult.createPagedResult(query, bound, new ArrayList<String>(),
                new ArrayList<com.amap.api.services.core.SuggestionCity>(), query.pageSize, found.size(), page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /** 两点间的地面距离，米 */
    private static int distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /** 关键字、类型、城市；这里只按关键字找 */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** 以 center 为圆心、radius 米为半径 */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
