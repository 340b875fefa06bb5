/*
 * Loads the phone directory's categories from the server and shows them in two linked vertical
 * lists. The left list holds category names; the right list gets the same data, with a title and a
 * colored dot above it. A tap on the left hides that header, colors the dot and jumps the right
 * list to that category's row. A user scroll on the right moves the left highlight, the title and
 * the dot color to the category at the top. Both handlers read phoneTypes and categoryPositions,
 * which only a successful load in initData fills.
 */
package com.galdara.cityservice.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.LeftCategoryAdapter;
import com.galdara.cityservice.adapter.RightCategoryAdapter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceCommonPhoneBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.listener.RefreshListener;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path, so callers can reach it without a class reference.
 */
@Route(path = "/cityService/commonMob")
public class CommonPhoneActivity extends BaseActivity implements RefreshListener {


    @BindView(R.id.rv_left_category)
    RecyclerView rvLeftCategory;
    @BindView(R.id.rv_right_category)
    RecyclerView rvRightCategory;
    @BindView(R.id.tv_right_category_titile)
    TextView tvRightCategoryTitile;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.ll_right_rootlayout)
    LinearLayout llRightRootlayout;
    @BindView(R.id.ll_rootlayout)
    LinearLayout llRootlayout;
    private LeftCategoryAdapter leftAdapter;
    private RightCategoryAdapter rightAdapter;
    /**
     * Categories from the last successful load; null until then, and both adapters get this same
     * list.
     */
    private List<CityServiceCommonPhoneBean> phoneTypes;
    /**
     * Palette the scroll handler picks the dot color from, indexed by category.
     */
    private List<Integer> dotColors = new ArrayList<>();
    /**
     * Index of the category whose row is first visible on the right; only user scrolls update it.
     */
    private int currentIndex;
    /**
     * Kept so a left tap can scroll the right list to a position.
     */
    private LinearLayoutManager rightLayoutManager;
    /**
     * Right-list position of each category, filled with 0 to n-1 on load, so looking up a position
     * returns the same number as the category index; a position not in the list gives -1.
     */
    private List<Integer> categoryPositions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_phone;
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.common_phone_num), true);
        initLeftList();
        initRightList();
        // The loading, empty, error and content calls in initData act on this root layout's area.
        setupStatusLayoutManager(llRootlayout);
        // Registers onRefresh, which reruns initData.
        setRefreshListener(this);
    }

    private void initRightList() {
        rightLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRightCategory.setLayoutManager(rightLayoutManager);
        rightAdapter = new RightCategoryAdapter();
        rvRightCategory.setAdapter(rightAdapter);
        // The cast needs tv_dot's background to be a GradientDrawable, or it throws
        // ClassCastException; until a category is chosen the dot shows the first of the seven
        // colors.
        GradientDrawable gradientDrawable = (GradientDrawable) tvDot.getBackground();

        gradientDrawable.setColor(getCategoryColors().get(0));
        setupRightScrollListener();
    }

    private void setupRightScrollListener() {
        // 右侧列表滚动时同步左侧选中的分类
        rvRightCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last state seen by onScrollStateChanged; it starts at 0, which equals
            // SCROLL_STATE_IDLE.
            private int scrollState;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                Log.e("CommonPhoneActivity : ", "scrollState : " + scrollState + " ;newState : " + newState);
                // Any change of scroll state brings back the header that a left tap hides.
                llRightRootlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                Log.e("CommonPhoneActivity : ", "scrollState : " + scrollState);

                // While idle, onScrolled comes from layout passes or from the left tap's
                // scrollToPositionWithOffset, which does not change the state. Only drags and
                // flings move the selection, so a tap's choice is not overwritten.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // -1 when no item is visible, which the lookup below also turns into -1.
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    Log.e("CommonPhoneActivity : ", "firstItemPosition : " + firstItemPosition);
                    // For example, with first visible position 3 the lookup returns 3, so category
                    // 3's name becomes the title and row 3 on the left is selected; -1 changes
                    // nothing.
                    int indexOf = categoryPositions.indexOf(firstItemPosition);
                    Log.e("CommonPhoneActivity : ", "current : " + indexOf);

                    if (indexOf >= 0) {
                        currentIndex = indexOf;
                        Log.e("CommonPhoneActivity : ", "currentItem : " + currentIndex);
                        tvRightCategoryTitile.setText(phoneTypes.get(currentIndex).getPhoneTypeName());
                        leftAdapter.setSelectedPosition(currentIndex);
                        dotColors.addAll(getCategoryColors());
                        // Its own copy, so the rows' dots, from the same drawable, keep their colors.
                        GradientDrawable gradientDrawable = (GradientDrawable) tvDot.getBackground().mutate();
                        for (int i = 0; i < dotColors.size(); i++) {
                            // Lookup by category index, wrapped into the list: the seven colors
                            // repeat, so category 7 gets the first color, as on the left.
                            gradientDrawable.setColor(dotColors.get(indexOf % dotColors.size()));
                        }
                        // Redraws the left list so the new selection shows.
                        leftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initLeftList() {
        rvLeftCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new LeftCategoryAdapter();
        rvLeftCategory.setAdapter(leftAdapter);
        setupLeftClickListener();
    }

    private void setupLeftClickListener() {

        leftAdapter.setListener(new LeftCategoryAdapter.OnCategorySelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Hides the header while the right list jumps; the next scroll state change shows
                // it again.
                llRightRootlayout.setVisibility(View.GONE);
                leftAdapter.setSelectedPosition(position);
                int selectedPosition = leftAdapter.getSelectedPosition();
                GradientDrawable gradientDrawable = (GradientDrawable) tvDot.getBackground();
                // Colors the dot only when the adapter really holds the tapped position as
                // selected, using the adapter's color for it.
                if (selectedPosition == position) {
                    gradientDrawable.setColor(leftAdapter.getSelectedColor());
                }
                // Puts the tapped category's row at the very top of the right list, since a
                // category's index is also its right-list position.
                rightLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Returning true shows the inflated search menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens CommonPhoneSearchActivity; the call still falls through to super
        // for any other handling.
        if (item.getItemId() == R.id.menu_search) {
            startActivity(new Intent(this, CommonPhoneSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        // The loading state shows before the request and is replaced by content, empty or error in
        // the callbacks.
        statusLayoutManager.showLoading();
        // GET of the whole category list, tagged with this activity so OkGo can cancel it by that
        // tag.
        OkGo.<ResponseBean<List<CityServiceCommonPhoneBean>>>get(ApiUrls.COMMON_PHONE_LIST)
                .tag(this)
                .execute(new JsonCallback<ResponseBean<List<CityServiceCommonPhoneBean>>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<List<CityServiceCommonPhoneBean>>> response) {
                        // The dot appears once any response succeeds, even an empty one.
                        tvDot.setVisibility(View.VISIBLE);
                        // An empty directory shows the empty state, whose button loads it again.
                        if (response.body().data.isEmpty()) {
                            statusLayoutManager.showEmpty();
                            return;
                        }
                        LogUtils.error("CityServiceCommonPhoneBean " + response.body().data.get(0).getPhoneTypeName());
                        //设置布局显示为加载成功
                        statusLayoutManager.showContent();
                        phoneTypes = response.body().data;
                        // Category i sits at right-list position i; for three categories this adds
                        // 0, 1 and 2.
                        for (int i = 0; i < phoneTypes.size(); i++) {
                            categoryPositions.add(i);
                        }
                        // The right list starts at its top, so the title starts at the first
                        // category.
                        tvRightCategoryTitile.setText(phoneTypes.get(0).getPhoneTypeName());
                        leftAdapter.setData(phoneTypes);
                        rightAdapter.setData(phoneTypes);
                    }

                    @Override
                    public void onError(Response<ResponseBean<List<CityServiceCommonPhoneBean>>> response) {
                        // The base callback's error handling runs first, then the error state
                        // shows.
                        super.onError(response);
                        statusLayoutManager.showError();
                        LogUtils.error("CityServiceCommonPhoneBean onError" + response.code());
                    }
                });
    }

    /**
     * Builds a fresh list of the seven category colors from resources on each call, in order, so
     * index 0 is the first color.
     */
    private List<Integer> getCategoryColors() {
        List<Integer> list = new ArrayList<>();
        list.add(ResourceUtils.getColor(R.color.common_phone_color1));
        list.add(ResourceUtils.getColor(R.color.common_phone_color2));
        list.add(ResourceUtils.getColor(R.color.common_phone_color3));
        list.add(ResourceUtils.getColor(R.color.common_phone_color4));
        list.add(ResourceUtils.getColor(R.color.common_phone_color5));
        list.add(ResourceUtils.getColor(R.color.common_phone_color6));
        list.add(ResourceUtils.getColor(R.color.common_phone_color7));
        return list;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onRefresh() {
        // A refresh repeats the whole load, starting from the loading state.
        initData();
    }
}
