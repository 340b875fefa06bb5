/*
 * Uploads a list of selected media files as one multipart POST and hands the returned URLs to a
 * listener. upload stores the activity, dialog and target URL in static fields, starts the request
 * at once and returns a shared instance, on which setCallback stores the listener. Because
 * onSuccess reads the static callback, setCallback must be called before the response arrives. A
 * later upload overwrites the stored activity, dialog and URL that the earlier request's handlers
 * still read.
 */
package com.galdara.commonbase.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galdara.commonbase.bean.myBean.PictureSelectsBean;
import com.galdara.commonbase.dialog.LoadingDialog;
import com.galdara.commonbase.http.callback.JsonCallback;
import com.galdara.commonbase.utils.CommonUtils;
import com.galdara.commonbase.utils.JsonUtils;
import com.galdara.commonbase.utils.LogUtils;
import com.galdara.commonbase.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {

    /**
     * Created lazily once and then reused; all other state is static, so the instance only serves
     * as the target for setCallback.
     */
    private static ImageUploader instance ;

    private static Activity activity;
    private static UploadCallback callback;
    private static LoadingDialog dialog;
    private static String uploadUrl;

    public static ImageUploader upload(Activity activity, List<LocalMedia> mList, LoadingDialog dialog, String uploadUrl) {
        ImageUploader.activity = activity;
        ImageUploader.dialog = dialog;
        ImageUploader.uploadUrl = uploadUrl;
        uploadFiles(mList);
        // The instance is created after the request has started, which is harmless because the
        // request reads only the static fields.
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    private static void uploadFiles (List<LocalMedia> mList) {
        //这个是多文件上传的重要代码
        List<File> fileList = new ArrayList<>();
        File file = null;
        for (int i = 0; i < mList.size(); i++) {
            // When getCompressPath() is empty, the file comes from the URI in getPath(); otherwise
            // getCompressPath() is used as a file path.
            if(TextUtils.isEmpty(mList.get(i).getCompressPath())){
                String imgUrl = mList.get(i).getPath();
                file = UriUtils.getFileFromUri(activity,  imgUrl);
            }else{
                String imgUrl = mList.get(i).getCompressPath();
                file = new File(imgUrl);
                LogUtils.error("agdagdasg : " + file);
            }
            // One entry is added for each media item, so fileList matches mList in size and order.
            fileList.add(file);
        }
        LogUtils.error("mList : " + fileList.size());
        // Every file is sent under the same form key "file", and tagging the request with the
        // activity lets OkGo cancel it by that tag.
        PostRequest<String> request = OkGo.<String>post(uploadUrl)
                .tag(activity)
                .addFileParams("file", fileList)
                .isMultipart(true);


        request.execute(new JsonCallback<String>(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.error("意见反馈 response：" +  response.message() + "+" + response.code());

                PictureSelectsBean entity = JsonUtils.fromJson(response.body(), PictureSelectsBean.class);
                // Only a code of "0" counts as success; the URL list is joined into one string by
                // CommonUtils.joinWithSemicolon and passed on together with the list.
                if (entity.getCode().equals("0")) {
                    List<String> urlList = entity.getData();

                    String url = CommonUtils.joinWithSemicolon(urlList);
                    LogUtils.error("UploadImageEntity url : " + url);

                    callback.onUploaded(url, urlList);

                } else {
                    dialog.dismiss();
                    // The toast shows the HTTP response message, not a message taken from the
                    // parsed body.
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Response<String> response) {
                // The error path and a refused upload close the dialog; on success, closing it is
                // left to the callback.
                dialog.dismiss();
                LogUtils.error("意见反馈 response：" +  response.message() + "+" + response.code());
                Toast.makeText(activity, "网络出错,请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setCallback(UploadCallback callback) {
        ImageUploader.callback = callback;
    }

    public interface UploadCallback{
        void onUploaded(String url, List<String> urlList);
    }
}
