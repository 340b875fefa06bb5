/*
 * Edits the reporter's name for the report form. The form passes the current name in an extra that
 * prefills the field. Submit hands back a non-empty name under "changeName" with result code 20,
 * which the form matches before it replaces its name. Cancel closes without a result, so the form
 * keeps its old name.
 */
package com.galdara.cityservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.cityservice.R;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.utils.ToastUtils;

/**
 * 市民非紧急电话上报----上报人姓名
 */
public class City12345ReportNameActivity extends BaseActivity {
    /**
     * Must keep the same value as RESULT_CODE_NAME in City12345ReportActivity, which checks it
     * before it reads "changeName".
     */
    private static final int RESULT_CODE_NAME = 20;

    @BindView(R.id.iv_cityservice_clearaway)
    ImageView ivCityserviceClearaway;
    @BindView(R.id.et_cityservice_change_name)
    EditText etCityserviceChangeName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_12345_report_name;
    }

    @Override
    protected void initViews() {
        //标头
        tvTitle.setText(getString(R.string.cityservice_report_change_number));
        //获取name
        String name = getIntent().getStringExtra("CityServiceReportNameActivity_name");
        etCityserviceChangeName.setText(name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_cancel, R.id.tv_submit, R.id.iv_cityservice_clearaway})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_cancel) {
            // No result is set on this path, so the caller's name stays as it was.
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            //判断修改结果是否为空
            if (TextUtils.isEmpty(etCityserviceChangeName.getText().toString())) {
                ToastUtils.showToast(this,"输入内容不能为空");
            } else {
                //保存结果
                Intent intent = new Intent();
                intent.putExtra("changeName", etCityserviceChangeName.getText().toString());
                setResult(RESULT_CODE_NAME, intent);
                finish();
            }
        } else if (view.getId() == R.id.iv_cityservice_clearaway) {
            // Only empties the field. Nothing is returned until submit is tapped.
            etCityserviceChangeName.setText("");
        }
    }
}
