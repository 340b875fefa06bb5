/*
 * Shows the detail of one case. initViews reads caseGuid and serialNum from the Intent and builds
 * a three-column attachment grid. initData then sends two independent POST requests keyed by
 * caseGuid. The detail response fills the request text and date, the adapter's attachments and the
 * index-aligned previewUrls list that the grid's click handler hands to ImagePagerActivity. The
 * progress response is reversed into progressList and drives a three-node timeline: submitted,
 * being processed and finished. Both requests need caseGuid and thingImageAdapter, so initViews
 * has to have run before initData.
 */
package com.galdara.cityservice.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galdara.cityservice.R;
import com.galdara.cityservice.adapter.AttachFilesAdapter;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.bean.cityServiceBean.City12345DoThingDetailBean;
import com.galdara.commonbase.bean.cityServiceBean.City12345DoThingProgressBean;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.http.api.ApiUrls;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.view.imagePager.ImagePagerActivity;
import com.galdara.commonbase.view.my.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class City12345WorkDetailActivity extends BaseActivity {
    @BindView(R.id.tv_thing_detail)
    TextView tvThingDetail;
    @BindView(R.id.rv_do_thing)
    RecyclerView rvDoThingImage;
    @BindView(R.id.tv_thing_date)
    TextView tvThingDate;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_report_success)
    TextView tvReportSuccess;
    @BindView(R.id.tv_report_success_date)
    TextView tvReportSuccessDate;
    @BindView(R.id.iv_dot1)
    ImageView ivDot1;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.tv_report_being_processed)
    TextView tvReportBeingProcessed;
    @BindView(R.id.tv_report_being_processed_date)
    TextView tvReportBeingProcessedDate;
    @BindView(R.id.ll_being_processed)
    LinearLayout llBeingProcessed;
    @BindView(R.id.iv_dot2)
    ImageView ivDot2;
    @BindView(R.id.tv_report_finish)
    TextView tvReportFinish;
    @BindView(R.id.tv_report_finish_date)
    TextView tvReportFinishDate;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_service_number_content)
    TextView tvServiceNumberContent;

    private List<String> imageUrls;
    private AttachFilesAdapter thingImageAdapter; // RecyclerView图片的适配器
    /**
     * Filled only in loadCaseDetail, in the same order as the adapter's data, so a grid click
     * position indexes the matching URL here.
     */
    List<String> previewUrls = new ArrayList<>(); // 预览的url
    /**
     * Filled only by the addAll in loadProgress; index 0 is read as the submission step and the
     * last index as the latest step.
     */
    private List<City12345DoThingProgressBean.CustomBean.InfoListBean> progressList = new ArrayList<>(); // 进度信息列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_12345_do_thing;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("办件详情", true);
        caseGuid = getIntent().getStringExtra("caseGuid"); // caseGuid 记录ID
        serialNum = getIntent().getStringExtra("serialNum");  // 交易流水号（编号）
        // With no serial number the layout's own text stays in place.
        if(!TextUtils.isEmpty(serialNum)){
            tvServiceNumberContent.setText(serialNum);
        }
        LogUtils.error("caseGuid : " + caseGuid);
        // 填写办件附件的ReciclerView
        initRecyclerView();
        setListeners();
    }

    private void initImageUrls() {
        imageUrls = new ArrayList<>();
        imageUrls.add("http://imgsrc.baidu.com/imgad/pic/item/c2fdfc039245d688d1c5398dafc27d1ed31b24d7.jpg");
        imageUrls.add("http://imgsrc.baidu.com/imgad/pic/item/4610b912c8fcc3ce280929ae9845d688d53f2066.jpg");
        imageUrls.add("http://imgsrc.baidu.com/imgad/pic/item/5bafa40f4bfbfbed97a1aee272f0f736aec31fb6.jpg");
    }

    /**
     * Three-column vertical grid; a tap opens the full-screen pager on previewUrls starting at the
     * tapped position.
     */
    private void initRecyclerView() {
        initImageUrls();
        rvDoThingImage.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        thingImageAdapter = new AttachFilesAdapter(R.layout.item_12345_thing_detail_image);
        rvDoThingImage.setAdapter(thingImageAdapter);
        thingImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The measured width and height of the tapped cell are passed to the pager along
                // with the URLs.
                ImagePagerActivity.ImagePagerSize size = new ImagePagerActivity.ImagePagerSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                // Position maps straight into previewUrls; for example, tapping the third cell
                // opens previewUrls.get(2), the URL of attachFiles.get(2).
                ImagePagerActivity.start(City12345WorkDetailActivity.this, previewUrls, position, size);
            }
        });
    }

    @Override
    protected void initData() {
        loadCaseDetail();
        loadProgress();
    }

    private String caseGuid; // 主键
    private String serialNum; // 交易流水号
    /**
     * Last attachment list received from the detail request; null until it succeeds.
     */
    private List<City12345DoThingDetailBean.CustomBean.AttachFilesBean> attachFiles;

    /**
     * Posts {"params":{"caseGuid":...},"token":...} and, on status code "1", fills the text fields
     * and the attachment grid.
     */
    private void loadCaseDetail() {
        // Cleared before each request so that a repeated call does not append a second copy of the
        // URLs.
        previewUrls.clear();
        Map<String, String> params = new HashMap<>();
        params.put("caseGuid", caseGuid);

        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        map.put("token", "验证规则码");
        JSONObject jsonObject = new JSONObject(map);

        // The request is tagged with this activity.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.CASE_DETAIL)
                .tag(this)
                .upJson(jsonObject);
        request.execute(new JsonCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.error("成功" + response.body());
                City12345DoThingDetailBean doThingBean = JsonUtils.fromJson(response.body(), City12345DoThingDetailBean.class);
                // An empty body or one without a status shows nothing, as in loadProgress.
                if (doThingBean == null || doThingBean.getStatus() == null) {
                    return;
                }
                City12345DoThingDetailBean.StatusBean status = doThingBean.getStatus();
                // Only code "1" is handled as success; any other code shows the server's status
                // text in a toast and changes no views.
                if (status.getCode().equals("1")) {
                    City12345DoThingDetailBean.CustomBean custom = doThingBean.getCustom();
                    // Assumes a success response carries "custom"; a null attachment list leaves
                    // the grid empty.
                    attachFiles = custom.getAttachFiles();
                    if (attachFiles != null) {
                        // previewUrls is filled before setNewData, so the URLs exist by the time
                        // any cell can be clicked.
                        for (int i = 0; i < attachFiles.size(); i++) {
                            previewUrls.add(attachFiles.get(i).getAttachUrl()); // 添加到预览的url中去
                        }
                        thingImageAdapter.setNewData(attachFiles);
                    }
                    // Empty request text or time keeps whatever the layout already shows.
                    if (!TextUtils.isEmpty(custom.getRqstContent())) {
                        tvThingDetail.setText(custom.getRqstContent());
                    }

                    if (!TextUtils.isEmpty(custom.getRqstTime())) {
                        tvThingDate.setText(custom.getRqstTime());

                    }
                } else {
                    ToastUtils.showToast(City12345WorkDetailActivity.this, status.getText());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the same body shape as loadCaseDetail to the progress endpoint and maps the step list
     * onto the timeline nodes.
     */
    private void loadProgress() {
        Map<String, String> params = new HashMap<>();
        params.put("caseGuid", caseGuid);

        Map<String, Object> map = new HashMap<>();
        map.put("params", params);
        map.put("token", "验证规则码");
        JSONObject jsonObject = new JSONObject(map);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.CASE_PROGRESS)
                .tag(this)
                .upJson(jsonObject);
        request.execute(new JsonCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                City12345DoThingProgressBean progressBean = JsonUtils.fromJson(response.body(), City12345DoThingProgressBean.class);
                // A refusal (status other than "1") comes without "custom" and leaves the timeline as it is.
                if (progressBean != null && progressBean.getCustom() != null) {
                    List<City12345DoThingProgressBean.CustomBean.InfoListBean> infoListBeen = progressBean.getCustom().getInfoList();
                    if (infoListBeen != null && !infoListBeen.isEmpty()) {
                        LogUtils.error("集合1 ： " + infoListBeen.get(0).getStepName());
                        // The response list is reversed in place before it is copied, so
                        // progressList runs from the submission step to the latest step.
                        Collections.reverse(infoListBeen);
                        progressList.addAll(infoListBeen);
                        LogUtils.error("集合2 ： " + progressList.get(0).getStepName());
                        // With steps [A, B, C] the dates come from A, B and C; with the single
                        // step [A], all three references point to A.
                        City12345DoThingProgressBean.CustomBean.InfoListBean firstStep = progressList.get(0);
                        // With only one step, the first step stands in for the second.
                        City12345DoThingProgressBean.CustomBean.InfoListBean secondStep = progressList.get(Math.min(1, progressList.size() - 1));
                        // When there are exactly two steps, this is the same object as
                        // secondStep.
                        City12345DoThingProgressBean.CustomBean.InfoListBean lastStep = progressList.get(progressList.size() - 1);
                        // 最后一步为“办结”或“回访”时，显示办理完成节点
                        if (lastStep.getStepName().equals("办结") || lastStep.getStepName().equals("回访")) {
                            // Finished case: both lower nodes are visible and both connecting
                            // lines use the progress1 drawable.
                            llFinish.setVisibility(View.VISIBLE);
                            llBeingProcessed.setVisibility(View.VISIBLE);
                            tvReportSuccessDate.setText(firstStep.getStepTime());
                            tvReportBeingProcessedDate.setText(secondStep.getStepTime());
                            tvReportFinishDate.setText(lastStep.getStepTime());
                            ivLine.setBackgroundResource(R.drawable.ic_12345_thing_progress1_line);
                            ivLine1.setBackgroundResource(R.drawable.ic_12345_thing_progress1_line);
                        } else {
                            // Open case: the finish node is hidden and the second line uses the
                            // progress2 drawable to mark the unreached stage.
                            llBeingProcessed.setVisibility(View.VISIBLE); // 办理中显示，办结不显示
                            llFinish.setVisibility(View.GONE);
                            ivLine.setBackgroundResource(R.drawable.ic_12345_thing_progress1_line);
                            ivLine1.setBackgroundResource(R.drawable.ic_12345_thing_progress2_line);
                            tvReportSuccessDate.setText(firstStep.getStepTime());
                            if (TextUtils.isEmpty(secondStep.getStepTime())) { // 第二步没有时间时，使用第一步的时间
                                tvReportBeingProcessedDate.setText(firstStep.getStepTime());
                            } else {
                                tvReportBeingProcessedDate.setText(secondStep.getStepTime());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Called from initViews but registers nothing; the grid's click listener is set in
     * initRecyclerView.
     */
    private void setListeners() {

    }
}
