/*
 * Turns string data from a JavaScript bridge into native actions for an Activity: opening the
 * picture-select route through ARouter, previewing images, choosing photos from camera or album,
 * starting map navigation, and running a "more" button whose behaviour setButtonData configures.
 * One shared instance keeps its state in fields, most of them static. setButtonData must run
 * before dispatchButtonAction, and showImageChooser must run before handleImageResult so that the
 * stored callback exists. getInstance replaces the static Activity on every call, so dialogs and
 * routes use whichever Activity asked last.
 */
package com.galdara.commonbase.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.R;
import com.galdara.commonbase.bean.discoverBean.NavigationBean;
import com.galdara.commonbase.bean.webviewBean.PushUploadImageViewBean;
import com.galdara.commonbase.bean.webviewBean.WebViewMoreButtonBean;
import com.galdara.commonbase.webview2.PageAction;
import com.galdara.commonbase.webview2.PageCheck;
import com.galdara.commonbase.dialog.BottomSheetDialog;
import com.galdara.commonbase.dialog.ShareDialog;
import com.galdara.commonbase.utils.BitmapUtils;
import com.galdara.commonbase.utils.CameraPermissionHelper;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.MapNavigator;
import com.galdara.commonbase.utils.ResourceUtils;
import com.galdara.commonbase.utils.UriUtils;
import com.galdara.commonbase.webview.jsBridge.BridgeCallback;
import com.galdara.commonbase.webview.jsBridge.BridgeWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewBridgeHelper {

    /**
     * Static and overwritten by every getInstance call; every dialog and helper in this class uses
     * it.
     */
    private static Activity activity;
    /**
     * The three share fields are filled only by a setting-type setButtonData call that carries
     * share data, and only showShareDialog reads them.
     */
    private String shareImage;
    private String shareTitle;
    private String shareContent;
    /**
     * Static although set through instance setters; setButtonData notifies it when the button type
     * is camera.
     */
    private static PageCheck cameraListener;
    private static PageAction settingListener;

    /**
     * Stored by showImageChooser and used later by handleImageResult to return the chosen image
     * paths.
     */
    private BridgeCallback callback;//图片选择回调

    private static WebViewBridgeHelper instance = null;

    //创建单例
    public static WebViewBridgeHelper getInstance(Activity activity) {
        // The Activity is swapped even when the instance already exists, so the newest caller
        // wins.
        WebViewBridgeHelper.activity = activity;
        if (instance == null) {
            instance = new WebViewBridgeHelper();
        }
        return instance;
    }

    private int mode;

    /**
     * Button entries from the last camera-type setButtonData; showMultiButtonDialog reads them by
     * index.
     */
    private static List<WebViewMoreButtonBean.BtnListBean> btnList;//按钮数组
    /**
     * Raw JSON from the last setButtonData call, kept so that submitDic can be read per button as
     * a string.
     */
    private static String jsonData;
    /**
     * Starts empty, so dispatchButtonAction does nothing until setButtonData sets a type.
     */
    private static String btnType = "";

    /**
     * Parses the page's upload request and routes to the picture-select page with its fields
     * packed in a Bundle; submitDic is taken from the raw JSON as a string rather than from the
     * bean.
     */
    public void openPictureSelect(String data, BridgeCallback callback) {
        PushUploadImageViewBean pushUploadImageViewBean = JsonUtils.fromJson(data, PushUploadImageViewBean.class);
        String upDataUrl = pushUploadImageViewBean.getSubmitDataURL();//提交数据url
        String submitImageURL = pushUploadImageViewBean.getSubmitImageURL();//图片提交Url
        int submitType = pushUploadImageViewBean.getSubmitType();//提交渠道
        String textViewDefaultText = pushUploadImageViewBean.getTextViewDefaultText();//多行文本默认值 String类型
        String title = pushUploadImageViewBean.getTitle();//标题
        JSONObject jsonObject = JSON.parseObject(data);
        String submitDic = jsonObject.getString("submitDic");//提交字典

        Bundle bundle = new Bundle();
        bundle.putString("submitDic", submitDic);
        bundle.putString("submitImageURL", submitImageURL);
        bundle.putString("upDataUrl", upDataUrl);
        bundle.putString("title", title);
        // The default text for the multi-line field travels under the key hintString.
        bundle.putString("hintString", textViewDefaultText);
        bundle.putInt("submitType", submitType);
        ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
    }

    /**
     * Opens the image pager at the index the page sent, sized to rootView's measured width and
     * height; the index arrives as a string and Integer.valueOf converts it, so "2" becomes 2.
     */
    public void previewImage(String data, BridgeCallback callback, View rootView) {
        LogUtils.error("previewImageView : " + data);
        WebViewMoreButtonBean previewImage = JsonUtils.fromJson(data, WebViewMoreButtonBean.class);
        if (previewImage != null) {
            String index = previewImage.getIndex();
            List<String> images = previewImage.getImages();
            BitmapUtils.openImagePager(activity, images, Integer.valueOf(index), rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        }
    }


    /**
     * Stores a more-button configuration, and its type decides which listener fires and which
     * branch dispatchButtonAction takes later; any other type only updates jsonData and btnType.
     */
    public void setButtonData(String data, BridgeCallback callback) {
        jsonData = data;
        WebViewMoreButtonBean webViewMoreButtonBean = JsonUtils.fromJson(data, WebViewMoreButtonBean.class);
        btnType = webViewMoreButtonBean.getBtnType();
        if (btnType.equals("camera")) {
            btnList = webViewMoreButtonBean.getList();
            if (cameraListener != null) {
                cameraListener.shouldHandle();
            }
        } else if (btnType.equals("setting")) {
            WebViewMoreButtonBean.ShareBean shareBean = webViewMoreButtonBean.getShare();
            if (shareBean != null) {
                shareContent = shareBean.getContent();
                shareImage = shareBean.getImage();
                shareTitle = shareBean.getTitle();
            }
            if (settingListener != null) {
                settingListener.onFinished();
            }
        }
    }

    /**
     * Shows a two-item sheet. data is the maximum number of pictures, parsed as an int and passed
     * only on the album path; position 0 takes a photo, and position 1 opens the album selector
     * with compression turned on.
     */
    public void showImageChooser(final String data,BridgeCallback callback){
        this.callback=callback;
        final int maxSelectNum = Integer.parseInt(data);
        List<String> list = new ArrayList<>();
        list.add(ResourceUtils.getString(R.string.shoot));
        list.add(ResourceUtils.getString(R.string.album_photo));

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.show();
        dialog.setItems(list);
        dialog.setListener(new BottomSheetDialog.OnSheetActionListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {//相机
                    new CameraPermissionHelper(activity, false).takePhoto();
                } else if (position == 1) {//相册
                    boolean isCompress = true;
                    CameraPermissionHelper.openPictureSelector(activity, false, false, maxSelectNum, 2, isCompress);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Coordinates and the address name go on to the navigation dialog as the strings the page
     * sent.
     */
    public void openNavigation(String data, BridgeCallback callback) {
        NavigationBean navigationBean = JsonUtils.fromJson(data, NavigationBean.class);
        String latitude = navigationBean.getLatitude();
        String longitude = navigationBean.getLongitude();
        String addressname = navigationBean.getAddressname();
        MapNavigator.getInstance(activity).showNavigationDialog(latitude, longitude, addressname);
    }


    /**
     * Builds {"imageurl": "..."} from the compressed paths of the selected media, joined by
     * commas, and sends it to the callback saved by showImageChooser.
     */
    public void handleImageResult(int requestCode, int resultCode, Intent data) {
            List<LocalMedia> listSelectImage = PictureSelector.obtainMultipleResult(data);
            Map<String,Object> params = new HashMap<>();
            String imagePaths = "" ;//图片地址数组
            for (int j = 0; j < listSelectImage.size(); j++) {
                String imagePath = UriUtils.normalizePath(listSelectImage.get(j).getCompressPath());
                // Each path gets a comma in front, so paths a and b give ",a,b", and substring(1)
                // below drops the leading comma to leave "a,b".
                imagePaths = imagePaths + "," + imagePath ;
            }
            LogUtils.error("原始图片 ： " + imagePaths.substring(1));
            params.put("imageurl", imagePaths.substring(1));

            JSONObject jsonObject = new JSONObject(params);
            LogUtils.error("图片jsonObject 2： " + jsonObject.toString().replace("\\n",""));
            // Literal backslash-n sequences are stripped from the JSON text before it is logged
            // and returned.
            callback.onResponse(jsonObject.toString().replace("\\n",""));
    }

    /**
     * With two or more buttons, a sheet lists only the first two titles; with fewer, it routes
     * straight to the first button. The chosen index selects both the bean entry and the matching
     * element of the raw btnList array.
     */
    private static void showMultiButtonDialog() {
        if (btnList.size() >= 2) {
            List<String> titles = new ArrayList<>();
            titles.add(btnList.get(0).title);
            titles.add(btnList.get(1).title);
           final BottomSheetDialog sheetDialog = new BottomSheetDialog(activity);
            sheetDialog.show();
            sheetDialog.setItems(titles);
            sheetDialog.setListener(new BottomSheetDialog.OnSheetActionListener() {
                @Override
                public void onItemSelected(int position) {
                    WebViewMoreButtonBean.BtnListBean btnListBean = btnList.get(position);
                    String btnTitle = btnListBean.getBtnTitle();
                    String upDataUrl = btnListBean.getSubmitDataURL();//提交数据url
                    String submitImageURL = btnListBean.getSubmitImageURL();//图片提交Url
                    int submitType = btnListBean.getSubmitType();//提交渠道
                    String textViewDefaultText = btnListBean.getTextViewDefaultText();//多行文本默认值 String类型
                    String title = btnListBean.getTitle();//标题
                    JSONObject jsonObject = JSON.parseObject(jsonData);
                    JSONArray jsonArray = jsonObject.getJSONArray("btnList");
                    // Uses the same index as btnList, so the raw array must list buttons in the
                    // same order as the parsed list.
                    JSONObject objectAt = (JSONObject) jsonArray.get(position);
                    LogUtils.error("oooo : " + objectAt);
                    String submitDic = objectAt.getString("submitDic");//提交字典
                    Bundle bundle = null;
                    // The Bundle is filled only when the title matches the fixed text for this
                    // position; otherwise the route opens with a null bundle.
                    if (position == 0) {
                            if (btnTitle.equals("随手拍")) {
                                bundle = new Bundle();
                                bundle.putString("upDataUrl", upDataUrl);
                                bundle.putString("submitImageURL", submitImageURL);
                                bundle.putString("submitDic", submitDic);
                                bundle.putString("title", title);
                                bundle.putString("hintString", textViewDefaultText);
                                bundle.putInt("submitType", submitType);
                            }

                        ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();

                    } else if (position == 1) {
                            if (btnTitle.equals("环境问题上报")) {
                                bundle = new Bundle();
                                bundle.putString("upDataUrl", upDataUrl);
                                bundle.putString("submitImageURL", submitImageURL);
                                bundle.putString("submitDic", submitDic);
                                bundle.putString("title", title);
                                bundle.putString("hintString", textViewDefaultText);
                                bundle.putInt("submitType", submitType);
                            }
                        ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Single-button path: both btnList.get(0) and the first element of the raw array are
            // expected to exist here.
            JSONObject jsonObject = JSON.parseObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray("btnList");
            JSONObject objectAt = (JSONObject) jsonArray.get(0);
            LogUtils.error("oooo : " + objectAt);
            String submitDic = objectAt.getString("submitDic");//提交字典
            LogUtils.error("submitDics : " + submitDic);
            WebViewMoreButtonBean.BtnListBean btnListBean = btnList.get(0);
            String btnTitle = btnListBean.getBtnTitle();
            String upDataUrl = btnListBean.getSubmitDataURL();//提交数据url
            String submitImageURL = btnListBean.getSubmitImageURL();//图片提交Url
            int submitType = btnListBean.getSubmitType();//提交渠道
            String textViewDefaultText = btnListBean.getTextViewDefaultText();//多行文本默认值 String类型
            String title = btnListBean.getTitle();//标题

            Bundle bundle = new Bundle();
            bundle.putString("upDataUrl",upDataUrl);
            bundle.putString("submitImageURL",submitImageURL);
            bundle.putString("submitDic",submitDic);
            bundle.putString("title",title);
            bundle.putString("hintString",textViewDefaultText);
            bundle.putInt("submitType",submitType);
            ARouter.getInstance().build("/global/pictureselect").withBoolean("isWeb", true).withBundle("bundle", bundle).navigation();
        }
    }


    /**
     * Returns the type from the latest setButtonData, or an empty string before any call.
     */
    public String getBtnType() {
        return btnType;
    }

    public void setCameraListener(PageCheck cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setSettingListener(PageAction settingListener) {
        this.settingListener = settingListener;
    }

    /**
     * 点击更多按钮（多个按钮需要弹框）
     */
    public void dispatchButtonAction(AgentWeb agentWeb, BridgeWebView jsBridge) {
        // A setting type opens the share dialog, and a camera type opens the button sheet or
        // routes directly; any other type does nothing.
        if (btnType.equals("setting")) {
            showShareDialog(agentWeb,jsBridge);
        } else if (btnType.equals("camera")) {
            showMultiButtonDialog();
        }
    }

    private void showShareDialog(AgentWeb agentWeb, BridgeWebView jsBridge) {
         // Shares the page currently loaded in jsBridge, using the WebView's settings plus the
         // title, content and image stored by setButtonData, which stay null if no share data
         // arrived.
         new ShareDialog(activity, jsBridge.getSettings(),mode).setShareInfo(jsBridge.getUrl(),shareTitle,shareContent,shareImage);
    }

}
