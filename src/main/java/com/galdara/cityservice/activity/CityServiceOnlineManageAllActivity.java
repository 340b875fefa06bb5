/*
 * Lists online-service entries that arrive in the Intent extra "allData" and opens each one in
 * CommonWebViewActivity. The token and serviceId extras are read once and forwarded with the
 * tapped entry's address link. A missing or empty list shows the status layout's empty view, and
 * no adapter is set.
 */
package com.galdara.cityservice.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.OnlineManageAdapter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.webview.CommonWebViewActivity;

import java.util.List;

public class CityServiceOnlineManageAllActivity extends BaseActivity {
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.ll_root_all)
    LinearLayout llRootAll;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_service_online_manage_all;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("在线办理", true);
        // The status layout switches llRootAll between the content view and the empty view, one of
        // which is chosen below.
        setupStatusLayoutManager(llRootAll);
        final String  token = getIntent().getStringExtra("token");
        // Defaults to 0 when the extra is absent.
        final int  serviceId = getIntent().getIntExtra("serviceId",0);
        // The extra must be a Serializable list of ListBeanX; a null or empty list takes the empty
        // branch.
        final List<CityServiceSubPageBean.Model2Bean.ListBeanX> allData = (List<CityServiceSubPageBean.Model2Bean.ListBeanX>) getIntent().getSerializableExtra("allData");
        if(allData != null && allData.size() > 0){
            statusLayoutManager.showContent();
            // 加载列表的内容
            rvAll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            OnlineManageAdapter onlineManageAdapter = new OnlineManageAdapter(R.layout.adapter_cityservice_online_manage_all);
            rvAll.setAdapter(onlineManageAdapter);
            onlineManageAdapter.setNewData(allData);

            // 设置条目点击事件
            onlineManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter was given this same list, so the click position indexes allData
                    // directly.
                    String addressUrl = allData.get(position).getAddressLink();
                    Intent intent = new Intent(CityServiceOnlineManageAllActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("serviceId", serviceId); // 跳转时，传递serviceId值
                    intent.putExtra("token",token);  // 跳转时，传递token值
                    // CommonWebViewActivity reads the page address from the "WEBVIEW_URL" key.
                    intent.putExtra("WEBVIEW_URL", addressUrl);  // 跳转时，传递具体的模块的跳转地址
                    startActivity(intent);
                }
            });
        }else{
            statusLayoutManager.showEmpty();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }
}
