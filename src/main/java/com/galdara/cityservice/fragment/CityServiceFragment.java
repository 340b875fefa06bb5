/*
 * Builds the city service screen: a toolbar, a four-column grid of hot services, a grid of service
 * categories, a vertically scrolling notice strip and a vertical list of local picks. initViews
 * sets up the three RecyclerViews with empty adapters and click handlers and shows the loading
 * state. loadData then sends one GET request. On success the handler fills every adapter and the
 * notice strip from that single response and switches to content; on failure it switches to the
 * error state. Clicks on hot and category items go to ServiceRouter with the item's flags, while
 * clicks on local picks and notices open CommonWebViewActivity with the item's link.
 */
package com.galdara.cityservice.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.HotListAdapter;
import com.galdara.cityservice.adapter.LocalSelectAdapter;
import com.galdara.cityservice.adapter.SortListAdapter;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceBean;
import com.galdara.commonbase.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.base.BaseFragment;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.helper.LoginGuard;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.view.TextViewVerticalMore;
import com.galdara.commonbase.webview.CommonWebViewActivity;
import com.galdara.global.router.ServiceRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this fragment under an ARouter path so other modules can look it up by that string
 * rather than by class.
 */
@Route(path = "/cityServiceHome/main")
public class CityServiceFragment extends BaseFragment {


    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right_content)
    TextView tvRightContent;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rtvvm_cityservice_message)
    TextViewVerticalMore rtvvmCityserviceMessage;
    @BindView(R.id.rv_cityservice_local_selection)
    RecyclerView rvCityserviceLocalSelection;
    @BindView(R.id.rv_serve_classify)
    RecyclerView rvServeClassify;


    private List<CityServiceBean.DataBean.HotListBean> hotList;
    private HotListAdapter hotAdapter;
    private SortListAdapter classifyAdapter;
    private LocalSelectAdapter localSelectionAdapter;

    /**
     * Column count for the category grid only; the hot grid passes its own literal 4.
     */
    private int spanCount = 4; //网格布局列数
    @BindView(R.id.iv_cityservice_banner)
    ImageView ivCityserviceBanner;

    /**
     * Holds the notice rows built by addNoticeViews; this same list instance is handed to the
     * vertical message view.
     */
    List<View> messageViews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.cityservice_fragment_city;
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar's own title is blanked so the visible title comes only from tvTitles.
        rlToolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle("");

        tvTitles.setText("城市服务");
        tvTitles.setTextSize(17);
        tvTitles.getPaint().setFakeBoldText(true);
        tvTitles.setTextColor(Color.parseColor("#333333"));
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The loading state stays until the request in loadData reaches either onSuccess or
        // onError.
        statusLayout.showLoading();

        initHotAdapter();
        // Items fill rows left to right, so 10 categories give rows of 4, 4 and 2.
        rvServeClassify.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        classifyAdapter = new SortListAdapter(R.layout.cityservice_adapter_city_service_classify);
        rvServeClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The flags are read without interpretation and passed as they are, leaving the
                // choice of how to open the service to ServiceRouter.
                CityServiceBean.DataBean.SortListBean item = classifyAdapter.getItem(i);
                int isAuth = item.getIsAuth();
                int isLogin = item.getIsLogin();
                int isPri = item.getIsPri();
                int serviceId = item.getServiceId();
                String serviceName = item.getServiceName();
                String jumpLink = item.getJumpLink();
                int displayType = item.getDisplayType();

                ServiceRouter.getInstance(getActivity()).
                        openService(serviceId, serviceName,
                                jumpLink, isAuth, isLogin, isPri, displayType);
            }
        });

        rvCityserviceLocalSelection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        localSelectionAdapter = new LocalSelectAdapter(R.layout.cityservice_adapter_city_service_local_selection);
        rvCityserviceLocalSelection.setAdapter(localSelectionAdapter);
        // A child-click listener fires only for child views the adapter registers, not for a tap
        // on the row as a whole.
        localSelectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CityServiceBean.DataBean.LocalSelectListBean item = localSelectionAdapter.getItem(i);
                // Opens nothing when no item is found at the clicked position.
                if (item != null) {
                    String localSelectLink = item.getLocalSelectLink();
                    LogUtils.error("CityServiceLocalSelection : " + localSelectLink);
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("WEBVIEW_URL", localSelectLink);
                    CityServiceFragment.this.startActivity(intent);
                }
            }
        });
    }


    private void initHotAdapter() {
        //初始化recyclerview
        rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        // Hot items reuse the category item layout, so both grids look alike.
        hotAdapter = new HotListAdapter(R.layout.cityservice_adapter_city_service_classify);
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CityServiceBean.DataBean.HotListBean item = hotAdapter.getItem(i);
                // Nothing is routed when no item is found at the clicked position.
                if (item != null) {
                    int isAuth = item.getIsAuth();
                    int isLogin = item.getIsLogin();
                    int isPri = item.getIsPri();
                    int serviceId = item.getServiceId();
                    int displayType = item.getDisplayType();

                    LogUtils.error("城市服务serviceId : " + serviceId);

                    String serviceName = item.getServiceName();
                    String jumpLink = item.getJumpLink();
                    ServiceRouter.getInstance(getActivity()).
                            openService(serviceId, serviceName,
                                    jumpLink, isAuth, isLogin, isPri, displayType);
                }
            }
        });
    }

    /**
     * 功能描述: 请求城市服务数据
     */
    private void requestCityServiceData() {

        // The generic type tells JsonCallback what to parse the body into, and tagging with this
        // fragment lets OkGo find the request by that tag.
        OkGo.<ResponseBean<CityServiceBean.DataBean>>get(ApiUrls.CITY_SERVICE_URL)
                .tag(this)
                .execute(new JsonCallback<ResponseBean<CityServiceBean.DataBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseBean<CityServiceBean.DataBean>> response) {
                        LogUtils.error("城市response" + String.valueOf(response.body()));
                        // The rest of this handler reads from dataBean, so a response without data
                        // fails here.
                        CityServiceBean.DataBean dataBean = response.body().data;
                        // Content is shown before the adapters are filled; the lists appear as
                        // setNewData fills them below.
                        statusLayout.showContent();

                        List<CityServiceBean.DataBean.HotListBean> hotList = dataBean.getHotList();
                        hotAdapter.setNewData(hotList);

                        List<CityServiceBean.DataBean.SortListBean> sortList = dataBean.getSortList();
                        classifyAdapter.setNewData(sortList);

                        List<CityServiceBean.DataBean.InfoNoticeListBean> infoNoticeList = dataBean.getInfoNoticeList();
                        // Notices are not shown through an adapter; each becomes an inflated row
                        // appended to messageViews.
                        addNoticeViews(messageViews, infoNoticeList);

                        List<CityServiceBean.DataBean.LocalSelectListBean> localSelectList = dataBean.getLocalSelectList();
                        localSelectionAdapter.setNewData(localSelectList);
                    }

                    @Override
                    public void onError(Response<ResponseBean<CityServiceBean.DataBean>> response) {
                        super.onError(response);
                        // The base callback handles the error first, then the page switches to its
                        // error state in place of the loading one.
                        statusLayout.showError();
                    }
                });
    }

    @Override
    public void loadData() {
        // Each call sends a fresh request; all screen data comes from its single response.
        requestCityServiceData();
    }


    /**
     * 功能描述: 设置消息列表数据 每条消息
     */
    private void addNoticeViews(List<View> views, List<CityServiceBean.DataBean.InfoNoticeListBean> noticeList) {

        // One row per notice, in list order; an empty list adds no rows, yet setViews below still
        // runs.
        for (int i = 0; i < noticeList.size(); i++) {
            // Inflating with a null parent drops the root's XML layout params, and the cast needs
            // the layout root to be a RelativeLayout.
            final RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.cityservice_item_cityservice_message_view, null);

            LinearLayout llItemMessage = view.findViewById(R.id.ll_item_message);
            TextView tvMessageInform = view.findViewById(R.id.tv_city_message_inform);
            TextView tvMessageContent = view.findViewById(R.id.tv_inform_message_content);
            // 文字部分背景设置，中心部分颜色、边框颜色
            GradientDrawable drawable = (GradientDrawable) tvMessageInform.getBackground().mutate();
            // Color.parseColor takes strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything it cannot parse, which stops building the
            // remaining rows.
            drawable.setStroke(1, Color.parseColor(noticeList.get(i).getBorderColor()));
            drawable.setColor(Color.parseColor(noticeList.get(i).getBackground()));
            tvMessageInform.setTextColor(Color.parseColor(noticeList.get(i).getColor()));//文字颜色

            // The listener needs a final copy of the loop counter to know which notice it belongs
            // to.
            final int index = i;

            llItemMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read from the list at tap time, using the index captured when
                    // the row was built.
                    String infoLink = noticeList.get(index).getInfoLink();
                    // Only links that isHttpUrl accepts open the web view; for any other link the
                    // tap does nothing.
                    if (LoginGuard.getInstance(getActivity()).isHttpUrl(infoLink)) {
                        LogUtils.error("setUPMarqueeView : " + infoLink);
                        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                        intent.putExtra("WEBVIEW_URL", infoLink);
                        startActivity(intent);
                    }
                }
            });
            tvMessageInform.setText(noticeList.get(i).getName());
            tvMessageContent.setText(noticeList.get(i).getInfoTitle());
            views.add(view);
        }
        // The whole list is handed over at once after every row has been built.
        rtvvmCityserviceMessage.setViews(views);
    }

    /**
     * Adds no behaviour beyond the base class; the same holds for onDestroyView below.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
