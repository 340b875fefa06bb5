/*
 * Screen where the user writes text and picks up to nine images, then submits them to a URL passed
 * in through the intent. Its settings arrive in a "bundle" extra. The submit button validates
 * input according to submitType, uploads any images through ImageUploader to the image URL, and
 * then posts one JSON body. That body holds the text, the returned image addresses and the extra
 * fields of submitDic. selectedMedia is the single list shared by the grid adapter, the preview,
 * the picker result and the upload. A successful post broadcasts an EventBus event and closes the
 * screen.
 */
package com.galdara.global.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galdara.commonbase.activity.BaseActivity;
import com.galdara.commonbase.adapter.ImageGridAdapter;
import com.galdara.commonbase.bean.myBean.SiggestionFeedbackSaveBean;
import com.galdara.commonbase.event.EventMessage;
import com.galdara.commonbase.dialog.CustomDialog;
import com.galdara.commonbase.dialog.PopupHelper;
import com.galdara.commonbase.helper.ImageUploader;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.ClickUtils;
import com.galdara.commonbase.utils.CameraPermissionHelper;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.ToastUtils;
import com.galdara.commonbase.view.my.FullyGridLayoutManager;
import com.galdara.global.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so it can be opened by path. It also listens to its own
 * text box as a TextWatcher.
 */
@Route(path = "/global/pictureselect")
public class PictureSelectActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_picture_select_cancel)
    TextView tvPictureSelectCancel;

    @BindView(R.id.tv_picture_select_title)
    TextView tvPictureSelectTitle;
    @BindView(R.id.tv_picture_select_submit)
    TextView tvPictureSelectSubmit;

    @BindView(R.id.et_picture_select_content)
    EditText etPictureSelectContent;

    @BindView(R.id.tv_picture_select_content_length)
    TextView tvPictureSelectContentLength;

    @BindView(R.id.rv_picture_select_picture)
    RecyclerView rvPictureSelectPicture;


    /**
     * These are filled from the bundle in initViews. mUpDataUrl receives the final JSON post and
     * mSubmitImageURL the image upload. submitDic holds optional extra fields as JSON object text,
     * and mSubmitType (0, 1 or 2) picks which inputs are required.
     */
    private String mUpDataUrl;
    private String mSubmitImageURL;
    private String submitDic;
    private String mTitle;
    private String mHintString;
    private int mSubmitType;

    private SiggestionFeedbackSaveBean siggestionFeedbackSaveBean;
    /**
     * The one list of chosen media. The adapter is given this same list, and picker results are
     * appended to it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private boolean isWeb;
    private ImageGridAdapter imageAdapter;
    /**
     * Upper bound on images. The album picker is asked only for the slots that remain: for
     * example, with 4 chosen it asks for 9 - 4 = 5.
     */
    private int maxSelectCount = 9;
    /**
     * Tapping the add cell closes the keyboard first, then opens the camera/album popup.
     */
    private ImageGridAdapter.OnAddPictureListener imageAdapterListener = new ImageGridAdapter.OnAddPictureListener() {
        @Override
        public void onAddPicture() {
            hideKeyboard();
            showPickDialog();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_select;
    }

    @Override
    protected void initViews() {
        // Requires a "bundle" extra. Both branches read the same keys from it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        isWeb = getIntent().getBooleanExtra("isWeb", false);

        if (isWeb) {
            mUpDataUrl = bundle.getString("upDataUrl");
            mSubmitImageURL = bundle.getString("submitImageURL");
            submitDic = bundle.getString("submitDic");
            mTitle = bundle.getString("title");
            mHintString = bundle.getString("hintString");
            mSubmitType = bundle.getInt("submitType");
            mSubmitImageURL = bundle.getString("submitImageURL");
        } else {
            submitDic = bundle.getString("submitDic");
            mUpDataUrl = bundle.getString("upDataUrl");
            mTitle = bundle.getString("title");
            mSubmitImageURL = bundle.getString("submitImageURL");
            mHintString = bundle.getString("hintString");
            mSubmitType = bundle.getInt("submitType");
        }
        tvPictureSelectTitle.setText(mTitle);

        etPictureSelectContent.setHint(mHintString);
        // Three-column vertical grid. The adapter receives selectedMedia and the cap.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvPictureSelectPicture.setLayoutManager(manager);
        imageAdapter = new ImageGridAdapter(this, imageAdapterListener);
        imageAdapter.setData(selectedMedia);
        imageAdapter.setMaxCount(maxSelectCount);
        rvPictureSelectPicture.setAdapter(imageAdapter);
        // Places the cursor at the end and shows the first count: empty text gives "(0/160)".
        etPictureSelectContent.setSelection(etPictureSelectContent.length());
        tvPictureSelectContentLength.setText("(" + etPictureSelectContent.length() + "/160" + ")");
    }

    @Override
    protected void initEvents() {
        imageAdapter.setOnPictureClickListener(new ImageGridAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(int position, View v) {
                // Opens PictureSelector's preview over the whole selected list, starting at the
                // tapped image.
                if (selectedMedia.size() > 0) {
                    PictureSelector.create(PictureSelectActivity.this).externalPicturePreview(position, selectedMedia);
                }
            }
        });
        etPictureSelectContent.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when a focused view with a window token exists, since
        // hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 图片来源选择弹窗（拍照 / 相册）
     */
    private void showPickDialog() {
        View rootView = View.inflate(this, R.layout.ppw_picture_select, null);
        TextView mTvCamera = rootView.findViewById(R.id.tv_dialog_siggestion_camera);
        TextView mTvAlbum = rootView.findViewById(R.id.tv_dialog_siggestion_album);
        TextView mTvCancel = rootView.findViewById(R.id.tv_dialog_siggestion_cancel);
        PopupHelper.showPopup(this, rootView);
        // One listener serves all three options. Every tap, cancel included, ends by dismissing
        // the popup.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.tv_dialog_siggestion_camera) {//选择拍照
                    new CameraPermissionHelper(PictureSelectActivity.this, false).takePhoto();

                } else if (i == R.id.tv_dialog_siggestion_album) {//从相册选择
                    // Requests only the remaining slots so the total stays within maxSelectCount.
                    CameraPermissionHelper.openPictureSelector(PictureSelectActivity.this, false, false, maxSelectCount - selectedMedia.size(), 2, true);

                } else if (i == R.id.tv_dialog_siggestion_cancel) {//选择取消，只关闭弹窗
                }
                PopupHelper.dismissPopup();
            }
        };
        mTvCamera.setOnClickListener(listener);
        mTvAlbum.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.error("requestCode:" + requestCode + "resultCode:" + resultCode + "data:" + data);
        // Only results carrying CHOOSE_REQUEST are used, and these are taken even when resultCode
        // is not RESULT_OK. New items are appended to the existing selection rather than replacing
        // it.
        if (resultCode == RESULT_OK || requestCode == CameraPermissionHelper.CHOOSE_REQUEST) {
            if (requestCode == CameraPermissionHelper.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                selectedMedia.addAll(list);
                imageAdapter.setData(selectedMedia);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_picture_select_cancel, R.id.tv_picture_select_submit})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_picture_select_cancel) {
            // Closes at once when there is neither trimmed text nor an image. Otherwise it asks
            // first: confirm discards the edit and closes, and cancel keeps editing.
            if (TextUtils.isEmpty(etPictureSelectContent.getText().toString().trim()) && selectedMedia.size() == 0) {
                finish();
                return;
            }
            CustomDialog dialog = new CustomDialog(this, getString(R.string.abandon_this_editing), getString(R.string.unretain),
                    getString(R.string.retain));
            dialog.show();
            dialog.setListener(new CustomDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        } else if (i == R.id.tv_picture_select_submit) {
            // isFastClick, keyed on the submit id, stops rapid taps from sending the form twice.
            boolean fastClick = ClickUtils.isFastClick(R.id.tv_picture_select_submit);
            String siggestionContent = etPictureSelectContent.getText().toString().trim();

            if (!fastClick) {
                // Type 0 needs both text and an image, type 1 only text, and type 2 only an image.
                // Any other value submits nothing.
                if (mSubmitType == 0) {
                    if (TextUtils.isEmpty(siggestionContent)) {
                        ToastUtils.showToast(this, getString(R.string.edittext_content_unnull));
                        return;
                    } else if (selectedMedia.size() <= 0) {
                        ToastUtils.showToast(this, getString(R.string.select_at_least_one_image));

                        return;
                    }
                    submit();
                } else if (mSubmitType == 1) {
                    if (TextUtils.isEmpty(siggestionContent)) {
                        ToastUtils.showToast(this, getString(R.string.edittext_content_unnull));

                        return;
                    }
                    submit();

                } else if (mSubmitType == 2) {
                    if (selectedMedia.size() <= 0) {
                        ToastUtils.showToast(this, getString(R.string.select_at_least_one_image));
                        return;
                    }
                    submit();
                }


            } else {
                LogUtils.error("重复点击了");
            }

        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The loading dialog stays up across the upload and the post. It is passed to
        // ImageUploader and dismissed in the post's success or error handler.
        loadingDialog.show();
        // 没有图片，不用上传
        if (selectedMedia.size()==0) {
            submitFormData(new ArrayList<>());
        } else {//有图片，先上传图片

            // Images are uploaded first because the form carries their uploaded addresses in
            // msList, not the local files.
            ImageUploader.upload(this, selectedMedia, loadingDialog, mSubmitImageURL).setCallback(new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(String url, List<String> msList) {
                    LogUtils.error("msList : " + msList.size());
                    submitFormData(msList);
                }
            });
        }
    }

    /**
     * 提交表单数据
     *
     * @param msList 已上传图片的地址列表
     */
    private void submitFormData(List<String> msList) {
        LogUtils.error("submitDic : " + submitDic);
        // submitDic must be JSON object text, because the parse result is cast to Map. Its entries
        // are printed to standard output.
        Map dicMap = null;
        if (!TextUtils.isEmpty(submitDic)) {
            dicMap = (Map) JSON.parse(submitDic);
            for (Object o : dicMap.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                System.out.println(entry.getKey() + "     " + entry.getValue());
            }
        }

        // The extra fields go in first, so content and images always win over keys of the same
        // name. For example, submitDic {"type":3,"content":"x"} yields type 3 with content taken
        // from the text box.
        Map<String, Object> params = new HashMap<>();

        if (dicMap != null) {
            params.putAll(dicMap);
        }
        params.put("content", etPictureSelectContent.getText().toString().trim());
        params.put("images", msList);
        // Android's JSONObject wraps the list of addresses as a JSON array.
        JSONObject jsonObject = new JSONObject(params);

        LogUtils.error("mUpDataUrl : " + mUpDataUrl);
        LogUtils.error("jsonObjectjsonObject : " + jsonObject);
        // Tagged with the activity so OkGo requests can be cancelled by this tag.
        PostRequest request = OkGo.<String>post(mUpDataUrl).tag(this);
        request.upJson(jsonObject).execute(new JsonCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtils.error("PictureSelectActivity : " + body);
                // Posts an EventMessage with code 20005 to EventBus subscribers before closing.
                EventBus.getDefault().post(new EventMessage(20005));
                loadingDialog.dismiss();
                Toast.makeText(PictureSelectActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the dialog is closed. The screen and its inputs stay in place so
                // the user can submit again.
                super.onError(response);
                LogUtils.error("PictureSelectActivity " + "失败: " + response.code());
                loadingDialog.dismiss();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Refreshes the counter on every edit: 12 characters show "(12/160)".
        tvPictureSelectContentLength.setText("(" + etPictureSelectContent.length() + "/160" + ")");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
